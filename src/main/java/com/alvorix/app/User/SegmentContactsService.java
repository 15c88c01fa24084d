/*
 * Uploads a pending contact batch to a contact list in segments of 25, running each intent on the
 * IntentService worker thread. The caller must first store the contacts in the application's
 * pending-sync map under the key passed in the intent; the service reads them from there,
 * publishes a percentage in the application's sync-percentage map and shows a progress
 * notification. On success the pending entry and the percentages are removed. If a segment cannot
 * be uploaded, the unsent contacts are written back under the same key so a later run can resume
 * from them.
 */
package com.alvorix.app.User;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvorix.app.CApp;
import com.alvorix.app.R;

import java.util.ArrayList;
import java.util.Random;

import networking.beans.ContactsList;
import networking.managers.UserManager;

public class SegmentContactsService extends IntentService {
    public static final String KEY = "KEY";

    public static final String LIST = "LIST";

    private final int MAX_PER_SEGMENT = 25;
    private final String CHANNEL_ID = "SyncContacts";

    public SegmentContactsService() {
        super("SegmentContactsService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String key = intent.getStringExtra(KEY);
        ContactsList list = (ContactsList) intent.getSerializableExtra(LIST);
        CApp capp = (CApp) getApplication();

        // Without a pending entry for this key there is nothing to send, so no notification is
        // shown.
        if (!capp.getPendingSync().containsKey(key))
            return;

        ArrayList contacts = (ArrayList) capp.getPendingSync().get(key);
        // Fixed total for the progress figure; an empty list never enters the loop below, so the
        // division by this value is not reached with zero.
        int initialSize = contacts.size();

        ArrayList temp;

        // A random id lets several syncs each hold their own notification, and reusing it updates
        // that notification in place.
        Integer notificationId = new Random().nextInt();

        Notification notification;
        Notification.Builder builder;

        // On API 26 and later the channel must exist before notify is called; creating an existing
        // channel again is allowed.
        createNotificationChannel();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        builder = new Notification.Builder(getApplicationContext());
        builder.setOngoing(true)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setContentTitle("Syncing contacts to " + list.getTitle())
                .setContentText(contacts.size() + " Contact(s)")
                .setProgress(100, 0, false)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }

        notification = builder.build();
        notificationManager.notify(notificationId, notification);

        // Kept under the list's id for its row and the category's id for the category's row.
        capp.getSyncPercentage().put(list.getId(), 0);
        capp.getSyncPercentage().put(list.getCategoryId(), 0);

        while (!contacts.isEmpty()) {
            // Takes the first 25 and keeps the rest as a new list; for example, 60 contacts give
            // segments of 25, 25 and 10.
            if (contacts.size() > MAX_PER_SEGMENT) {
                temp = new ArrayList<>(contacts.subList(0, MAX_PER_SEGMENT));
                contacts = new ArrayList<>(contacts.subList(MAX_PER_SEGMENT, contacts.size()));
            } else {
                temp = contacts;
                contacts = new ArrayList<>();
            }

            UserManager manager = new UserManager(this);

            // Retry each segment up to 5 times until the upload succeeds
            boolean uploaded = false;
            // At most five calls in total; the assignment in the condition stops the loop as soon
            // as one call returns true.
            for (int retryCount = 0; retryCount < 5 && !(uploaded = manager.addContactsToListSync(list.getId(), temp)); retryCount++) ;

            if (!uploaded) {
                // The failed segment is put back in front of the contacts not yet tried, so the
                // stored list keeps its order and holds exactly what was not sent.
                temp.addAll(contacts);
                capp.getPendingSync().put(key, temp);
                capp.getSyncPercentage().remove(list.getId());
                capp.getSyncPercentage().remove(list.getCategoryId());
                notification = builder.setProgress(0, 0, false).setOngoing(false)
                        .setContentText(temp.size() + " Contact(s) not synced").build();
                notificationManager.notify(notificationId, notification);
                return;
            }

            // Counts contacts already sent; with 60 contacts the steps are 25/60 giving 41, 50/60
            // giving 83, then 60/60 giving 100.
            int progress = (int) ((float) (initialSize - contacts.size()) / initialSize * 100.0);
            capp.getSyncPercentage().put(list.getId(), progress);
            capp.getSyncPercentage().put(list.getCategoryId(), progress);

            // At 100 the progress bar is removed and the notification becomes dismissible.
            if (progress == 100) builder.setProgress(0, 0, false);
            else builder.setProgress(100, progress, false);
            notification = builder.setOngoing(progress != 100).build();

            notificationManager.notify(notificationId, notification);
        }

        capp.getPendingSync().remove(key);
        capp.getSyncPercentage().remove(list.getId());
        capp.getSyncPercentage().remove(list.getCategoryId());
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String name = CHANNEL_ID;
            String description = CHANNEL_ID;
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.setSound(null, null);

            notificationManager.createNotificationChannel(channel);
        }
    }
}
