/*
 * Popup that summarises a user's ratings: the average on a star bar and as text, the total count,
 * and one row per rating entry with a progress bar. Call setUser before showing. The rows are
 * filled only after the first layout pass, because their label widths are copied from a measured
 * view.
 */
package com.alvorix.app.UserProfile.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;

import helpers.Util;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.User;

public class InfluencerRatingsDialog extends PopUpDialogFragment
{
    /**
     * Source of every value shown; loadInfo reads it.
     */
    User user;

    @BindView(R.id.ratingBar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.statisticsLayout)
    LinearLayout statisticsLayout;
    @BindView(R.id.ratesCount)
    public TextView ratesCount;
    @BindView(R.id.totalRate)
    public TextView totalRate;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        dimBackground();
        View mView = inflater.inflate(R.layout.dialog_influencer_ratings, container, false);
        ButterKnife.bind(this,mView);

        // Posted so that it runs after the view is laid out. Before layout, getWidth on the first
        // label returns 0, and every label would be given zero width.
        mView.post(new Runnable()
        {
            @Override
            public void run()
            {
                loadInfo();
            }
        });

        return mView;
    }

    private void loadInfo()
    {
        ratingBar.setRating(user.getRateValue());
        totalRate.setText(Util.getNumber(user.getRateValue()));
        ratesCount.setText(String.valueOf(user.getRateCount()));

        // All rows use the label width of the first row
        LinearLayout linearLayout = (LinearLayout) statisticsLayout.getChildAt(0);
        TextView textView = (TextView) linearLayout.getChildAt(0);
        // Each row is expected to hold a label, a ProgressBar and a count TextView at child
        // indexes 0, 1 and 2; the casts below fail otherwise.
        int labelWidth = textView.getWidth();

        // Row i shows the i-th entry of user.getRates(). Rows past the end of that list are
        // hidden, and all rows are hidden when the list is null. For example, with five rows and
        // three rates, rows 3 and 4 are set to GONE.
        for(int i=0; i<statisticsLayout.getChildCount(); i++)
        {

            if(user.getRates() == null || i >= user.getRates().size())
            {
                statisticsLayout.getChildAt(i).setVisibility(View.GONE);
            }
            else
            {
                linearLayout = (LinearLayout) statisticsLayout.getChildAt(i);
                textView = (TextView) linearLayout.getChildAt(0);
                // Giving every label the first label's width lines the bars up. Each bar's maximum
                // is the total rate count and its progress is the entry's value, so an entry of 4
                // out of 10 ratings fills 40%.
                textView.getLayoutParams().width = labelWidth;

                ((ProgressBar) linearLayout.getChildAt(1)).setMax(user.getRateCount());
                ((ProgressBar) linearLayout.getChildAt(1)).setProgress(user.getRates().get(i).getValue());
                ((TextView) linearLayout.getChildAt(2)).setText(String.valueOf(user.getRates().get(i).getValue()));

                // Visibility is set in both branches, so the result does not depend on how the
                // layout starts each row.
                statisticsLayout.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Cancel and close both only dismiss.
     */
    @OnClick(R.id.cancel)
    public void onCancelPressed(View view)
    {
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view)
    {
        dismiss();
    }

    public InfluencerRatingsDialog setUser(User user)
    {
        this.user = user;
        return this;
    }
}
