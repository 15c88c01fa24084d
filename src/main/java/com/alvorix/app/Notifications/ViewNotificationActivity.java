/*
 * Opens from a tapped push notification and routes the user onward. onCreate sends a signed-out
 * user to login. Otherwise it uses the signed-in user if one is held, or loads the user while
 * showing progress with a retry button. handleNotification opens ManageUserActivity when needed,
 * parses the Notification JSON from the DATA extra, passes it to NotificationsHelper.redirectTo
 * and then finishes this activity.
 */
package com.alvorix.app.Notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.alvorix.app.Startup.LoginActivity;
import com.alvorix.app.User.ManageUserActivity;
import com.google.gson.Gson;

import global.CustomViews.LoadManager;
import global.Helpers.CLog;

import helpers.NotificationsHelper;

import networking.beans.MessageEvent;
import networking.beans.Notification;
import networking.beans.User;
import networking.interfaces.UserRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;

public class ViewNotificationActivity extends BaseActivity implements UserRetrieved {

	/**
	 * Extra key for the notification JSON. The push service copies the value under this same key
	 * from the message data into the intent.
	 */
	public static final String DATA = "data";
	@BindView(R.id.loadManager)
	LoadManager loadManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_notification);

		CLog.e(TAG, "ViewNotificationActivity Opened");
		ButterKnife.bind(this);

		if (!getSharedPreferencesManager().isLoggedIn()) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
		} else {
			if (getCApp().getSignedInUser() != null)
				handleNotification(true);
			else
				loadUser();
		}
	}



	// region Private Methods
	private void loadUser() {
		loadManager.startProgress();
		loadManager.setOnRetryClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry repeats the whole load, setting this listener again and restarting
				// progress.
				loadUser();
			}
		});
		UserManager userManager = new UserManager(this);
		userManager.getUser(this);
	}

	@Override
	public void onUserRetrieved(User item, boolean isFromCache, boolean success, String errorMessage) {
		if (success && item != null) {
			loadManager.finishProgress(true);
			getCApp().setUser(item);
			EventBus.getDefault().post(new MessageEvent(MessageEvent.USER_UPDATED));
			handleNotification(false);
		} else {
			loadManager.finishProgress(false, errorMessage);
		}
	}

	private void handleNotification(boolean userAlreadyLoaded) {

		// If the user was already loaded, ManageUserActivity opens only when it isn't running;
		// after a fresh load it always opens.
		if (!userAlreadyLoaded || !ManageUserActivity.isRunning) {
			Intent intent = new Intent(this, ManageUserActivity.class);
			startActivity(intent);
		}

		if (!getIntent().hasExtra(DATA)) {
			finish();
			return;
		}

		Gson gson = new Gson();
		String notificationData = getIntent().getStringExtra(DATA);
		if (notificationData != null) {
			// JSON that fails to parse is logged, and the activity still finishes without
			// redirecting.
			try {
				Notification notification = gson.fromJson(notificationData, Notification.class);
				NotificationsHelper.redirectTo(this, notification, notification.getOwnerType(),
						notification.getOwnerId());
			} catch (Exception e) {
				CLog.e(TAG, e.getMessage(), e);
			}
		}
		finish();
	}

	//endregion


}
