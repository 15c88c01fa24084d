/*
 * Stand-in for the outside library CameraKit (com.wonderkiln.camerakit): the facing constants
 * the app hands to CameraView.setFacing.
 */
package com.wonderkiln.camerakit;

public class CameraKit {

    public static class Constants {
        public static final int FACING_BACK = 0;
        public static final int FACING_FRONT = 1;
    }
}
