/*
 * Stand-in for the outside library CameraKit (com.wonderkiln.camerakit), which no registry
 * reachable here serves; this build has no device camera to drive. Written from the app's calls
 * only.
 */
package com.wonderkiln.camerakit;

/** Handed the result of a camera request. */
public interface CameraKitEventCallback<T> {
    void callback(T event);
}
