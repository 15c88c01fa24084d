/*
 * Stand-in for the outside library SwipeLayout (com.daimajia.swipe), which no registry reachable
 * here serves. Written from the app's calls only: a FrameLayout whose top child (the surface)
 * slides sideways under the finger to reveal the drag view registered for that edge, stays open
 * when dragged past half of it, and tells its SimpleSwipeListeners as it opens and closes.
 */
package com.daimajia.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    /** The side on which a drag view is revealed. */
    public enum DragEdge {
        /**
         * Only two edges exist here, unlike the library's DragEdge, which also has Top and Bottom,
         * so a vertical reveal cannot be registered at all.
         */
        Left, Right
    }

    /**
     * Private here, unlike the library, whose public SwipeLayout.Status is read through
     * getOpenStatus(); callers of this layout cannot query whether it is open.
     */
    private enum Status {
        Close, Middle, Open
    }

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final List<SimpleSwipeListener> swipeListeners = new ArrayList<>();
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    private boolean topSwipeEnabled = true;
    private boolean bottomSwipeEnabled = true;

    private final int touchSlop;
    private float downX, downY, startOffset;
    private boolean dragging;
    private Status status = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SimpleSwipeListener listener) {
        swipeListeners.add(listener);
    }

    /** Registers the view revealed when the surface slides away from this edge; null clears it. */
    public void addDrag(DragEdge edge, View dragView) {
        if (dragView == null)
            dragViews.remove(edge);
        else
            dragViews.put(edge, dragView);
        requestLayout();
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    /** Kept for the callers; this layout has no top or bottom drag views to reveal. */
    public void setTopSwipeEnabled(boolean enabled) {
        topSwipeEnabled = enabled;
    }

    /** Kept for the callers; this layout has no top or bottom drag views to reveal. */
    public void setBottomSwipeEnabled(boolean enabled) {
        bottomSwipeEnabled = enabled;
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveSurfaceTo(0, smooth);
    }

    /** The top child that is not a drag view. */
    private View getSurfaceView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!dragViews.containsValue(child))
                return child;
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        View leftView = dragViews.get(DragEdge.Left);
        if (leftView != null && leftView.getParent() == this) {
            int w = leftView.getMeasuredWidth();
            leftView.layout(getPaddingLeft(), leftView.getTop(), getPaddingLeft() + w, leftView.getBottom());
        }
        View rightView = dragViews.get(DragEdge.Right);
        if (rightView != null && rightView.getParent() == this) {
            int w = rightView.getMeasuredWidth();
            int r = width - getPaddingRight();
            rightView.layout(r - w, rightView.getTop(), r, rightView.getBottom());
        }
    }

    /** Smallest (revealing the right drag view) and largest offsets the surface may take. */
    private float minOffset() {
        View v = dragViews.get(DragEdge.Right);
        return v != null && rightSwipeEnabled ? -v.getWidth() : 0;
    }

    private float maxOffset() {
        View v = dragViews.get(DragEdge.Left);
        return v != null && leftSwipeEnabled ? v.getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && shouldStartDrag(ev)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && shouldStartDrag(ev)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    float offset = startOffset + ev.getX() - downX;
                    moveSurfaceTo(Math.max(minOffset(), Math.min(maxOffset(), offset)), false);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        View surface = getSurfaceView();
        startOffset = surface == null ? 0 : surface.getTranslationX();
        dragging = false;
    }

    private boolean shouldStartDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy))
            return false;
        float target = startOffset + dx;
        return target < startOffset ? minOffset() < startOffset : maxOffset() > startOffset;
    }

    /** After a drag the surface opens when moved past half of its drag view, else closes. */
    private void settle() {
        View surface = getSurfaceView();
        if (surface == null)
            return;
        float offset = surface.getTranslationX();
        // Only the resting position decides here: for example, with a right drag view 200 px wide,
        // the surface opens only past -100 px. The library also weighs the release velocity, so a
        // quick short fling it would open springs back closed here.
        if (offset < 0 && offset < minOffset() / 2)
            moveSurfaceTo(minOffset(), true);
        else if (offset > 0 && offset > maxOffset() / 2)
            moveSurfaceTo(maxOffset(), true);
        else
            moveSurfaceTo(0, true);
    }

    private void moveSurfaceTo(final float offset, boolean smooth) {
        final View surface = getSurfaceView();
        if (surface == null)
            return;
        surface.animate().cancel();
        if (!smooth || surface.getTranslationX() == offset) {
            surface.setTranslationX(offset);
            updateStatus(offset);
            return;
        }
        setStatus(Status.Middle);
        surface.animate().translationX(offset).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                surface.animate().setListener(null);
                updateStatus(surface.getTranslationX());
            }
        }).start();
    }

    /** Tells the listeners when the surface leaves or reaches the closed or open place. */
    private void updateStatus(float offset) {
        setStatus(offset == 0 ? Status.Close
                : (offset == minOffset() || offset == maxOffset()) ? Status.Open : Status.Middle);
    }

    private void setStatus(Status next) {
        Status previous = status;
        if (next == previous)
            return;
        status = next;
        // Listeners get only the four start/finish callbacks from here; the library also calls
        // onUpdate while the surface moves and onHandRelease when the finger lifts, and this
        // layout never does.
        List<SimpleSwipeListener> listeners = new ArrayList<>(swipeListeners);
        if (previous == Status.Close)
            for (SimpleSwipeListener l : listeners) l.onStartOpen(this);
        else if (previous == Status.Open)
            for (SimpleSwipeListener l : listeners) l.onStartClose(this);
        if (next == Status.Open)
            for (SimpleSwipeListener l : listeners) l.onOpen(this);
        else if (next == Status.Close)
            for (SimpleSwipeListener l : listeners) l.onClose(this);
    }
}
