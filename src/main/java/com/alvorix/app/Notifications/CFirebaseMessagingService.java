/*
 * Receives Firebase Cloud Messaging pushes and turns their data into in-app events, badge updates
 * and system notifications. onMessageReceived parses a chat message from the "message" key and
 * posts it on the EventBus, suppressing the notification when that conversation is open in the
 * app. It posts a payment event when "paymentSuccess" is true. It then stores and shows the badge
 * count, builds a notification from the notification payload unless it was suppressed, and finally
 * calls notifyForUpdates. Errors in the parsing step are logged and don't stop the later steps.
 */
package com.alvorix.app.Notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import helpers.CLog;
import helpers.SharedPreferencesManager;
import helpers.Util;

import java.util.Map;
import java.util.Random;

import networking.beans.ChatMessage;
import networking.beans.MessageEvent;
import networking.managers.APIManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "CFirebaseMessagingService";

    // region Service Overrides
    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage remoteMessage) {
        // Handle data payload of FCM messages.
        CLog.e(TAG, "Data Message Body: " + remoteMessage.getData());
        // Starts true so that pushes without a chat message, or whose conversation isn't open,
        // still produce a notification.
        boolean displayNotification = true;
        try {
            if (remoteMessage.getData().containsKey("message")) {
                // The value is parsed as a JSON object and turned back into a string before Gson
                // reads it, so malformed JSON throws here and the catch below skips the event.
                JSONObject o = new JSONObject(remoteMessage.getData().get("message"));
                ChatMessage message = APIManager.gson.fromJson(o.toString(), ChatMessage.class);
                // No notification for a conversation that is currently open
                for (Integer key : ((CApp) getApplication()).getActiveConversations())
                    if (key == message.getConversationId()) {
                        // The message is posted already marked seen, since its conversation is
                        // open.
                        message.setSeen(true);
                        displayNotification = false;
                        break;
                    }
                // The event is posted for every parsed chat message whether or not its
                // conversation is open; only the notification depends on that.
                MessageEvent messageEvent = new MessageEvent(MessageEvent.NEW_MESSAGE);
                messageEvent.put("ITEM", message);
                EventBus.getDefault().post(messageEvent);
            }

            if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("paymentSuccess")) {
                CLog.e(TAG, "Contains Payment Success");
                // Boolean.parseBoolean is true only for the text "true" in any letter case, so any
                // other value posts nothing.
                boolean paymentSuccess = Boolean.parseBoolean(remoteMessage.getData().get("paymentSuccess"));
                if (paymentSuccess)
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.PAYMENT_SUCCESS));
            }
        } catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
        }

        // Runs outside the try, so the badge is still updated when the message or payment parsing
        // failed.
        updateBadge(remoteMessage.getData());
        // Check if message contains a notification payload.
        if (displayNotification)
             sendNotification(remoteMessage.getNotification(), remoteMessage.getData());

        notifyForUpdates(remoteMessage.getData());
    }

    /**
     * There are two scenarios when onNewToken is called:
     * 1) When a new token is generated on initial app startup
     * 2) Whenever an existing token is changed
     * Under #2, there are three scenarios when the existing token is changed:
     * A) App is restored to a new device
     * B) User uninstalls/reinstalls the app
     * C) User clears app data
     */
    @Override
    public void onNewToken(String token) {
        // The new token is only logged.
        super.onNewToken(token);
        CLog.e(TAG, "Refreshed token: " + token);
    }

    // endregion

    // region Private Methods

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param notification FCM message body received.
     */
    private void sendNotification(RemoteMessage.Notification notification, Map<String, String> data) {

        // A push without a notification payload only produces a log line here.
        if (notification != null) {
            Intent intent = new Intent(this, ViewNotificationActivity.class);
            intent.putExtra(ViewNotificationActivity.DATA, data.get(ViewNotificationActivity.DATA));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Use a random integer to avoid messages with the same title show only the latest
            int notificationID = new Random().nextInt(8999) + 1000;
            // The random value in 1000..9998 is both the notification id and the PendingIntent
            // request code, so each notification gets its own intent. FLAG_ONE_SHOT lets that
            // intent be used once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationID, intent, PendingIntent.FLAG_ONE_SHOT);
            // a notification sound selects the important channel
            String channelId = notification.getSound() != null ? "important_channel" : "normal_channel";
            String channelName = notification.getSound() != null ? "Important Notifications" : "Normal Notifications";
            Uri soundUri = null;
            if (notification.getSound() != null) {
                String notificationSoundUri = "android.resource://" + getPackageName() + "/raw/" + notification.getSound();
                soundUri = Uri.parse(notificationSoundUri);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_stat_notification)
                    .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .setContentTitle(notification.getTitle())
                    .setContentText(notification.getBody())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            // Without a sound the notification gets low priority, which is what applies before
            // Android O, where there are no channel importances.
            if (soundUri != null) {
                builder.setSound(soundUri);
            } else {
                builder.setPriority(NotificationCompat.PRIORITY_LOW);
            }
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android O. The channel is created on every call, with an
            // importance that matches whether a sound is set. On the important channel the sound
            // plays with alarm usage, and default vibration is added.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = soundUri != null ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW;
                NotificationChannel channel =
                        new NotificationChannel(channelId, channelName, importance);

                if (soundUri != null) {
                    builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build();
                    channel.setSound(soundUri, audioAttributes);
                }
                notificationManager.createNotificationChannel(channel);
            }
            notificationManager.notify(notificationID, builder.build());
        } else {
            CLog.e(TAG, "null");
        }
    }

    /**
     * Reads the count from the "badge" key, saves it in shared preferences, applies it through
     * Util.setBadge and posts NOTIFICATION_BADGE_UPDATED. A non-numeric value is logged and
     * nothing is saved.
     */
    private void updateBadge(Map<String, String> data) {
        if (data != null && data.containsKey("badge")) {
            try {
                int badge = Integer.parseInt(data.get("badge"));

                SharedPreferencesManager.getInstance(this).setNotificationsBadge(badge);
                Util.setBadge(this, badge);
                EventBus.getDefault().post(new MessageEvent(MessageEvent.NOTIFICATION_BADGE_UPDATED));

            } catch (Exception e) {
                CLog.e(TAG, e.getMessage(), e);
            }
        }
    }

    private void notifyForUpdates(Map<String, String> data) {
        if (data != null && data.get("data") != null) {
            String objectData = data.get("data");
            Gson jsonParser = new Gson();
        }
    }

    // endregion

}
