/*
 * Shows an update prompt whose wording and buttons depend on whether the current version is still
 * supported, read from the SUPPORTED intent extra. Update now opens the app's store page through
 * IntentLaunchers. Later, shown only for a supported version, just closes the screen.
 */
package com.alvorix.app.Startup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;

import helpers.IntentLaunchers;

public class NewUpdateActivity extends BaseActivity {

    /**
     * Key of a boolean intent extra; when it is absent, getBooleanExtra returns true, matching the
     * field's default.
     */
    public static final String SUPPORTED = "SUPPORTED";
    boolean supported = true;

    @BindView(R.id.updateNow)
    View updateNow;

    @BindView(R.id.later)
    View later;

    @BindView(R.id.info)
    TextView info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_update);

        ButterKnife.bind(this);

        this.supported = getIntent().getBooleanExtra(SUPPORTED, true);
        loadInfo();
    }

    private void loadInfo() {
        if (this.supported) {
            this.info.setText("New update is available");
            this.later.setVisibility(View.VISIBLE);
        } else {
            this.info.setText("New update is required\nUpdate to continue using the app");
            // With an unsupported version the Later button is set to GONE, leaving Update now as
            // the only button offered.
            this.later.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.updateNow)
    public void onUpdateNowPressed(View view) {
        IntentLaunchers.openGooglePlayPage(this);
    }

    @OnClick(R.id.later)
    public void onLaterPressed(View view) {
        this.finish();
    }
}
