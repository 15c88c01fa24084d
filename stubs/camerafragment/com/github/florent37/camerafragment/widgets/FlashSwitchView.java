/*
 * Stand-in for the outside library CameraFragment (com.github.florent37.camerafragment), which no
 * registry reachable here serves. Written from the app's calls only: a button that shows the flash
 * mode (auto, on or off) as its text.
 */
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FlashSwitchView extends AppCompatTextView {

    public FlashSwitchView(Context context) {
        super(context);
        displayFlashAuto();
    }

    public FlashSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayFlashAuto();
    }

    public FlashSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        displayFlashAuto();
    }

    public void displayFlashAuto() {
        setText("Flash auto");
    }

    public void displayFlashOn() {
        setText("Flash on");
    }

    public void displayFlashOff() {
        setText("Flash off");
    }
}
