/*
 * Lets the user pick a phone number to buy as the SMS sender. It lists the numbers on offer in the
 * country given by setCountryCode (ISO code), each with its fee, keeping only those in the area
 * given by setAreaCode when one is set (the digits right after the country's calling code). The
 * search bar filters by digits; a tap on a number hands it to the AvailableNumberSelected listener
 * and closes the dialog.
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
import com.alvorix.app.MarketingCampaigns.adapters.SelectStringAdapter;
import com.alvorix.app.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import global.CustomViews.SearchBar;
import global.Helpers.Utils;

import java.util.ArrayList;

import networking.beans.AvailableNumber;
import networking.interfaces.AvailableNumbersRetrieved;
import networking.managers.UserManager;

/**
 * Receives the number list from UserManager through AvailableNumbersRetrieved. setCountryCode and
 * setAreaCode must be called before the dialog is shown, because onCreateView starts the request
 * with countryCode and the area filter runs when the reply arrives.
 */
public class SelectNumberDialog extends PopUpDialogFragment implements AvailableNumbersRetrieved {

    SelectStringAdapter adapter;
    AvailableNumberSelected availableNumberSelected;
    String countryCode;
    String areaCode;
    /**
     * The numbers in the area, and the ones the search leaves, in the adapter's order.
     */
    private ArrayList<AvailableNumber> availableNumbers = new ArrayList<>();
    /**
     * Runs in parallel with the adapter's display strings, so adapter row i is
     * shownNumbers.get(i); the click handler relies on this.
     */
    private ArrayList<AvailableNumber> shownNumbers = new ArrayList<>();

    @BindView(R.id.recyclerView)    RecyclerView recyclerView;
    @BindView(R.id.searchBar)       SearchBar searchBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Dims the screen behind the popup.
        dimBackground();

        final View view = inflater.inflate(R.layout.dialog_select_number, container, false);
        ButterKnife.bind(this, view);

        // Views and the adapter are set up before the request starts, because filterData, which
        // runs when the reply comes, uses both the adapter and the search bar.
        initializeViews();
        getAvailableNumbers();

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
                // The position indexes shownNumbers rather than the adapter, because the adapter
                // holds only display text with the fee added.
                AvailableNumber availableNumber = shownNumbers.get(position);
                if (availableNumberSelected != null)
                    availableNumberSelected.onAvailableNumberSelected(availableNumber);
                // The dialog closes even when no listener is set.
                dismiss();
            }
        });

        // All three search events filter again from the full area list; filterData reads the bar's
        // current text and ignores the text passed to the callback.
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

    private void getAvailableNumbers() {
        // Retry runs the whole request again, including the progress state.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAvailableNumbers();
            }
        });
        getLoadManager().startProgress();
        // Hides the no-data view while the request is running, so it does not show behind the
        // progress.
        showNoData(false);

        // The call is asynchronous; its result arrives in onAvailableNumbersRetrieved.
        new UserManager(getContext()).getAvailableNumbers(countryCode, this);
    }

    @Override
    public void onAvailableNumbersRetrieved(ArrayList<AvailableNumber> items, boolean isSuccess, String message) {
        // A failure or a null list ends the progress with the server's message and leaves the
        // current lists as they were.
        if (!isSuccess || items == null) {
            getLoadManager().finishProgress(false, message);
            return;
        }
        getLoadManager().finishProgress(true);

        // The calling code is looked up once per reply, not once per number.
        String callingCode = getCallingCode();
        // A new list replaces the old one, so a retry never duplicates numbers.
        availableNumbers = new ArrayList<>();
        for (AvailableNumber availableNumber : items)
            if (isInArea(availableNumber.getNumber(), callingCode))
                availableNumbers.add(availableNumber);

        filterData();
    }

    /**
     * True when no area code is set, or when the number's digits after the calling code start
     * with it.
     */
    private boolean isInArea(String number, String callingCode) {
        // A blank or missing area code keeps every number.
        if (areaCode == null || areaCode.trim().isEmpty())
            return true;
        if (number == null)
            return false;
        // Example: area code "415", calling code "1", number "+1 415 000 1234". The digits are
        // "14155550100"-style, here "14150001234"; the "+" and the leading "1" let the calling
        // code be cut, leaving "4150001234", which starts with "415", so the number is kept.
        String digits = number.replaceAll("\\D", "");
        // The calling code is cut only when the number is written with a leading "+". A number in
        // national format is compared from its first digit.
        if (number.trim().startsWith("+") && callingCode != null && digits.startsWith(callingCode))
            digits = digits.substring(callingCode.length());
        // Non-digits are removed from the area code too, so "(415)" matches the same way as "415".
        return digits.startsWith(areaCode.replaceAll("\\D", ""));
    }

    /**
     * Parses the countries asset on each call and returns the phone_code of the entry whose ISO
     * code equals countryCode, ignoring case. Any failure or no match gives null, and isInArea
     * then compares without cutting a calling code.
     */
    private String getCallingCode() {
        try {
            String loadedCountries = Utils.loadJSONFromAsset(getContext(), "countries_states.json");
            ArrayList<SelectCountryAdapter.Country> countries = new Gson().fromJson(loadedCountries, new TypeToken<ArrayList<SelectCountryAdapter.Country>>(){}.getType());
            for (SelectCountryAdapter.Country country : countries)
                if (country.getCode() != null && country.getCode().equalsIgnoreCase(countryCode))
                    return country.getPhoneCode();
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private void filterData() {
        // Only the query's digits count, so "415-0" searches "4150". An empty query is contained
        // in every number and shows them all.
        String searchText = searchBar.getText().replaceAll("\\D", "");

        // shownNumbers is rebuilt in the same loop as the adapter so their indexes stay aligned.
        shownNumbers = new ArrayList<>();
        adapter.clear();
        for (AvailableNumber availableNumber : availableNumbers) {
            // A null number is treated as "", which only an empty query matches.
            String number = availableNumber.getNumber() != null ? availableNumber.getNumber() : "";
            if (number.replaceAll("\\D", "").contains(searchText)) {
                shownNumbers.add(availableNumber);
                // A fee is shown after the number, e.g. "+1 415 000 1234  ($2.50)"; with no fee
                // only the number is shown.
                adapter.add(availableNumber.getFees() != null ? number + "  ($" + availableNumber.getFees() + ")" : number);
            }
        }
        adapter.notifyDataSetChanged();
        // The no-data view shows when the filter leaves nothing, including when the reply held no
        // numbers in the area.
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
     * Returns this so the setters can be chained; the value must be set before the dialog is
     * shown, because onCreateView sends it with the request.
     */
    public SelectNumberDialog setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    /**
     * Read only when the reply arrives, in isInArea; null or blank means no area filter.
     */
    public SelectNumberDialog setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    public SelectNumberDialog setAvailableNumberSelected(AvailableNumberSelected availableNumberSelected) {
        this.availableNumberSelected = availableNumberSelected;
        return this;
    }

    public interface AvailableNumberSelected {
        void onAvailableNumberSelected(AvailableNumber availableNumber);
    }
}
