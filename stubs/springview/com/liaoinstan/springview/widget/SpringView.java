/*
 * Stand-in for the outside library SpringView (com.liaoinstan.springview.widget), which no
 * registry reachable here serves. Written from the app's calls only: a FrameLayout around one
 * content view; pulling the content down at its top calls the listener's onRefresh, pulling it up
 * at its bottom calls onLoadmore. The content stays pulled aside until onFinishFreshAndLoad.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private boolean dragging;
    private boolean busy;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh or load: the content springs back into place. */
    public void onFinishFreshAndLoad() {
        busy = false;
        View content = getContentView();
        if (content != null)
            content.animate().translationY(0).setDuration(200).start();
    }

    private View getContentView() {
        return getChildCount() == 0 ? null : getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (content == null || listener == null || busy)
            return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && !content.canScrollVertically(-1))
                        || (dy < -touchSlop && !content.canScrollVertically(1)))
                    dragging = true;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (content == null || !dragging)
            return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                content.setTranslationY(Math.max(-triggerDistance * 2, Math.min(triggerDistance * 2, dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float pulled = content.getTranslationY();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(pulled) >= triggerDistance) {
                    busy = true;
                    // The content is held pulled by triggerDistance with nothing drawn in the gap
                    // it leaves, whereas the library shows the header or footer view set on it
                    // there while the refresh or load runs.
                    content.animate().translationY(Math.signum(pulled) * triggerDistance).setDuration(150).start();
                    if (pulled > 0)
                        listener.onRefresh();
                    else
                        listener.onLoadmore();
                } else {
                    content.animate().translationY(0).setDuration(200).start();
                }
                return true;
        }
        return true;
    }
}
