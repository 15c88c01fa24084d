/*
 * Shows the notifications screen: onCreate sets the activity_notifications layout and binds its
 * annotated views after the base activity's setup.
 */
package com.alvorix.app.Notifications;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;

public class NotificationsActivity extends BaseActivity {

    //region Activity Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        ButterKnife.bind(this);
    }


    //endregion
}
