/*
 * Shows a finished donation: the company's slug and the amount passed in the intent by
 * DonateActivity.
 */
package com.alvorix.app.Company;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;

import networking.beans.Company;

public class DonateConfirmationActivity extends BaseActivity {

    public static final String COMPANY = "COMPANY";
    public static final String AMOUNT = "AMOUNT";

    Company company;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.amount)
    TextView amountView;

    String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate_confirmation);
        ButterKnife.bind(this);

        // Both extras are read before initializeViews. The amount is shown exactly as it was
        // passed, with no formatting.
        amount = getIntent().getStringExtra(AMOUNT);
        company = (Company) getIntent().getSerializableExtra(COMPANY);

        initializeViews();
    }

    /**
     * company must be present in the intent; a missing extra fails here on getSlug.
     */
    private void initializeViews() {
        name.setText(company.getSlug());
        amountView.setText(amount);
    }
}
