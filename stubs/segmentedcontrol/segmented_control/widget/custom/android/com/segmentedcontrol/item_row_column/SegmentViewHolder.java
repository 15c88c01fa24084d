/*
 * Stand-in for the outside library SegmentedControl (segmented_control.widget.custom.android.com
 * .segmentedcontrol), which no registry reachable here serves. Written from the app's calls only.
 */
package segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column;

import android.widget.TextView;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/** One segment: its data, its position among the segments and its selected state. */
public class SegmentViewHolder {

    private final SegmentedControl control;
    private final TextView view;
    private final Object segmentData;
    private final int absolutePosition;
    private boolean selected;

    public SegmentViewHolder(SegmentedControl control, TextView view, Object segmentData, int absolutePosition) {
        this.control = control;
        this.view = view;
        this.segmentData = segmentData;
        this.absolutePosition = absolutePosition;
    }

    public Object getSegmentData() {
        return segmentData;
    }

    public int getAbsolutePosition() {
        return absolutePosition;
    }

    public boolean isSelected() {
        return selected;
    }

    /** Selects or unselects this segment; in single choice selecting it unselects the others. */
    public void setSelected(boolean selected) {
        if (selected)
            control.setSelectedSegment(absolutePosition);
        else
            setSelectedState(false);
    }

    /** Sets this segment's state alone, without touching the others. */
    public void setSelectedState(boolean selected) {
        this.selected = selected;
        view.setSelected(selected);
        control.styleSegment(view, selected);
    }

    public TextView getSegmentView() {
        return view;
    }
}
