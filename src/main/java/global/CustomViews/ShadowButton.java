/*
 * Button view built inside a shadow-casting container. It reads ShadowButton XML attributes into
 * fields and creates one AlphaButton child that carries the text. It paints that child's
 * background shape rather than its own, which is kept transparent. The fields keep the shape
 * settings (fill, optional start/end colors, disabled fill, stroke, corner radius) so that
 * setEnabled and setBackgroundColor can repaint the child later. Click listeners and text are
 * forwarded to the child, so the child must exist before those methods are used.
 */
package global.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.shezlong.global.R;

import global.CustomViews.ShadowLayout.ShadowLayout;

import java.util.ArrayList;

public class ShadowButton extends ShadowLayout {
    private static final String TAG = "ShadowButton";

    /**
     * Shape and text defaults used when no attributes are given. Dimension fields hold pixels.
     */
    int cornersRadius = 0;
    int strokeColor = Color.BLACK;
    int strokeWidth = 0;
    int backgroundColor = Color.GRAY;
    int disabledColor = Color.LTGRAY;
    /**
     * Stays null unless a start or end color attribute is present; it then holds one or two colors
     * in start, end order.
     */
    int[] backgroundColors = null;
    int textSize = 14;
    int textColor = Color.WHITE;
    String text;
    boolean textAllCaps = false;

    AlphaButton button;

    public ShadowButton(Context context) {
        super(context);
        init(null);
    }

    public ShadowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ShadowButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs)
    {
        // Hardware layers are requested only on Honeycomb and later, where setLayerType exists.
        if (isDeviceSdkCompatible(Build.VERSION_CODES.HONEYCOMB))
            setLayerType(View.LAYER_TYPE_HARDWARE, null);

        TypedArray styledAttributes = null;
        if (attrs != null)
            styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowButton);

        int paddingStartPixels = 0;
        int paddingEndPixels = 0;
        int buttonWidth = FrameLayout.LayoutParams.MATCH_PARENT;
        int buttonHeight = FrameLayout.LayoutParams.MATCH_PARENT;
        // The -1 defaults never reach backgroundColors, because colors are added only when
        // hasValue confirms the attribute is set.
        int backgroundStartColor = -1;
        int backgroundEndColor = -1;
        boolean enabled = true;

        if(styledAttributes != null)
        {
            backgroundColor = styledAttributes.getColor(R.styleable.ShadowButton_sb_backgroundColor, backgroundColor);
            backgroundStartColor = styledAttributes.getColor(R.styleable.ShadowButton_sb_backgroundStartColor, backgroundStartColor);
            backgroundEndColor = styledAttributes.getColor(R.styleable.ShadowButton_sb_backgroundEndColor, backgroundEndColor);
            disabledColor = styledAttributes.getColor(R.styleable.ShadowButton_sb_disabledColor, disabledColor);

            strokeColor = styledAttributes.getColor(R.styleable.ShadowButton_sb_strokeColor, strokeColor);
            strokeWidth = (int)styledAttributes.getDimension(R.styleable.ShadowButton_sb_strokeWidth, strokeWidth);

            cornersRadius = (int)styledAttributes.getDimension(R.styleable.ShadowButton_sb_cornersRadius, cornersRadius);
            paddingStartPixels = (int)styledAttributes.getDimension(R.styleable.ShadowButton_sb_paddingStart, 0);
            paddingEndPixels = (int)styledAttributes.getDimension(R.styleable.ShadowButton_sb_paddingEnd, 0);
            // getDimensionPixelSize converts to pixels, matching the COMPLEX_UNIT_PX used below.
            // Without the attribute, the default 14 is taken as 14 px, not 14 sp.
            textSize = styledAttributes.getDimensionPixelSize(R.styleable.ShadowButton_sb_textSize, textSize);
            textColor = styledAttributes.getColor(R.styleable.ShadowButton_sb_textColor, textColor);
            text = styledAttributes.getString(R.styleable.ShadowButton_sb_text);
            textAllCaps = styledAttributes.getBoolean(R.styleable.ShadowButton_sb_textAllCaps, textAllCaps);

            // Height comes from sb_height or stays MATCH_PARENT. Width is only MATCH_PARENT or
            // WRAP_CONTENT, chosen by the sb_wrapWidth flag.
            buttonHeight = (int)styledAttributes.getDimension(R.styleable.ShadowButton_sb_height, buttonHeight);
            boolean wrapWidth = styledAttributes.getBoolean(R.styleable.ShadowButton_sb_wrapWidth, false);
            buttonWidth = wrapWidth ? FrameLayout.LayoutParams.WRAP_CONTENT: FrameLayout.LayoutParams.MATCH_PARENT;

            enabled = styledAttributes.getBoolean(R.styleable.ShadowButton_sb_enabled, true);

            boolean hasStartColor = styledAttributes.hasValue(R.styleable.ShadowButton_sb_backgroundStartColor);
            boolean hasEndColor = styledAttributes.hasValue(R.styleable.ShadowButton_sb_backgroundEndColor);
            // Example: setting only sb_backgroundStartColor gives a one-element array; setting
            // both gives [start, end].
            if(hasStartColor || hasEndColor){
                ArrayList<Integer> colors = new ArrayList<Integer>();
                if (hasStartColor)
                    colors.add(backgroundStartColor);
                if (hasEndColor)
                    colors.add(backgroundEndColor);
                backgroundColors = new int[colors.size()];
                for (int i = 0; i < colors.size(); i++ )
                    backgroundColors[i] = colors.get(i);
            }

            // Recycled inside the null check, since the array exists only when attrs were given.
            styledAttributes.recycle();
        }


        button = new AlphaButton(getContext());
        // Must come after the button is created, because setEnabled paints the button's
        // background.
        setEnabled(enabled);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        button.setText(text);
        button.setTextColor(textColor);
        button.setAllCaps(textAllCaps);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(new FrameLayout.LayoutParams(buttonWidth, buttonHeight));
        button.setPadding(paddingStartPixels, 0, paddingEndPixels, 0);

        addView(button);
        // super is called directly so that the overridden setBackgroundColor, which stores the
        // color and repaints the child, is not triggered for the container.
        super.setBackgroundColor(Color.TRANSPARENT);
    }

    private boolean isDeviceSdkCompatible(int supportingSdkVersion) {
        return (Build.VERSION.SDK_INT >= supportingSdkVersion);
    }

    private float dip2px(float dips) {
        float DIP_TO_PIXEL = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 makes the later cast round to the nearest pixel: 10 dp at density 1.5 gives
        // 15.5, which an int cast turns into 15.
        return dips * DIP_TO_PIXEL + 0.5f;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // In this branch enabled is false, so the chosen fill is always disabledColor.
        if (!enabled)
            button.setBackgroundShape(enabled ? backgroundColor : disabledColor,
                    strokeColor, strokeWidth, cornersRadius);
        else {
            // While enabled, start/end colors take precedence over the single backgroundColor.
            if (backgroundColors != null) {
                button.setBackgroundShape(backgroundColors,
                        strokeColor, strokeWidth, cornersRadius);
            } else {
                button.setBackgroundShape(backgroundColor,
                        strokeColor, strokeWidth, cornersRadius);
            }
        }
        button.setEnabled(enabled);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // This passes the single color even when backgroundColors is set; a later setEnabled(true)
        // passes the array again.
        button.setBackgroundShape(isEnabled() ? backgroundColor : disabledColor,
                strokeColor, strokeWidth, cornersRadius);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is registered on the child, so clicks are delivered by the child and follow
        // its enabled state.
        button.setOnClickListener(listener);
    }

    public void setText(String text)
    {
        // The null check guards calls made before init has created the button.
        if (button != null)
            button.setText(text);
    }
}
