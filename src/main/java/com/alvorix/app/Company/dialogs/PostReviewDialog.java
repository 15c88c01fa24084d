/*
 * Dialog that asks for a star rating and then lets the user record or upload a video review. The
 * rating listener sets ratingChanged and shows a word for whole-star values; each video button
 * refuses with a warning until that flag is set. When it proceeds, the dialog dismisses itself and
 * passes the chosen rating to the OnPostReviewMethodClick listener, if one was set through the
 * chained setter. The company is optional and only names the business in the title.
 */
package com.alvorix.app.Company.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;

import helpers.MyToasty;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.Company;

public class PostReviewDialog extends PopUpDialogFragment {
    @BindView(R.id.myRate)
    MaterialRatingBar myRate;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rateText)
    TextView rateText;

    Company company;

    OnPostReviewMethodClick onPostReviewMethodClick;

    /**
     * Set by the change listener and not reset anywhere in this class once true.
     */
    boolean ratingChanged = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_post_review, container, false);
        ButterKnife.bind(this, view);

        initializeViews();
        loadInfo();

        return view;
    }

    private void initializeViews() {
        // Set before the listener is attached, so this initial value cannot mark the rating as
        // changed.
        myRate.setRating(0);
        myRate.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                ratingChanged = true;
                String rateTextValue = "";
                // The cast truncates, so 3.5 becomes 3 and shows "Average"; values below 1 fall to
                // the default and leave an empty label.
                int rateValue = (int) rating;
                switch (rateValue) {
                    case 1:
                        rateTextValue = "Bad";
                        break;
                    case 2:
                        rateTextValue = "Poor";
                        break;
                    case 3:
                        rateTextValue = "Average";
                        break;
                    case 4:
                        rateTextValue = "Great";
                        break;
                    case 5:
                        rateTextValue = "Excellent";
                        break;
                    default:
                        rateTextValue = "";
                }
                rateText.setText(rateTextValue);
                // Made visible even when the label is empty.
                rateText.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadInfo() {
        // Falls back to the word "business" when no company was set.
        title.setText("Record up to 3 minutes video review about\n" +
                "your experience with " + (company != null ? company.getName() : "business"));
    }

    @OnClick(R.id.recordVideo)
    public void onRecordVideoPressed(View view) {
        if (!ratingChanged) {
            MyToasty.warning(getContext(), "Select company rating first");
            return;
        }
        dismiss();
        // The listener is optional; with none set, this button only closes the dialog after the
        // rating check.
        if (onPostReviewMethodClick != null) onPostReviewMethodClick.onRecordVideo(myRate.getRating());
    }

    @OnClick(R.id.uploadVideo)
    public void onUploadVideoPressed(View view) {
        if (!ratingChanged) {
            MyToasty.warning(getContext(), "Select company rating first");
            return;
        }
        dismiss();
        // Receives the rating read from the bar at the moment of the tap, after dismiss has been
        // requested.
        if (onPostReviewMethodClick != null) onPostReviewMethodClick.onUploadVideo(myRate.getRating());
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    public PostReviewDialog setOnPostReviewMethodClick(OnPostReviewMethodClick onPostReviewMethodClick) {
        this.onPostReviewMethodClick = onPostReviewMethodClick;
        return this;
    }

    public PostReviewDialog setCompany(Company company) {
        this.company = company;
        return this;
    }

    /**
     * Implemented by the caller; each method gets the chosen rating as a float.
     */
    public interface OnPostReviewMethodClick {
        void onRecordVideo(float rate);

        void onUploadVideo(float rate);
    }
}
