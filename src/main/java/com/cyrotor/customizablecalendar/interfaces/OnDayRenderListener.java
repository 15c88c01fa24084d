package com.cyrotor.customizablecalendar.interfaces;

import android.view.View;

import com.cyrotor.customizablecalendar.models.Day;

/**
 * A class that gives the user the ability to tweak the ui representation of a day
 */
public interface OnDayRenderListener {
    /**
     * Called when a day view gets rendered
     *
     * @param day the day associated with the view
     * @param dayView the view that needs to be rendered
     * @param isSelected boolean acknowledging whether dayView is currently selected
     */
    void onDayRendered(Day day, View dayView, boolean isSelected);
}
