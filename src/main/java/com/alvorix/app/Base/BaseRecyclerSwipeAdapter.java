/*
 * RecyclerView adapter base for lists whose rows hold a swipe layout (the components rows). It
 * keeps its items like BaseRecyclerViewAdapter and adds a swipe manager: subclasses call bindView
 * at the end of onBindViewHolder, after which at most one row stays swiped open. Opening a row
 * closes the others, and a recycled row is shown closed unless it is bound to the open position.
 */
package com.alvorix.app.Base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import global.CustomViews.CSwipeLayout;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class BaseRecyclerSwipeAdapter<T> extends BaseRecyclerViewAdapter<T> {

    /**
     * Each swipe layout this adapter has bound, with the position it shows now.
     */
    private final Map<CSwipeLayout, Integer> boundLayouts = new WeakHashMap<>();
    private int openPosition = RecyclerView.NO_POSITION;

    public BaseRecyclerSwipeAdapter(Context context) {
        super(context);
    }

    /**
     * Hands a freshly bound row to the swipe manager. Rows without a CSwipeLayout are ignored.
     */
    public void bindView(View itemView, int position) {
        CSwipeLayout swipeLayout = findSwipeLayout(itemView);
        if (swipeLayout == null)
            return;

        if (!boundLayouts.containsKey(swipeLayout)) {
            swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    Integer opening = boundLayouts.get(layout);
                    openPosition = opening == null ? RecyclerView.NO_POSITION : opening;
                    closeAllExcept(layout);
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    Integer closed = boundLayouts.get(layout);
                    if (closed != null && closed == openPosition)
                        openPosition = RecyclerView.NO_POSITION;
                }
            });
        }
        boundLayouts.put(swipeLayout, position);

        if (position != openPosition && swipeLayout.getSwipeStatus() != CSwipeLayout.SwipeStatus.CLOSED)
            swipeLayout.close(false);
    }

    private void closeAllExcept(SwipeLayout layout) {
        for (CSwipeLayout other : new ArrayList<>(boundLayouts.keySet())) {
            if (other != layout && other.getSwipeStatus() != CSwipeLayout.SwipeStatus.CLOSED)
                other.close(true);
        }
    }

    private static CSwipeLayout findSwipeLayout(View view) {
        if (view instanceof CSwipeLayout)
            return (CSwipeLayout) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CSwipeLayout found = findSwipeLayout(group.getChildAt(i));
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Override
    public void clear() {
        super.clear();
        openPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void setList(ArrayList<T> list) {
        super.setList(list);
        openPosition = RecyclerView.NO_POSITION;
    }
}
