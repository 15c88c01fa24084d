package com.cyrotor.customizablecalendar.interfaces;

/**
 * A listener that returns the current shown month and year
 */
public interface OnMonthChangeListener {
    /**
     * Called when the current month is changed
     *
     * @param month: the month that is currently shown by calendar
     * @param year: the year that is currently shown by calendar
     */
    void onMonthChanged(int month, int year);
}
