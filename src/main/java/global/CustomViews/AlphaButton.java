/*
 * A button that draws its own rounded, stroked rectangle background and dims while pressed. The
 * four style fields are read from XML once in init, and each setter stores its value and calls
 * refresh, which builds a fresh GradientDrawable from all four fields and installs it with
 * setBackground. The public setBackgroundShape overloads build the drawable straight from their
 * arguments without touching the fields, so the next setter call replaces whatever they drew.
 */
package global.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.shezlong.global.R;

public class AlphaButton extends AppCompatButton {

    private static final String TAG = "AlphaButton";
    /**
     * Radius in pixels applied to all four corners; 0 gives square corners.
     */
    int cornersRadius=0;
    int strokeColor=Color.BLACK;
    int strokeWidth=0;
    int backgroundColor=0;
    int[] backgroundColors=null;

    public AlphaButton(Context context) {
        super(context);
        init(null);

    }

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.AlphaButton));
    }

    public AlphaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.AlphaButton,defStyleAttr,0));
    }

    private void init(TypedArray typedArray) {
        if (typedArray != null){
            backgroundColor = typedArray.getColor(R.styleable.AlphaButton_ab_backgroundColor, backgroundColor);
            strokeColor = typedArray.getColor(R.styleable.AlphaButton_ab_strokeColor, strokeColor);
            // getDimension returns pixels as a float and the cast truncates, so a 12.6px value
            // becomes a 12px stroke.
            strokeWidth = (int) typedArray.getDimension(R.styleable.AlphaButton_ab_strokeWidth, strokeWidth);
            cornersRadius = (int) typedArray.getDimension(R.styleable.AlphaButton_ab_cornersRadius, cornersRadius);
            // The TypedArray is not used after these reads.
            typedArray.recycle();
        }
        // Runs even without attributes, so a button built in code still gets the shape made from
        // the field defaults.
        refresh();
    }

    /**
     * Stores the colour as the fill of the shape instead of handing it to the View, so the rounded
     * corners and stroke stay after a colour change.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        refresh();
    }

    public void setCornersRadius(int cornersRadius) {
        this.cornersRadius = cornersRadius;
        refresh();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        refresh();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        refresh();
    }

    private void refresh(){
        setBackgroundShape(backgroundColor, strokeColor, strokeWidth, cornersRadius);
    }

    public void setBackgroundShape(int color, int strokeColor, int strokeWidth, int cornersRadius){
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        // GradientDrawable takes an x and a y radius for each of the four corners, hence eight
        // copies of the same value.
        gd.setCornerRadii(new float[]{cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius});
        gd.setColor(color);
        gd.setStroke(strokeWidth, strokeColor);
        setBackground(gd);
    }


    /**
     * Same shape filled with a left-to-right linear gradient of the given colours; the fields stay
     * unchanged, so a later setter call goes back to the solid backgroundColor.
     */
    public void setBackgroundShape(int[] colors, int strokeColor, int strokeWidth, int cornersRadius){
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadii(new float[]{cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius});
        gd.setColors(colors);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setStroke(strokeWidth, strokeColor);
        gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        setBackground(gd);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button never dims and is reset to full opacity, so a press that began before
        // disabling does not leave it faded.
        if (!isEnabled()){
            setAlpha(1f);
            return super.onTouchEvent(event);
        }

        // Dims to 0.8 on press and restores on release or cancel; the event still goes to the
        // superclass so clicks and pressed states keep working.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                setAlpha(0.8f);
                break;
            }
            case MotionEvent.ACTION_UP: {
                setAlpha(1f);
                break;
            }
            case MotionEvent.ACTION_CANCEL:{
                setAlpha(1f);
                break;
            }
        }

        return super.onTouchEvent(event);
    }
}
