package com.cyrotor.customizablecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical grid whose cells are stretched so that all rows together fill the RecyclerView: each
 * cell is the width divided by the span count wide and the height divided by the number of rows
 * high. The grid therefore never scrolls.
 */
public class SpanningGridLayoutManager extends GridLayoutManager {

  public SpanningGridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    return spanLayoutSize(super.generateDefaultLayoutParams());
  }

  @Override
  public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
    return spanLayoutSize(super.generateLayoutParams(c, attrs));
  }

  @Override
  public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
    return spanLayoutSize(super.generateLayoutParams(lp));
  }

  @Override
  public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
    if (!super.checkLayoutParams(lp)) return false;
    spanLayoutSize(lp);
    return true;
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }

  private RecyclerView.LayoutParams spanLayoutSize(RecyclerView.LayoutParams lp) {
    int width = getWidth() - getPaddingLeft() - getPaddingRight();
    int height = getHeight() - getPaddingTop() - getPaddingBottom();
    int rows = (int) Math.ceil(getItemCount() / (double) getSpanCount());
    if (width > 0 && height > 0 && rows > 0) {
      lp.width = Math.round(width / (float) getSpanCount()) - lp.leftMargin - lp.rightMargin;
      lp.height = Math.round(height / (float) rows) - lp.topMargin - lp.bottomMargin;
    }
    return lp;
  }
}
