/*
 * Supplies the month pages for ViewPagerCalendar. Each page is a RecyclerView whose CellAdapter
 * holds a 42-day grid built by populateMonth, padded with the end of the previous month and the
 * start of the next. Position p shows startCalendar shifted by p - START_INDEX months. The adapter
 * is also the render and click listener of every CellAdapter, so it holds the selection state (one
 * day and cell in single mode, two index-aligned lists in multiple mode) and forwards events to
 * the outside listeners.
 */
package com.cyrotor.customizablecalendar.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.cyrotor.customizablecalendar.SpanningGridLayoutManager;
import com.cyrotor.customizablecalendar.interfaces.OnCellSelectListener;
import com.cyrotor.customizablecalendar.interfaces.OnDayClickListener;
import com.cyrotor.customizablecalendar.interfaces.OnDayRenderListener;
import com.cyrotor.customizablecalendar.interfaces.OnSelectionChangeListener;
import com.cyrotor.customizablecalendar.models.Day;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarAdapter extends PagerAdapter
    implements OnDayClickListener, OnDayRenderListener {
  private static final String TAG = "CalendarAdapter";
  /**
   * ROWS * COLS gives 42 cells per page, enough for six weeks; ROWS is also the span count given
   * to SpanningGridLayoutManager.
   */
  private static final int ROWS = 7, COLS = 6;
  private int maxPages = 100;
  /**
   * Computed once from the default page count, so setMaxPages does not move it; only
   * setMinimumCalendar changes it, to 0.
   */
  private int START_INDEX = maxPages / 2;
  /**
   * Used only for its isLeapYear check.
   */
  GregorianCalendar gregorianCalendar = (GregorianCalendar) GregorianCalendar.getInstance();
  private OnDayRenderListener onDayRenderListener;
  private int cellLayoutResource = 0;
  private OnCellSelectListener onCellSelectListener;
  private OnDayClickListener onDayClickListener;
  /**
   * Single-selection state: the chosen day and the view last rendered for it, which onDayRendered
   * updates as cells are recycled.
   */
  private Day selectedDay = null;
  private View selectedCell;
  private OnSelectionChangeListener onSelectionChangeListener;
  /**
   * Multiple-selection state: the two lists share indexes, so day i was shown in cell i.
   */
  private ArrayList<Day> selectedDays = new ArrayList<>();
  private ArrayList<View> selectedDaysCells = new ArrayList<>();
  private boolean multipleSelection = false;
  ArrayList<CellAdapter> cellAdapters = new ArrayList<>();
  boolean forceRefresh = false;
  private Context context;
  private Calendar startCalendar;
  /**
   * Non-leap month lengths indexed by zero-based Calendar month; daysInMonth adjusts February.
   */
  private final int[] DAYS_IN_MONTHS =
      new int[] {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

  public CalendarAdapter(Context context, Calendar calendar, int cellLayout) {
    this.context = context;
    this.startCalendar = calendar;
    this.cellLayoutResource = cellLayout;
  }

  public void setMultipleSelection(boolean multipleSelection) {
    // Switching modes drops the single selection, tells the cell listener to unselect every
    // multi-selected cell and then empties both lists; passing the current mode changes nothing.
    if (multipleSelection != this.multipleSelection) { // changing
      clearSelection();
      for (int i = 0; i < selectedDaysCells.size(); i++) {
        if (onCellSelectListener != null)
          onCellSelectListener.onCellUnselected(selectedDaysCells.get(i), selectedDays.get(i));
      }
      selectedDaysCells.clear();
      selectedDays.clear();
    }
    this.multipleSelection = multipleSelection;
  }

  public void clearSelection() {
    // Acts only when a cell listener is set and both single-selection fields are present;
    // otherwise the selection stays as it is.
    if (onCellSelectListener != null && selectedCell != null && selectedDay != null) {
      onCellSelectListener.onCellUnselected(selectedCell, selectedDay);
      selectedDay = null;
      selectedCell = null;
    }
  }

  @Override
  public int getCount() {
    return maxPages;
  }

  public Calendar getCalendarAt(int position) {
    // Clones so that callers may change the result; for example, with START_INDEX 50, position 49
    // is one month before the start calendar.
    Calendar calendar = (Calendar) startCalendar.clone();
    calendar.add(Calendar.MONTH, position - START_INDEX);
    return calendar;
  }

  public void setMinimumCalendar(Calendar calendar) {
    // After this, position n is the given calendar plus n months; the caller must notify the
    // pager.
    startCalendar = calendar;
    START_INDEX = 0;
  }

  public void setMaxPages(int max) {
    maxPages = max;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Calendar calendar = (Calendar) startCalendar.clone();
    calendar.add(Calendar.MONTH, position - START_INDEX);

    RecyclerView recyclerView = new RecyclerView(context);
    recyclerView.setLayoutManager(new SpanningGridLayoutManager(context, ROWS));
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setHasFixedSize(true);

    CellAdapter cellAdapter = new CellAdapter(context, cellLayoutResource);
    cellAdapter.setOnDayRenderListener(this);
    cellAdapter.setOnDayClickListener(this);

    // Tracked while its page exists; destroyItem removes it again.
    cellAdapters.add(cellAdapter);

    for (int j = 0; j < ROWS * COLS; j++) {
      cellAdapter.setList(populateMonth(calendar));
    }

    recyclerView.setAdapter(cellAdapter);
    cellAdapter.notifyDataSetChanged();

    container.addView(
        recyclerView,
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    // The RecyclerView itself is the page's key object, matched by identity in isViewFromObject.
    return recyclerView;
  }

  @Override
  public int getItemPosition(Object object) {
    // Rebinding each live page's cells runs onDayRendered again, so highlighting follows the
    // current selection; POSITION_NONE, returned only while forceRefresh is set, makes the
    // ViewPager destroy and rebuild the page instead.
    if (object != null && object instanceof ViewGroup) {
      RecyclerView rv = (RecyclerView) object;
      rv.getAdapter().notifyDataSetChanged();
    }
    if (forceRefresh) {
      return POSITION_NONE;
    } else {
      return super.getItemPosition(object);
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    cellAdapters.remove(((RecyclerView) object).getAdapter());
    container.removeView((View) object);
  }

  @Override
  public void notifyDataSetChanged() {
    // Before the pager refresh, the stored single selection is rendered as selected; afterwards
    // the same day is replayed to onDayClickListener, possibly with a null selectedCell.
    if (onDayRenderListener != null && selectedDay != null && selectedCell != null)
      onDayRenderListener.onDayRendered(selectedDay, selectedCell, true);
    super.notifyDataSetChanged();
    if (onDayClickListener != null && selectedDay != null) {
      onDayClickListener.onDayClick(selectedDay, selectedCell);
    }
  }

  @Override
  public void onDayClick(Day day, View source) {
    // In multiple mode a click toggles the day in or out of the selection, using Day.equals; in
    // single mode it replaces the selection.
    if (multipleSelection) {
      if (selectedDays.contains(day)) {
        if (onCellSelectListener != null) onCellSelectListener.onCellUnselected(source, day);
        // The cell is removed first because its index is looked up in selectedDays, which must not
        // have shrunk yet.
        selectedDaysCells.remove(selectedDays.indexOf(day));
        selectedDays.remove(selectedDays.indexOf(day));
      } else {
        if (onCellSelectListener != null) onCellSelectListener.onCellSelected(source, day);
        selectedDaysCells.add(source);
        selectedDays.add(day);
      }
      if (onSelectionChangeListener != null) onSelectionChangeListener.onSelectionChanged(selectedDays);
    } else {
      if (onDayClickListener != null) onDayClickListener.onDayClick(day, source);
      if (onCellSelectListener != null) {
        // The new cell is selected before the old one is unselected; a click on the already
        // selected cell skips the unselect.
        onCellSelectListener.onCellSelected(source, day);
        if (selectedCell != null && selectedCell != source && selectedDay != null)
          onCellSelectListener.onCellUnselected(selectedCell, selectedDay);
      }
      selectedDay = day;
      selectedCell = source;
    }
  }

  @Override
  public void onDayRendered(Day day, View view, boolean selected) {
    // The incoming flag is ignored (CellAdapter always passes false) and worked out again from
    // both selections; in single mode the rendered view becomes selectedCell, since a recycled
    // view may now show that day.
    selected = false;
    if (day.equals(selectedDay) || selectedDays.contains(day)) {
      selected = true;
      if (!multipleSelection) this.selectedCell = view;
    }
    if (onDayRenderListener != null) onDayRenderListener.onDayRendered(day, view, selected);
  }

  public void forceRefresh() {
  }

  public int getStartIndex() {
    return START_INDEX;
  }

  private ArrayList<Day> populateMonth(Calendar calendar) {
    // Changes the given calendar's day to 1. For March 2024, the 1st is a Friday, so dayOfWeek is
    // 4 and startDay is 29 - 4 + 1 = 26, giving February 26 to 29; the 31 March days bring the
    // count to 35, and April 1 to 7 fill it to 42.
    calendar.set(Calendar.DAY_OF_MONTH, 1);

    ArrayList<Day> arrayList = new ArrayList<>();

    int cellCount = 0, startDay, startMonth, startYear;

    int dayOfWeek = getDay(calendar.get(Calendar.DAY_OF_WEEK));

    int month = calendar.get(Calendar.MONTH);
    int year = calendar.get(Calendar.YEAR);

    // January takes its leading days from December of the previous year.
    if (month == Calendar.JANUARY) {
      startMonth = Calendar.DECEMBER;
      startYear = year - 1;
      startDay = daysInMonth(Calendar.DECEMBER, startYear) - dayOfWeek + 1;
    } else {
      startMonth = month - 1;
      startYear = year;
      startDay = daysInMonth(startMonth, year) - dayOfWeek + 1;
    }

    for (int i = 0; i < dayOfWeek; i++) {
      arrayList.add(new Day(startDay + i, startMonth, startYear, Day.DayType.PREVIOUS_MONTH));
      cellCount++;
    }

    int daysInMonth = daysInMonth(month, year);
    for (int i = 1; i <= daysInMonth; i++) {
      arrayList.add(new Day(i, month, year, Day.DayType.CURRENT_MONTH));
      cellCount++;
    }

    // December continues into January, so year is incremented here; it is used only for the
    // trailing days.
    if (month == Calendar.DECEMBER) {
      startMonth = Calendar.JANUARY;
      year++;
      startYear = year;
    } else {
      startMonth = month + 1;
      startYear = year;
    }

    int i = 1;
    while (cellCount < ROWS * COLS) {
      arrayList.add(new Day(i, startMonth, startYear, Day.DayType.NEXT_MONTH));
      i++;
      cellCount++;
    }

    return arrayList;
  }

  private int daysInMonth(int month, int year) {
    // month is zero-based; February gains a day in a leap year, so February 2024 has 29.
    int days = DAYS_IN_MONTHS[month];
    boolean nonLeapYear = (month == Calendar.FEBRUARY && gregorianCalendar.isLeapYear(year));
    if (nonLeapYear) {
      days += 1;
    }
    return days;
  }

  // Position of the weekday in a week starting on Monday
  private int getDay(int day) {
    switch (day) {
      case Calendar.MONDAY:
        return 0;
      case Calendar.TUESDAY:
        return 1;
      case Calendar.WEDNESDAY:
        return 2;
      case Calendar.THURSDAY:
        return 3;
      case Calendar.FRIDAY:
        return 4;
      case Calendar.SATURDAY:
        return 5;
      case Calendar.SUNDAY:
        return 6;
      // Unreachable for valid DAY_OF_WEEK values.
      default:
        return 0;
    }
  }

  public void setOnDayRenderListener(OnDayRenderListener onDayRenderListener) {
    this.onDayRenderListener = onDayRenderListener;
  }

  public void setOnCellSelectListener(OnCellSelectListener onCellSelectListener) {
    this.onCellSelectListener = onCellSelectListener;
  }

  public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
    this.onDayClickListener = onDayClickListener;
  }

  public void setOnSelectionChangeListener(OnSelectionChangeListener onSelectionChangeListener) {
    this.onSelectionChangeListener = onSelectionChangeListener;
  }

  public void setForceRefresh(boolean forceRefresh) {
    this.forceRefresh = forceRefresh;
  }

  public ArrayList<Day> getSelectedDays() {
    // Returns the live list, so changes made by callers change the selection.
    return selectedDays;
  }

}
