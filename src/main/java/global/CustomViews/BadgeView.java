/*
 * A one-line, centred, white-text badge on a fixed background resource that shows a count and
 * hides itself when the count is zero.
 */
package global.CustomViews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.shezlong.global.R;

public class BadgeView extends AppCompatTextView {
    private static final String TAG = "BadgeView";
    public BadgeView(Context context) {
        super(context);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private void init(){
        setBackgroundResource(R.drawable.badge_background);
        setMaxLines(1);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setGravity(Gravity.CENTER);
        // Starting at zero means a new badge stays hidden until a non-zero number is set.
        setNumber(0);
        setTextColor(Color.WHITE);
    }

    /**
     * Any non-zero value is shown as its decimal text, negatives included; show and hide change
     * only visibility, so hide followed by show displays the last number again, even 0.
     */
    public void setNumber(int number){
        setText(number+"");
        setVisibility(number==0? GONE : VISIBLE);
    }

    public void show(){
        setVisibility(VISIBLE);
    }
    public void hide(){
        setVisibility(GONE);
    }

}
