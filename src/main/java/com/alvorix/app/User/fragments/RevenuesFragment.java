/*
 * Lists the user's revenue transactions fetched through UserManager, and filters them locally
 * either by company name from the search bar or by a date picked from a popup. Pull-to-refresh and
 * the load manager's retry button both rerun getTransactions. The result arrives in
 * onRevenuesRetrieved, which replaces allTransactions and fills the adapter. filter always works
 * on allTransactions, the full list from the last successful fetch, and only swaps the adapter's
 * contents, so a refresh shows every row again. Tapping a row opens the home screen of that
 * transaction's company.
 */
package com.alvorix.app.User.fragments;

import android.content.Intent;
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
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.RevenuesAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import global.CustomViews.SearchBar;

import helpers.CalendarHelper;

import java.util.ArrayList;
import java.util.Calendar;

import networking.beans.Revenue;
import networking.interfaces.RevenuesRetrieved;
import networking.managers.UserManager;

public class RevenuesFragment extends BaseFragment implements RevenuesRetrieved {

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    RevenuesAdapter adapter;
    /**
     * The full, unfiltered list. It starts empty and is replaced by each successful fetch.
     */
    ArrayList<Revenue> allTransactions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payments, container, false);
        ButterKnife.bind(this, view);

        initializeViews();
        getTransactions();

        return view;
    }

    private void initializeViews() {

        searchBar.setSearchHint("All Transactions");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);

        // All revenues come back in one call, so paging is turned off and only refresh is handled.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                getTransactions();
            }

            @Override
            public void onLoadMore() {

            }
        });


        adapter = new RevenuesAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Revenue transaction = adapter.getItem(position);

                Intent intent = new Intent(getContext(), HomeActivity.class);
                // The transaction's company id is passed, not an id of the transaction itself.
                intent.putExtra("COMPANY_ID", transaction.getCompanyId());
                getContext().startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        /*
         * Search bar listeners.
         * */
        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                filter(text, false);
            }
        });
        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
            @Override
            public void onSearchBarCancelButtonClicked() {
                // Cancel filters with an empty key, which every non-null company name contains.
                // Rows with a company name all return, while rows without a company or name stay
                // hidden.
                filter("", false);
            }
        });
    }

    /**
     * With date false, the trimmed, lower-cased key must appear inside the lower-cased company
     * name; rows without a company or name never match. With date true, each createdAt is read as
     * yyyy-MM-dd HH:mm:ss and reformatted to MM/dd/yy, and that text must contain the key. Picking
     * a day therefore keeps only the rows created on that day.
     */
    private void filter(String key, boolean date) {
        String lowerCaseKey = key.trim().toLowerCase();

        ArrayList<Revenue> result = new ArrayList<>();

        if (allTransactions == null) {
            adapter.setList(result);
            adapter.notifyDataSetChanged();
            return;
        }

        for (Revenue i : allTransactions) {
            if (!date) {
                if (i.getCompany() != null && i.getCompany().getName() != null && i.getCompany().getName().toLowerCase().contains(lowerCaseKey)) {
                    result.add(i);
                }
            } else {
                String formattedDate = CalendarHelper.reformatDateString(i.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "MM/dd/yy");
                if (formattedDate.contains(lowerCaseKey)) {
                    result.add(i);
                }
            }
        }

        adapter.setList(result);
        adapter.notifyDataSetChanged();
    }

    /*
     * Date filter.
     * */
    @OnClick(R.id.dateFilter)
    public void onDateFilterPressed(View view) {
        // Today's date, formatted as yyyy-MM-dd, is what the picker opens on.
        String date = CalendarHelper.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        DatePickerPopWin datePickerPopWin = new DatePickerPopWin.Builder(getContext(), new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                // The picker reports months starting at 1, while Calendar counts from 0, so a
                // picked month of 1 is stored as 0 (January).
                c.set(Calendar.MONTH, month - 1);
                c.set(Calendar.DAY_OF_MONTH, day);
                // The picked day is written into the search bar in the same MM/dd/yy form that
                // filter compares against, then read back as the date key.
                searchBar.setSearchText(CalendarHelper.formatDate(c.getTime(), "MM/dd/yy"));
                filter(searchBar.getText(), true);
            }
        }).colorConfirm(ContextCompat.getColor(getContext(), R.color.colorSchema1))
                .minYear(1950) //min year in loop
                .maxYear(Calendar.getInstance().get(Calendar.YEAR)) // max year in loop
                .selectedDate(date)
                .build();
        datePickerPopWin.showPopWin(getActivity());
    }

    private void getTransactions() {
        // The retry listener is set again on each fetch, so pressing retry repeats this same
        // fetch.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getTransactions();
            }
        });
        // The empty-state view is hidden while loading; it comes back only after a successful
        // fetch that leaves the adapter empty.
        showNoData(false);
        getLoadManager().startProgress();

        new UserManager(getContext()).getRevenues(this);
    }

    @Override
    public void onRevenuesRetrieved(ArrayList<Revenue> revenues, boolean success, String errorMsg) {
        // The refresh spinner is stopped whatever the outcome.
        recyclerView.refreshComplete();

        // On failure, the previous list and allTransactions are kept, and the error message goes
        // to the load manager.
        if (!success || revenues == null) {
            getLoadManager().finishProgress(false, errorMsg);
            return;
        }
        getLoadManager().finishProgress(true);

        allTransactions = revenues;
        adapter.clear();
        // The adapter gets the whole fetched list, even if search text is still in the bar; that
        // text is applied again only once it changes.
        adapter.addAll(revenues);
        adapter.notifyDataSetChanged();

        showNoData(adapter.isEmpty());
    }

    @Override
    public String getTitle() {
        return "Revenue";
    }

}
