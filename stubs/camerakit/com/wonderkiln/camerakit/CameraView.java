/*
 * Stand-in for the outside library CameraKit (com.wonderkiln.camerakit), which no registry
 * reachable here serves; this build has no device camera to drive. Written from the app's calls
 * only: a plain view in the camera preview's place. start and stop only mark whether the preview
 * runs and setFacing which camera it would show; captureImage, while it runs, hands its callback an image the size of the view (a plain
 * black bitmap, as no camera delivers pictures here).
 */
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private boolean started;
    private int facing = CameraKit.Constants.FACING_BACK;
    private final List<CameraKitEventCallback<CameraKitImage>> pendingCallbacks = new ArrayList<>();

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Chooses the camera the preview shows, CameraKit.Constants.FACING_BACK or FACING_FRONT. */
    public void setFacing(int facing) {
        this.facing = facing;
    }

    /** Takes a picture and hands it to the callback. */
    public void captureImage(CameraKitEventCallback<CameraKitImage> callback) {
        pendingCallbacks.add(callback);
        captureImage();
    }

    /** Takes a picture for the callbacks waiting for one; does nothing while stopped. */
    public void captureImage() {
        if (!started || pendingCallbacks.isEmpty())
            return;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        CameraKitImage image = new CameraKitImage(bitmap);
        List<CameraKitEventCallback<CameraKitImage>> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (CameraKitEventCallback<CameraKitImage> callback : callbacks)
            callback.callback(image);
    }
}
