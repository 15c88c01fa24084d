/*
 * Tracks one background video upload per instance. uploadFile makes a key from the current time
 * and path, marks the upload as file-based and calls uploadingStarted, which takes a partial wake
 * lock and, for file uploads, posts an ongoing notification. uploaded releases the lock and
 * replaces that notification with a finished one under the same random id. It then hands the URL
 * to the registered VideoUploaded listener. The uploading flag makes uploaded do nothing unless
 * uploadingStarted ran first, and the constructor creates the channel both notifications use on
 * API 26+.
 */
package helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alvorix.app.R;

import global.Helpers.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Random;

public class ZiggeoHelper {

    private static final String TAG = "ZiggeoHelper";

    Context context;
    ProgressDialog mProgressDialog;
    VideoUploaded videoUploaded;


    /**
     * Held from uploadingStarted until uploaded; a new start releases any lock still held first.
     */
    private PowerManager.WakeLock mWakeLock;


    /**
     * Decides whether notifications are posted: uploadFile sets it and startRecording clears it.
     */
    private boolean uploadingFromFile = false;

    /**
     * Guards uploaded, so a completion without a matching start, or a repeated completion, is
     * ignored.
     */
    boolean uploading = false;

    /**
     * Picked once per instance so the finished notification replaces the progress one instead of
     * adding a second.
     */
    Integer notificationID;
    private final String CHANNEL_ID = "ZiggeoUpload";


    public interface VideoUploaded {
        void onVideoUploaded(String videoUrl);
    }


    public ZiggeoHelper(Context context) {

        this.context = context;

        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Uploading");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);

        notificationID = new Random().nextInt();

        // The channel must exist before the first notify on API 26+.
        createNotificationChannel();
    }

    public void playVideo(String video) {
        playVideo(video, null);
    }

    public void playVideo(String video, Integer maxVideoDuration) {

    }

    public void startRecording() {
        uploadingFromFile = false;
    }

    /**
     * A null path returns null and starts nothing. Otherwise the key is Utils.md5 of the current
     * millis joined to the path, so repeated uploads of the same file get different keys, and it
     * is returned to the caller.
     */
    public String uploadFile(String filePath) {
        if (filePath == null)
            return null;

        uploadingFromFile = true;

        String key = Utils.md5(System.currentTimeMillis() + filePath);

        File file = new File(filePath);
        // Register parameters

        HashMap<String, String> custom = new HashMap<>();

        custom.put("max_duration", String.valueOf(60 * 1000));

        custom.put("key", key);

        // Upload video
        uploadingStarted(filePath);

        return key;
    }

    /**
     * The flag is cleared before the lock is released, so a second call returns early instead of
     * releasing a lock that is no longer held.
     */
    public void uploaded(String token, String videoUrl) {

        if(!uploading) return;

        uploading = false;

        // Release wakeLock
        mWakeLock.release();

        if(uploadingFromFile) {

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(context.getApplicationContext());
            builder.setOngoing(true)
                    .setSmallIcon(R.drawable.ic_stat_notification)
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .setContentTitle("Review Posted")
                    .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(CHANNEL_ID);
            }

            // setOngoing(false) lets the user dismiss the finished notification, which reuses the
            // progress notification's id.
            Notification notification = builder
                    .setOngoing(false)
                    .build();

            notificationManager.notify(notificationID.intValue(),
                    notification);
        }

        if(videoUploaded != null)
            videoUploaded.onVideoUploaded(videoUrl);
    }


    /**
     * The partial wake lock keeps the CPU running with the screen off until uploaded releases it.
     * The toast appears only when the context is an activity.
     */
    public void uploadingStarted(String token) {

        uploading = true;

        if(context instanceof AppCompatActivity){
            global.Helpers.MyToasty.success(context, "Uploading in background");
        }

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mWakeLock =
                pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        mWakeLock.acquire();

        if(uploadingFromFile){

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(
                    context.getApplicationContext());
            // Ongoing with a 0-of-100 bar so the notification stays while posting.
            builder.setOngoing(true)
                    .setSmallIcon(R.drawable.ic_stat_notification)
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .setContentTitle("Posting Review")
                    .setProgress(100, 0, false)
                    .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(CHANNEL_ID);
            }

            Notification notification = builder.build();

            notificationManager.notify(notificationID.intValue(),
                    notification);
        }
    }


    public void setVideoUploaded(VideoUploaded videoUploaded) {
        this.videoUploaded = videoUploaded;
    }


    /**
     * Low importance and no sound keep these notifications silent. Creating an existing channel id
     * again updates it rather than adding a duplicate.
     */
    private void createNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only on API 26+

            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_LOW;
            CharSequence name = "SyncContacts";
            String description = "SyncContacts";

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.setSound(null, null);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }
}
