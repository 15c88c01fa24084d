/*
 * A pop-up with a searchable list of countries read from the countries_states.json asset. It
 * reports the tapped country to a CountrySelected callback and then closes. onCreateView must call
 * initializeViews before loadInfo, because loadInfo fills the adapter that initializeViews
 * creates. Every search bar event reruns filterData, which rebuilds the adapter's contents from
 * the full countries list, so that list itself is never filtered.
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
import com.alvorix.app.MarketingCampaigns.adapters.SelectCountryAdapter;
import com.alvorix.app.MarketingCampaigns.adapters.SelectCountryAdapter.Country;
import com.alvorix.app.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import global.CustomViews.SearchBar;
import global.Helpers.Utils;

import java.util.ArrayList;

public class SelectCountryDialog extends PopUpDialogFragment {

    SelectCountryAdapter adapter;
    CountrySelected countrySelected;

    /**
     * Copied into the adapter only once, in initializeViews, so setShowPhoneCode must be called
     * before the view is created.
     */
    boolean showPhoneCode;

    @BindView(R.id.recyclerView)    RecyclerView recyclerView;
    @BindView(R.id.searchBar)       SearchBar searchBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        dimBackground();

        final View view = inflater.inflate(R.layout.dialog_select_country, container, false);
        ButterKnife.bind(this, view);

        initializeViews();
        loadInfo();

        return view;
    }

    private void initializeViews() {

        adapter = new SelectCountryAdapter(getActivity());
        adapter.setShowPhoneCode(showPhoneCode);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(recyclerView.getContext(),
                        DividerItemDecoration.VERTICAL));

        // The position belongs to the adapter's current, possibly filtered, contents, and getItem
        // reads those same contents, so the tapped row maps to the right country.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Country country = adapter.getItem(position);
                if (countrySelected != null)
                    countrySelected.onCountrySelected(country);
                dismiss();
            }
        });

        // Text changes, cancel and search all run filterData. Each reads the bar's current text
        // again and ignores the value passed in.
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

    private void filterData() {

        // The text is trimmed and lower-cased, and it matches as a substring of the name or the
        // code. For example, "us" matches code "US" and also names such as "Australia". Empty text
        // matches every country, so a cleared bar shows the whole list.
        String searchText = searchBar.getText().trim().toLowerCase();

        // The adapter is cleared first, so each filter starts from nothing instead of adding to
        // earlier results.
        adapter.clear();
        for(Country country : countries)
            if(country.getName().toLowerCase().contains(searchText) || country.getCode().toLowerCase().contains(searchText))
                adapter.add(country);
        adapter.notifyDataSetChanged();
    }

    /**
     * The full list parsed from the asset. It stays null until loadInfo runs.
     */
    private ArrayList<Country> countries;

    private void loadInfo() {

        String loadedCountries = Utils.loadJSONFromAsset(getContext(), "countries_states.json");
        // The TypeToken keeps the generic element type, so Gson builds Country objects instead of
        // untyped maps.
        countries = new Gson().fromJson(loadedCountries, new TypeToken<ArrayList<Country>>(){}.getType());
        adapter.addAll(countries);
        adapter.notifyDataSetChanged();
    }

    /**
     * Cancel and close both dismiss without calling the callback.
     */
    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    /**
     * Returns this so the callback and setShowPhoneCode can be chained while building the dialog.
     */
    public SelectCountryDialog setCountrySelected(CountrySelected countrySelected) {
        this.countrySelected = countrySelected;
        return this;
    }

    public interface CountrySelected {
        void onCountrySelected(Country country);
    }

    public SelectCountryDialog setShowPhoneCode(boolean showPhoneCode) {
        this.showPhoneCode = showPhoneCode;
        return this;
    }
}
