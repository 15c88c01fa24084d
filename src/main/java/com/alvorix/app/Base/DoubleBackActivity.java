/*
 * Exits only on a second back press within three seconds. The first press shows a warning toast,
 * arms readyToExit and posts exitRunnable to disarm it after TIME_TO_EXIT. A press while armed
 * cancels the toast and runs the normal back action.
 */
package com.alvorix.app.Base;

import android.os.Handler;
import android.widget.Toast;

import helpers.MyToasty;

public class DoubleBackActivity extends BaseActivity {
    /**
     * Milliseconds that readyToExit stays true after the first press.
     */
    final int TIME_TO_EXIT = 3000;
    boolean readyToExit = false;
    Handler exitHandler = new Handler();
    Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            readyToExit = false;
        }
    };

    @Override
    public void onBackPressed() {

        if (readyToExit) {

            MyToasty.cancel();
            super.onBackPressed();
        } else {

            MyToasty.warning(DoubleBackActivity.this, "Press back again to exit", Toast.LENGTH_SHORT);
            readyToExit = true;

            exitHandler.postDelayed(exitRunnable, TIME_TO_EXIT);
        }
    }
}
