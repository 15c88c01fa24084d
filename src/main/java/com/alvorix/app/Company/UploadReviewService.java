/*
 * Uploads one review video per intent on the IntentService worker thread and reports its progress
 * in a single notification. It reads a Company and a video path from the extras, shows an ongoing
 * notification with an empty bar, and builds a thumbnail from the video with FileHelper. If a
 * thumbnail exists, it writes it as a JPEG to the cache dir and passes video and image to
 * CompanyManager.uploadReview. The upload callbacks all change the one shared Notification.Builder
 * and re-post it under the same random ID, so each update replaces the last. On success it also
 * posts a REVIEW_ADDED MessageEvent carrying the review on the default EventBus.
 */
package com.alvorix.app.Company;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.alvorix.app.R;

import helpers.CLog;
import helpers.FileHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.interfaces.ReviewAdded;
import networking.managers.CompanyManager;
import networking.queries.ProgressRequestBody;

import org.greenrobot.eventbus.EventBus;

public class UploadReviewService extends IntentService {

    public final static String COMPANY = "COMPANY";
    public final static String VIDEO_PATH = "VIDEO_PATH";
    public final static String TAG = "UploadReviewService";
    /**
     * Serves as the channel's ID, its visible name and its description in
     * createNotificationChannel, and is set on the builder on API 26 and up.
     */
    private final String CHANNEL_ID = "UploadReview";

    public UploadReviewService() {
        super("SegmentContactsService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        CLog.e(TAG, "onHandleIntent");
        // Both extras must be present: company is dereferenced for every notification title and
        // videoPath feeds the thumbnail lookup and the upload URI.
        final Company company = (Company) intent.getSerializableExtra(COMPANY);
        final String videoPath = intent.getStringExtra(VIDEO_PATH);

        // Drawn once per intent and reused by every notify call below, including those from the
        // upload callbacks, so all updates land on the same notification.
        final Integer notificationID = new Random().nextInt();
        // On API 26 and up the channel has to exist before the first notify, or the notification
        // is not shown.
        createNotificationChannel();

        final NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        final Notification.Builder notificationBuilder = new Notification.Builder(getApplicationContext());
        // Starting state: not dismissible, and a determinate bar at 0 out of 100 that the progress
        // callback advances.
        notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setContentTitle("Uploading review for " + company.getName())
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS).setProgress(100, 0, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(CHANNEL_ID);
        }

        Notification notification = notificationBuilder.build();
        notificationManager.notify(notificationID, notification);

        Bitmap bitmap = FileHelper.getThumbnailImage(videoPath);

        // A null thumbnail ends the run here: no upload is started and the notification switches
        // straight to the failure title.
        if (bitmap == null) {
            CLog.e(TAG, "null");
            // Max 0 with progress 0 removes the bar, and clearing ongoing lets the user swipe the
            // notification away.
            notificationBuilder.setProgress(0, 0, false).setOngoing(false)
                    .setContentTitle("Review upload failed for " + company.getName());
            notificationManager.notify(notificationID, notificationBuilder.build());
        } else {
            // saveThumbnail returns null when writing fails, and that value is passed to
            // uploadReview as it is.
            File imageFile = saveThumbnail(bitmap);

            CompanyManager companyManager = new CompanyManager(this);
            companyManager.uploadReview(company.getId(), Uri.fromFile(new File(videoPath)),
                    imageFile,
                    null, null, 0.0f, new ReviewAdded() {
                        @Override
                        public void onReviewAdded(Review review, boolean success, String errorMessage) {
                            // The bar and the ongoing flag are cleared before either outcome, so
                            // both titles appear on a dismissible notification with no bar.
                            notificationBuilder.setProgress(0, 0, false);
                            notificationBuilder.setOngoing(false);

                            // Success needs both the flag and a non-null review; a true flag with
                            // a null review takes the failure branch.
                            if (success && review != null) {
                                notificationBuilder.setContentTitle("Review uploaded for " + company.getName());
                                Notification update = notificationBuilder.build();
                                notificationManager.notify(notificationID, update);

                                MessageEvent message = new MessageEvent(MessageEvent.REVIEW_ADDED);
                                // Subscribers read the new review from the message under the key
                                // "ITEM".
                                message.put("ITEM", review);

                                EventBus.getDefault().post(message);

                            } else {
                                notificationBuilder.setContentTitle("Review upload failed for " + company.getName());
                                Notification update = notificationBuilder.build();
                                notificationManager.notify(notificationID, update);
                            }

                        }

                    }, new ProgressRequestBody.UploadCallbacks() {
                        @Override
                        public void onProgressUpdate(int percentage) {
                            // At 100 the bar is removed and the notification becomes dismissible;
                            // at 40, for example, the bar shows 40 of 100 and it stays ongoing.
                            if (percentage == 100) {
                                notificationBuilder.setProgress(0, 0, false);
                            } else {
                                notificationBuilder.setProgress(100, percentage, false);
                            }

                            Notification update = notificationBuilder.setOngoing(percentage != 100).build();
                            notificationManager.notify(notificationID, update);
                        }

                        @Override
                        public void onError() {
                            // Only the ongoing flag changes, so the title and the last bar
                            // position stay as they were.
                            Notification update = notificationBuilder.setOngoing(false).build();
                            notificationManager.notify(notificationID, update);
                        }


                        @Override
                        public void onFinish() {
                            notificationBuilder.setProgress(0, 0, false);
                            Notification update = notificationBuilder.setOngoing(false).build();
                            notificationManager.notify(notificationID, update);
                        }
                    });
        }
    }

    /**
     * Idempotent: returns early when the channel already exists, and below API 26 it does nothing.
     * The channel is low importance and has no sound.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel(CHANNEL_ID) != null)
                return;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(CHANNEL_ID);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory, then writes the bytes to a new temp
     * file in the cache dir. Any exception is logged and the method returns null.
     */
    private File saveThumbnail(Bitmap bitmap) {
        try {
            File thumbnail = File.createTempFile("tmp", ".jpg", getCacheDir());
            // createTempFile has already created the file, so this call returns false and has no
            // effect.
            thumbnail.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bitmapdata = bos.toByteArray();

            FileOutputStream fos = null;
            // If opening the stream fails, fos stays null, the write below throws, and the outer
            // catch turns that into a null return.
            try {
                fos = new FileOutputStream(thumbnail);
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

            return thumbnail;

        } catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
        }
        return null;
    }
}
