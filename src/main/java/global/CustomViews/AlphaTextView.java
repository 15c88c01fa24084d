/*
 * A text view that can be underlined through an XML attribute or setUnderlined, can compare its
 * laid-out text with its full text, and fades to 70% opacity while a finger is down.
 */
package global.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.shezlong.global.R;

public class AlphaTextView  extends AppCompatTextView {

    public AlphaTextView(Context context) {
        super(context);
        init(null);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.AlphaTextView));
    }

    public AlphaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.AlphaTextView,defStyleAttr,0));
    }

    private void init(TypedArray typedArray) {
        boolean underlined=false;
        if (typedArray != null){
            underlined = typedArray.getBoolean(R.styleable.AlphaTextView_atv_underlined, false);
            typedArray.recycle();
        }
        // Called even without attributes, so a view built in code explicitly clears the underline
        // flag.
        setUnderlined(underlined);
    }

    public void setUnderlined(boolean underlined){
        // Only the underline bit of the paint flags is set or cleared; the other flags are kept as
        // they are.
        if (underlined)
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        else
            setPaintFlags(getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Returns true if the text is ellipsized
     */
    public boolean isEllipsized(){
        // Compares the text held by the Layout with the view's own text, ignoring case; the view
        // must already be laid out, because getLayout() returns null before that.
        return !getLayout().getText().toString().equalsIgnoreCase(getText().toString());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There is no isEnabled check here, so the view dims on touch whether or not it is
        // enabled.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                setAlpha(0.7f);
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
