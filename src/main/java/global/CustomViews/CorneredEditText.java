/*
 * An edit text whose background is a rounded, stroked rectangle, with the stroke switched to a red
 * error colour while an error is shown. Attributes are read once in init; showErrorFrame rebuilds
 * the drawable from the stored fields with either the normal or the error stroke, setError drives
 * it from the error message, and any text change goes back to the normal stroke.
 */
package global.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.shezlong.global.R;

public class CorneredEditText extends AppCompatEditText {

    private static final String TAG = "CorneredEditText";
    int cornersRadius=0;
    /**
     * Normal stroke colour, used whenever no error frame is shown; XML may override it, but
     * strokeErrorColor has no attribute.
     */
    int strokeColor=Color.parseColor("#CCCCCC");
    int strokeWidth=0;
    int backgroundColor=0;
    int strokeErrorColor= Color.parseColor("#F44E4C");

    public CorneredEditText(Context context) {
        super(context);
        init(null);


    }

    public CorneredEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.CorneredEditText));
    }

    public CorneredEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.CorneredEditText,defStyleAttr,0));
    }

    private void init(TypedArray typedArray){
        if (typedArray != null){
            backgroundColor = typedArray.getColor(R.styleable.CorneredEditText_backgroundColor, backgroundColor);
            strokeColor = typedArray.getColor(R.styleable.CorneredEditText_strokeColor, strokeColor);
            strokeWidth = (int) typedArray.getDimension(R.styleable.CorneredEditText_strokeWidth, strokeWidth);
            cornersRadius = (int) typedArray.getDimension(R.styleable.CorneredEditText_cornersRadius, cornersRadius);
            typedArray.recycle();
        }

        // Drawn before the watcher is added, so the view starts with the normal frame.
        setBackgroundShape(backgroundColor, strokeColor, strokeWidth, cornersRadius);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change, including setText from code, drops the red frame.
                showErrorFrame(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setBackgroundShape(int color, int strokeColor, int strokeWidth, int cornersRadius){
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadii(new float[]{cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius});
        gd.setColor(color);
        gd.setStroke(strokeWidth, strokeColor);
        setBackground(gd);
    }

    public void showErrorFrame(boolean show){
        setBackgroundShape(backgroundColor, show?strokeErrorColor:strokeColor, strokeWidth, cornersRadius);
    }


    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        // A null or empty message turns the frame back to normal: setError("") clears it, while
        // setError("Required") shows the red stroke.
        showErrorFrame(error!=null && error.length()!=0);
    }
}
