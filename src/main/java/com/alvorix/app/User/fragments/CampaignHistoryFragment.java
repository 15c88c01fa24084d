/*
 * Shows the campaign history for one company and user pair in a pull-to-refresh list. onCreateView
 * binds the views, sets up the list, registers with EventBus and starts the first fetch.
 * ConversationsManager sends the result back to onCampaignHistoryRetrieved, which fills the
 * adapter. PAYMENT_SUCCESS and REFRESH_CAMPAIGN_HISTORY events start a refresh, which calls
 * getHistory again. setCompanyId and setUserId must be called before the view is created, because
 * the first fetch reads both ids there.
 */
package com.alvorix.app.User.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.CampaignHistoryAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import networking.beans.CampaignHistory;
import networking.beans.MessageEvent;
import networking.interfaces.CampaignHistoryRetrieved;
import networking.managers.ConversationsManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CampaignHistoryFragment extends BaseFragment implements CampaignHistoryRetrieved
{

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    CampaignHistoryAdapter adapter;

    /**
     * Both ids stay 0 unless the setters run first, and in that case the fetch is sent with zeros.
     */
    int userId, companyId;

    public CampaignHistoryFragment()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_campaign_history, container, false);
        // Binding has to come before initializeViews, because that method uses the bound
        // recyclerView.
        ButterKnife.bind(this, view);

        initializeViews();

        //Register for EventBus
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }

        //Get History
        getHistory();

        return view;
    }

    private void initializeViews()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only pull-to-refresh is used, so onLoadMore is left empty and paging never starts.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                getHistory();
            }

            @Override
            public void onLoadMore()
            {

            }
        });

        adapter = new CampaignHistoryAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
            }
        });
        recyclerView.setAdapter(adapter);

        getLoadManager().setOnRetryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getHistory();
            }
        });
    }

    private void getHistory()
    {
        // Each fetch points the retry button back at this method, so a failed load can be retried
        // from the error view.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getHistory();
            }
        });
        showNoData(false);
        getLoadManager().startProgress();
        // The fragment passes itself as the listener, so the reply arrives in
        // onCampaignHistoryRetrieved.
        new ConversationsManager(getContext()).getCampaignHistory(companyId, userId, this);
    }

    @Override
    public void onCampaignHistoryRetrieved(ArrayList<CampaignHistory> comments, boolean success, String message)
    {
        // The refresh spinner is stopped on both success and failure, including for the first
        // fetch that no pull started.
        recyclerView.refreshComplete();
        if (success && comments != null)
        {
            getLoadManager().finishProgress(true);
            adapter.setList(comments);
            adapter.notifyDataSetChanged();
            // The no-data view appears only after a successful reply with an empty list. A failure
            // hands the message to the load manager instead.
            showNoData(adapter.isEmpty());
        }
        else
        {
            // On failure the adapter keeps whatever list it showed before.
            getLoadManager().finishProgress(false, message);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitle()
    {
        return "History";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent)
    {
        int code = messageEvent.getCode();

        if (code == MessageEvent.PAYMENT_SUCCESS || code == MessageEvent.REFRESH_CAMPAIGN_HISTORY)
        {
            // refresh() fires the loading listener's onRefresh, which calls getHistory, so the
            // list reloads with the spinner showing.
            recyclerView.refresh();
        }
    }

    /**
     * Both setters return this so they can be chained, for example new
     * CampaignHistoryFragment().setCompanyId(5).setUserId(9).
     */
    public CampaignHistoryFragment setCompanyId(int companyId)
    {
        this.companyId = companyId;
        return this;
    }

    public CampaignHistoryFragment setUserId(int userId)
    {
        this.userId = userId;
        return this;
    }
}
