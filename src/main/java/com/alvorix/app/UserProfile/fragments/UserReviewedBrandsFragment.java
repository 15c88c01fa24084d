/*
 * Lists the companies a user has reviewed and opens a company's home screen when one is tapped.
 * The list is fetched when the view is created, again from the retry button and again on a
 * REFRESH_MY_BRANDS event; each fetch goes through getBrands to UserManager and comes back in
 * onUserCompaniesRetrieved. A COMPANY_UPDATED event replaces the matching row in place. setUser
 * has to be called before the view is created.
 */
package com.alvorix.app.UserProfile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.adapters.BrandsAdapter;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.User;
import networking.interfaces.UserCompaniesRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserReviewedBrandsFragment extends BaseFragment implements UserCompaniesRetrieved {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * getBrands dereferences this right after the view is inflated, so setUser must be called
     * beforehand.
     */
    User user;

    BrandsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_reviewed_brands, container, false);
        ButterKnife.bind(this, v);

        initializeViews();

        // The isRegistered check keeps a second onCreateView on the same instance from registering
        // twice, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getBrands();

        return v;
    }

    private void initializeViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new BrandsAdapter(getContext());

        // Opens HomeActivity with the chosen company attached as the "COMPANY" extra.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Company company = UserReviewedBrandsFragment.this.adapter.getItem(position);

                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.putExtra("COMPANY", company);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void getBrands() {
        // The retry button calls getBrands again, which restarts the progress view and the
        // request.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBrands();
            }
        });

        getLoadManager().startProgress();

        showNoData(false);

        // Results arrive in onUserCompaniesRetrieved because this fragment is passed as the
        // callback.
        new UserManager(getContext()).getUserReviewedCompanies(user.getId(), this);
    }

    @Override
    public void onUserCompaniesRetrieved(ArrayList<Company> companies, boolean success, String message) {
        // A null list counts as failure even when success is true, and the message then goes to
        // the load manager.
        if (success && companies != null) {
            getLoadManager().finishProgress(true);

            adapter.setList(companies);
            adapter.notifyDataSetChanged();

            showNoData(adapter.isEmpty());

        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.REFRESH_MY_BRANDS:
                getBrands();
                break;
            case MessageEvent.COMPANY_UPDATED:
                Company company = (Company) event.get("COMPANY");
                // Companies are matched by id; the first match is replaced with the event's
                // object, the adapter redraws and the method returns.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (company.getId() == adapter.getItem(i).getId()) {
                        adapter.getList().set(i, company);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
        }
    }

    /**
     * Returns the fragment itself so the call can be chained onto its constructor.
     */
    public UserReviewedBrandsFragment setUser(User user) {
        this.user = user;

        return this;
    }

    @Override
    public String getTitle() {
        return "Reviewed Businesses";
    }
}
