package com.cyrotor.customizablecalendar.interfaces;

import com.cyrotor.customizablecalendar.models.Day;

import java.util.ArrayList;

/**
 * A listener that returns the selected cells
 */
public interface OnSelectionChangeListener {
    /**
     * called when the user clicks on a day cell to make selection
     *
     * @param selectedDays the currently selected days
     */
    void onSelectionChanged(ArrayList<Day> selectedDays);
}
