package global.CustomViews.ShadowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

/**
 * A FrameLayout that lets its content cast a soft shadow: each child is raised by a small
 * elevation (its background's outline, rounded corners included, gives the shadow its shape), and
 * the layout keeps a margin of padding around the content and does not clip it, so the shadow
 * stays visible.
 * The constructors set only padding, clipping and drawing flags: subclasses such as ShadowButton
 * override setEnabled, setBackgroundColor and setOnClickListener and build their own content only
 * after this constructor has run.
 */
public class ShadowLayout extends FrameLayout {

    private static final float SHADOW_ELEVATION_DP = 2f;
    private static final float SHADOW_SIDE_DP = 2f;
    private static final float SHADOW_TOP_DP = 1f;
    private static final float SHADOW_BOTTOM_DP = 3f;

    private float shadowElevation;

    public ShadowLayout(Context context) {
        super(context);
        init();
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        shadowElevation = SHADOW_ELEVATION_DP * density;
        int side = Math.round(SHADOW_SIDE_DP * density);
        setClipChildren(false);
        setClipToPadding(false);
        // Adds the shadow's room to any padding the layout XML gave.
        setPadding(getPaddingLeft() + side,
                getPaddingTop() + Math.round(SHADOW_TOP_DP * density),
                getPaddingRight() + side,
                getPaddingBottom() + Math.round(SHADOW_BOTTOM_DP * density));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (ViewCompat.getElevation(child) < shadowElevation)
            ViewCompat.setElevation(child, shadowElevation);
    }
}
