/*
 * Shows the user's notifications in a pull-to-refresh list that loads pages of up to 50 items on
 * demand. The loading listener calls getNotifications with the shared page counter. The manager
 * answers through onNotificationsRetrieved, which appends the page, advances the counter and turns
 * load-more off after a short page. A refresh resets the counter to 1, so the next answer replaces
 * the list. Tapping an unread item marks it read locally, fetches that item, posts an unread-count
 * refresh event and opens its target screen.
 */
package com.alvorix.app.Notifications.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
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

public class NotificationsFragment extends BaseFragment implements NotificationsPageRetrieved {

    NotificationsAdapter adapter;
    /**
     * Next page to request. It starts at 1, goes up by one for each successful answer and is reset
     * to 1 only by a pull refresh.
     */
    int page = 1;

    @BindView(R.id.recyclerView) XRecyclerView recyclerView;

    
    @Override
    public String getTitle() {
        return "Notifications";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        // The guard stops a recreated view from registering the same fragment twice, which
        // EventBus rejects with an exception. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Starts the first load. Page is still 1 here, so that request shows the full progress
        // view.
        recyclerView.loadMore();
        return view;
    }

    private void initializeViews() {

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // A short last page may have turned load-more off, so it is switched back on for
                // the fresh list.
                recyclerView.setLoadingMoreEnabled(true);
                getNotifications();
            }

            @Override
            public void onLoadMore() {
                getNotifications();
            }
        });

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new NotificationsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Notification notification = adapter.getItem(i);
                if (!notification.isRead()) {
                    notification.setRead(true);
                    adapter.notifyDataSetChanged();
                    // The count event waits for the answer, so that a refreshed count sees the item read.
                    new NotificationsManager(getContext()).getNotification(notification.getId(), new NotificationRetrieved() {
                        @Override
                        public void onNotificationRetrieved(Notification read, boolean isSuccessful, String error) {
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_NOTIFICATIONS_UNREAD));
                        }
                    });
                }

                // The redirect runs at once on every tap, read or not, without waiting for the
                // fetch above.
                NotificationsHelper.redirectTo(getContext(),notification,"user",getSharedPreferencesManager().getUserId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void getNotifications() {

        // Retry repeats the request for the current page, which is unchanged after a failure.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNotifications();

            }
        });

        showNoData(false);

        if (page == 1) getLoadManager().startProgress();

        new NotificationsManager(getContext()).getNotifications(page,this);
    }

    @Override
    public void onNotificationsRetrieved(int page, ArrayList<Notification> notifications,
                                         boolean success, String message) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        // A failure on a later page only stops the spinners, with no message. Page is not
        // advanced, so the next load-more asks for the same page again.
        if (!success || notifications == null) {
            if (page == 1) loadManager.finishProgress(false,message);
            return;
        }

        loadManager.finishProgress(true);
        recyclerView.loadMoreComplete();

        // A page shorter than 50 is taken as the last one. For example, 12 items on page 3 turn
        // load-more off, while 50 items leave it on.
        if (notifications.size() < 50) recyclerView.setLoadingMoreEnabled(false);

        this.page +=1;

        // This uses the page number reported with the answer, not the field just incremented, so
        // only the answer to a page 1 request replaces the list.
        if (page == 1) adapter.clear();
        adapter.addAll(notifications);
        adapter.notifyDataSetChanged();
        showNoData(adapter.isEmpty());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        event.getCode();
    }
}
