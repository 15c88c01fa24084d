/*
 * Shows a CameraKit camera preview and, on request, captures a still image into an on-screen
 * preview ImageView. On API 23 and later, onCreate first checks the CAMERA permission and asks for
 * it if it is missing. The camera runs only while the activity is resumed: it starts in onResume
 * and stops in onPause. The caller can choose the front or rear camera through an intent extra.
 * The class also defines a camera state listener whose flash callbacks record the latest flash
 * mode as a number and update the flash switch widget; all of its other callbacks are empty.
 */
package com.alvorix.app.CollectCustomerData;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.github.florent37.camerafragment.listeners.CameraFragmentStateListener;
import com.github.florent37.camerafragment.widgets.FlashSwitchView;
import com.wonderkiln.camerakit.CameraKit;
import com.wonderkiln.camerakit.CameraKitEventCallback;
import com.wonderkiln.camerakit.CameraKitImage;
import com.wonderkiln.camerakit.CameraView;

import java.io.File;

public class TakePictureActivity extends BaseActivity {

    @BindView(R.id.cameraView)
    CameraView cameraKitView;

    @BindView(R.id.preview)
    ImageView preview;

    /**
     * Intent extra key carrying CAMERA_TYPE_FRONT or CAMERA_TYPE_REAR.
     */
    public static final String CAMERA_TYPE = "CAMERA_TYPE";
    public static final String FILE_PATH = "FILE_PATH";
    public static final int CAMERA_TYPE_FRONT = 1;
    public static final int CAMERA_TYPE_REAR = 0;
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    /**
     * Front is the default, both here and when the extra is absent in onCreate.
     */
    private int defaultCameraType = CAMERA_TYPE_FRONT;


    private String latestSavedFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_picture);

        ButterKnife.bind(this);

        defaultCameraType = getIntent().getIntExtra(CAMERA_TYPE, CAMERA_TYPE_FRONT);
        cameraKitView.setFacing(defaultCameraType == CAMERA_TYPE_REAR
                ? CameraKit.Constants.FACING_BACK : CameraKit.Constants.FACING_FRONT);


        // The runtime permission check applies only from API 23; on older versions the permission
        // is granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                // The request is asynchronous, so on this path onCreate does not call
                // initializeViews.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE );
            } else {
                initializeViews();
            }
        } else {
            initializeViews();
        }


    }

    public void onTakePicturePressed(View view) {
        // The callback shows the captured bitmap in the preview ImageView and makes that view
        // visible.
        cameraKitView.captureImage(new CameraKitEventCallback<CameraKitImage>() {
            @Override
            public void callback(CameraKitImage cameraKitImage) {

                cameraKitImage.getBitmap();
                preview.setImageBitmap(cameraKitImage.getBitmap());
                preview.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraKitView.start();
    }

    @Override
    protected void onPause() {
        // Stops the camera before super.onPause, so it is released whenever the activity leaves
        // the foreground.
        cameraKitView.stop();
        super.onPause();
    }

    /**
     * Holds the last flash mode reported by the listener: 3 for auto, 1 for on, 2 for off; it
     * starts at 3, matching auto.
     */
    int LAST_FLASH_STATUS = 3;

    private void initializeViews() {

    }


    TextView backCancel;
    TextView takeSave;
    LinearLayout takePictureLayout;
    FlashSwitchView flash;


    /**
     * Only the three flash callbacks do anything: each stores its mode code in LAST_FLASH_STATUS
     * and updates flash to match.
     */
    CameraFragmentStateListener cameraFragmentStateListener = new CameraFragmentStateListener() {
        @Override
        public void onFlashAuto() {
            LAST_FLASH_STATUS = 3;
            flash.displayFlashAuto();
        }

        @Override
        public void onFlashOn() {
            LAST_FLASH_STATUS = 1;
            flash.displayFlashOn();
        }

        @Override
        public void onFlashOff() {
            LAST_FLASH_STATUS = 2;
            flash.displayFlashOff();
        }

        @Override
        public void onCameraSetupForPhoto() {

        }

        @Override
        public void onCameraSetupForVideo() {

        }

        @Override
        public void shouldRotateControls(int degrees) {

        }

        @Override
        public void onRecordStatePhoto() {

        }

        @Override
        public void onRecordStateVideoReadyForRecord() {

        }

        @Override
        public void onRecordStateVideoInProgress() {

        }

        @Override
        public void onStopVideoRecord() {

        }

        @Override
        public void onStartVideoRecord(File outputFile) {

        }

        @Override
        public void onCurrentCameraBack() {

        }

        @Override
        public void onCurrentCameraFront() {

        }
    };
}
