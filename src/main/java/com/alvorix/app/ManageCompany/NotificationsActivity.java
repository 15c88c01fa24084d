/*
 * Shows one company's notifications as a paged list with pull to refresh and load more. Each fetch
 * asks NotificationsManager for the current page. onNotificationsRetrieved appends the results,
 * clearing the list first when page 1 comes back, and moves page on. Tapping an unread item marks
 * it read locally and posts a code 32 event so ManageCompanyActivity refreshes its badge; then it
 * redirects to the notification's target.
 */
package com.alvorix.app.ManageCompany;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.Notifications.adapters.NotificationsAdapter;
import com.alvorix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import helpers.NotificationsHelper;

import java.util.ArrayList;

import networking.beans.MessageEvent;
import networking.beans.Notification;
import networking.interfaces.NotificationRetrieved;
import networking.interfaces.NotificationsPageRetrieved;
import networking.managers.NotificationsManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationsActivity extends BaseActivity implements NotificationsPageRetrieved {

    public static final String COMPANY_ID = "COMPANY_ID";

    /**
     * A missing extra leaves 0, and that value is still sent with every request.
     */
    int companyId;

    NotificationsAdapter adapter;
    /**
     * The next page to request: starts at 1, is reset by pull to refresh, and moves on only after
     * a successful response.
     */
    int page = 1;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_notifications);
        ButterKnife.bind(this);

        companyId = getIntent().getIntExtra(COMPANY_ID, 0);

        initializeViews();

        EventBus.getDefault().register(this);

        // Starts the first fetch through the listener's onLoadMore, with page still 1.
        recyclerView.loadMore();
    }

    private void initializeViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 and turning load more back on lets the next response replace the
                // list and lets paging resume after a short page had stopped it.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                getNotifications();
            }

            @Override
            public void onLoadMore() {
                getNotifications();
            }
        });

        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new NotificationsAdapter(this);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Notification notification = adapter.getItem(position);

                // Only the first tap on an unread item changes its flag, calls the server and
                // posts the count event; later taps just redirect.
                if (!notification.isRead()){
                    notification.setRead(true);
                    adapter.notifyDataSetChanged();

                    // The count event waits for the answer, so that a refreshed count sees the item read.
                    new NotificationsManager(NotificationsActivity.this)
                            .getCompanyNotification(companyId, notification.getId(), new NotificationRetrieved() {
                                @Override
                                public void onNotificationRetrieved(Notification read, boolean isSuccessful, String error) {
                                    // Company notifications count updated
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_COMPANY_NOTIFICATIONS_UNREAD));
                                }
                            });
                }

                NotificationsHelper.redirectTo(
                        NotificationsActivity.this,
                        notification,
                        "company",
                        companyId
                );
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void getNotifications() {
        // Retry repeats the same request, since page does not move after a failure.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNotifications();
            }
        });

        showNoData(false);
        // Only the first page shows full-screen progress; later pages load without it.
        if (page == 1)
            getLoadManager().startProgress();

        new NotificationsManager(this)
                .getCompanyNotifications(companyId, page, this);
    }

    @Override
    public void onNotificationsRetrieved(int page,
                                         ArrayList<Notification> notificationFeeds,
                                         boolean success,
                                         String message) {
        // Runs for every response, so the pull-to-refresh indicator always stops.
        recyclerView.refreshComplete();
        if (success && notificationFeeds != null) {
            loadManager.finishProgress(true);

            recyclerView.loadMoreComplete();
            // A page with fewer than 50 items counts as the last: 50 items keep load more on, 49
            // turn it off.
            if (notificationFeeds.size() < 50)
                recyclerView.setLoadingMoreEnabled(false);

            // this.page is the field; the bare page below is the parameter, meaning the page that
            // was requested.
            ++this.page;

            // Example: after a refresh, page 1 is requested, the field becomes 2 above, and the
            // old items are cleared before the new ones are added.
            if (page == 1)
                adapter.clear();

            adapter.addAll(notificationFeeds);
            adapter.notifyDataSetChanged();

            showNoData(adapter.isEmpty());
        } else {
            // A failed later page shows no error and leaves page as it was, so the next load more
            // asks for that page again.
            recyclerView.loadMoreComplete();
            if (page == 1)
                loadManager.finishProgress(false, message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {

        }
    }
}
