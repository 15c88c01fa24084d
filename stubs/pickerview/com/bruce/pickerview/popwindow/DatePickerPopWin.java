/*
 * Stand-in for the bruce pickerview library (DatePickerPopWin), written from the app's calls: no
 * registry here serves it. A PopupWindow at the bottom of the activity with Cancel/Confirm and
 * three NumberPickers (year from minYear to maxYear, month, day of that month), starting at
 * selectedDate ("yyyy-MM-dd"; today when it cannot be read). Confirm reports year, month
 * (1 = January, as the library counts), day and the date as "yyyy-MM-dd".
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Builds its whole view in code: a white column with a Cancel/Confirm bar above three
 * NumberPickers, shown as a focusable PopupWindow along the bottom of the activity's decor view.
 * If minYear is above maxYear the two are swapped, and the starting year is clamped into that
 * range. The day picker's maximum follows the chosen year and month, so February 2024 allows 29
 * days and a chosen 31 drops to 29. Unlike the library, which draws its own LoopView wheels, these
 * are the platform's NumberPicker spinners.
 */
public class DatePickerPopWin extends PopupWindow {
    private static final String FORMAT = "yyyy-MM-dd";
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final OnDatePickedListener listener;

    private DatePickerPopWin(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        listener = builder.listener;

        Calendar selected = Calendar.getInstance();
        if (builder.selectedDate != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
                format.setLenient(false);
                selected.setTime(format.parse(builder.selectedDate));
            } catch (ParseException e) {
                selected = Calendar.getInstance();
            }
        }
        int minYear = Math.min(builder.minYear, builder.maxYear);
        int maxYear = Math.max(builder.minYear, builder.maxYear);
        int year = Math.max(minYear, Math.min(maxYear, selected.get(Calendar.YEAR)));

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
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(year);
        yearPicker.setWrapSelectorWheel(false);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(MONTHS);
        monthPicker.setValue(selected.get(Calendar.MONTH));
        dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);
        updateDays();
        dayPicker.setValue(Math.min(selected.get(Calendar.DAY_OF_MONTH), dayPicker.getMaxValue()));
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(days);
        monthPicker.setOnValueChangedListener(days);
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker})
            pickers.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(pickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue(), 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayPicker.getValue();
        dayPicker.setMaxValue(max);
        if (day > max)
            dayPicker.setValue(max);
    }

    private void onConfirm() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = dayPicker.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        String dateDesc = new SimpleDateFormat(FORMAT, Locale.US).format(calendar.getTime());
        dismiss();
        if (listener != null)
            listener.onDatePickCompleted(year, month + 1, day, dateDesc);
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
        private final OnDatePickedListener listener;
        private int minYear = 1900;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        private String selectedDate;
        private String textCancel = "Cancel";
        private String textConfirm = "Confirm";
        private int colorCancel = Color.parseColor("#999999");
        private int colorConfirm = Color.parseColor("#303F9F");

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder selectedDate(String selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }
}
