/*
 * Shows the enabled rates of one SocialService as a vertical list with dividers. The caller
 * supplies the service through setSocialService before the view is created; onCreateView binds the
 * views, sets up the RecyclerView and adapter, and then calls loadInfo to fill the adapter. The
 * title falls back to fixed text when no service has been set.
 */
package com.alvorix.app.UserProfile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.adapters.RatesAdapter;

import networking.beans.InfluencerService;
import networking.beans.SocialService;

public class MarketingServicesRatesFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initializeViews, so loadInfo must not run before onCreateView has created the
     * view.
     */
    RatesAdapter adapter;
    SocialService socialService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marketing_services_rates, container, false);
        // Binding has to come before initializeViews, which uses recyclerView straight away.
        ButterKnife.bind(this, view);
        initializeViews();
        loadInfo();
        return view;
    }

    private void initializeViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL));
        adapter = new RatesAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void loadInfo() {
        // With no service or no list of rates, the adapter stays empty and showNoData is not
        // called at all.
        if (socialService == null) return;
        if (socialService.getServices() == null) return;

        // Cleared first so that calling loadInfo again rebuilds the list instead of appending
        // duplicates.
        adapter.clear();
        for (InfluencerService is : socialService.getServices()) {
            // Only entries whose isStatus() is true are listed; for example, three rates with only
            // the second enabled give one row.
            if (is.isStatus())
                adapter.add(is);
        }
        adapter.notifyDataSetChanged();
        // If every entry was disabled, the adapter is empty and the no-data state is shown.
        showNoData(adapter.isEmpty());
    }

    @Override
    public String getTitle() {
        return socialService != null ? socialService.getTitle() : "Marketing Service Rates";
    }

    /**
     * Returns this so the call can be chained onto the constructor when the fragment is created.
     */
    public MarketingServicesRatesFragment setSocialService(SocialService socialService) {
        this.socialService = socialService;
        return this;
    }
}
