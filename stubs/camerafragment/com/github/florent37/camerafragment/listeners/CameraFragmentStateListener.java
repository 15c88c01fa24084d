/*
 * Stand-in for the outside library CameraFragment (com.github.florent37.camerafragment), which no
 * registry reachable here serves. Written from the app's calls only: the camera's state changes.
 */
package com.github.florent37.camerafragment.listeners;

import java.io.File;

public interface CameraFragmentStateListener {

    void onCurrentCameraBack();

    void onCurrentCameraFront();

    void onFlashAuto();

    void onFlashOn();

    void onFlashOff();

    void onCameraSetupForPhoto();

    void onCameraSetupForVideo();

    void onRecordStateVideoReadyForRecord();

    void onRecordStateVideoInProgress();

    void onRecordStatePhoto();

    void shouldRotateControls(int degrees);

    void onStartVideoRecord(File outputFile);

    void onStopVideoRecord();
}
