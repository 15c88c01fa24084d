/*
 * Uploads one queued review per start, in the background. It takes the oldest
 * SubmitCustomerDataRequest from the application's shared list, writes its thumbnail to a cache
 * file, and calls CompanyManager.uploadReview. A single notification, tracked by a random id,
 * shows a progress bar; the progress callbacks advance it, and the result callback retitles it as
 * a success or a failure. On success the new review is posted on the default EventBus. On a
 * transport error the request is appended back to the shared list.
 */
package com.alvorix.app.User;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.alvorix.app.CApp;
import com.alvorix.app.R;

import global.Helpers.CLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.interfaces.ReviewAdded;
import networking.managers.CompanyManager;
import networking.queries.ProgressRequestBody;
import networking.queries.SubmitCustomerDataRequest;

import org.greenrobot.eventbus.EventBus;

public class PostReviewService extends IntentService {
    private static final String TAG = "PostReviewService";
    /**
     * Used both to create the channel and to tag notifications on Android 8.0 and later; both uses
     * must carry the same id.
     */
    private final String CHANNEL_ID = "CollectReviews";

    public PostReviewService(){
        // The string names the worker thread that IntentService starts.
        super("PostReviewService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        CApp cApp = (CApp)getApplication();

        // An empty queue ends the call before any notification is shown.
        if(cApp.getSubmitCustomerDataRequests().isEmpty())
            return;

        SubmitCustomerDataRequest dataRequest = cApp.getSubmitCustomerDataRequests().get(0);

        // Removed before the upload starts, so the next start picks up the following request
        // instead of this one.
        cApp.getSubmitCustomerDataRequests().remove(0);

        // saveThumbnail returns null when saving fails, and that null is passed on to the request
        // unchanged.
        dataRequest.setThumbnailFile(saveThumbnail(dataRequest.getThumbnail()));

        Random rand = new Random();
        // A random id keeps concurrent uploads in separate notifications; every later notify call
        // uses this id to update the same notification.
        Integer notificationID = rand.nextInt();
        createNotificationChannel();

        final NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        final Notification.Builder notificationBuilder = new Notification.Builder(getApplicationContext());

        // Ongoing, with a determinate bar at 0 of 100, so the user cannot swipe it away while the
        // upload runs.
        notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setContentTitle("Uploading review for " + dataRequest.getName())
                .setProgress(100, 0, false)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(CHANNEL_ID);
        }

        Notification notification = notificationBuilder.build();

        notificationManager.notify(notificationID, notification);

        CompanyManager companyManager = new CompanyManager(this);

        companyManager.uploadReview(dataRequest, new ReviewAdded() {
            @Override
            public void onReviewAdded(Review review, boolean success, String error) {
                // setProgress(0, 0, false) removes the bar, and setOngoing(false) lets the final
                // notification be dismissed.
                notificationBuilder.setProgress(0, 0, false);
                notificationBuilder.setOngoing(false);

                // Treated as a failure when the flag is false or no review came back; the error
                // text is not shown.
                if (!success || review == null) {
                    notificationBuilder.setContentTitle("Review upload failed for " + dataRequest.getName());

                    Notification notification = notificationBuilder.build();
                    notificationManager.notify(notificationID, notification);
                }
                else {
                    notificationBuilder.setContentTitle("Review uploaded for " + dataRequest.getName());

                    Notification notification = notificationBuilder.build();
                    notificationManager.notify(notificationID, notification);

                    // Subscribers to MessageEvent receive the uploaded review under the key
                    // "ITEM".
                    MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_ADDED);
                    messageEvent.put("ITEM", review);
                    EventBus.getDefault().post(messageEvent);
                }
            }
        }, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                // At 100 the bar is removed and the notification becomes dismissible; for example,
                // 42 shows a bar filled 42 of 100 and keeps the notification ongoing.
                if(percentage == 100) {
                    notificationBuilder.setProgress(0,0, false);
                }
                else {
                    notificationBuilder.setProgress(100,percentage, false);
                }
                Notification notification = notificationBuilder.setOngoing(percentage != 100).build();
                notificationManager.notify(notificationID, notification);
            }

            @Override
            public void onError() {
                Notification notification = notificationBuilder.setOngoing(false).build();
                notificationManager.notify(notificationID, notification);
                CLog.e(TAG, "onError");

                // Appended at the end, so the request lands behind any requests queued in the
                // meantime.
                cApp.getSubmitCustomerDataRequests().add(dataRequest);
            }

            @Override
            public void onFinish() {
                notificationBuilder.setProgress(0,0, false);
                Notification notification = notificationBuilder.setOngoing(false).build();
                notificationManager.notify(notificationID, notification);
            }
        });
    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android 8.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

            // An existing channel is kept as it is, since deleting it would also dismiss its
            // notifications, and creating an existing channel does not change its importance or sound.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
                return;
            }

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "SyncContacts", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("SyncContacts");
            channel.setSound(null, null);

            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Compresses the bitmap to JPEG at full quality and writes it to a new, uniquely named file in
     * the cache directory, so each call keeps its own file. Returns null
     * if any exception escapes, including the one a null bitmap causes.
     */
    private File saveThumbnail(Bitmap bitmap) {
        try {
            File file = File.createTempFile("tmp", ".jpg", getCacheDir());
            file.createNewFile();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bitmapdata = bos.toByteArray();

            // If the stream cannot be opened, fos stays null, the write below throws, and the
            // outer catch returns null; a write error is printed, and null is returned.
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                fos.write(bitmapdata);
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                fos.close();
            }

            return file;
        }
        catch (Exception e) {
            helpers.CLog.e(TAG, e.getMessage(), e);

            return null;
        }
    }
}
