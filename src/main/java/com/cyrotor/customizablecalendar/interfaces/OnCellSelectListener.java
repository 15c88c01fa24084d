package com.cyrotor.customizablecalendar.interfaces;

import android.view.View;

import com.cyrotor.customizablecalendar.models.Day;

/**
 * A listener that makes days selectable by CustomizableCalendar
 */
public interface OnCellSelectListener {
    /**
     * Called when a cell is selected
     *
     * @param cellView the view that has just been selected
     * @param day the newly selected day
     */
    void onCellSelected(View cellView, Day day);

    /**
     * Called when a previously selected cell is then deselected
     *
     * @param cellView the view that has just been unselected
     * @param day the newly unselected day
     */
    void onCellUnselected(View cellView, Day day);
}
