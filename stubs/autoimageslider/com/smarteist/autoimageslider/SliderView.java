/*
 * Stand-in for the outside library Android Image Slider (com.smarteist.autoimageslider), which no
 * registry reachable here serves. Written from the app's calls only: a ViewPager that shows one
 * page per item of its SliderViewAdapter, a row of dots marking the current page, a depth page
 * animation, and automatic paging every few seconds once startAutoCycle is called.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {

    private final ViewPager viewPager;
    private final PagesAdapter pagesAdapter = new PagesAdapter();
    private SliderViewAdapter<?> sliderAdapter;
    private IndicatorAnimations indicatorAnimation = IndicatorAnimations.FILL;
    private int scrollTimeInSec = 2;
    private boolean autoCycling;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            pagesAdapter.notifyDataSetChanged();
            invalidate();
        }
    };

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = pagesAdapter.getCount();
            if (count > 1)
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(pagesAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (sliderAdapter != null)
            sliderAdapter.unregisterObserver(observer);
        sliderAdapter = adapter;
        if (adapter != null)
            adapter.registerObserver(observer);
        pagesAdapter.notifyDataSetChanged();
        invalidate();
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        indicatorAnimation = animation;
        invalidate();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        if (animation == SliderAnimations.DEPTHTRANSFORMATION)
            viewPager.setPageTransformer(true, new DepthTransformer());
        else
            viewPager.setPageTransformer(false, null);
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = Math.max(1, seconds);
        if (autoCycling) {
            removeCallbacks(cycle);
            postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    public void startAutoCycle() {
        autoCycling = true;
        removeCallbacks(cycle);
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycling) {
            removeCallbacks(cycle);
            postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    /** Draws one dot per page under the pages; the current page's dot is filled. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The dots are always white at a fixed size and switch instantly, whatever
        // IndicatorAnimations value is set. The library draws its indicator with the chosen
        // animation and lets the app set its colours and radius.
        super.dispatchDraw(canvas);
        int count = pagesAdapter.getCount();
        if (count < 2 || indicatorAnimation == null)
            return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 10 * density;
        float startX = getWidth() / 2f - (count - 1) * gap / 2f;
        float y = getHeight() - 12 * density;
        for (int i = 0; i < count; i++) {
            boolean current = i == viewPager.getCurrentItem();
            dotPaint.setColor(Color.WHITE);
            dotPaint.setStyle(current ? Paint.Style.FILL : Paint.Style.STROKE);
            dotPaint.setStrokeWidth(density);
            canvas.drawCircle(startX + i * gap, y, radius, dotPaint);
        }
    }

    /** One page per adapter item; each page is a ViewHolder made and filled by the adapter. */
    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return sliderAdapter == null ? 0 : sliderAdapter.getCount();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SliderViewAdapter adapter = sliderAdapter;
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(container);
            adapter.onBindViewHolder(holder, position);
            container.addView(holder.itemView);
            return holder;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(((SliderViewAdapter.ViewHolder) object).itemView);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return ((SliderViewAdapter.ViewHolder) object).itemView == view;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /** The leaving page fades and shrinks in place while the next one slides over it. */
    private static class DepthTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position <= -1 || position >= 1) {
                page.setAlpha(0f);
            } else if (position <= 0) {
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                page.setAlpha(1f - position);
                page.setTranslationX(page.getWidth() * -position);
                float scale = 0.75f + 0.25f * (1f - position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}
