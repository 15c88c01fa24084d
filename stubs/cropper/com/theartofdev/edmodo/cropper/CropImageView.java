/*
 * Stand-in for the edmodo Android Image Cropper library, written from the app's calls: no
 * registry here serves it. Only the crop-shape option the app passes lives here.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    private CropImageView() {
    }

    public enum CropShape {
        RECTANGLE
    }
}
