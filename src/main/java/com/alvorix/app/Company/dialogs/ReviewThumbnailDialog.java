/*
 * Lets the user pick one frame of a video as its thumbnail, stepping through six positions at 0,
 * 20, 40, 60, 80 and 100 percent of the video's duration. On creation a background task decodes
 * all six frames into the thumbnails cache while the load manager shows progress, and when it ends
 * the frame at currentPercentage is displayed. The previous and next buttons move the position by
 * 20 with wraparound and redisplay, mostly from the cache. Submit dismisses and hands the
 * displayed bitmap to the NextPressed listener. Frames come from videoPath when it is non-null,
 * otherwise from the Uri given to setVideoUri.
 */
package com.alvorix.app.Company.dialogs;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;

import helpers.CLog;

import java.util.HashMap;

public class ReviewThumbnailDialog  extends PopUpDialogFragment {

    Uri videoUri;
    String videoPath;
    NextPressed nextPressed;
    /**
     * Current position in percent; the wraparound in the two button handlers keeps it a multiple
     * of 20 between 0 and 100.
     */
    int currentPercentage = 0;

    @BindView(R.id.thumbnail)
    ImageView thumbnailView;

    /**
     * Maps a percentage to its decoded frame; an entry that is null counts as a miss, so that
     * position is decoded again on its next request.
     */
    HashMap<Integer, Bitmap> thumbnails = new HashMap<>();
    /**
     * Frame most recently produced by generateThumbnail, or null when decoding failed; this is the
     * bitmap submit passes on.
     */
    Bitmap thumbnail = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dimBackground();

        View view = inflater.inflate(R.layout.dialog_review_thumbnail, container,false);
        ButterKnife.bind(this,view);

        getLoadManager().startProgress();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Runs for 100, 80, 60, 40, 20 and 0, six decodes in all, with updateView false
                // because views must not be touched from this background thread.
                int percentage = 100;
                while(percentage >= 0) {
                    generateThumbnail(percentage, false);
                    percentage = percentage - 20;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after the loop, so the frame is normally already cached
                // and only the image view is set.
                generateThumbnail(currentPercentage);
                getLoadManager().finishProgress(true);
            }
        }.execute();


        return view;
    }

    @OnClick(R.id.previous)
    public void onPreviousPressed(View view) {
        // Stepping back from 0 gives -20, which wraps to 100.
        currentPercentage = currentPercentage - 20;
        if (currentPercentage < 0)
            currentPercentage = 100;

        generateThumbnail(currentPercentage);
    }

    @OnClick(R.id.next)
    public void onNextPressed(View view) {
        // Stepping forward from 100 gives 120, which wraps to 0.
        currentPercentage = currentPercentage + 20;
        if (currentPercentage > 100)
            currentPercentage = 0;

        generateThumbnail(currentPercentage);
    }

    void generateThumbnail(int percentage)
    {
        generateThumbnail(percentage, true);

    }

    void generateThumbnail(int percentage, boolean updateView)
    {
        // Cache hit: reuse the stored bitmap without opening the video again.
        if(thumbnails.containsKey(percentage) && thumbnails.get(percentage) != null) {
            thumbnail = thumbnails.get(percentage);
        }
        else {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            CLog.e(TAG, "generateThumbnail1 " + videoUri);
            try {
                // A local file path takes precedence over the content Uri.
                if (videoPath != null)
                    mediaMetadataRetriever.setDataSource(videoPath);
                else
                    mediaMetadataRetriever.setDataSource(getContext(), videoUri);
                CLog.e(TAG, "generateThumbnail2");
                // Video total time in millisecond
                String duration = mediaMetadataRetriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // If the duration metadata is absent, parsing throws and the catch below leaves
                // thumbnail null.
                long totalTimeInMillisecond = Long.parseLong(duration);
                // thumbnail at precentage of video
                double timeInMillisecond = totalTimeInMillisecond * percentage / 100.0;
                // Convert to microsecond, as required by getFrameatTime()
                long timeInMicrosecond = (long) timeInMillisecond * 1000;
                // note: the target frame might be not be a
                // keyframe
                // i.e. we are actually not guaranteed to get
                // the frame at the given time
                thumbnail = mediaMetadataRetriever.getFrameAtTime(timeInMicrosecond, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                CLog.e(TAG, "generateThumbnail3");
                // A null frame is stored too, and the cache check above then treats it as a miss.
                thumbnails.put(percentage, thumbnail);
            } catch (Exception exception) {
                // On failure the view is cleared and submit would pass null.
                thumbnail = null;
                CLog.e(TAG, "MediaMetadataRetriever got exception:"
                        + exception.getMessage(), exception);
            } finally {
                // release() declares IOException on newer Android versions
                try {
                    // Runs on every path, success or exception, to free the retriever.
                    mediaMetadataRetriever.release();
                } catch (java.io.IOException ignored) {
                }
            }
        }

        // Only the one-argument overload passes true, so background decodes never set the view.
        if (updateView)
            thumbnailView.setImageBitmap(thumbnail);

    }

    @OnClick(R.id.submit)
    public void onSubmitPressed(View view) {
        // The listener gets whatever frame is currently displayed, which may be null.
        dismiss();

        if (nextPressed != null)
            nextPressed.onNextPressed(thumbnail);
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    /**
     * The setters return this so a caller can chain them before showing the dialog.
     */
    public ReviewThumbnailDialog setNextPressed(NextPressed nextPressed) {
        this.nextPressed = nextPressed;
        return this;
    }

    public interface NextPressed
    {
        void onNextPressed(Bitmap thumbnail);
    }

    public ReviewThumbnailDialog setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
        return this;
    }
}
