/*
 * Shows the outcome of a paid contact sync: the counts synced and failed and the amount charged. A
 * tap on the brands button closes the screen. The result arrives as a serializable intent extra
 * under RESULT and is read once in onCreate.
 */
package com.alvorix.app.BuyCredits;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;

import networking.responses.PurchaseContactsSyncResponse;

public class SyncPaymentConfirmationActivity extends BaseActivity {
    public static final String RESULT = "RESULT";

    //region life cycle

    @BindView(R.id.syncedCount)
    TextView syncedCount;
    @BindView(R.id.failedCount)
    TextView failedCount;
    @BindView(R.id.chargeAmount)
    TextView chargeAmount;


    PurchaseContactsSyncResponse purchaseContactsSyncResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_payment_confirmation);

        // Binding must come after setContentView, so that the annotated ids can be found.
        ButterKnife.bind(this);

        // Callers must put a PurchaseContactsSyncResponse under RESULT; without it this is null
        // and loadInfo fails.
        purchaseContactsSyncResponse = (PurchaseContactsSyncResponse) getIntent().getSerializableExtra(RESULT);

        loadInfo();
    }

    //endregion


    // region logic
    private void loadInfo() {
        syncedCount.setText("" + purchaseContactsSyncResponse.synced);
        failedCount.setText("" + purchaseContactsSyncResponse.failed);

        // The dollar sign follows the amount, so a charge of 5 shows as 5$.
        chargeAmount.setText(purchaseContactsSyncResponse.chargeAmount + "$");
    }

    // endregion

    // region IBActions
    @OnClick(R.id.viewMyBrands)
    public void onViewMyBrandsPressed(View sender) {

        finish();
    }



    // endregion
}
