/*
 * A text view that shows either a normal colour or an error colour, both settable from XML or
 * code, and switches between them with showError.
 */
package global.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.shezlong.global.R;

public class ErrorTextView extends AppCompatTextView {

    /**
     * The non-error colour; setTextColor writes here rather than straight to the view.
     */
    int textColor=Color.LTGRAY;
    int errorColor=Color.RED;
    boolean error=false;

    public ErrorTextView(Context context) {
        super(context);
    }

    public ErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.ErrorTextView));
    }

    public ErrorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.ErrorTextView,defStyleAttr,0));

    }


    private void init(TypedArray typedArray){
        if (typedArray != null){
            textColor = typedArray.getColor(R.styleable.ErrorTextView_etx_textColor, textColor);
            errorColor = typedArray.getColor(R.styleable.ErrorTextView_etx_errorColor, errorColor);
            error= typedArray.getBoolean(R.styleable.ErrorTextView_etx_showError, error);
            typedArray.recycle();
        }

        showError(error);
    }

    @Override
    public void setTextColor(int color) {
        textColor=color;
        // While an error is shown the new colour is only stored, and it appears after
        // showError(false).
        showError(error);
    }

    public void setErrorColor(int color){
        errorColor=color;
        showError(error);
    }

    public void showError(boolean error){
        this.error=error;
        // super.setTextColor skips the override, which would otherwise call back into showError
        // again.
        super.setTextColor(error? errorColor : textColor);

    }
}
