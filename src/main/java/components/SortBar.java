/*
 * Lets the user pick a sort key and direction. The segment's radio buttons select keys 1 and up,
 * and a picture button selects key 0. Tapping the key already selected flips between ascending and
 * descending. The key (sortId) and direction (sortMode) live here and are reported to an optional
 * SortBarListener. The bar also keeps a selected year/month/day, defaulting to today and settable
 * from a yyyy-MM-dd string, plus a date-active flag and the date button's visibility.
 */
package components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alvorix.app.R;

import helpers.CalendarHelper;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.Calendar;
import java.util.Date;

public class SortBar extends LinearLayout {
    private static final String TAG = "SortBar";

    SegmentedGroup sortSegment;
    ImageView pictureSort;
    ImageView dateButton;

    SortBarListener sortBarListener;

    boolean datePickerClearButtonShow = true;
    boolean dateActive = false;

    /**
     * The month uses Calendar's zero-based numbering, as read from and written back to
     * Calendar.MONTH.
     */
    Integer currentDateYear, currentDateMonth, currentDateDay;

    public enum SortMode {ASC, DESC}

    SortMode sortMode = SortMode.DESC;
    /**
     * The default 5 makes initControl check the fifth segment button when there are at least five.
     */
    int sortId = 5;

    /**
     * Maps the checked button back to its tag to get sortId. An id of -1 means nothing is checked,
     * as after clearCheck, and returns early so picture sort's key 0 is kept.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (sortSegment.getCheckedRadioButtonId() == -1) return;

            for (int i = 0; i < sortSegment.getChildCount(); i++) {
                if (sortSegment.getCheckedRadioButtonId() == sortSegment.getChildAt(i).getId())
                    sortId = (int) sortSegment.getChildAt(i).getTag();
            }
            if (sortBarListener != null)
                sortBarListener.onSortByChanged(sortId, sortMode);
        }
    };

    public interface SortBarListener {
        void onSortByChanged(int sortId, SortMode sortMode);
        void onSortModeChanged(SortMode sortMode);
        void onDateSelected(Date date);
        void onClearDatePressed();
    }

    public SortBar(Context context) {
        super(context);
        initControl(context);
    }

    public SortBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(Context context) {
        currentDateYear = Calendar.getInstance().get(Calendar.YEAR);
        currentDateMonth = Calendar.getInstance().get(Calendar.MONTH);
        currentDateDay = Calendar.getInstance().get(Calendar.DATE);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_sort, this);

        sortSegment = (SegmentedGroup) findViewById(R.id.sortSegment);
        pictureSort = (ImageView) findViewById(R.id.pictureSort);
        dateButton = (ImageView) findViewById(R.id.dateButton);

        // Tags run 1 to n in child order, so sortId k always means child k-1. Key 0 is left for
        // pictureSort.
        for (int i = 0; i < sortSegment.getChildCount(); i++) {
            sortSegment.getChildAt(i).setTag(i + 1);
            sortSegment.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with sortId 2, tapping tag 2 flips DESC to ASC and calls
                    // onSortModeChanged. Tapping tag 3 instead sets sortId to 3 and calls
                    // onSortByChanged with the mode unchanged.
                    if (sortId != (int)view.getTag()) {
                        sortId = (int) view.getTag();
                        if (sortBarListener != null)
                            sortBarListener.onSortByChanged(sortId, sortMode);
                    } else {
                        switch (sortMode) {
                            case ASC:
                                sortMode = SortMode.DESC;
                                break;
                            case DESC:
                                sortMode = SortMode.ASC;
                                break;
                        }
                        if (sortBarListener != null)
                            sortBarListener.onSortModeChanged(sortMode);
                    }
                }
            });
        }

        pictureSort.setTag(0);
        pictureSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The radio check is cleared so that no segment looks selected while picture sort
                // is active.
                sortSegment.clearCheck();
                if (sortId != (int)view.getTag()) {
                    sortId = (int) view.getTag();
                    if (sortBarListener != null)
                        sortBarListener.onSortByChanged(sortId, sortMode);
                } else {
                    switch (sortMode) {
                        case ASC:
                            sortMode = SortMode.DESC;
                            break;
                        case DESC:
                            sortMode = SortMode.ASC;
                            break;
                    }
                    if (sortBarListener != null)
                        sortBarListener.onSortModeChanged(sortMode);
                }
            }
        });

        // This only checks a button and fires none of the click listeners above, so no callback is
        // sent during setup. If sortId is larger than the child count, nothing is checked.
        if (sortId > 0 && (sortId - 1) < sortSegment.getChildCount()) {
            ((RadioButton) sortSegment.getChildAt(sortId - 1)).setChecked(true);
        }
    }

    public void showDatePickerClearButton(boolean show) {
        datePickerClearButtonShow = show;
    }

    /**
     * Only year, month and day are set, so the result keeps the current time of day.
     */
    public Date getSelectedDate() {
        if (currentDateYear == null || currentDateMonth == null || currentDateDay == null)
            return null;

        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, currentDateYear);
        c.set(Calendar.MONTH, currentDateMonth);
        c.set(Calendar.DATE, currentDateDay);

        return c.getTime();
    }

    /**
     * A null string is ignored and the previous date is kept. Otherwise it is parsed as
     * yyyy-MM-dd.
     */
    public void setSelectedDate(String date) {
        if (date == null) return;

        Date d = CalendarHelper.stringToDate(date, "yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(d);

        currentDateYear = c.get(Calendar.YEAR);
        currentDateMonth = c.get(Calendar.MONTH);
        currentDateDay = c.get(Calendar.DATE);
    }

    public void setSortBarListener(SortBarListener sortBarListener) {
        this.sortBarListener = sortBarListener;
    }

    public void setTitles(String[] titles) {
        if(sortSegment == null) return;

        // Stops at whichever is shorter, the buttons or the titles. Extra titles are ignored and
        // extra buttons keep their text.
        for (int i = 0; i < sortSegment.getChildCount() && i < titles.length; i++) {
            ((RadioButton) sortSegment.getChildAt(i)).setText(titles[i]);
        }
    }

    public void notifySortByChanged() {
        if (sortBarListener != null) {
            sortBarListener.onSortByChanged(sortId, sortMode);
        }
    }

    /**
     * The mode is never toggled here, and the listener is always notified, even if the key is
     * unchanged. Example: setSortId(0) clears the check. setSortId(9) with four buttons stores 9
     * but leaves the previous button checked.
     */
    public void setSortId(int sortId) {
        this.sortId = sortId;
        if (sortId > 0 && (sortId - 1) < sortSegment.getChildCount()) {
            ((RadioButton) sortSegment.getChildAt(sortId - 1)).setChecked(true);
        } else if (sortId == 0) {
            sortSegment.clearCheck();
        }
        notifySortByChanged();
    }

    public int getSortId() {
        return sortId;
    }

    public SortMode getSortMode() {
        return sortMode;
    }

    public boolean isDateActive() {
        return dateActive;
    }

    /**
     * The flag is only stored and read back; nothing in this class reacts to it.
     */
    public void setDateActive(boolean dateActive) {
        this.dateActive = dateActive;
    }

    /**
     * Hiding uses GONE, so the date button takes no space in the bar.
     */
    public void showCalendar(boolean show) {
        dateButton.setVisibility(show ? VISIBLE : GONE);
    }
}
