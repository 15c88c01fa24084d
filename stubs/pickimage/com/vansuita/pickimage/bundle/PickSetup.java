/*
 * Stand-in for the vansuita PickImage library, written from the app's calls: no registry here
 * serves it. The texts of the pick dialog (the app uses the defaults).
 */
package com.vansuita.pickimage.bundle;

public class PickSetup {
    private String title = "Choose";
    private String cameraButtonText = "Camera";
    private String galleryButtonText = "Gallery";
    private String cancelText = "Cancel";

    public String getTitle() {
        return title;
    }

    public String getCameraButtonText() {
        return cameraButtonText;
    }

    public String getGalleryButtonText() {
        return galleryButtonText;
    }

    public String getCancelText() {
        return cancelText;
    }
}
