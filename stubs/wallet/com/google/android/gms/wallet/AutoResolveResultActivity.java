/*
 * Stand-in for Google Pay's wallet client (play-services-wallet), written from the app's calls:
 * no registry here serves it and the service cannot be reached. A screenless activity that returns the
 * result AutoResolveHelper gives it and finishes at once, so that the result reaches the caller's
 * onActivityResult the way the real sheet's would.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AutoResolveResultActivity extends Activity {
    static final String EXTRA_RESULT_CODE = "com.google.android.gms.wallet.RESULT_CODE";
    static final String EXTRA_RESULT_DATA = "com.google.android.gms.wallet.RESULT_DATA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setResult(intent.getIntExtra(EXTRA_RESULT_CODE, RESULT_CANCELED), (Intent) intent.getParcelableExtra(EXTRA_RESULT_DATA));
        finish();
    }
}
