package com.cyrotor.customizablecalendar.models;

import android.text.format.DateUtils;

import java.util.Calendar;

/**
 * A class that holds information about what month, year and day are represented
 */
public class Day {
    private int day;
    private int month;
    private int year;
    private DayType dayType;

    public Day(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public Day(int day, int month, int year, DayType dayType) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.dayType = dayType;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public DayType getDayType() {
        return dayType;
    }

    /**
     * used as helper to compare Day instances per day, month and year
     *
     * @param obj the object to compare to
     * @return true if this Day equals object.day, object.month, object.year else false
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Day) {
            Day day = ((Day) obj);
            return (day.getDay() == this.day &&
                    day.getMonth() == this.month &&
                    day.getYear() == this.year);
        }

        return false;
    }

    @Override
    public String toString() {
        return year + "-" + ((month + 1) < 10 ? "0" : "") + (month + 1) + "-" + (day < 10 ? "0" : "") + day;
    }

    /**
     * @return true if this day is before today
     */
    public boolean isBeforeToday() {
        Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        //check if current day
        if (DateUtils.isToday(calendar.getTimeInMillis())) {
            return false;
        }

        return calendar.compareTo(Calendar.getInstance()) < 0;
    }

    /**
     * an enumeration that declares the type of a day model
     * CURRENT_MONTH: a day object that belongs to the current month
     * PREVIOUS_MONTH: a day object that belongs to the previous month
     * NEXT_MONTH: a day object that belongs to the next month
     */
    public enum DayType {
        CURRENT_MONTH,
        NEXT_MONTH,
        PREVIOUS_MONTH
    }
}
