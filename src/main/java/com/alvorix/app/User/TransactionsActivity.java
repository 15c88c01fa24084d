/*
 * Loads the user's transactions from the server into a divided list and filters it as the search
 * text changes or a date is picked. getTransactions starts the request, and
 * onTransactionsRetrieved keeps the full list in allDonations. filter reads that list on every
 * change and builds a new list for the adapter, so the full list survives filtering. A text search
 * matches names, while a date pick writes MM/dd/yy text into the search bar and matches it against
 * each transaction's reformatted creation time.
 */
package com.alvorix.app.User;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.TransactionsAdapter;

import global.CustomViews.SearchBar;

import helpers.CalendarHelper;

import java.util.ArrayList;
import java.util.Calendar;

import networking.beans.Transaction;
import networking.interfaces.TransactionsRetrieved;
import networking.managers.UserManager;

public class TransactionsActivity extends BaseActivity implements TransactionsRetrieved {


    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TransactionsAdapter adapter;

    /**
     * The full, unfiltered list; it is empty until the first successful load and replaced on each
     * later one.
     */
    ArrayList<Transaction> allDonations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        ButterKnife.bind(this);

        initializeViews();
        getTransactions();
    }

    private void initializeViews() {
        searchBar.setSearchHint("All Transactions");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new TransactionsAdapter(this);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Transaction donation = adapter.getItem(i);
            }
        });
        recyclerView.setAdapter(adapter);

        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String searchText) {
                // Typing filters by name, never by date.
                filter(searchText, false);
            }
        });
        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
            @Override
            public void onSearchBarCancelButtonClicked() {
                // Cancelling passes an empty string, which every name contains, so the full list
                // is shown again.
                filter("", false);
            }
        });
    }

    private void filter(String text, boolean filterByDate) {

        // Trimmed and lowercased so matching ignores case and outer spaces, e.g. " Gift " matches
        // "Monthly Gift".
        text = text.trim().toLowerCase();
        ArrayList<Transaction> filteredDonations = new ArrayList<>();

        // A null list yields an empty adapter instead of a failed loop.
        if(allDonations == null) {
            adapter.setList(filteredDonations);
            adapter.notifyDataSetChanged();
            return;
        }

        for(Transaction donation: allDonations) {
            if(!filterByDate) {
                if(donation.getName().toLowerCase().contains(text)) {
                    filteredDonations.add(donation);
                }
            } else {
                // Creation times are assumed to be in yyyy-MM-dd HH:mm:ss and are converted to
                // MM/dd/yy, the same format the date picker writes into the search bar.
                String formattedDate = CalendarHelper.reformatDateString(donation.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "MM/dd/yy");
                if(formattedDate.contains(text)) {
                    filteredDonations.add(donation);
                }
            }
        }
        adapter.setList(filteredDonations);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.dateFilter)
    public void onDateFilterPressed(View view) {
        // The picker opens on today's date, given in yyyy-MM-dd.
        String selectedDate = CalendarHelper.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(this,
                new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.YEAR, year);
                        // The picker's month is 1-based while Calendar's is 0-based, e.g. picked
                        // month 3 becomes Calendar index 2.
                        cal.set(Calendar.MONTH, month - 1);
                        cal.set(Calendar.DAY_OF_MONTH, day);
                        String formattedDate = CalendarHelper.formatDate(cal.getTime(), "MM/dd/yy");
                        searchBar.setSearchText(formattedDate);
                        // The text is read back from the search bar and matched against dates
                        // instead of names.
                        filter(searchBar.getText(), true);
                    }
                })
                .colorConfirm(ContextCompat.getColor(this, R.color.colorSchema1))
                .minYear(1950).maxYear(Calendar.getInstance().get(Calendar.YEAR))
                .selectedDate(selectedDate)
                .build();
        pickerPopWin.showPopWin(this);

    }

    private void getTransactions() {
        // Retry re-runs the whole request.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTransactions();
            }
        });
        getLoadManager().startProgress();
        UserManager donationsManager = new UserManager(this);
        donationsManager.getTransactions(this);
    }


    @Override
    public void onTransactionsRetrieved(ArrayList<Transaction> donations, boolean status, String error) {
        // A null list is treated as a failure, even when status is true.
        if(status && donations != null) {
            getLoadManager().finishProgress(true);
            allDonations = donations;
            // The adapter is refilled with the full list, which drops any filter that was active,
            // and the empty-state view shows when there are no transactions.
            adapter.clear();
            adapter.addAll(donations);
            adapter.notifyDataSetChanged();
            showNoData(donations.isEmpty());
        } else {
            getLoadManager().finishProgress(false, error);
        }
    }
}
