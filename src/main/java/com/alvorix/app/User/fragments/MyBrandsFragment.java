/*
 * Lists the user's companies in a pull-to-refresh list and opens HomeActivity for a tapped
 * company. Loading goes through getBrands, which shows progress and asks UserManager for the
 * companies; the result comes back to onUserCompaniesRetrieved, which fills the adapter or shows
 * the error message with a retry action. Event bus codes keep the list current: code 2 reloads
 * everything, code 3 replaces a single company in place.
 */
package com.alvorix.app.User.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.AddCompanyActivity;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.MyBrandsAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.interfaces.UserCompaniesRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBrandsFragment extends BaseFragment implements UserCompaniesRetrieved {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Created in initializeViews; its list is replaced on every successful load and edited in
     * place by event code 3.
     */
    MyBrandsAdapter adapter;

//===================================== OVERRIDE =======================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_brands, container, false);

        ButterKnife.bind(this, v);

        initializeViews();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // get companies
        getBrands();

        return v;
    }

    @Override
    public String getTitle() {
        return "My Business Pages";
    }

//===================================  INITIALIZE VIEWS =================================================

    private void initializeViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only pull-to-refresh is supported; the whole list arrives in one request, so onLoadMore
        // is left empty.
        recyclerView.setLoadingMoreEnabled(false);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Pulling down repeats the full load; onUserCompaniesRetrieved ends the refresh
                // animation.
                getBrands();
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter = new MyBrandsAdapter(getContext());

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked company is passed whole under the COMPANY key for HomeActivity to
                // read.
                Company c = adapter.getItem(position);

                Intent i = new Intent(getContext(), HomeActivity.class);
                i.putExtra("COMPANY", c);
                startActivity(i);
            }
        });

        recyclerView.setAdapter(adapter);
    }

//=============================================   GET BRANDS ==========================================

    private void getBrands() {

        // set on retry click listener
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getBrands();
            }
        });

        // start progress
        getLoadManager().startProgress();

        // hide no data
        showNoData(false);

        // The request is asynchronous; this fragment receives the result through its
        // UserCompaniesRetrieved callback.
        new UserManager(getContext()).getUserCompanies(this);
    }

    @Override
    public void onUserCompaniesRetrieved(ArrayList<Company> companies, boolean success, String msg) {

        // Called on success and failure alike, so the pull-to-refresh spinner never stays visible.
        recyclerView.refreshComplete();

        // A success flag with a null list is treated as a failure and shows msg.
        if (success && companies != null) {
            getLoadManager().finishProgress(true);

            adapter.setList(companies);
            adapter.notifyDataSetChanged();

            // An empty list after a successful load, for example zero companies, shows the no-data
            // view.
            showNoData(adapter.isEmpty());
        } else {
            getLoadManager().finishProgress(false, msg);
        }
    }

//===================================== CLICK ===========================================================

    @OnClick(R.id.addCompany)
    public void onAddCompanyClicked() {
        startActivity(new Intent(getContext(), AddCompanyActivity.class));
    }

/* ========================================================================================================
    --------------------------------------  EVENTBUS ---------------------------------------------------
========================================================================================================*/

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unregister event bus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        switch (event.getCode()) {

            // Code 2 means the set of companies changed, so the list is refetched rather than
            // patched.
            case MessageEvent.REFRESH_MY_BRANDS:

                // companies changed, call get companies from server
                getBrands();
                break;

            case MessageEvent.COMPANY_UPDATED:

                // Code 3 carries one edited company under the COMPANY key.
                Company c = (Company) event.get("COMPANY");

                // The first company with the same id is replaced and the list refreshed; if none
                // matches, nothing changes.
                for (int i = 0; i < adapter.getItemCount(); i++){
                    if(c.getId() == adapter.getItem(i).getId()){
                        // update -> notifyDataSetChanged
                        adapter.getList().set(i, c);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }

                break;
        }
    }
}
