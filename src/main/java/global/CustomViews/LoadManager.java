/*
 * A frame that overlays loading feedback: startProgress shows a spinner, finishProgress(true)
 * hides the whole overlay, and finishProgress(false, ...) swaps the spinner for a retry button
 * with an optional message. Child views come from an inflated layout and are looked up once in
 * init, and the spinner and retry button are tinted with the theme's accent colour. Pressing retry
 * calls retry, which notifies the registered listener and then shows the spinner again.
 */
package global.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shezlong.global.R;

public class LoadManager extends FrameLayout {
    final String TAG = "LoadManager";
    private LinearLayout loadLayout;
    private ProgressBar progressBar;
    private LinearLayout responseLayout;

    private ShadowButton retryBtn;
    private TextView messageTextView;
    private View.OnClickListener onRetryClickListener;

    public LoadManager(Context context) {
        super(context);
        init(context);
    }


    public LoadManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this frame, so the children looked up below are descendants of this view.
        inflater.inflate(R.layout.load_layout, this);

        loadLayout = findViewById(R.id.loadLayout);
        progressBar = findViewById(R.id.progressBar);
        retryBtn = findViewById(R.id.retry);
        messageTextView = findViewById(R.id.message);
        responseLayout = findViewById(R.id.responseLayout);

        int color = getColorAccent(context);
        // 0 means no accent colour was resolved, and the default tints are kept.
        if (color != 0) {
            // MULTIPLY scales the spinner's own colour channels by the accent rather than
            // replacing them.
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            retryBtn.setBackgroundColor(color);
        }

        retryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                retry();
            }
        });

    }

    /**
     * Failure without a message hides the message view, so text left from an earlier failure is
     * not shown.
     */
    public void finishProgress(boolean success) {
        // Any exception thrown during these visibility changes is logged rather than passed to the
        // caller.
        try {
            if (success) {
                loadLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                responseLayout.setVisibility(View.GONE);
                setVisibility(GONE);
            } else {
                setVisibility(View.VISIBLE);
                loadLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                responseLayout.setVisibility(View.VISIBLE);
                messageTextView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public void finishProgress(boolean success, String errorMessage) {
        try {
            if (success) {
                loadLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                responseLayout.setVisibility(View.GONE);
                setVisibility(GONE);
            } else {
                setVisibility(View.VISIBLE);
                loadLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                responseLayout.setVisibility(View.VISIBLE);
                messageTextView.setVisibility(View.VISIBLE);
                messageTextView.setText(errorMessage);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public void startProgress() {
        try {
            setVisibility(View.VISIBLE);
            loadLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            responseLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }


    public View.OnClickListener getOnRetryClickListener() {
        return onRetryClickListener;
    }

    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    /**
     * Colours only the inner load layout, not this frame.
     */
    @Override
    public void setBackgroundColor(int color) {
        loadLayout.setBackgroundColor(color);
    }

    private int getColorAccent(Context context) {
        TypedValue typedValue = new TypedValue();
        // Reads colorAccent from the context's theme; getColor falls back to 0 when it does not
        // resolve.
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    /**
     * The listener runs before the spinner is shown, so a finishProgress call made synchronously
     * inside it is followed by a visible spinner and a hidden response layout.
     */
    public void retry() {
        if (onRetryClickListener != null)
            onRetryClickListener.onClick(retryBtn);
        progressBar.setVisibility(View.VISIBLE);
        responseLayout.setVisibility(View.GONE);
    }
}
