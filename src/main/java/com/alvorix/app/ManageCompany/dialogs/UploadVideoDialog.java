/*
 * Uploads a representative's intro video with its details and shows the upload's progress. The
 * thumbnail the screen holds as a Bitmap (RepresentativeRequest.image) is first written to a JPEG
 * in the cache and put in RepresentativeRequest.videoImage, the file CompanyManager sends beside
 * the video. A request without an id adds the representative; one with an id updates it. The
 * outcome is handed to the screen's RepresentativeAdded / RepresentativeUpdated callback after the
 * dialog closes.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;

import helpers.CLog;

import java.io.File;
import java.io.FileOutputStream;

import networking.beans.Company;
import networking.beans.User;
import networking.interfaces.RepresentativeAdded;
import networking.interfaces.RepresentativeUpdated;
import networking.managers.CompanyManager;
import networking.queries.ProgressRequestBody;
import networking.queries.RepresentativeRequest;

/**
 * Acts as its own add and update listener, so it can close itself before passing the result on.
 * The setters must be called before the dialog is shown, because onCreateView starts the upload
 * straight away.
 */
public class UploadVideoDialog extends PopUpDialogFragment implements RepresentativeAdded, RepresentativeUpdated {

    /**
     * Receives the upload percentage. The progress callback null-checks it because that callback
     * can fire outside the view's lifetime.
     */
    ProgressBar progressBar;

    RepresentativeRequest request;
    Company company;
    /**
     * May be left null; onResult then skips the call.
     */
    RepresentativeAdded representativeAdded;
    RepresentativeUpdated representativeUpdated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_upload_review, container, false);
        // Binds the base dialog views; this class has no binding of its own.
        ButterKnife.bind(this, view);
        progressBar = view.findViewById(R.id.progressBar);
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        view.findViewById(R.id.cancel).setOnClickListener(cancel);
        view.findViewById(R.id.close).setOnClickListener(cancel);

        // The upload callback reports whole percentages, so 100 is full.
        progressBar.setMax(100);
        // A null request means the setters were never called. A saved state means the dialog is
        // being recreated, and starting the upload again would send it twice, so the dialog closes
        // instead.
        if (request == null || savedInstanceState != null) {
            dismissAllowingStateLoss();
            return view;
        }
        uploadVideo();
        return view;
    }

    private void uploadVideo() {
        // The Bitmap has to be on disk before it can go beside the video. Each call replaces any
        // earlier file.
        if (request.image != null) {
            request.videoImage = saveThumbnail(request.image);
        }
        // A video is never sent without its thumbnail file. The screen still gets a failed result,
        // so it is not left waiting.
        if (request.video != null && request.videoImage == null) {
            dismiss();
            onResult(null, false, "Failed to read the video thumbnail");
            return;
        }

        ProgressRequestBody.UploadCallbacks listener = new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                // A dismissed dialog can still receive progress, so the bar is checked first.
                if (progressBar != null) progressBar.setProgress(percentage);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        };

        CompanyManager companyManager = new CompanyManager(getContext());
        // The same id test picks the callback in onResult, so add results go to the add callback
        // and update results go to the update callback.
        if (request.id == null) companyManager.addRepresentative(company.getId(), request, this, listener);
        else companyManager.updateRepresentative(company.getId(), request, this, listener);
    }

    /**
     * Writes the thumbnail to one fixed cache name at JPEG quality 100. It returns null on any
     * exception, which uploadVideo treats as a missing thumbnail.
     */
    private File saveThumbnail(Bitmap bitmap) {
        try {
            File file = new File(getContext().getCacheDir(), "representative_thumbnail.jpg");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // The stream is closed even when compress or flush throws.
                fos.close();
            }
            return file;
        } catch (Exception ex) {
            CLog.e(TAG, ex.getMessage(), ex);
            return null;
        }
    }

    @Override
    public void onRepresentativeAdded(User user, boolean success, String message) {
        // The response can arrive after the host saved its state, so closing allows state loss.
        // The dialog closes before the screen is told the outcome.
        dismissAllowingStateLoss();
        onResult(user, success, message);
    }

    @Override
    public void onRepresentativeUpdated(User user, boolean success, String message) {
        dismissAllowingStateLoss();
        onResult(user, success, message);
    }

    private void onResult(User user, boolean success, String message) {
        // A null listener for the matching case drops the result silently.
        if (request.id == null) {
            if (representativeAdded != null) representativeAdded.onRepresentativeAdded(user, success, message);
        } else {
            if (representativeUpdated != null) representativeUpdated.onRepresentativeUpdated(user, success, message);
        }
    }

    /**
     * Each setter returns this so the dialog can be built in one chain.
     */
    public UploadVideoDialog setRequest(RepresentativeRequest request) {
        this.request = request;
        return this;
    }

    public UploadVideoDialog setCompany(Company company) {
        this.company = company;
        return this;
    }

    public UploadVideoDialog setRepresentativeAdded(RepresentativeAdded representativeAdded) {
        this.representativeAdded = representativeAdded;
        return this;
    }

    public UploadVideoDialog setRepresentativeUpdated(RepresentativeUpdated representativeUpdated) {
        this.representativeUpdated = representativeUpdated;
        return this;
    }
}
