/*
 * Stand-in for the outside library Card Slider (com.ramotion.cardslider), which no registry
 * reachable here serves. Written from the app's calls only.
 */
package com.ramotion.cardslider;

import android.view.View;

/**
 * Gives each card its look from its distance to the active card, in cards: 0 is the active card,
 * negative cards have scrolled past it to the left (they shrink and fade as they go), positive
 * ones wait to its right (a little smaller and lower).
 */
public class DefaultViewUpdater {

    private CardSliderLayoutManager layoutManager;

    void onLayoutManagerAttached(CardSliderLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    protected CardSliderLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void updateView(View view, float itemPositionToCenterDiff) {
        float d = itemPositionToCenterDiff;
        float scale;
        float alpha;
        float z;
        if (d < 0) {
            float past = Math.min(1f, -d);
            scale = 1f - 0.3f * past;
            alpha = 1f - past;
            z = 8f * (1f - past);
        } else {
            float ahead = Math.min(1f, d);
            scale = 1f - 0.1f * ahead;
            alpha = 1f;
            z = 12f - 4f * ahead;
        }
        view.setPivotX(0f);
        view.setPivotY(view.getHeight() / 2f);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(alpha);
        view.setTranslationZ(z * view.getResources().getDisplayMetrics().density);
    }
}
