/*
 * Shows a slide-up filter form for an influencer search, and edits the InfluencerResultsRequest
 * held in influencerResultsRequest. onCreateView binds the views, copies the request's current
 * values into them, and makes sure a category list is cached on the app object. Each picker
 * handler opens a selection dialog and writes the choice straight into the request. A change in a
 * parent field clears what depends on it: keywords after an industry change, city after a country
 * change, zip after a city change. onApplyPressed reads the sliders, segments and zip into the
 * same request and hands it to the listener. onResetPressed sends a fresh request that keeps only
 * the search term.
 */
package com.alvorix.app.User.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.SlideUpDialogFragment;
import com.alvorix.app.ManageCompany.dialogs.MultipleSelectionDialog;
import com.alvorix.app.ManageCompany.dialogs.SingleSelectionDialog;
import com.alvorix.app.R;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

import global.Helpers.CLog;
import global.Helpers.MyToasty;

import helpers.CountryUtility;
import helpers.LanguageUtility;

import java.util.ArrayList;

import networking.beans.Category;
import networking.interfaces.CategoriesRetrieved;
import networking.managers.CompanyManager;
import networking.queries.InfluencerResultsRequest;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentConsumer;
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;

/**
 * Implements CategoriesRetrieved so that the category fetch started by getCategories reports back
 * to onCategoriesRetrieved.
 */
public class FilterInfluencersDialog extends SlideUpDialogFragment implements CategoriesRetrieved {

    @BindView(R.id.yearsOfExperience)
    Slider yearsOfExperience;
    @BindView(R.id.ageRange)
    RangeSlider ageRange;
    @BindView(R.id.language)
    TextView language;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.keywords)
    TextView keywords;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.zipCode)
    EditText zipCode;
    @BindView(R.id.genderSegment)
    SegmentedControl genderSegment;
    @BindView(R.id.socialNetworkSegment)
    SegmentedControl socialNetworkSegment;
    /**
     * Shared by every handler, which write into it as soon as a choice is made, before Apply is
     * pressed.
     */
    InfluencerResultsRequest influencerResultsRequest;
    OnFilterApplyListener onFilterApplyListener;

    /**
     * Starts from an empty request so the dialog works even when setInfluencerResultsRequest is
     * never called.
     */
    public FilterInfluencersDialog() {
        this.influencerResultsRequest = new InfluencerResultsRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter_influencers, container, false);
        // Binding must come before initializeViews, which writes into the bound view fields.
        ButterKnife.bind(this, view);
        initializeViews();
        getLanguages();
        getCategories();
        return view;
    }

    private void getLanguages() {

    }

    private void initializeViews() {
        // Guards against setInfluencerResultsRequest having been given null.
        if (influencerResultsRequest == null)
            influencerResultsRequest = new InfluencerResultsRequest();

        if (influencerResultsRequest.getYears() != null) {
            yearsOfExperience.setValue(influencerResultsRequest.getYears());
        }

        // Needs at least two entries, a lower and an upper bound, and otherwise leaves the slider
        // at its layout defaults.
        if (influencerResultsRequest.getAge() != null && influencerResultsRequest.getAge().length > 1) {
            ageRange.setValues((float) influencerResultsRequest.getAge()[0], (float) influencerResultsRequest.getAge()[1]);
        }
        country.setText(influencerResultsRequest.getCountry());
        city.setText(influencerResultsRequest.getCity());
        zipCode.setText(influencerResultsRequest.getZip());

        // Selects every segment whose text matches a stored gender, ignoring case, because
        // onApplyPressed stores genders lowercased.
        genderSegment.forEachSegment(new SegmentConsumer() {
            @Override
            public void apply(SegmentViewHolder segmentViewHolder) {
                for (String gender : influencerResultsRequest.getGender()) {
                    if (segmentViewHolder.getSegmentData().toString().toLowerCase().equals(gender.toLowerCase()))
                        segmentViewHolder.setSelected(true);
                }
            }
        });

        socialNetworkSegment.forEachSegment(new SegmentConsumer() {
            @Override
            public void apply(SegmentViewHolder segmentViewHolder) {
                for (String social : influencerResultsRequest.getSocial()) {
                    if (segmentViewHolder.getSegmentData().toString().toLowerCase().equals(social.toLowerCase()))
                        segmentViewHolder.setSelected(true);
                }
            }
        });

        industry.setText(influencerResultsRequest.getIndustry());
        // Joins with a leading separator that replaceFirst then strips, e.g. [Tech, Games] gives
        // ", Tech, Games" and then "Tech, Games", while an empty list gives "".
        String keywordString = "";
        for (String keyword : influencerResultsRequest.getKeywords())
            keywordString = keywordString + ", " + keyword;
        keywords.setText(keywordString.replaceFirst(", ", ""));

        String languageString = "";
        for (String language : influencerResultsRequest.getLanguages())
            languageString = languageString + ", " + language;
        language.setText(languageString.replaceFirst(", ", ""));
    }

    /**
     * Categories are cached on the app object, so the network call is made only while that cache
     * is empty.
     */
    private void getCategories() {
        if (getCApp().getCategories() != null)
            return;

        new CompanyManager(getContext()).getCategories(this);
    }

    @Override
    public void onCategoriesRetrieved(ArrayList<Category> categories, boolean success, String responseMessage) {
        // On failure or a null list the cache stays empty, so the next industry or keywords press
        // retries the fetch.
        if (success && categories != null)
            getCApp().setCategories(categories);
    }

    @OnClick(R.id.languagesLayout)
    public void onSelectLanguagesPressed(View view) {
        ArrayList<String> languageStrings = LanguageUtility.getLanguages(getContext());
        ArrayList<String> selected = new ArrayList<>();
        for (String language : languageStrings) {
            // Preselects only the offered languages that the request already holds.
            if (influencerResultsRequest.getLanguages().contains(language))
                selected.add(language);
        }
        new MultipleSelectionDialog()
                .setTitle("Select Language(s)")
                .setItems(languageStrings)
                .setSelected(selected)
                .setItemsSelected(new MultipleSelectionDialog.ItemsSelected() {
                    @Override
                    public void onItemsSelected(ArrayList<String> items, ArrayList<Integer> selectedIndexes) {
                        // Replaces the request's languages with exactly the confirmed selection.
                        influencerResultsRequest.getLanguages().clear();
                        influencerResultsRequest.getLanguages().addAll(items);
                        String languageString = "";
                        for (String language : influencerResultsRequest.getLanguages()) {
                            languageString = languageString + ", " + language;
                        }
                        language.setText(languageString.replaceFirst(", ", ""));
                    }
                }).show(getContext());
    }

    @OnClick(R.id.industryLayout)
    public void onSelectIndustryPressed(View view) {
        // With no cached categories this press only starts the fetch, and the user has to press
        // again after it completes.
        if (getCApp().getCategories() == null) {
            getCategories();
            return;
        }
        ArrayList<Category> categories = getCApp().getCategories();
        ArrayList<String> industryString = new ArrayList<>();
        // Stays -1 when the stored industry matches no category name, so nothing is preselected.
        int selectedIndex = -1;
        for (int i = 0; i < categories.size(); i++) {
            industryString.add(categories.get(i).getName());
            if (influencerResultsRequest.getIndustry() != null
                    && influencerResultsRequest.getIndustry().equals(categories.get(i).getName()))
                selectedIndex = i;
        }

        new SingleSelectionDialog()
                .setTitle("Select Industry")
                .setItems(industryString)
                .setSelected(selectedIndex)
                .setItemSelected(new SingleSelectionDialog.ItemSelected() {
                    @Override
                    public void onItemSelected(String item, int index) {
                        // Keywords are subcategories of the chosen industry, so picking a
                        // different industry drops them, while picking the same one again keeps
                        // them.
                        if (influencerResultsRequest.getIndustry() == null || !influencerResultsRequest.getIndustry().equals(item)) {
                            keywords.setText("");
                            influencerResultsRequest.setKeywords(new ArrayList<>());
                        }
                        influencerResultsRequest.setIndustry(item);
                        industry.setText(item);
                    }
                }).show(getContext());

    }

    @OnClick(R.id.keywordsLayout)
    public void onSelectKeywordsPressed(View view) {
        if (getCApp().getCategories() == null) {
            getCategories();
            return;
        }
        // Keywords are chosen from one industry's subcategories, so an industry must be set first.
        if (influencerResultsRequest.getIndustry() == null) {
            MyToasty.warning(getContext(), "Select industry first");
            return;
        }

        Category category = null;
        for (Category c : getCApp().getCategories()) {
            if (influencerResultsRequest.getIndustry().equals(c.getName())) {
                category = c;
                break;
            }
        }
        // Also covers a stored industry that no longer matches any cached category name.
        if (category == null) {
            MyToasty.warning(getContext(), "Select industry first");
            return;
        }

        ArrayList<String> categories = new ArrayList<>();
        // Preselects the stored keywords that belong to this category, e.g. stored [A, Z] against
        // subcategories [A, B] preselects only A.
        for (String cat : category.getSubCategories())
            if (influencerResultsRequest.getKeywords().contains(cat))
                categories.add(cat);

        new MultipleSelectionDialog()
                .setTitle("Select Keyword(s)")
                .setItems(category.getSubCategories())
                .setSelected(categories)
                .setItemsSelected(new MultipleSelectionDialog.ItemsSelected() {
                    @Override
                    public void onItemsSelected(ArrayList<String> items, ArrayList<Integer> selectedIndexes) {
                        influencerResultsRequest.getKeywords().clear();
                        influencerResultsRequest.getKeywords().addAll(items);
                        String keywordString = "";
                        for (String keyword : influencerResultsRequest.getKeywords())
                            keywordString = keywordString + ", " + keyword;
                        keywords.setText(keywordString.replaceFirst(", ", ""));
                    }
                }).show(getContext());
    }

    @OnClick(R.id.countryLayout)
    public void onSelectCountryPressed(View view) {
        ArrayList<CountryUtility.Country> countries = CountryUtility.getCountries(getContext());

        ArrayList<String> countryStrings = new ArrayList<>();
        int selectedIndex = -1;
        for (int i = 0; i < countries.size(); i++) {
            countryStrings.add(countries.get(i).getName());
            if (influencerResultsRequest.getCountry() != null
                    && influencerResultsRequest.getCountry().equals(countries.get(i).getName()))
                selectedIndex = i;
        }

        new SingleSelectionDialog()
                .setTitle("Select Country")
                .setItems(countryStrings)
                .setSelected(selectedIndex)
                .setItemSelected(new SingleSelectionDialog.ItemSelected() {
                    @Override
                    public void onItemSelected(String item, int index) {
                        // Cities come from the chosen country, so a different country clears the
                        // city and zip in both the view and the request.
                        if (influencerResultsRequest.getCountry() == null || !influencerResultsRequest.getCountry().equals(item)) {
                            city.setText("");
                            influencerResultsRequest.setCity(null);
                            zipCode.setText("");
                            influencerResultsRequest.setZip(null);
                        }
                        influencerResultsRequest.setCountry(item);
                        country.setText(item);
                    }
                }).show(getContext());
    }

    @OnClick(R.id.cityLayout)
    public void onSelectCityPressed(View view) {

        if (influencerResultsRequest.getCountry() == null) {
            MyToasty.warning(getContext(), "Select country first");
            return;
        }

        CountryUtility.Country country = null;
        // The loop has no break, so if two countries share a name the last one wins.
        for (CountryUtility.Country c : CountryUtility.getCountries(getContext()))
            if (influencerResultsRequest.getCountry().equals(c.getName()))
                country = c;

        if (country == null) {
            MyToasty.warning(getContext(), "Select country first");
            return;
        }

        ArrayList<String> cities = new ArrayList<>();
        int selectedIndex = -1;
        // The city options are the chosen country's getStates entries, and selectedIndex stays -1
        // when the stored city is not among them.
        for (int i = 0; i < country.getStates().size(); i++) {
            cities.add(country.getStates().get(i));
            if (influencerResultsRequest.getCity() != null
                    && influencerResultsRequest.getCity().equals(country.getStates().get(i)))
                selectedIndex = i;
        }

        new SingleSelectionDialog()
                .setTitle("Select City")
                .setItems(cities)
                .setSelected(selectedIndex)
                .setItemSelected(new SingleSelectionDialog.ItemSelected() {
                    @Override
                    public void onItemSelected(String item, int index) {
                        // The zip is cleared only when the city actually changes.
                        if (influencerResultsRequest.getCity() == null || !influencerResultsRequest.getCity().equals(item)) {
                            zipCode.setText("");
                        }
                        zipCode.setFocusable(true);
                        influencerResultsRequest.setCity(item);
                        city.setText(item);
                    }
                }).show(getContext());
    }


    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    @OnClick(R.id.apply)
    public void onApplyPressed(View view) {
        // Rebuilt from the current segment state on every apply: genders are stored lowercased,
        // social networks as the segment text unchanged.
        influencerResultsRequest.getGender().clear();
        genderSegment.forEachSegment(new SegmentConsumer() {
            @Override
            public void apply(SegmentViewHolder segmentViewHolder) {
                if (segmentViewHolder.isSelected())
                    influencerResultsRequest.getGender().add(segmentViewHolder.getSegmentData().toString().toLowerCase());
            }
        });

        influencerResultsRequest.getSocial().clear();
        socialNetworkSegment.forEachSegment(new SegmentConsumer() {
            @Override
            public void apply(SegmentViewHolder segmentViewHolder) {
                if (segmentViewHolder.isSelected())
                    influencerResultsRequest.getSocial().add(segmentViewHolder.getSegmentData().toString());
            }
        });


        // A blank or whitespace-only zip is stored as null, and otherwise trimmed, e.g. " 10115 "
        // becomes "10115".
        influencerResultsRequest.setZip(zipCode.getText().toString().trim().isEmpty() ? null : zipCode.getText().toString().trim());
        // The cast truncates the slider's float value, e.g. 4.9 becomes 4.
        influencerResultsRequest.setYears((int) yearsOfExperience.getValue());
        try {
            // Takes the first two thumb values and truncates each, e.g. 18.0 and 35.6 become {18,
            // 35}; if this throws, the error is logged and the request keeps its previous age.
            influencerResultsRequest.setAge(new Integer[]{ageRange.getValues().get(0).intValue(), ageRange.getValues().get(1).intValue()});
        } catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
        }
        // The listener is optional, and the dialog is dismissed whether or not one is set.
        if (onFilterApplyListener != null) {
            onFilterApplyListener.onFilterApplied(influencerResultsRequest);
        }
        dismiss();
    }

    @OnClick(R.id.reset)
    public void onResetPressed(View view) {
        if (onFilterApplyListener != null) {
            // Builds a new request rather than clearing the current one, so the current request's
            // filter values are left as they are.
            InfluencerResultsRequest request = new InfluencerResultsRequest();
            // keep the current search term, drop all filters
            request.setSearch(influencerResultsRequest != null ? influencerResultsRequest.getSearch() : request.getSearch());
            onFilterApplyListener.onFilterApplied(request);
        }
        dismiss();
    }


    /**
     * Returns this so the caller can chain the setters before showing the dialog.
     */
    public FilterInfluencersDialog setOnFilterApplyListener(OnFilterApplyListener onFilterApplyListener) {
        this.onFilterApplyListener = onFilterApplyListener;
        return this;
    }

    /**
     * Must be called before onCreateView, since initializeViews copies this request into the views
     * only once.
     */
    public FilterInfluencersDialog setInfluencerResultsRequest(InfluencerResultsRequest influencerResultsRequest) {
        this.influencerResultsRequest = influencerResultsRequest;
        return this;
    }

    /**
     * Receives the request built on Apply or the fresh one built on Reset.
     */
    public interface OnFilterApplyListener {
        void onFilterApplied(InfluencerResultsRequest filters);
    }
}
