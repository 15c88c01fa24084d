/*
 * Lists the donations a company received (sender, date, amount), newest as the server sends them,
 * with pull-to-refresh through onRefresh. setCompany must be called before the view is created.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.adapters.DonationsAdapter;
import com.alvorix.app.R;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.Donation;
import networking.interfaces.DonationsRetrieved;
import networking.managers.CompanyManager;

/**
 * Loads a company's donations through CompanyManager and shows them as a vertical list with
 * dividers, one DonationsAdapter row each. onCreateView inflates the layout, builds the list and
 * starts the first request. getDonations shows the progress state and sends the request with this
 * fragment as the callback. onDonationsRetrieved then fills the adapter or passes the error
 * message to the load manager. Retry and pull-to-refresh both go back through getDonations, so
 * every reload takes the same path.
 */
public class DonationsFragment extends BaseFragment implements DonationsRetrieved {

    RecyclerView recyclerView;

    Company company;
    DonationsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the followers list layout; only its recyclerView and searchBar are looked up
        // here.
        View view = inflater.inflate(R.layout.fragment_followers, container, false);
        // Binds the base views (loadManager, noData); this class has no binding of its own.
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The shared list layout has a search bar that this list does not use.
        view.findViewById(R.id.searchBar).setVisibility(View.GONE);
        initializeViews();
        getDonations();
        return view;
    }

    private void initializeViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        adapter = new DonationsAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    private void getDonations() {
        // The retry button reruns this whole method, so a retried load hides the empty state and
        // shows progress exactly like the first one.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDonations();
            }
        });
        showNoData(false);
        getLoadManager().startProgress();
        // company.getId() needs the company given to setCompany; the answer arrives later in
        // onDonationsRetrieved on this fragment.
        new CompanyManager(getContext()).getDonations(company.getId(), this);
    }

    @Override
    public void onDonationsRetrieved(ArrayList<Donation> donations, boolean success, String message) {
        // A success flag with a null list counts as a failure. On success the adapter is cleared
        // before adding, so a refresh replaces the rows instead of appending them, and an empty
        // list shows the no-data view. On failure the old rows stay and the message goes to the
        // load manager.
        if (success && donations != null) {
            getLoadManager().finishProgress(true);
            adapter.clear();
            adapter.addAll(donations);
            adapter.notifyDataSetChanged();
            showNoData(adapter.isEmpty());
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    @Override
    public boolean onRefresh() {
        getDonations();
        return true;
    }

    public DonationsFragment setCompany(Company company) {
        this.company = company;
        return this;
    }

    @Override
    public String getTitle() {
        return "Donations";
    }
}
