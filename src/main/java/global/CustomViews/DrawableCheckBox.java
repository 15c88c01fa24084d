/*
 * An image view that acts as a checkbox: it shows one drawable resource when checked and another
 * when unchecked, toggles on click while clickable, and dims to 70% opacity during a press. The
 * clickable field follows the View's clickable flag through the setClickable override and gates
 * both the toggle and the press effect.
 */
package global.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.shezlong.global.R;

public class DrawableCheckBox extends AppCompatImageView {


    private static final String TAG = "DrawableCheckBox";
    /**
     * Drawable resource ids, left at 0 when no attribute gives one.
     */
    int checkedDrawable=0;
    int uncheckDrawable=0;
    boolean clickable=true;
    boolean checked=false;
    OnCheckedChangeListener onCheckedChangeListener;


    public DrawableCheckBox(Context context) {
        super(context);
        init(null);
    }

    public DrawableCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.DrawableCheckBox));
    }

    public DrawableCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.DrawableCheckBox,defStyleAttr,0));
    }

    private void init(TypedArray typedArray){

        if (typedArray != null){
            checkedDrawable = typedArray.getResourceId(R.styleable.DrawableCheckBox_checkedDrawable, checkedDrawable);
            uncheckDrawable = typedArray.getResourceId(R.styleable.DrawableCheckBox_uncheckedDrawable, uncheckDrawable);
            clickable = typedArray.getBoolean(R.styleable.DrawableCheckBox_clickable, clickable);
            checked = typedArray.getBoolean(R.styleable.DrawableCheckBox_checked, checked);
            typedArray.recycle();
        }

        setScaleType(ScaleType.FIT_CENTER);
        setImageResource(checked?checkedDrawable : uncheckDrawable);
        // setChecked does not notify the listener, so the initial state from XML produces no
        // callback.
        setChecked(checked);

        // Saved first because setOnClickListener makes the View clickable, which through the
        // override would set the field to true; applying the saved value afterwards keeps a
        // clickable=false attribute in force.
        boolean clickable = this.clickable;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DrawableCheckBox.this.clickable){
                    // Toggles and then tells the listener the new state; setChecked called from
                    // code gives no callback.
                    setChecked(!checked);
                    if (onCheckedChangeListener!=null)
                        onCheckedChangeListener.onCheckedChanged(isChecked());
                }
            }
        });

        setClickable(clickable);

    }

    public void setChecked(boolean checked){
        this.checked=checked;
        setImageResource(checked? checkedDrawable : uncheckDrawable);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        this.clickable = clickable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A box that is not clickable never dims.
        if (!clickable)
            return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                setAlpha(0.7f);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                setAlpha(1f);
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * The listener hears only toggles made by a click, after the state has already changed.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener{
        void onCheckedChanged(boolean isChecked);
    }
}
