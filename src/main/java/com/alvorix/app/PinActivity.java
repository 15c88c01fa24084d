/*
 * Shows a PIN screen from the venmo pin library and reacts to its PinListener callbacks. onCreate
 * reads PIN_MODE and two flags from the intent, picks a creation or verification PinFragment, and
 * decides whether logout is shown. The mode then controls what onValidated and onBackPressed do.
 * In DEFAULT mode a successful check restarts SplashActivity in VERIFY mode, while CREATE and
 * VERIFY return RESULT_OK to the caller. Logout asks for confirmation before calling Util.logout.
 */
package com.alvorix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.Startup.SplashActivity;
import com.venmo.android.pin.PinFragment;
import com.venmo.android.pin.PinListener;
import com.venmo.android.pin.util.PinHelper;

import global.CustomViews.StylishDialog.StylishDialog;

import helpers.Util;

public class PinActivity extends BaseActivity implements PinListener {
    /**
     * Int values carried in the PIN_MODE extra; any other value makes onCreate close the activity.
     */
    public interface PinMode {
        int DEFAULT = 0;
        int CREATE = 1;
        int VERIFY = 2;
    }

    public static final String PIN_MODE = "PIN_MODE";
    public static final String CAN_EXIT_ON_VERIFY = "CAN_EXIT_ON_VERIFY";
    public static final String DISABLE_LOGOUT_ON_VERIFY = "DISABLE_LOGOUT_ON_VERIFY";
    public static final String PIN_ID = "PIN_ID";

    int pinMode = PinMode.DEFAULT;
    /**
     * Filled from CAN_EXIT_ON_VERIFY; when false, back does nothing in VERIFY mode.
     */
    boolean canExistOnVerify = false;
    boolean disableLogoutOnVerify = false;
    @BindView(R.id.logout)
    TextView logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        ButterKnife.bind(this);

        pinMode = getIntent().getIntExtra(PIN_MODE, PinMode.DEFAULT);
        canExistOnVerify = getIntent().getBooleanExtra(CAN_EXIT_ON_VERIFY, canExistOnVerify);
        disableLogoutOnVerify = getIntent().getBooleanExtra(DISABLE_LOGOUT_ON_VERIFY, disableLogoutOnVerify);

        PinFragment fragment = null;
        switch(pinMode) {
            case PinMode.DEFAULT:
                // DEFAULT asks for the saved PIN if one exists and otherwise starts PIN creation.
                fragment = PinHelper.hasDefaultPinSaved(this) ? PinFragment.newInstanceForVerification() : PinFragment.newInstanceForCreation();
                break;
            case PinMode.CREATE:
                fragment = PinFragment.newInstanceForCreation();
                logout.setVisibility(View.GONE);
                break;
            case PinMode.VERIFY:
                fragment = PinFragment.newInstanceForVerification();
                logout.setVisibility(disableLogoutOnVerify ? View.GONE : View.VISIBLE);
                break;
        }
        // An unknown PIN_MODE leaves fragment null, so the activity closes.
        if (fragment == null) {
            finish();
            return;
        }
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public void onPinCreated() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onValidated() {
        // Only DEFAULT mode moves on to the splash screen; the other modes report success to
        // whoever started this activity for a result.
        if (pinMode == PinMode.DEFAULT)
            openSplashActivity();
        else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void openSplashActivity() {
        Intent intent = new Intent(this, SplashActivity.class);
        // SplashActivity is told it follows a verified PIN through the same PIN_MODE key.
        intent.putExtra(PinActivity.PIN_MODE, PinMode.VERIFY);
        startActivity(intent);
        // Finishing here keeps the PIN screen out of the back stack.
        finish();
    }

    @OnClick(R.id.logout)
    public void confirmLogout(View view) {
        new StylishDialog(this)
                .setTitle("Logout")
                .setBody("Are you sure?")
                .setPositiveButton("Logout", new StylishDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(StylishDialog dialog, View view) {
                        Util.logout(PinActivity.this);
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // DEFAULT mode has no case, so back is ignored there; CREATE always allows leaving, and
        // VERIFY allows it only when canExistOnVerify is true.
        switch(pinMode) {
            case PinMode.CREATE:
                super.onBackPressed();
                break;
            case PinMode.VERIFY:
                if(canExistOnVerify)
                    super.onBackPressed();
                break;
        }
    }
}
