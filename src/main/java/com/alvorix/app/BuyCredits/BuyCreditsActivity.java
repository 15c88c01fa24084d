/*
 * Shows the user's email and SMS balances and a list of credit packages. Tapping a package opens
 * PaymentActivity with that package. onCreate binds the views, builds the list and its click
 * handler, fills in the balances, and then requests the packages. The reply comes back to this
 * activity through onPackagesRetrieved, which ends the load indicator either as a success or with
 * the message it received.
 */
package com.alvorix.app.BuyCredits;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.BuyCredits.adapters.PackagesAdapter;
import com.alvorix.app.R;

import global.CustomViews.LoadManager;

import java.util.ArrayList;

import networking.beans.ChargePackage;
import networking.beans.CreditPackage;
import networking.interfaces.PackagesRetrieved;
import networking.managers.PaymentManager;

public class BuyCreditsActivity extends BaseActivity implements PackagesRetrieved {
    @BindView(R.id.loadManager)
    LoadManager loadManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.emails)
    TextView emails;

    @BindView(R.id.sms)
    TextView sms;

    /**
     * Created in initializeRecyclerView. The click listener reads items from it by position, so it
     * has to exist before the list can be tapped.
     */
    PackagesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy_credits);
        // Binding has to come after setContentView, because the bound views are looked up in the
        // inflated layout and every later step in onCreate uses them.
        ButterKnife.bind(this);

        initializeRecyclerView();
        loadInfo();

        getPackages();
    }

    private void loadInfo() {
        // The balances are read from the application object only here, once during onCreate, so
        // they are not refreshed while this screen stays open.
        emails.setText(String.valueOf(getCApp().getEmailsBalance()));
        sms.setText(String.valueOf(getCApp().getSmsBalance()));
    }

    private void initializeRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new PackagesAdapter(this);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CreditPackage selectedPackage = adapter.getItem(position);

                Intent intent = new Intent(BuyCreditsActivity.this, PaymentActivity.class);
                // The chosen package goes into the Intent under the key "PACKAGE", so the
                // receiving screen has to use that same key to read it.
                intent.putExtra("PACKAGE", selectedPackage);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void getPackages() {
        // The indicator stays in progress until onPackagesRetrieved calls finishProgress. Passing
        // this as the callback sends the reply to this activity.
        loadManager.startProgress();
        new PaymentManager(this).getPackages(this);
    }

    @Override
    public void onPackagesRetrieved(ArrayList<ChargePackage> packages, boolean success, String message) {
        // A null list counts as a failure even when success is true, so in that case the error
        // branch runs and shows message.
        if(success && packages!=null) {
            loadManager.finishProgress(true);
            adapter.setList(new ArrayList<CreditPackage>(packages));
            adapter.notifyDataSetChanged();
        }
        else {
            loadManager.finishProgress(false, message);
        }
    }
}
