/*
 * Compound item that inflates an icon, a label and a progress bar into itself, and can take its
 * icon and text from SwipeItem XML attributes. startProgress and stopProgress swap between the
 * content row and the spinner.
 */
package global.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvorix.app.R;

public class SwipeItem extends LinearLayout
{
    String TAG = "SwipeItem";

    int iconResource;
    String text;

    ImageView iconImageView;
    TextView textView;

    LinearLayout mainContent;
    ProgressBar progressBar;

    public SwipeItem(Context context) {
        super(context);
        init(context);
    }

    public SwipeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Styles are applied after init, because updateStyles writes into the views found there.
        // The one-argument constructor leaves icon and text at the layout's own values.
        updateStyles(context, attrs);
    }

    private void updateStyles(Context context, AttributeSet attrs)
    {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwipeItem);
        // Iterating up to getIndexCount visits only attributes that are actually set, so unset
        // ones keep the values from the inflated layout.
        final int N = array.getIndexCount();
        for (int i = 0; i < N; ++i)
        {
            int attr = array.getIndex(i);
            switch (attr)
            {
                // Each case stores the attribute value and pushes it straight into its view.
                case R.styleable.SwipeItem_icon:

                    iconResource = array.getResourceId(attr, 0);
                    iconImageView.setImageResource(iconResource);
                    break;

                case R.styleable.SwipeItem_text:

                    text = array.getString(attr);
                    textView.setText(text);
                    break;
            }
        }
        // The TypedArray is recycled once all indexes are read, as the styled-attributes API
        // requires.
        array.recycle();
    }

    private void init(Context context)
    {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.swipe_item_layout, this);

        iconImageView = (ImageView)findViewById(butterknife.R.id.icon);
        textView = (TextView)findViewById(butterknife.R.id.text);
        mainContent = (LinearLayout)findViewById(R.id.mainContent);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
    }

    public void startProgress()
    {
        // INVISIBLE, unlike GONE, keeps the content's layout space, so the item's size does not
        // change while the spinner shows.
        mainContent.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void stopProgress(boolean animated)
    {
        // Restores the content row and hides the spinner; the animated flag does not change what
        // happens.
        mainContent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void setText(String text)
    {
        textView.setText(text);
    }

    public String getText()
    {
        return textView.getText().toString();
    }
}
