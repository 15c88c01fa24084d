/*
 * Shows the splash layout, asks the server whether this app version is current and supported, and
 * routes the user from the answer. checkAppVersion starts the load manager's progress and
 * registers this activity as the callback. onAppVersionRetrieved then either shows the error with
 * a retry that repeats the check, or continues to a notification, the user screen or login, and it
 * may also open the update screen.
 */
package com.alvorix.app.Startup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.Notifications.ViewNotificationActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import networking.interfaces.AppVersionRetrieved;
import networking.managers.GeneralManager;

public class SplashActivity extends BaseActivity implements AppVersionRetrieved {
    private final int SPLASH_TIME = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        checkAppVersion();
    }

    //=============================================================
    //                      CHECK APP VERSION
    //=============================================================

    private void checkAppVersion() {
        // The retry listener calls back into this same method, so each retry restarts progress and
        // sends a fresh request.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAppVersion();
            }
        });

        getLoadManager().startProgress();

        new GeneralManager(this).checkAppVersion(this);
    }

    //=============================================================
    //                      APP VERSION RETRIEVED
    //=============================================================

    @Override
    public void onAppVersionRetrieved(boolean isUpdateAvailable, boolean isSupported, boolean success, String errorMessage) {
        // On failure the progress view shows errorMessage, and its retry button is the only way
        // forward.
        if (!success) {
            getLoadManager().finishProgress(false, errorMessage);
            return;
        }

        // When the version is supported and an update exists, both the next screen and
        // NewUpdateActivity start.
        if(isSupported) {
            launchFollow();
        }

        if (isUpdateAvailable || !isSupported) {
            Intent updateIntent = new Intent(this, NewUpdateActivity.class);
            // Passes isSupported so that the update screen knows which of the two cases it is in.
            updateIntent.putExtra("SUPPORTED", isSupported);
            startActivity(updateIntent);

            // When unsupported, only the update screen opens, and the splash finishes so that back
            // does not return to it.
            if(!isSupported) {
                finish();
            }
        }
    }

    private void launchFollow() {
        // An intent with a "data" extra is forwarded, with all its extras, to
        // ViewNotificationActivity. Otherwise the stored login state chooses between the user
        // screen and login. Every branch finishes the splash.
        if(getIntent().hasExtra("data")) {
            Intent viewNotificationIntent = new Intent(this, ViewNotificationActivity.class);
            viewNotificationIntent.putExtras(getIntent().getExtras());
            startActivity(viewNotificationIntent);
            finish();
        } else if(getSharedPreferencesManager().isLoggedIn()) {
            startActivity(new Intent(this, ManageUserActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
