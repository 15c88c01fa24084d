package com.cyrotor.customizablecalendar.interfaces;

import android.view.View;

import com.cyrotor.customizablecalendar.models.Day;

/**
 * A class that offers a way to add click action in a day
 */
public interface OnDayClickListener {
    /**
     * Called when the view is clicked
     *
     * @param day that has been clicked
     * @param dayView view that represents the day
     */
    void onDayClick(Day day, View dayView);
}
