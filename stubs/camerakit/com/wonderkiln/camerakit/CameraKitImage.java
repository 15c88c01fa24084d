/*
 * Stand-in for the outside library CameraKit (com.wonderkiln.camerakit), which no registry
 * reachable here serves; this build has no device camera to drive. Written from the app's calls
 * only.
 */
package com.wonderkiln.camerakit;

import android.graphics.Bitmap;

/** A captured still image. */
public class CameraKitImage {

    private final Bitmap bitmap;

    public CameraKitImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
