/*
 * Lets the user pick a state (or province) of a country. setCountry takes the country's name, as
 * the callers show it; the states come from the same countries_states.json asset as the countries
 * (helpers.CountryUtility). The search bar filters the list by name; a tap on a state hands it to
 * the StateSelected listener and closes the dialog.
 */
package com.alvorix.app.MarketingCampaigns.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;
import com.alvorix.app.MarketingCampaigns.adapters.SelectStringAdapter;

import global.CustomViews.SearchBar;

import helpers.CountryUtility;

import java.util.ArrayList;

/**
 * setCountry must be called before the dialog is shown, because onCreateView loads the states
 * right away.
 */
public class SelectStateDialog extends PopUpDialogFragment {

    SelectStringAdapter adapter;
    StateSelected stateSelected;
    String country;
    /**
     * Every state of the chosen country; the adapter holds only the ones the current search
     * leaves.
     */
    private ArrayList<String> states = new ArrayList<>();

    @BindView(R.id.recyclerView)    RecyclerView recyclerView;
    @BindView(R.id.searchBar)       SearchBar searchBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Dims the screen behind the popup.
        dimBackground();

        final View view = inflater.inflate(R.layout.dialog_select_state, container, false);
        ButterKnife.bind(this, view);

        // The adapter and search bar must exist before loadInfo, which ends in filterData.
        initializeViews();
        loadInfo();

        return view;
    }

    private void initializeViews() {
        adapter = new SelectStringAdapter(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(recyclerView.getContext(),
                        DividerItemDecoration.VERTICAL));

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The state is read straight from the adapter, because the adapter items are the
                // state names themselves.
                String state = adapter.getItem(position);
                if (stateSelected != null)
                    stateSelected.onStateSelected(state);
                dismiss();
            }
        });

        // All three search events filter again from the full state list using the bar's current
        // text.
        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                filterData();
            }
        });
        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
            @Override
            public void onSearchBarCancelButtonClicked() {
                filterData();
            }
        });
        searchBar.setSearchBarSearchButtonClicked(new SearchBar.SearchBarSearchButtonClicked() {
            @Override
            public void onSearchBarSearchButtonClicked(String query) {
                filterData();
            }
        });
    }

    private void loadInfo() {
        states = new ArrayList<>();
        // An entry matches on its name or its ISO code, ignoring case; the states of every
        // matching entry are added. A null country matches nothing and leaves the list empty.
        for (CountryUtility.Country item : CountryUtility.getCountries(getContext()))
            if (item.getName() != null && (item.getName().equalsIgnoreCase(country) || item.getCode().equalsIgnoreCase(country)))
                states.addAll(item.getStates());

        // Shows the full list at first, or the no-data view when no states were found.
        filterData();
    }

    private void filterData() {
        // The query is trimmed and lower-cased, and a state matches if its name contains it
        // anywhere: "ca" keeps "California" and "North Carolina". An empty query keeps all states.
        String searchText = searchBar.getText().trim().toLowerCase();

        adapter.clear();
        for (String state : states)
            if (state.toLowerCase().contains(searchText))
                adapter.add(state);
        adapter.notifyDataSetChanged();
        // The no-data view shows when the search leaves no states.
        showNoData(adapter.isEmpty());
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    /**
     * Returns this for chaining; it takes a country name or ISO code.
     */
    public SelectStateDialog setCountry(String country) {
        this.country = country;
        return this;
    }

    public SelectStateDialog setStateSelected(StateSelected stateSelected) {
        this.stateSelected = stateSelected;
        return this;
    }

    public interface StateSelected {
        void onStateSelected(String state);
    }
}
