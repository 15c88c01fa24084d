/*
 * Stand-in for the bruce pickerview library (TimeQuarterPickerPopWin), written from the app's
 * calls: no registry here serves it. A PopupWindow at the bottom of the activity with
 * Cancel/Confirm and three NumberPickers: hour (1-12), minute in quarters (00, 15, 30, 45) and
 * AM/PM, starting at the current time rounded down to a quarter. Confirm reports the hour (1-12),
 * the minute, "AM" or "PM" and the time as "hh:mm AM".
 */
package com.bruce.pickerview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Locale;

public class TimeQuarterPickerPopWin extends PopupWindow {
    private static final String[] QUARTERS = {"00", "15", "30", "45"};
    private static final String[] MERIDIEMS = {"AM", "PM"};

    public interface OnTimePickListener {
        void onTimePickCompleted(int hour, int minute, String meridiem, String formatted);
    }

    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker meridiemPicker;
    private final OnTimePickListener listener;

    private TimeQuarterPickerPopWin(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        listener = builder.listener;
        Calendar now = Calendar.getInstance();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(builder.textCancel);
        cancel.setTextColor(builder.colorCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(context);
        confirm.setText(builder.textConfirm);
        confirm.setTextColor(builder.colorConfirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        hourPicker = new NumberPicker(context);
        hourPicker.setMinValue(1);
        hourPicker.setMaxValue(12);
        int hour = now.get(Calendar.HOUR);
        hourPicker.setValue(hour == 0 ? 12 : hour);
        minutePicker = new NumberPicker(context);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(QUARTERS.length - 1);
        minutePicker.setDisplayedValues(QUARTERS);
        minutePicker.setValue(now.get(Calendar.MINUTE) / 15);
        meridiemPicker = new NumberPicker(context);
        meridiemPicker.setMinValue(0);
        meridiemPicker.setMaxValue(1);
        meridiemPicker.setDisplayedValues(MERIDIEMS);
        meridiemPicker.setWrapSelectorWheel(false);
        meridiemPicker.setValue(now.get(Calendar.AM_PM) == Calendar.AM ? 0 : 1);
        for (NumberPicker picker : new NumberPicker[]{hourPicker, minutePicker, meridiemPicker})
            pickers.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(pickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void onConfirm() {
        int hour = hourPicker.getValue();
        int minute = minutePicker.getValue() * 15;
        String meridiem = MERIDIEMS[meridiemPicker.getValue()];
        String formatted = String.format(Locale.US, "%02d:%02d %s", hour, minute, meridiem);
        dismiss();
        if (listener != null)
            listener.onTimePickCompleted(hour, minute, meridiem, formatted);
    }

    /**
     * Shows the picker along the bottom of the activity's window.
     */
    public void showPopWin(Activity activity) {
        if (activity == null)
            return;
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private final OnTimePickListener listener;
        private String textCancel = "Cancel";
        private String textConfirm = "Confirm";
        private int colorCancel = Color.parseColor("#999999");
        private int colorConfirm = Color.parseColor("#303F9F");

        public Builder(Context context, OnTimePickListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        public TimeQuarterPickerPopWin build() {
            return new TimeQuarterPickerPopWin(this);
        }
    }
}
