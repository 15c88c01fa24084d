/*
 * Stand-in for the Stfalcon image viewer library, written from the app's calls: no registry here
 * serves it. A full-screen dialog holding a ViewPager with one ImageView per image, each filled
 * by the given ImageLoader; swiping pages through them and back closes the viewer.
 */
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images full screen in a Dialog whose ViewPager builds a plain ImageView for each page
 * and hands it to the ImageLoader, and the Dialog's back handling closes it. These pages cannot be
 * pinch-zoomed or swiped down to close, unlike the library's viewer.
 */
public class StfalconImageViewer<T> {
    private final Dialog dialog;

    private StfalconImageViewer(final Builder<T> builder) {
        Context context = builder.context;
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(builder.backgroundColor);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                builder.imageLoader.loadImage(imageView, builder.images.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private int backgroundColor = Color.BLACK;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = new ArrayList<>(images);
            this.imageLoader = imageLoader;
        }

        public Builder<T> withBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.show();
            return viewer;
        }
    }
}
