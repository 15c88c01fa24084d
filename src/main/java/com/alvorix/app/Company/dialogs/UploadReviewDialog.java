/*
 * Uploads a video review for a company and shows its progress, then closes and reports the
 * outcome. Callers set the company, video Uri, title, description, rating and thumbnail through
 * the chained setters, and onCreateView starts the upload at once. The thumbnail is first written
 * as a JPEG to a temporary file in the cache directory. That file and the other fields go to
 * CompanyManager.uploadReview, whose progress callback drives the bar and whose completion
 * callback dismisses the dialog and shows a success or error dialog.
 */
package com.alvorix.app.Company.dialogs;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;

import helpers.CLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import networking.beans.Company;
import networking.beans.Review;
import networking.interfaces.ReviewAdded;
import networking.managers.CompanyManager;
import networking.queries.ProgressRequestBody;

public class UploadReviewDialog extends PopUpDialogFragment {

    Company company;
    Uri videoPath;
    String title;
    String description;
    float rating;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    Bitmap thumbnail = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_upload_review, container,false);
        ButterKnife.bind(this,view);

        // A maximum of 100 lets the upload's percentage values be used directly as progress.
        progressBar.setMax(100);
        // A non-null savedInstanceState means the dialog is being recreated, and the fields it
        // needs come only from setters, not saved state, so it closes instead of starting another
        // upload.
        if (company == null || savedInstanceState != null) {
            dismissAllowingStateLoss();
            return view;
        }
        uploadVideo();

        return view;
    }

    private void uploadVideo() {

        // saveThumbnail returns null on failure, and that null is passed on to the upload as is.
        File file = saveThumbnail(thumbnail);

        new CompanyManager(this.getContext()).uploadReview(company.getId(), videoPath, file, title, description, rating, new ReviewAdded() {
            @Override
            public void onReviewAdded(Review createdReview, boolean success, String message) {
                // The dialog closes whatever the outcome; the follow-up dialog then reports it.
                dismissAllowingStateLoss();
                if (success && createdReview != null) {
                    // The result may arrive after the user has left, so the follow-up dialog is
                    // shown only while the fragment still has a context and activity and is not
                    // being removed.
                    if (getContext() != null && getActivity() != null && !isRemoving())
                        getDialogHelper().showSuccessDialog(getContext(), "Video Uploaded", "Video is being processed and will be available in 1 minute");
                }
                else {
                    if (getContext() != null && getActivity() != null && !isRemoving())
                        getDialogHelper().hideLoadingDialogError(getContext(), "Upload Failed", message);
                }
            }
        }, new ProgressRequestBody.UploadCallbacks() {
            // Reports upload progress as a percentage, matching the bar's maximum of 100.
            @Override
            public void onProgressUpdate(int percentage) {
                //update progress bar here with the given percentage
                progressBar.setProgress(percentage);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Compresses the bitmap to JPEG in memory, writes the bytes to a uniquely named tmp*.jpg file
     * in the cache directory and returns that file. Any exception that reaches the outer catch,
     * including one from a null bitmap, is logged and gives null.
     */
    private File saveThumbnail(Bitmap bitmap) {
        try {
            File dir = File.createTempFile("tmp", ".jpg", getContext().getCacheDir());
            dir.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(dir);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                fos.write(bitmapdata);
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                fos.close();
            }
            return dir;
        }
        catch (Exception ex) {
            CLog.e(TAG, ex.getMessage(), ex);
        }

        return null;
    }

    @OnClick({R.id.cancel, R.id.close})
    public void onCancelPressed(View view)
    {
        dismiss();
    }

    /**
     * The setters return this for chaining and must all run before the dialog is shown, because
     * the upload starts in onCreateView.
     */
    public UploadReviewDialog setCompany(Company company) {
        this.company = company;
        return this;
    }

    public UploadReviewDialog setVideoPath(Uri videoPath) {
        this.videoPath = videoPath;
        return this;
    }

    public UploadReviewDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public UploadReviewDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public UploadReviewDialog setRating(float rating) {
        this.rating = rating;
        return this;
    }

    public UploadReviewDialog setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }
}
