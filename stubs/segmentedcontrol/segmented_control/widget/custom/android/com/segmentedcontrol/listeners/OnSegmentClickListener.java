/*
 * Stand-in for the outside library SegmentedControl (segmented_control.widget.custom.android.com
 * .segmentedcontrol), which no registry reachable here serves. Written from the app's calls only.
 */
package segmented_control.widget.custom.android.com.segmentedcontrol.listeners;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;

/** Told of every tap on a segment, also on the segment already selected. */
public interface OnSegmentClickListener {
    void onSegmentClick(SegmentViewHolder segmentViewHolder);
}
