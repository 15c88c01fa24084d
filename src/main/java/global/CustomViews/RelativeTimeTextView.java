package global.CustomViews;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows how long ago a moment was ("5 minutes ago", "Yesterday"...), kept up to
 * date once a minute while it is on screen. Setting a text of one's own ends the updating.
 */
public class RelativeTimeTextView extends AppCompatTextView {

    private long referenceTime;
    private boolean hasReferenceTime;
    private boolean updatingText;

    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            if (!hasReferenceTime)
                return;
            showRelativeTime();
            postDelayed(this, DateUtils.MINUTE_IN_MILLIS);
        }
    };

    public RelativeTimeTextView(Context context) {
        super(context);
    }

    public RelativeTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param referenceTime the moment, in milliseconds since the epoch
     */
    public void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
        this.hasReferenceTime = true;
        removeCallbacks(updater);
        showRelativeTime();
        if (isAttachedToWindow())
            postDelayed(updater, DateUtils.MINUTE_IN_MILLIS);
    }

    private void showRelativeTime() {
        CharSequence text = DateUtils.getRelativeTimeSpanString(referenceTime,
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        updatingText = true;
        setText(text);
        updatingText = false;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Runs from TextView's constructor too, before this class's fields are set.
        if (!updatingText && hasReferenceTime) {
            hasReferenceTime = false;
            removeCallbacks(updater);
        }
        super.setText(text, type);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (hasReferenceTime) {
            showRelativeTime();
            removeCallbacks(updater);
            postDelayed(updater, DateUtils.MINUTE_IN_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(updater);
        super.onDetachedFromWindow();
    }
}
