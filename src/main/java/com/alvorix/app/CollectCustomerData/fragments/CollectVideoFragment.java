/*
 * Lets the user record a video and passes it on to a host through NavigationListener. A tap on the
 * picture asks for camera, microphone and storage permissions, then starts a capture activity that
 * writes into a new file under the public downloads folder. When that activity returns OK, the
 * file's URI becomes the picture view's tag and the status icon changes. A review dialog then
 * opens, and its next button records a thumbnail and advances. The picture tag is the shared state
 * that decides whether next advances or starts recording again.
 */
package com.alvorix.app.CollectCustomerData.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.CollectCustomerData.interfaces.NavigationListener;
import com.alvorix.app.Company.dialogs.ReviewThumbnailDialog;
import com.alvorix.app.R;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.util.ArrayList;

public class CollectVideoFragment extends BaseFragment {
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.status)
    ImageView status;
    /**
     * Set just before the capture activity starts and read in onActivityResult, so it is only
     * meaningful between those two calls.
     */
    Uri mVideoUri;
    /**
     * Only written by the review dialog's callback, so it stays null if next is pressed without
     * going through the dialog.
     */
    Bitmap thumbnail;
    private final int CAMERA_ACTIVITY_REQUEST_CODE = 500;
    NavigationListener navigationListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.picture)
    public void onRecordVideoPressed(View view) {
        String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        Permissions.check(getContext(), PERMISSIONS, "Allow access for camera and microphone for recording video", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(MediaStore.INTENT_ACTION_VIDEO_CAMERA);
                intent.setAction("com.nerdit.alvorix.FRONT_VIDEO_CAPTURE");
                // create folder in downloads(if not created)
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/AlvoRix");
                // mkdirs returns false when the folder already exists, and its result is ignored,
                // so repeated recordings reuse the same folder.
                dir.mkdirs();
                // video path
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/AlvoRix/" + System.currentTimeMillis() + ".mp4";
                // The capture app gets a content URI from the FileProvider with this authority
                // instead of a raw file path; FileProvider throws if no provider with that
                // authority is configured.
                mVideoUri = FileProvider.getUriForFile(getContext(), "com.alvorix.app.com.vansuita.pickimage.provider", new File(path));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoUri);
                startActivityForResult(intent, CAMERA_ACTIVITY_REQUEST_CODE);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or a cancelled capture, are ignored and leave the tag
        // and status unchanged.
        if (requestCode == CAMERA_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            picture.setTag(mVideoUri);
            status.setImageResource(R.drawable.correct_red);
            final ReviewThumbnailDialog dialog = new ReviewThumbnailDialog()
                    .setVideoUri(mVideoUri)
                    .setNextPressed(new ReviewThumbnailDialog.NextPressed() {
                        @Override
                        public void onNextPressed(Bitmap thumbnail) {
                            CollectVideoFragment.this.thumbnail = thumbnail;
                            // Passing null is harmless because onNextPressed never reads its view
                            // argument. The tag was set above, so this call goes straight to the
                            // listener.
                            CollectVideoFragment.this.onNextPressed(null);
                        }
                    });
            dialog.show(getActivity().getSupportFragmentManager());
        }
    }

    @OnClick(R.id.back)
    public void onBackPressed(View view) {
        if (navigationListener != null) navigationListener.onPrevPressed();
    }

    @OnClick(R.id.next)
    public void onNextPressed(View view) {
        // No recorded video yet, so next starts recording instead of advancing.
        if (picture.getTag() == null) {
            onRecordVideoPressed(null);
            return;
        }
        // Without a listener the tap does nothing once a video exists; with one, the video is
        // reported before the step change is requested.
        if (navigationListener != null) {
            navigationListener.onVideoEntered((Uri) picture.getTag(), thumbnail);
            navigationListener.onNextPressed();
        }
    }

    public BaseFragment setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
        return this;
    }
}
