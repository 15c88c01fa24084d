/*
 * Shows a dialog that sends the typed text to the Places SDK as an autocomplete query, lists the
 * predictions, and on a row tap fetches that place's details and hands the Place to the caller.
 * Callers chain the setters before the view is created, because onCreateView reads title and query
 * once, while typeFilter and fields are read at each request. Each search-bar change calls
 * getPredictions. A reply whose query no longer matches the bar is dropped. The predictions list
 * that a row tap indexes into is replaced only by a reply that is accepted.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.ManageCompany.adapters.GooglePlacesAutocompleteAdapter;
import com.alvorix.app.R;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import global.CustomViews.SearchBar;
import global.Helpers.MyToasty;

import java.util.ArrayList;
import java.util.List;

public class GooglePlacesAutocompleteDialog extends PopUpDialogFragment
{

    /**
     * Filled by ButterKnife.bind in onCreateView; null before that call and again after the
     * binding is unbound.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    String title;
    PlaceSelected placeSelected;
    PlacesClient placesClient;
    GooglePlacesAutocompleteAdapter adapter;
    /**
     * Initial search text; it is put in the bar and searched once when the views are set up.
     */
    String query = "";
    /**
     * The Place passed to PlaceSelected is fetched with exactly this list, so the caller must
     * include every field it reads.
     */
    List<Place.Field> fields = new ArrayList<>();
    TypeFilter typeFilter = TypeFilter.ESTABLISHMENT;
    /**
     * Last accepted predictions, in the same order as the adapter rows, so a row position indexes
     * straight into this list.
     */
    List<AutocompletePrediction> predictions = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        dimBackground();
        View v = inflater.inflate(R.layout.dialog_google_places_autocomplete, container, false);
        // Must run before initializeViews, which uses the bound views.
        ButterKnife.bind(this, v);
        initializeViews();
        return v;
    }

    private void initializeViews()
    {
        // A client is created for each dialog view; Places must already be initialized in the app
        // or this call fails.
        placesClient = Places.createClient(getContext());
        titleView.setText(title);
        searchBar.setSearchText(query);
        adapter = new GooglePlacesAutocompleteAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        adapter.setItemCheckedChange(new GooglePlacesAutocompleteAdapter.ItemCheckedChange()
        {
            @Override
            public void onItemChecked(int position)
            {
                // Progress stays on until fetchPlace answers; both listeners below end it.
                getLoadManager().startProgress();
                // position is a row index in the adapter, which was built from predictions in
                // order; for example, tapping row 2 fetches predictions.get(2).getPlaceId().
                FetchPlaceRequest request = FetchPlaceRequest.builder(predictions.get(position).getPlaceId(), fields).build();
                placesClient.fetchPlace(request).addOnSuccessListener((response) ->
                {
                    getLoadManager().finishProgress(true);
                    Place place = response.getPlace();
                    // With no listener set, the fetched place is dropped but the dialog still
                    // closes.
                    if (placeSelected != null)
                        placeSelected.onPlaceSelected(place);
                    dismiss();
                }).addOnFailureListener((exception) ->
                {
                    getLoadManager().finishProgress(true);
                    // On failure the dialog stays open, so another row can be tapped.
                    MyToasty.error(getContext(), "Error Occurred. Please try again");
                });
            }
        });
        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged()
        {
            @Override
            public void onSearchBarTextChanged(String text)
            {
                // Trimmed so that "cafe " and "cafe" send the same query and compare equal to the
                // trimmed bar text in the reply check.
                getPredictions(text.trim());
            }
        });
        // Runs the first search for a preset query; with the default empty query nothing is sent.
        getPredictions(query.trim());
    }

    private void getPredictions(final String query)
    {
        // A blank query sends no request and leaves the current list and predictions as they were.
        if (query == null || query.isEmpty())
            return;

        // Replaced on every call, so retry always repeats the latest query that got this far.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getPredictions(query);
            }
        });
        getLoadManager().startProgress();
        // Create a new token for the autocomplete session.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
        // typeFilter defaults to ESTABLISHMENT; a new token is made for each request, so every
        // call starts its own session.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(typeFilter)
                .setSessionToken(token)
                .setQuery(query).build();
        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) ->
        {
            // Drops replies for text the user has since changed, and the match ignores case. For
            // example, a reply for "caf" that arrives after the bar reads "cafe" is ignored, and
            // the newer request ends the progress; a blank bar sends none, so this reply ends it.
            if (!query.equalsIgnoreCase(searchBar.getText().trim()))
            {
                if (searchBar.getText().trim().isEmpty())
                    getLoadManager().finishProgress(true);
                return;
            }
            getLoadManager().finishProgress(true);

            // Replaced only after the check above, so the rows and this list stay aligned for the
            // tap handler.
            predictions = response.getAutocompletePredictions();
            ArrayList<GooglePlacesAutocompleteAdapter.ItemListHolder> list = new ArrayList<>();
            for (AutocompletePrediction prediction : predictions)
            {
                // getFullText(null) returns the text without styling spans.
                list.add(new GooglePlacesAutocompleteAdapter.ItemListHolder(prediction.getFullText(null).toString()));
            }
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }).addOnFailureListener((exception) ->
        {
            // Same staleness check, so a failure from an old query cannot show an error over a
            // newer search.
            if (!query.equalsIgnoreCase(searchBar.getText().trim()))
            {
                if (searchBar.getText().trim().isEmpty())
                    getLoadManager().finishProgress(true);
                return;
            }
            // Reports the failure with the exception's message; the retry listener registered
            // above re-sends this same query.
            getLoadManager().finishProgress(false, exception.getMessage());
        });

    }

    /**
     * Receives the fetched Place after a row tap succeeds.
     */
    public interface PlaceSelected
    {
        void onPlaceSelected(Place place);
    }

    /**
     * Setters return this so they can be chained before the dialog is shown.
     */
    public GooglePlacesAutocompleteDialog setPlaceSelected(PlaceSelected placeSelected)
    {
        this.placeSelected = placeSelected;
        return this;
    }

    public GooglePlacesAutocompleteDialog setTitle(String title)
    {
        this.title = title;
        return this;
    }

    /**
     * Read once in initializeViews, so calling it after the view exists changes nothing on screen.
     */
    public GooglePlacesAutocompleteDialog setQuery(String query)
    {
        this.query = query;
        return this;
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View v)
    {
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View v)
    {
        dismiss();
    }

    /**
     * Only closes the dialog; a place is delivered only through a row tap.
     */
    @OnClick(R.id.select)
    public void onSelectPressed(View v)
    {
        dismiss();
    }

    public GooglePlacesAutocompleteDialog setFields(List<Place.Field> fields)
    {
        this.fields = fields;
        return this;
    }

    /**
     * Read on each prediction request, unlike title and query.
     */
    public GooglePlacesAutocompleteDialog setTypeFilter(TypeFilter typeFilter)
    {
        this.typeFilter = typeFilter;
        return this;
    }
}
