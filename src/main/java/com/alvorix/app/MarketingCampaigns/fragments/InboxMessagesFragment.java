/*
 * The "Sms Inbox" and "Email Inbox" tabs of the marketing screen (setType SMS or EMAIL): the
 * replies received to the user's campaigns, paged by the server (pull to refresh reloads page 1,
 * scrolling to the end loads the next page). The search bar and the date filter (pressing it again
 * clears it) are sent with the request, and a new filter reloads from page 1.
 */
package com.alvorix.app.MarketingCampaigns.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.MarketingCampaigns.adapters.InboxMessagesAdapter;
import com.alvorix.app.R;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import helpers.CalendarHelper;

import java.util.ArrayList;
import java.util.Calendar;

import networking.beans.InboxMessage;
import networking.interfaces.MarketingInboxMessagesRetrieved;
import networking.managers.UserManager;

/**
 * onCreateView binds the views and wires the list's refresh and load-more callbacks and the search
 * bar to reload or getMessages, then starts the first load. Every request goes through
 * getMessages, and every answer returns to onMarketingInboxMessagesRetrieved, which records the
 * page, replaces or extends the adapter and turns load more on or off. The fields type, search,
 * date and page are the request state these methods share. Call setType before the view is
 * created, because onCreateView sends the first request.
 */
public class InboxMessagesFragment extends BaseFragment implements MarketingInboxMessagesRetrieved {

    public static final String SMS = "sms";
    public static final String EMAIL = "email";

    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    InboxMessagesAdapter adapter;
    String type = SMS;
    /**
     * The last page received successfully. Load more asks for page + 1, and this value only
     * advances on success, so a failed next page is asked for again on the next scroll.
     */
    int page = 1;
    String search;
    /**
     * The picked day as "yyyy-MM-dd", or null for all days.
     */
    String date;

    /**
     * Returns this so it can be chained after the constructor. Any value other than EMAIL is
     * treated as SMS.
     */
    public InboxMessagesFragment setType(String type) {
        this.type = type;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scheduled_campaigns, container, false);
        ButterKnife.bind(this, rootView);

        initializeViews();
        reload();
        return rootView;
    }

    private void initializeViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getMessages(1);
            }

            @Override
            public void onLoadMore() {
                getMessages(page + 1);
            }
        });

        adapter = new InboxMessagesAdapter(getContext());
        recyclerView.setAdapter(adapter);

        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
            @Override
            public void onSearchBarCancelButtonClicked() {
                reload();
            }
        });
        searchBar.setSearchBarSearchButtonClicked(new SearchBar.SearchBarSearchButtonClicked() {
            @Override
            public void onSearchBarSearchButtonClicked(String query) {
                reload();
            }
        });
    }

    /**
     * A full reload from page 1 under the load manager's progress, with the retry button set to
     * repeat the reload.
     */
    private void reload() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        getLoadManager().startProgress();
        showNoData(false);
        getMessages(1);
    }

    private void getMessages(int page) {
        // The search text is read from the bar on every request, load more included, so text typed
        // but not yet submitted goes out with the next page. Blank text becomes null.
        search = searchBar.getText().trim().isEmpty() ? null : searchBar.getText().trim();
        UserManager userManager = new UserManager(getContext());
        if (EMAIL.equals(type))
            userManager.getMarketingEmailInboxMessages(page, search, date, this);
        else
            userManager.getMarketingSmsInboxMessages(page, search, date, this);
    }

    @Override
    public void onMarketingInboxMessagesRetrieved(ArrayList<InboxMessage> messages, int page, int pages, boolean isRetrieveSuccessful, String error) {
        // Ends whichever list animation started this request: page 1 comes from a refresh or
        // reload, and any later page comes from load more.
        if (page <= 1)
            recyclerView.refreshComplete();
        else
            recyclerView.loadMoreComplete();

        if (!isRetrieveSuccessful || messages == null) {
            // Only a failed first page shows the error screen. A failed later page keeps the rows
            // already shown.
            if (page <= 1)
                getLoadManager().finishProgress(false, error);
            return;
        }
        getLoadManager().finishProgress(true);

        this.page = page;
        if (page <= 1)
            adapter.clear();
        adapter.addAll(messages);
        adapter.notifyDataSetChanged();
        // For example, page 2 of 3 keeps load more on, and page 3 of 3 turns it off.
        recyclerView.setLoadingMoreEnabled(page < pages);
        showNoData(adapter.isEmpty());
    }

    @OnClick(R.id.dateFilter)
    public void onDateFilterPressed(View view) {
        // A second press while a day is set clears the day and reloads instead of opening the
        // picker.
        if (date != null) {
            date = null;
            reload();
            return;
        }
        new DatePickerPopWin.Builder(getContext(), new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // The picker's month is one-based while Calendar.MONTH is zero-based, so month 3
                // is stored as 2.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                date = CalendarHelper.formatDate(calendar.getTime(), "yyyy-MM-dd");
                reload();
            }
        }).build().showPopWin(getActivity());
    }

    @Override
    public String getTitle() {
        return EMAIL.equals(type) ? "Email Inbox" : "Sms Inbox";
    }
}
