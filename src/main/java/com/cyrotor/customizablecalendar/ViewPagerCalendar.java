/*
 * A ViewPager that shows one calendar month per page and hands page contents, day selection and
 * day listeners to a CalendarAdapter built in init. Each page position maps to a month through the
 * adapter's start calendar and start index. onPageSelected and notifyMonthChanged turn the current
 * position back into a zero-based month and a year for the OnMonthChangeListener.
 * setMinimumCalendar rebases the adapter so that position 0 is the minimum month, then moves to
 * the month that was visible.
 */
package com.cyrotor.customizablecalendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.cyrotor.customizablecalendar.adapters.CalendarAdapter;
import com.cyrotor.customizablecalendar.interfaces.OnCellSelectListener;
import com.cyrotor.customizablecalendar.interfaces.OnDayClickListener;
import com.cyrotor.customizablecalendar.interfaces.OnDayRenderListener;
import com.cyrotor.customizablecalendar.interfaces.OnMonthChangeListener;
import com.cyrotor.customizablecalendar.interfaces.OnSelectionChangeListener;
import com.cyrotor.customizablecalendar.models.Day;

import java.util.ArrayList;
import java.util.Calendar;

public class ViewPagerCalendar extends ViewPager {

  private static final String TAG = "ViewPagerCalendar";
  /**
   * Page changes are observed by this pager, so the month listener lives here rather than in the
   * adapter; while it is null, month changes are not reported.
   */
  OnMonthChangeListener onMonthChangeListener;
  CalendarAdapter adapter;

  public ViewPagerCalendar(Context context) {
    super(context);
    init(null);
  }

  public ViewPagerCalendar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context.obtainStyledAttributes(attrs, R.styleable.ViewPagerCalendar));
  }

  /**
   * attributes is null for the code-only constructor, so the pager starts at the current date with
   * cell layout 0, which makes CellAdapter fall back to a plain TextView.
   */
  private void init(TypedArray attributes) {
    Calendar startingCalendar = Calendar.getInstance();
    int cellLayout = 0;
    if (attributes != null) {
      cellLayout = attributes.getResourceId(R.styleable.ViewPagerCalendar_cellLayout, 0);
      // The month and year attributes default to today's values; month is zero-based because it
      // goes straight into Calendar.MONTH.
      int month =
          attributes.getInt(R.styleable.ViewPagerCalendar_month, startingCalendar.get(Calendar.MONTH));
      int year =
          attributes.getInt(R.styleable.ViewPagerCalendar_year, startingCalendar.get(Calendar.YEAR));
      // Pinning the day to 1 makes the start calendar the first of the chosen month.
      startingCalendar.set(Calendar.DAY_OF_MONTH, 1);
      startingCalendar.set(Calendar.MONTH, month);
      startingCalendar.set(Calendar.YEAR, year);
      // recycle hands the TypedArray back, so it must come after the last attribute read.
      attributes.recycle();
    }

    adapter = new CalendarAdapter(getContext(), startingCalendar, cellLayout);

    setAdapter(adapter);
    setOffscreenPageLimit(0);
    // Opens on the adapter's start index, half the default page count, so both earlier and later
    // months can be reached.
    setCurrentItem(adapter.getStartIndex());

    addOnPageChangeListener(
        new OnPageChangeListener() {
          @Override
          public void onPageScrolled(
              int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(int position) {
            // getCalendarAt returns a fresh clone, so reading it leaves the adapter's state alone.
            Calendar calendar = adapter.getCalendarAt(position);
            if (onMonthChangeListener != null) {
              onMonthChangeListener.onMonthChanged(
                  calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });
  }

  /**
   * Sets the minimum paginable month for the ViewPager.
   *
   * @param minimumCalendar A calendar with the minimum paginable date. Its day of month
   *                        is set to 1 in order to calculate differences
   */
  public void setMinimumCalendar(Calendar minimumCalendar) {
    setMinimumCalendar(minimumCalendar, 100);
  }

  /**
   * Sets the minimum paginable month for the ViewPager.
   *
   * @param minimumCalendar A calendar with the minimum paginable date. Its day of month
   *                        is set to 1 in order to calculate differences
   * @param maxPages        The maximum number of months to POTENTIALLY paginate
   */
  public void setMinimumCalendar(Calendar minimumCalendar, int maxPages) {
    minimumCalendar.set(Calendar.DAY_OF_MONTH, 1);

    Calendar currentCalendar = adapter.getCalendarAt(getCurrentItem());

    // With day 1 on both calendars, compareTo below is decided by the month whenever the months
    // differ.
    currentCalendar.set(Calendar.DAY_OF_MONTH, 1);

    int newPageItem = 0;

    // The new index is the month distance only when the visible month is after the minimum;
    // otherwise the pager lands on index 0, the minimum month. For example, visible June 2024 and
    // minimum January 2023 give (2024 - 2023) * 12 + 5 - 0 = 17.
    if ((currentCalendar.get(Calendar.YEAR) != minimumCalendar.get(Calendar.YEAR))
        || (currentCalendar.get(Calendar.MONTH) != minimumCalendar.get(Calendar.MONTH))) {
      if (currentCalendar.compareTo(minimumCalendar) > 0) {
        newPageItem =
            ((currentCalendar.get(Calendar.YEAR) - minimumCalendar.get(Calendar.YEAR)) * 12
                + currentCalendar.get(Calendar.MONTH)
                - minimumCalendar.get(Calendar.MONTH));
      }
    }

    // The page count and the rebasing, which sets the adapter's start index to 0, must be in place
    // before the pager is notified and moved, because newPageItem counts from the minimum month.
    adapter.setMaxPages(maxPages);
    adapter.setMinimumCalendar(minimumCalendar);
    adapter.notifyDataSetChanged();
    setCurrentItem(newPageItem);
  }

  /**
   * month is zero-based like Calendar.MONTH; setMinimumCalendar resets the day to 1 and keeps the
   * default cap of 100 pages.
   */
  public void setMinimumMonth(int year, int month) {
    final Calendar cal = Calendar.getInstance();
    cal.set(Calendar.MONTH, month);
    cal.set(Calendar.YEAR, year);
    setMinimumCalendar(cal);
  }

  public void clearSelection() {
    adapter.clearSelection();
  }

  public void setMultipleSelection(boolean multiSelection) {
    adapter.setMultipleSelection(multiSelection);
  }

  public void nextMonth() {
    // These bounds checks keep the pager between 0 and getCount() - 1.
    if (getCurrentItem() + 1 < adapter.getCount()) {
      setCurrentItem(getCurrentItem() + 1);
    }
  }

  public void previousMonth() {
    if (getCurrentItem() > 0) {
      setCurrentItem(getCurrentItem() - 1);
    }
  }

  public boolean atFirstMonth() {
    return getCurrentItem() == 0;
  }

  public boolean atLastMonth() {
    return getCurrentItem() == adapter.getCount() - 1;
  }

  /**
   * During this notification CalendarAdapter.getItemPosition rebinds the cells of every page.
   */
  public void notifyDataSetChanged() {
    adapter.forceRefresh();
    adapter.notifyDataSetChanged();
  }

  /**
   * Reports the visible month without a page change, for example right after a listener is
   * attached, because onPageSelected fires only when the page changes.
   */
  public void notifyMonthChanged() {
    Calendar calendar = adapter.getCalendarAt(getCurrentItem());
    if (onMonthChangeListener != null) {
      onMonthChangeListener.onMonthChanged(
          calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
    }
  }

  public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
    this.onMonthChangeListener = onMonthChangeListener;
  }

  /**
   * Day, cell and selection listeners go to the adapter, which owns the selection state.
   */
  public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
    adapter.setOnDayClickListener(onDayClickListener);
  }

  public void setOnCellSelectListener(OnCellSelectListener onCellSelectListener) {
    adapter.setOnCellSelectListener(onCellSelectListener);
  }

  public void setOnDayRenderListener(OnDayRenderListener onDayRenderListener) {
    adapter.setOnDayRenderListener(onDayRenderListener);
  }

  public void setOnSelectionChangeListener(
      OnSelectionChangeListener onSelectionChangeListener) {
    adapter.setOnSelectionChangeListener(onSelectionChangeListener);
  }

  /**
   * Returns the adapter's own multiple-selection list, not a copy.
   */
  public ArrayList<Day> getSelectedDays() {
    return adapter.getSelectedDays();
  }
}
