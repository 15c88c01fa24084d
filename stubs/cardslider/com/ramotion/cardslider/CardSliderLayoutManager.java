/*
 * Stand-in for the outside library Card Slider (com.ramotion.cardslider), which no registry
 * reachable here serves. Written from the app's calls only: a horizontal LayoutManager that puts
 * the active card at a fixed left offset with the following cards in a row to its right; cards
 * scrolled past the active one slide into a stack at the left edge. A layout may name it in
 * app:layoutManager; it reads no attributes.
 */
package com.ramotion.cardslider;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CardSliderLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    private static final float CARD_WIDTH_DP = 148;
    private static final float ACTIVE_CARD_LEFT_DP = 50;

    private final float density;
    private final DefaultViewUpdater viewUpdater;
    /** How far the row has been scrolled, in px: card i is active when it equals i * cardWidth. */
    private int scrollOffset;

    public CardSliderLayoutManager(@NonNull Context context) {
        density = context.getResources().getDisplayMetrics().density;
        viewUpdater = new DefaultViewUpdater();
        viewUpdater.onLayoutManagerAttached(this);
    }

    public CardSliderLayoutManager(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attributes and default styles are dropped here, so the card width and the active card's
        // left offset always stay at 148dp and 50dp, unlike the library, which reads the card
        // width, the active card's offset and the gap between cards from the layout's attributes.
        this(context);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public int getActiveCardLeft() {
        return Math.round(ACTIVE_CARD_LEFT_DP * density);
    }

    int getCardWidth() {
        int available = getWidth() - getPaddingRight() - getActiveCardLeft();
        int preferred = Math.round(CARD_WIDTH_DP * density);
        return Math.max(1, available > 0 ? Math.min(preferred, available) : preferred);
    }

    int getScrollOffset() {
        return scrollOffset;
    }

    private int maxScrollOffset() {
        return Math.max(0, (getItemCount() - 1) * getCardWidth());
    }

    /** The position of the card nearest the active place, or NO_POSITION when there are none. */
    public int getActiveCardPosition() {
        if (getItemCount() == 0)
            return RecyclerView.NO_POSITION;
        int position = Math.round((float) scrollOffset / getCardWidth());
        return Math.max(0, Math.min(getItemCount() - 1, position));
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        scrollOffset = Math.max(0, Math.min(maxScrollOffset(), scrollOffset));
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxScrollOffset(), scrollOffset + dx));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount())
            return;
        scrollOffset = position * getCardWidth();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= getItemCount())
            return;
        LinearSmoothScroller scroller = createSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    LinearSmoothScroller createSmoothScroller(Context context) {
        return new LinearSmoothScroller(context) {
            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                return scrollOffset - getPosition(view) * getCardWidth();
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 0.5f;
            }
        };
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getItemCount() == 0)
            return null;
        return new PointF(Math.signum(targetPosition * getCardWidth() - scrollOffset), 0);
    }

    /** Places the cards that can be seen and lets the view updater style them. */
    private void fill(RecyclerView.Recycler recycler) {
        int cardWidth = getCardWidth();
        int activeLeft = getActiveCardLeft();
        int count = getItemCount();
        int first = Math.max(0, (int) Math.floor((float) scrollOffset / cardWidth) - 1);
        int last = first;
        while (last + 1 < count && activeLeft + (last + 1) * cardWidth - scrollOffset < getWidth())
            last++;

        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (position < first || position > last)
                removeAndRecycleView(child, recycler);
        }

        int top = getPaddingTop();
        for (int position = first; position <= last; position++) {
            View view = findViewByPosition(position);
            if (view == null) {
                view = recycler.getViewForPosition(position);
                addView(view, childIndexFor(position));
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                int widthSpec = View.MeasureSpec.makeMeasureSpec(
                        Math.max(0, cardWidth - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY);
                int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                        getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height, false);
                view.measure(widthSpec, heightSpec);
            }
            float diff = (float) (position * cardWidth - scrollOffset) / cardWidth;
            int left;
            if (diff >= 0)
                left = Math.round(activeLeft + diff * cardWidth);
            else
                left = Math.round(activeLeft * (1f + Math.max(-1f, diff)));
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view),
                    top + getDecoratedMeasuredHeight(view));
            viewUpdater.updateView(view, diff);
        }
    }

    /** Keeps children in position order so later cards are drawn over earlier ones. */
    private int childIndexFor(int position) {
        int index = 0;
        for (int i = 0; i < getChildCount(); i++)
            if (getPosition(getChildAt(i)) < position)
                index = i + 1;
        return index;
    }
}
