/*
 * Stand-in for the outside library SegmentedControl (segmented_control.widget.custom.android.com
 * .segmentedcontrol), which no registry reachable here serves. Written from the app's calls only.
 */
package segmented_control.widget.custom.android.com.segmentedcontrol;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;

/** Handed each segment in turn by SegmentedControl.forEachSegment. */
public interface SegmentConsumer {
    void apply(SegmentViewHolder segmentViewHolder);
}
