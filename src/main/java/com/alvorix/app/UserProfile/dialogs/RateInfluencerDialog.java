/*
 * Popup where the current user gives another user a star rating and an optional review. The star
 * bar's listener shows a word for the chosen level. Submit checks the rating, shows a loading
 * dialog, and sends the request through UserManager with this dialog as the InfluencerRated
 * callback; that callback hides the loading dialog and dismisses on success. Call setUser before
 * submitting, since the request uses the user's id.
 */
package com.alvorix.app.UserProfile.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;

import helpers.MyToasty;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.User;
import networking.interfaces.InfluencerRated;
import networking.managers.UserManager;
import networking.queries.RateInfluencerRequest;

public class RateInfluencerDialog extends PopUpDialogFragment implements InfluencerRated
{
    User user;
    /**
     * Becomes true once the star bar changes.
     */
    boolean ratingChanged = false;

    @BindView(R.id.ratingBar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.review)
    EditText review;
    @BindView(R.id.rateText)
    TextView rateText;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        dimBackground();
        View mView = inflater.inflate(R.layout.dialog_rate_influencer, container, false);
        ButterKnife.bind(this,mView);
        initializeViews();
        return mView;
    }

    private void initializeViews()
    {
        // Starts at zero, so an untouched bar fails the submit check.
        ratingBar.setRating(0f);

        ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener()
        {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating)
            {
                ratingChanged = true;

                // The cast truncates toward zero, so 3.5 becomes 3 and shows "Average". A value of
                // 0, or anything outside 1 to 5, falls to the default and shows an empty label.
                int intRate = (int) rating;

                String rateTextBac;
                switch (intRate)
                {
                    case 1:
                        rateTextBac = "Bad";
                        break;

                    case 2:
                        rateTextBac = "Poor";
                        break;

                    case 3:
                        rateTextBac = "Average";
                        break;

                    case 4:
                        rateTextBac = "Great";
                        break;

                    case 5:
                        rateTextBac = "Excellent";
                        break;

                    default:
                        rateTextBac = "";
                        break;

                }

                rateText.setText(rateTextBac);
                rateText.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.submit)
    public void onSubmitPressed(View view)
    {
        // Uses the same truncation as the label, so a 0.5 rating becomes 0 and is rejected below.
        int ratingValue = (int) ratingBar.getRating();
        // Whitespace is trimmed from the review; an empty review is still sent.
        String reviewValue = review.getText().toString().trim();

        if(ratingValue == 0)
        {
            MyToasty.error(getContext(), "Select rate");
            return;
        }

        RateInfluencerRequest rateInfluencerRequest = new RateInfluencerRequest(user.getId(),ratingValue,reviewValue);
        // Only onInfluencerRated closes this loading dialog, in both of its branches.
        getDialogHelper().showLoadingDialog(getContext());
        new UserManager(getContext()).rateInfluencer(rateInfluencerRequest,this);

    }

    @Override
    public void onInfluencerRated(boolean success, String message)
    {
        // On failure the dialog stays open with the user's input and shows the message passed to
        // the callback.
        if(!success)
        {
            getDialogHelper().hideLoadingDialogError(getContext(), "Failed", message);
            return;
        }

        getDialogHelper().hideLoadingDialogSuccess(getContext(), null, "Influencer Rated");
        // Dismisses only after the success message is shown.
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view)
    {
        dismiss();
    }

    public RateInfluencerDialog setUser(User user)
    {
        this.user = user;
        return this;
    }

}
