/*
 * Lets the user edit an existing review passed in through the launching intent. The title and
 * description fields are prefilled from it, and a replacement video can be picked from storage or
 * recorded through a custom capture action. Both picking paths pass a permission check, start
 * another activity for a result, and end in onVideoSelected, which opens a dialog where the user
 * chooses a thumbnail frame. The shared videoUri field carries the chosen video between these
 * steps. It also decides what tapping the thumbnail plays and which success text the update
 * callback shows, while the add and update callbacks report outcomes with dialogs and post a
 * refresh event.
 */
package com.alvorix.app.User;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.Company.dialogs.ReviewThumbnailDialog;
import com.alvorix.app.R;
import com.alvorix.app.VideoPlayerActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import helpers.Util;

import java.io.File;
import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.beans.User;
import networking.interfaces.RepresentativeAdded;
import networking.interfaces.RepresentativeUpdated;

import org.greenrobot.eventbus.EventBus;

public class EditReviewActivity extends BaseActivity implements RepresentativeAdded, RepresentativeUpdated {
    /**
     * Intent extra key for the Review being edited; it is also reused when handing the review to
     * VideoPlayerActivity.
     */
    public static final String REVIEW = "REVIEW";

    @BindView(R.id.myRate)
    MaterialRatingBar myRate;
    @BindView(R.id.videoTitle)
    EditText videoTitle;
    @BindView(R.id.videoDescription)
    EditText videoDescription;
    @BindView(R.id.thumbnail)
    ImageView thumbnailView;

    /**
     * Frame picked in the thumbnail dialog; stays null until a new video has gone through
     * onVideoSelected.
     */
    Bitmap thumbnail = null;
    /**
     * Uri of the newly chosen or recorded video; null means the review's existing video is still
     * in use.
     */
    Uri videoUri;
    private static final int SELECT_VIDEO_RQ = 300;
    private final int BUILT_IN_CAMERA_REQUEST_CODE = 503;

    Review review;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_review);
        ButterKnife.bind(this);

        // May be null if the extra is absent, in which case loadInfo returns early and leaves the
        // form empty.
        review = (Review) getIntent().getSerializableExtra(REVIEW);
        loadInfo();
    }

    public void loadInfo() {
        if (review == null)
            return;

        videoTitle.setText(review.getVideoTitle());
        videoDescription.setText(review.getVideoDescription());
        // The thumbnail field is still null on first load, so the visible image comes from the
        // review's stored video image, with the gradient drawable used as placeholder and on
        // error.
        thumbnailView.setVisibility(View.VISIBLE);
        thumbnailView.setImageBitmap(thumbnail);
        Util.loadImage(review.getVideoImage(), thumbnailView, R.drawable.bg_gradient, R.drawable.bg_gradient);
    }

    @OnClick(R.id.uploadVideo)
    public void onUploadVideoPressed(View view) {
        // The same three permissions as recording are requested; if any is denied nothing happens,
        // because onDenied is empty.
        Permissions.check(this/*context*/, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "Allow access for camera and microphone for recording video",
                new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning"), new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent i = new Intent();
                        i.setType("video/*");
                        i.setAction(Intent.ACTION_GET_CONTENT);
                        // The chooser result comes back in onActivityResult under SELECT_VIDEO_RQ,
                        // with the picked Uri in its data.
                        startActivityForResult(Intent.createChooser(i, "Select Video"), SELECT_VIDEO_RQ);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    }
                });
    }

    @OnClick(R.id.recordVideo)
    public void onRecordVideoPressed(View view) {
        Permissions.check(this/*context*/, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "Allow access for camera and microphone for recording video",
                new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning"), new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent i = new Intent("com.nerdit.alvorix.FRONT_VIDEO_CAPTURE");
                        // mkdirs returns false when the folder already exists; the result is not
                        // checked because the file path below is built either way.
                        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/AlvoRix");
                        path.mkdirs();
                        // The current time in milliseconds names the file, so each recording gets
                        // a new .mp4 instead of overwriting an earlier one.
                        String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/AlvoRix/" + System.currentTimeMillis() + ".mp4";
                        // videoUri is set before launching because the capture result is expected
                        // to write to this output Uri rather than return one in its data.
                        videoUri = FileProvider.getUriForFile(EditReviewActivity.this, "com.alvorix.app.com.vansuita.pickimage.provider", new File(file));

                        i.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                        startActivityForResult(i, BUILT_IN_CAMERA_REQUEST_CODE);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and keep any earlier videoUri.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_VIDEO_RQ) {
                videoUri = data.getData();

                onVideoSelected();
            } else if (requestCode == BUILT_IN_CAMERA_REQUEST_CODE) {
                // No Uri is read from data here; the video is at the videoUri prepared in
                // onRecordVideoPressed.
                onVideoSelected();
            }
        }
    }

    private void onVideoSelected() {
        new ReviewThumbnailDialog()
                .setVideoUri(videoUri)
                .setNextPressed(new ReviewThumbnailDialog.NextPressed() {
                    @Override
                    public void onNextPressed(Bitmap thumb) {
                        thumbnailView.setVisibility(View.VISIBLE);
                        thumbnailView.setImageBitmap(thumb);

                        // Stored in the field as well as shown, so the picked frame outlives this
                        // dialog callback.
                        thumbnail = thumb;
                    }
                }).show(getSupportFragmentManager());
    }

    @OnClick(R.id.thumbnail)
    public void onThumbnailPressed(View view) {
        // A newly picked video takes priority and opens in any external video viewer, with read
        // permission granted for its content Uri. Otherwise the review's current video plays in
        // VideoPlayerActivity, and with neither present the tap does nothing.
        if (videoUri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(videoUri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(intent);
        } else if (review != null) {
            Intent i = new Intent(this, VideoPlayerActivity.class);
            i.putExtra(REVIEW, review);
            startActivity(i);
        }
    }

    @OnClick(R.id.save)
    public void onSavePressed(View view) {
        // Both fields are trimmed, so whitespace-only input becomes an empty string.
        String videoTitle = this.videoTitle.getText().toString().trim();
        String videoDescription = this.videoDescription.getText().toString().trim();
    }

    @Override
    public void onRepresentativeAdded(User representative, boolean success, String message) {
        // Success requires both the flag and a non-null user; anything else shows the error text
        // carried in message.
        if (success && representative != null) {
            getDialogHelper().showSuccessDialog(EditReviewActivity.this, null, "Video is being processed\nand will be available in 1 minute", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    // After an add, the screen closes once the user confirms the dialog, while an
                    // update only dismisses the dialog and stays open.
                    EditReviewActivity.this.finish();
                }
            });

            // Posted right away, not on the dialog click, so listeners refresh their
            // representative lists while the dialog is still showing.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_REPRESENTATIVES));
        } else {
            getDialogHelper().hideLoadingDialogError(EditReviewActivity.this, "Upload Failed", message);
        }
    }

    @Override
    public void onRepresentativeUpdated(User representative, boolean success, String message) {
        if (success && representative != null) {
            // The text depends on videoUri: a new video means it still needs processing, otherwise
            // only the text fields changed.
            getDialogHelper().showSuccessDialog(EditReviewActivity.this, null, videoUri != null ? "Video is being processed\nand will be available in 1 minute" : "Information has been updated", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });

            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_REPRESENTATIVES));
        } else {
            getDialogHelper().hideLoadingDialogError(EditReviewActivity.this, "Update Failed", message);
        }
    }
}
