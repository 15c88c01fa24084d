/*
 * Stand-in for the separate front-camera capture app that the app's recording screens call
 * through the actions com.nerdit.alvorix.FRONT_IMAGE_CAPTURE and FRONT_VIDEO_CAPTURE, written from
 * those calls: that app is not to be had here. It hands the request on to the device's own camera
 * (MediaStore image or video capture, with the caller's EXTRA_OUTPUT, asking for the front camera)
 * and returns the camera's result unchanged; with no camera app on the device it ends cancelled.
 */
package frontcapture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

public class FrontCaptureActivity extends Activity {
    public static final String ACTION_FRONT_IMAGE_CAPTURE = "com.nerdit.alvorix.FRONT_IMAGE_CAPTURE";
    private static final int CAPTURE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            return;
        Intent camera = new Intent(ACTION_FRONT_IMAGE_CAPTURE.equals(getIntent().getAction())
                ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, (Uri) getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The front camera, under the names camera apps read it by
        camera.putExtra("android.intent.extras.CAMERA_FACING", 1);
        camera.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        camera.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        try {
            startActivityForResult(camera, CAPTURE_REQUEST);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAPTURE_REQUEST) {
            setResult(resultCode, data);
            finish();
        }
    }
}
