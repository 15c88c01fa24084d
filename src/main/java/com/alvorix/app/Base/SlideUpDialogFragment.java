/*
 * A BaseDialogFragment shown as a sheet sliding up from the bottom of the screen: the window
 * fills the screen (the subclass dims its background with dimBackground) and holds the dialog's
 * view at the bottom, which slides in from below each time the dialog is shown.
 */
package com.alvorix.app.Base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SlideUpDialogFragment extends BaseDialogFragment {

    private static final long SLIDE_DURATION_MS = 250;

    /**
     * True until the view has slid in, so that it slides in once per view, not on every onStart.
     */
    private boolean slideInPending;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        slideInPending = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        final View view = getView();
        if (view == null || !slideInPending)
            return;
        slideInPending = false;

        // The dialog's view sits in the window's content frame: keep it at the bottom.
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
        }

        // Measured height is known only after the first layout pass, so start from there.
        view.setVisibility(View.INVISIBLE);
        view.post(new Runnable() {
            @Override
            public void run() {
                int distance = view.getHeight() > 0 ? view.getHeight()
                        : view.getResources().getDisplayMetrics().heightPixels;
                view.setTranslationY(distance);
                view.setVisibility(View.VISIBLE);
                view.animate()
                        .translationY(0)
                        .setDuration(SLIDE_DURATION_MS)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            }
        });
    }
}
