/*
 * Dialog showing a company's average rating, its number of ratings, and a per-row breakdown drawn
 * as progress bars. setCompany has to be called before the dialog is shown, since loadInfo reads
 * the company without a null check. The breakdown is filled once after layout, because every row's
 * label takes the measured width of the first row's label, and getWidth is zero until measurement.
 * Rows past the end of the company's rate list are hidden, and all rows are hidden when that list
 * is null.
 */
package com.alvorix.app.Company.dialogs;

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

import networking.beans.Company;

public class CompanyRatingsDialog extends PopUpDialogFragment {
    @BindView(R.id.totalRate)
    public TextView totalRate;

    @BindView(R.id.ratesCount)
    public TextView ratesCount;

    @BindView(R.id.statisticsLayout)
    LinearLayout statisticsLayout;

    @BindView(R.id.ratingBar)
    MaterialRatingBar ratingBar;

    Company company;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_company_ratings, container, false);
        ButterKnife.bind(this, view);

        // Row widths are only known after layout, so fill the statistics once the view is laid out
        view.post(new Runnable() {
            @Override
            public void run() {
                loadInfo();
            }
        });

        return view;
    }

    private void loadInfo() {
        ratingBar.setRating(company.getRateValue());
        totalRate.setText(Util.getNumber(company.getRateValue()));
        ratesCount.setText(String.valueOf(company.getRateCount()));

        // Assumes each child of statisticsLayout is a LinearLayout holding a label, a bar and a
        // count, in that order. The first label's width is then shared so the bars line up in one
        // column.
        LinearLayout linearLayout = (LinearLayout) statisticsLayout.getChildAt(0);
        TextView first = (TextView) linearLayout.getChildAt(0);
        int firstWidth = first.getWidth();

        for (int i = 0; i < statisticsLayout.getChildCount(); i++) {
            // Row i shows the i-th rate entry; for example, three entries and five rows show rows
            // 0 to 2 and hide rows 3 and 4.
            if (company.getRates() != null && i < company.getRates().size()) {
                LinearLayout layout = (LinearLayout) statisticsLayout.getChildAt(i);

                TextView rateText = (TextView) layout.getChildAt(0);
                rateText.getLayoutParams().width = firstWidth;

                ProgressBar progressBar = (ProgressBar) layout.getChildAt(1);
                // The maximum is the total rating count, so each bar shows that entry's share; an
                // entry of 40 out of 200 fills one fifth.
                progressBar.setMax(company.getRateCount());
                progressBar.setProgress(company.getRates().get(i).getValue());

                TextView rateValue = (TextView) layout.getChildAt(2);
                rateValue.setText(String.valueOf(company.getRates().get(i).getValue()));

                // Set explicitly because a row may have been hidden earlier.
                statisticsLayout.getChildAt(i).setVisibility(View.VISIBLE);
            } else statisticsLayout.getChildAt(i).setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    public CompanyRatingsDialog setCompany(Company company) {
        this.company = company;
        return this;
    }
}
