/*
 * The page of the manage-representatives screen that lists the company's representatives, one
 * FounderLayout row each (rows offer removal and permissions); a tap opens the representative in
 * FounderActionActivity for editing. A representative removed from a row
 * (event 28) leaves the list; one added or updated in FounderActionActivity (events 36 and 35)
 * makes the list reload. setCompany must be called before the view is created.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.FounderActionActivity;
import com.alvorix.app.ManageCompany.adapters.FoundersAdapter;
import com.alvorix.app.R;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.User;
import networking.interfaces.AssociatesRetrieved;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoundersFragment extends BaseFragment implements AssociatesRetrieved {

    RecyclerView recyclerView;

    Company company;
    FoundersAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (company == null && savedInstanceState != null)
            company = (Company) savedInstanceState.getSerializable("COMPANY");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("COMPANY", company);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_followers, container, false);
        // Binds the base views (loadManager, noData); this class has no binding of its own.
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The shared list layout has a search bar that this list does not use.
        view.findViewById(R.id.searchBar).setVisibility(View.GONE);
        initializeViews();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        getRepresentatives();
        return view;
    }

    private void initializeViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new FoundersAdapter(getContext(), company);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the representative for editing (permissions, and the own intro video).
                Intent intent = new Intent(getContext(), FounderActionActivity.class);
                intent.putExtra(FounderActionActivity.COMPANY, company);
                intent.putExtra(FounderActionActivity.FOUNDER, adapter.getItem(position));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void getRepresentatives() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRepresentatives();
            }
        });
        showNoData(false);
        getLoadManager().startProgress();
        new CompanyManager(getContext()).getAssociates(company.getId(), this);
    }

    @Override
    public void onAssociatesRetrieved(ArrayList<User> representatives, boolean success, String message) {
        if (success && representatives != null) {
            getLoadManager().finishProgress(true);
            adapter.clear();
            adapter.addAll(representatives);
            adapter.notifyDataSetChanged();
            showNoData(adapter.isEmpty());
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    @Override
    public boolean onRefresh() {
        getRepresentatives();
        return true;
    }

    public FoundersFragment setCompany(Company company) {
        this.company = company;
        return this;
    }

    @Override
    public String getTitle() {
        return "Representatives";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (adapter == null) return;
        switch (event.getCode()) {
            case MessageEvent.REPRESENTATIVE_REMOVED:
                // A representative was removed; the event carries the removed user's id
                Object id = event.get("ID");
                if (!(id instanceof Integer)) break;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).getId() == (Integer) id) {
                        adapter.getList().remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                showNoData(adapter.isEmpty());
                break;
            case MessageEvent.REPRESENTATIVE_UPDATED:
            case MessageEvent.REPRESENTATIVE_ADDED:
                getRepresentatives();
                break;
        }
    }
}
