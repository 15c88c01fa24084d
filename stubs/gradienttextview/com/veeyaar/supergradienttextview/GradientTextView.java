/*
 * Stand-in for the outside library SuperGradientTextView (com.veeyaar.supergradienttextview),
 * which no registry reachable here serves. Written from the app's calls only: a TextView whose
 * text is painted with a left-to-right gradient from its text colour to its link colour
 * (android:textColor and android:textColorLink), or plainly when no link colour is set.
 */
package com.veeyaar.supergradienttextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ColorStateList link = getLinkTextColors();
        if (link == null || getWidth() == 0) {
            getPaint().setShader(null);
            return;
        }
        int start = getCurrentTextColor();
        int end = link.getColorForState(getDrawableState(), link.getDefaultColor());
        getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, start, end, Shader.TileMode.CLAMP));
    }
}
