/*
 * Stand-in for the outside library SegmentedControl (segmented_control.widget.custom.android.com
 * .segmentedcontrol), which no registry reachable here serves. Written from the app's calls only.
 */
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

/**
 * A row of text segments. In a layout its segments come from the framework attribute
 * android:entries (a string array) and android:choiceMode="multipleChoice" lets several segments
 * be selected at once (a tap toggles a segment); otherwise exactly one is selected at a time.
 * The accent colour of the theme (android:colorAccent) fills the selected segments.
 */
public class SegmentedControl extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.entries, android.R.attr.choiceMode};

    private final List<SegmentViewHolder> segments = new ArrayList<>();
    private final List<OnSegmentClickListener> clickListeners = new ArrayList<>();
    private boolean multipleChoice;
    private float textSizePx;
    private final int accentColor;

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        TypedValue accent = new TypedValue();
        accentColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : Color.DKGRAY;
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        CharSequence[] entries = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            entries = a.getTextArray(0);
            multipleChoice = a.getInt(1, AbsListView.CHOICE_MODE_SINGLE) == AbsListView.CHOICE_MODE_MULTIPLE;
            a.recycle();
        }
        if (entries != null) {
            List<Object> data = new ArrayList<>();
            for (CharSequence entry : entries)
                data.add(entry.toString());
            addSegments(data);
        }
    }

    public void addSegments(List<?> segmentData) {
        for (Object data : segmentData)
            addSegment(data);
    }

    private void addSegment(Object data) {
        TextView view = new TextView(getContext());
        view.setText(String.valueOf(data));
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        view.setPadding(pad / 2, pad, pad / 2, pad);
        final SegmentViewHolder holder = new SegmentViewHolder(this, view, data, segments.size());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multipleChoice)
                    holder.setSelectedState(!holder.isSelected());
                else
                    setSelectedSegment(holder.getAbsolutePosition());
                for (OnSegmentClickListener listener : new ArrayList<>(clickListeners))
                    listener.onSegmentClick(holder);
            }
        });
        segments.add(holder);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        holder.setSelectedState(false);
    }

    public void removeAllSegments() {
        segments.clear();
        removeAllViews();
    }

    /** Selects the segment at the position; in single choice the others are unselected. */
    public void setSelectedSegment(int position) {
        for (SegmentViewHolder holder : segments) {
            if (holder.getAbsolutePosition() == position)
                holder.setSelectedState(true);
            else if (!multipleChoice)
                holder.setSelectedState(false);
        }
    }

    public void addOnSegmentClickListener(OnSegmentClickListener listener) {
        clickListeners.add(listener);
    }

    public void forEachSegment(SegmentConsumer consumer) {
        for (SegmentViewHolder holder : new ArrayList<>(segments))
            consumer.apply(holder);
    }

    /** Text size of the segments, in pixels. */
    public void setTextSize(int textSizePx) {
        this.textSizePx = textSizePx;
        for (SegmentViewHolder holder : segments)
            holder.getSegmentView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }

    /** Gives a segment its look for the state (filled with the accent colour when selected). */
    public void styleSegment(TextView view, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), accentColor);
        background.setColor(selected ? accentColor : Color.TRANSPARENT);
        view.setBackground(background);
        view.setTextColor(selected ? Color.WHITE : accentColor);
    }
}
