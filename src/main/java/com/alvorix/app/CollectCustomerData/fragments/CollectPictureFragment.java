/*
 * Wizard step that captures a photo through an external camera activity. Pressing select, or
 * pressing next while no photo is stored, checks permissions first. It then builds a timestamped
 * png path under a Download subfolder, passes it as the capture output through FileProvider and
 * starts the camera for a result. On an OK result, the path saved in mImagePath becomes picture's
 * tag, the status icon changes and next runs by itself, which reports the path and advances.
 * onActivityResult never reads the returned intent and relies on the path saved before launch.
 */
package com.alvorix.app.CollectCustomerData.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.CollectCustomerData.interfaces.NavigationListener;
import com.alvorix.app.R;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.util.ArrayList;

public class CollectPictureFragment extends BaseFragment {

    NavigationListener navigationListener;
    /**
     * Lets onActivityResult pick out the result of this capture.
     */
    private final int CAMERA_ACTIVITY_REQUEST_CODE = 500;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.status)
    ImageView status;
    /**
     * Set just before the camera starts and read when its result arrives.
     */
    String mImagePath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_picture, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.selectPicture)
    public void onSelectPicturePressed(View view) {

        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        // onGranted runs only once all three permissions are granted; otherwise nothing is
        // launched and the step stays as it was.
        Permissions.check(getContext(), permissions, "Allow access for camera and microphone for recording video", options, new PermissionHandler() {
            @Override
            public void onGranted() {


                Intent callCameraApplicationIntent = new Intent("com.nerdit.alvorix.FRONT_IMAGE_CAPTURE");
                // mkdirs creates Download/AlvoRix when it does not exist yet, so the camera has a
                // directory to write into.
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/AlvoRix");

                folder.mkdirs();
                // The file name is the current millisecond count; for example, 1700000000000 gives
                // .../Download/AlvoRix/1700000000000.png.
                String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + "/AlvoRix/" + System.currentTimeMillis() + ".png";
                mImagePath = imagePath;

                // The camera receives a content URI instead of a raw path. getUriForFile throws
                // IllegalArgumentException unless the authority matches a FileProvider the app has
                // configured.
                callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                        getContext(),
                        "com.alvorix.app.com.vansuita.pickimage.provider",
                        new File(mImagePath)));
                // The fragment's own startActivityForResult sends the result back to this
                // fragment's onActivityResult.
                startActivityForResult(callCameraApplicationIntent, CAMERA_ACTIVITY_REQUEST_CODE);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // permission denied, block the feature.
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_ACTIVITY_REQUEST_CODE) {
            // A cancelled or failed capture leaves the tag as it was, so no photo is recorded.
            if (resultCode == Activity.RESULT_OK) {
                String imagePath = mImagePath;
                picture.setTag(imagePath);
                status.setImageResource(R.drawable.correct_red);

                // null is passed because onNextPressed ignores its view. With the tag now set, it
                // reports and advances instead of starting the camera again.
                onNextPressed(null);

            }
        }
    }


    @OnClick(R.id.back)
    public void onBackPressed(View view) {
        if (navigationListener != null)
            navigationListener.onPrevPressed();
    }

    @OnClick(R.id.next)
    public void onNextPressed(View view) {

        // Without a photo, next starts the capture flow again instead of advancing, so the step
        // cannot be left forward without a picture.
        if (picture.getTag() == null) {
            onSelectPicturePressed(null);
            return;
        }


        if (navigationListener != null) {
            // The stored path is reported before the listener is asked to move on.
            navigationListener.onPictureEntered((String) picture.getTag());
            navigationListener.onNextPressed();
        }

    }

    /**
     * Chainable setter used by the adapter; while it is unset, back and next do not notify anyone.
     */
    public CollectPictureFragment setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
        return this;
    }
}
