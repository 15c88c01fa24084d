/*
 * Stand-in for the outside library Card Slider (com.ramotion.cardslider), which no registry
 * reachable here serves. Written from the app's calls only: once attached to a RecyclerView laid
 * out by a CardSliderLayoutManager, every scroll or fling ends with one card exactly in the
 * active place.
 */
package com.ramotion.cardslider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class CardSnapHelper extends SnapHelper {

    private RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        CardSliderLayoutManager lm = (CardSliderLayoutManager) layoutManager;
        return new int[]{lm.getPosition(targetView) * lm.getCardWidth() - lm.getScrollOffset(), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof CardSliderLayoutManager))
            return null;
        int active = ((CardSliderLayoutManager) layoutManager).getActiveCardPosition();
        return active == RecyclerView.NO_POSITION ? null : layoutManager.findViewByPosition(active);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof CardSliderLayoutManager))
            return RecyclerView.NO_POSITION;
        CardSliderLayoutManager lm = (CardSliderLayoutManager) layoutManager;
        int count = lm.getItemCount();
        if (count == 0)
            return RecyclerView.NO_POSITION;
        float exact = (float) lm.getScrollOffset() / lm.getCardWidth();
        int target = velocityX > 0 ? (int) Math.ceil(exact) : (int) Math.floor(exact);
        return Math.max(0, Math.min(count - 1, target));
    }

    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof CardSliderLayoutManager) || recyclerView == null)
            return null;
        return ((CardSliderLayoutManager) layoutManager).createSmoothScroller(recyclerView.getContext());
    }
}
