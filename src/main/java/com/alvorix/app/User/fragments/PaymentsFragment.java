/*
 * Shows the user's transactions in a pull-to-refresh list that can be narrowed by name text or by
 * a picked date. getTransactions asks the server, and onTransactionsRetrieved stores the full
 * result in allTransactions and fills the adapter. filter rebuilds the adapter's list from
 * allTransactions without changing that list. The search bar drives name filtering as its text
 * changes, while the date picker writes a formatted date into the bar and filters by creation
 * date.
 */
package com.alvorix.app.User.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.TransactionsAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import helpers.CalendarHelper;

import java.util.ArrayList;
import java.util.Calendar;

import networking.beans.Transaction;
import networking.interfaces.TransactionsRetrieved;
import networking.managers.UserManager;

public class PaymentsFragment extends BaseFragment implements TransactionsRetrieved {

    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    TransactionsAdapter adapter;
    /**
     * The unfiltered result of the last successful load; filtering reads it but never modifies it.
     */
    ArrayList<Transaction> allTransactions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payments, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        // Loading starts right after the views and adapter exist, so the adapter is ready when
        // results arrive.
        getTransactions();
        return view;
    }

    private void initializeViews() {
        searchBar.setSearchHint("All Transactions");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Only pull-to-refresh is used; loading more is switched off, so onLoadMore stays empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the full list from the server.
                getTransactions();
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter = new TransactionsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Transaction transaction = adapter.getItem(position);
            }
        });

        recyclerView.setAdapter(adapter);

        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                filter(text, false);
            }
        });
        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
            @Override
            public void onSearchBarCancelButtonClicked() {
                // An empty clue matches every name, because every string contains the empty
                // string, so cancelling restores the whole list.
                filter("", false);
            }
        });
    }

    /**
     * Builds a new list from allTransactions and hands it to the adapter. With date false, a
     * transaction matches when its lower-cased name contains the trimmed, lower-cased clue. With
     * date true, its creation time is reformatted to MM/dd/yy and must contain the clue.
     */
    private void filter(String clue, boolean date) {
        String filter = clue.trim().toLowerCase();
        ArrayList<Transaction> filteredTransactionlist = new ArrayList<>();

        // With no loaded list, the adapter is simply emptied.
        if (allTransactions == null) {
            adapter.setList(filteredTransactionlist);
            adapter.notifyDataSetChanged();
            return;
        }

        for (Transaction transaction : allTransactions) {
            if(!date) {
                String name = transaction.getName().toLowerCase();
                if (name.contains(filter)) {
                    filteredTransactionlist.add(transaction);
                }
            }
            else {
                // Converts the stored timestamp into the same MM/dd/yy shape that the date picker
                // writes into the search bar, so the two strings can be compared directly.
                String filterDate = CalendarHelper.reformatDateString(transaction.getCreatedAt(),
                        "yyyy-MM-dd HH:mm:ss", "MM/dd/yy");
                if (filterDate.contains(filter)) {
                    filteredTransactionlist.add(transaction);
                }
            }
        }
        adapter.setList(filteredTransactionlist);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.dateFilter)
    public void onDateFilterPressed(View view) {

        // Today's date, used as the picker's initial selection.
        String laststr = CalendarHelper.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");

        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(getContext(), new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // Calendar months are zero-based, so the picker's month is shifted down by one.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                searchBar.setSearchText(CalendarHelper.formatDate(calendar.getTime(), "MM/dd/yy"));
                // Filters in date mode using the text just written into the bar.
                filter(searchBar.getText(), true);
            }
        }).colorConfirm(ContextCompat.getColor(getContext(), R.color.colorSchema1))
                .minYear(1950).maxYear(Calendar.getInstance().get(Calendar.YEAR)).selectedDate(laststr).build();
        pickerPopWin.showPopWin(getActivity());
    }

    private void getTransactions() {
        // The retry action repeats this same load.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         getTransactions();
                                                     }
                                                 });
        // Hides the empty-state view while the request runs.
        showNoData(false);
        getLoadManager().startProgress();
        new UserManager(getContext()).getTransactions(this);
    }

    @Override
    public void onTransactionsRetrieved(ArrayList<Transaction> results, boolean success, String error) {
        // Ends the pull-to-refresh indicator on both outcomes.
        recyclerView.refreshComplete();
        if(success && results != null) {
            getLoadManager().finishProgress(true);
            allTransactions = results;
            // Replacing the adapter contents drops any active filter, while the search bar text is
            // left as it was.
            adapter.clear();
            adapter.addAll(results);
            adapter.notifyDataSetChanged();
            // The empty-state view appears only when a successful result had no items.
            showNoData(adapter.isEmpty());
        }
        else {
            // A failed or null result keeps the previous list and passes the error to the load
            // manager.
            getLoadManager().finishProgress(false, error);
        }
    }

    @Override
    public String getTitle() {
        return "Transactions";
    }
}
