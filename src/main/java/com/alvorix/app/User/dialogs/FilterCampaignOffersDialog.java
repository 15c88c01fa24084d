/*
 * Lets the user narrow a campaign offers query by country, city, zip, industry and keywords by
 * editing the CampaignOffersRequest the dialog holds. Each select handler builds the option list,
 * marks the current value and opens a SingleSelectionDialog or MultipleSelectionDialog. That
 * dialog's callback writes the choice into the request and its label, clearing dependent fields
 * when a parent choice changes. Industry and keyword options come from categories cached on
 * getCApp(), which are fetched through CompanyManager when absent. Apply and Reset hand a request
 * to the OnFilterApplyListener and close the dialog.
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

import global.Helpers.MyToasty;

import helpers.CountryUtility;

import java.util.ArrayList;
import java.util.Iterator;

import networking.beans.Category;
import networking.interfaces.CategoriesRetrieved;
import networking.managers.CompanyManager;
import networking.queries.CampaignOffersRequest;

public class FilterCampaignOffersDialog
  extends SlideUpDialogFragment
  implements CategoriesRetrieved
{
  /**
   * This default lets the dialog work without setCampaignOffersRequest. The setter stores the
   * caller's object itself, so every selection changes that object at once, even if the dialog is
   * later closed without Apply.
   */
  CampaignOffersRequest campaignOffersRequest = new CampaignOffersRequest();
  @BindView(R.id.city)
  TextView city;
  @BindView(R.id.country)
  TextView country;
  @BindView(R.id.industry)
  TextView industry;
  @BindView(R.id.keywords)
  TextView keywords;
  OnFilterApplyListener onFilterApplyListener;
  @BindView(R.id.zipCode)
  EditText zipCode;
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.dialog_filter_campaign_offers, container, false);
    ButterKnife.bind(this, view);
    // Runs after binding because it writes the request's current values into the bound views;
    // getCategories then starts a fetch only if nothing is cached.
    initializeViews();
    getCategories();
    return view;
  }
  
  @Override
  public void onCategoriesRetrieved(ArrayList<Category> categories, boolean success, String message)
  {
    // Failure is silent: the cache stays unset, so the industry and keyword handlers try the fetch
    // again on their next tap.
    if ((success) && (categories != null)) {
      getCApp().setCategories(categories);
    }
  }
  
  public FilterCampaignOffersDialog setCampaignOffersRequest(CampaignOffersRequest campaignOffersRequest)
  {
    this.campaignOffersRequest = campaignOffersRequest;
    return this;
  }
  
  public FilterCampaignOffersDialog setOnFilterApplyListener(OnFilterApplyListener onFilterApplyListener)
  {
    this.onFilterApplyListener = onFilterApplyListener;
    return this;
  }
  
  @OnClick({R.id.close})
  public void onClosePressed(View view)
  {
    dismiss();
  }
  
  @OnClick({R.id.apply})
  public void onApplyPressed(View view)
  {
    // Zip is the only field read from a text box at apply time; everything else is already in the
    // request. For example "  12345 " becomes "12345", and a blank or spaces-only entry becomes
    // null, so no zip filter is sent.
    this.campaignOffersRequest.setZip(this.zipCode.getText().toString().trim().isEmpty() ? null : this.zipCode.getText().toString().trim());
    if (this.onFilterApplyListener != null) {
      this.onFilterApplyListener.onFilterApplied(this.campaignOffersRequest);
    }
    dismiss();
  }
  
  @OnClick({R.id.reset})
  public void onResetPressed(View view)
  {
    // Without a listener, reset only closes the dialog. In both cases the held request is left
    // unchanged, because a fresh request is sent instead.
    if (this.onFilterApplyListener != null)
    {
      CampaignOffersRequest request = new CampaignOffersRequest();
      // Resetting the filters keeps the current search text
      request.setSearch(this.campaignOffersRequest != null ? this.campaignOffersRequest.getSearch() : request.getSearch());
      this.onFilterApplyListener.onFilterApplied(request);
    }
    dismiss();
  }
  
  @OnClick({R.id.cityLayout})
  public void onSelectCityPressed(View view)
  {
    // City options are the states of the chosen country, so a country must be set and must match a
    // name from CountryUtility.
    if (this.campaignOffersRequest.getCountry() == null)
    {
      MyToasty.warning(getContext(), "Select country first");
      return;
    }
    CountryUtility.Country selectedCountry = null;
    // The loop has no break, so if names repeat, the last matching country wins.
    for (CountryUtility.Country candidate : CountryUtility.getCountries(getContext())) {
      if (this.campaignOffersRequest.getCountry().equals(candidate.getName())) {
        selectedCountry = candidate;
      }
    }
    if (selectedCountry == null)
    {
      MyToasty.warning(getContext(), "Select country first");
      return;
    }
    ArrayList<String> states = new ArrayList<>();
    // Starts at -1, meaning nothing is preselected. Each index whose state equals the current city
    // replaces it, so for states [A, B, C] and city B the result is 1.
    int selected = -1;
    int i = 0;
    while (i < selectedCountry.getStates().size())
    {
      states.add(selectedCountry.getStates().get(i));
      int next = selected;
      if (this.campaignOffersRequest.getCity() != null)
      {
        if (this.campaignOffersRequest.getCity().equals(selectedCountry.getStates().get(i))) {
          next = i;
        }
      }
      i += 1;
      selected = next;
    }
    SingleSelectionDialog dialog = new SingleSelectionDialog();
    dialog.setTitle("Select City");
    dialog.setItems(states);
    dialog.setSelected(selected);
    dialog.setItemSelected(new SingleSelectionDialog.ItemSelected()
    {
      @Override
      public void onItemSelected(String value, int position)
      {
        // Picking a different city empties the zip box, but picking the same city again keeps the
        // zip.
        if ((FilterCampaignOffersDialog.this.campaignOffersRequest.getCity() == null) || (!FilterCampaignOffersDialog.this.campaignOffersRequest.getCity().equals(value))) {
          FilterCampaignOffersDialog.this.zipCode.setText("");
        }
        FilterCampaignOffersDialog.this.zipCode.setFocusable(true);
        FilterCampaignOffersDialog.this.campaignOffersRequest.setCity(value);
        FilterCampaignOffersDialog.this.city.setText(value);
      }
    });
    dialog.show(getContext());
  }
  
  @OnClick({R.id.countryLayout})
  public void onSelectCountryPressed(View view)
  {
    ArrayList<CountryUtility.Country> countries = CountryUtility.getCountries(getContext());
    ArrayList<String> names = new ArrayList<>();
    int selected = -1;
    int i = 0;
    while (i < countries.size())
    {
      names.add(countries.get(i).getName());
      int next = selected;
      if (this.campaignOffersRequest.getCountry() != null)
      {
        if (this.campaignOffersRequest.getCountry().equals(countries.get(i).getName())) {
          next = i;
        }
      }
      i += 1;
      selected = next;
    }
    SingleSelectionDialog dialog = new SingleSelectionDialog();
    dialog.setTitle("Select Country");
    dialog.setItems(names);
    dialog.setSelected(selected);
    dialog.setItemSelected(new SingleSelectionDialog.ItemSelected()
    {
      @Override
      public void onItemSelected(String value, int position)
      {
        // A changed country clears the city in both the label and the request, and the zip box,
        // because city options depend on the country.
        if ((FilterCampaignOffersDialog.this.campaignOffersRequest.getCountry() == null) || (!FilterCampaignOffersDialog.this.campaignOffersRequest.getCountry().equals(value)))
        {
          FilterCampaignOffersDialog.this.city.setText("");
          FilterCampaignOffersDialog.this.campaignOffersRequest.setCity(null);
          FilterCampaignOffersDialog.this.zipCode.setText("");
        }
        FilterCampaignOffersDialog.this.campaignOffersRequest.setCountry(value);
        FilterCampaignOffersDialog.this.country.setText(value);
      }
    });
    dialog.show(getContext());
  }
  
  @OnClick({R.id.keywordsLayout})
  public void onSelectKeywordsPressed(View view)
  {
    // With no cached categories, the tap only starts the fetch and returns. The user must tap
    // again once onCategoriesRetrieved has stored them.
    if (getCApp().getCategories() == null)
    {
      getCategories();
      return;
    }
    if (this.campaignOffersRequest.getIndustry() == null)
    {
      MyToasty.warning(getContext(), "Select industry first");
      return;
    }
    Category category = null;
    // Stops at the first category whose name equals the chosen industry.
    for (Category candidate : getCApp().getCategories()) {
      if (this.campaignOffersRequest.getIndustry().equals(candidate.getName()))
      {
        category = candidate;
        break;
      }
    }
    if (category == null)
    {
      MyToasty.warning(getContext(), "Select industry first");
      return;
    }
    ArrayList<String> selectedKeywords = new ArrayList<>();
    // Preselects only those saved keywords that are subcategories of this industry, in the
    // category's order.
    for (String subCategory : category.getSubCategories()) {
      if (this.campaignOffersRequest.getKeywords().contains(subCategory)) {
        selectedKeywords.add(subCategory);
      }
    }
    MultipleSelectionDialog dialog = new MultipleSelectionDialog();
    dialog.setTitle("Select Keyword(s)");
    dialog.setItems(category.getSubCategories());
    dialog.setSelected(selectedKeywords);
    dialog.setItemsSelected(new MultipleSelectionDialog.ItemsSelected()
    {
      @Override
      public void onItemsSelected(ArrayList<String> items, ArrayList<Integer> positions)
      {
        // Clears and refills the existing keyword list instead of replacing it, so code holding
        // that list sees the new selection.
        FilterCampaignOffersDialog.this.campaignOffersRequest.getKeywords().clear();
        FilterCampaignOffersDialog.this.campaignOffersRequest.getKeywords().addAll(items);
        Iterator iterator = FilterCampaignOffersDialog.this.campaignOffersRequest.getKeywords().iterator();
        String text = "";
        while (iterator.hasNext())
        {
          String keyword = (String)iterator.next();
          // Each keyword gets a ", " prefix and the first separator is removed afterwards. For
          // example, [a, b] builds ", a, b" and shows "a, b"; an empty list shows an empty label.
          text = text + ", " + keyword;
        }
        FilterCampaignOffersDialog.this.keywords.setText(text.replaceFirst(", ", ""));
      }
    });
    dialog.show(getContext());
  }
  
  @OnClick({R.id.industryLayout})
  public void onSelectIndustryPressed(View view)
  {
    if (getCApp().getCategories() == null)
    {
      getCategories();
      return;
    }
    ArrayList<Category> categories = getCApp().getCategories();
    ArrayList<String> names = new ArrayList<>();
    int selected = -1;
    int i = 0;
    while (i < categories.size())
    {
      names.add(categories.get(i).getName());
      int next = selected;
      if (this.campaignOffersRequest.getIndustry() != null)
      {
        if (this.campaignOffersRequest.getIndustry().equals(categories.get(i).getName())) {
          next = i;
        }
      }
      i += 1;
      selected = next;
    }
    SingleSelectionDialog dialog = new SingleSelectionDialog();
    dialog.setTitle("Select Industry");
    dialog.setItems(names);
    dialog.setSelected(selected);
    dialog.setItemSelected(new SingleSelectionDialog.ItemSelected()
    {
      @Override
      public void onItemSelected(String value, int position)
      {
        // Keywords are subcategories of one industry, so changing the industry resets them to an
        // empty list and clears the label.
        if ((FilterCampaignOffersDialog.this.campaignOffersRequest.getIndustry() == null) || (!FilterCampaignOffersDialog.this.campaignOffersRequest.getIndustry().equals(value)))
        {
          FilterCampaignOffersDialog.this.keywords.setText("");
          FilterCampaignOffersDialog.this.campaignOffersRequest.setKeywords(new ArrayList<>());
        }
        FilterCampaignOffersDialog.this.campaignOffersRequest.setIndustry(value);
        FilterCampaignOffersDialog.this.industry.setText(value);
      }
    });
    dialog.show(getContext());
  }
  
  private void getCategories()
  {
    // Skips the network call when categories are already cached on getCApp().
    if (getCApp().getCategories() != null) {
      return;
    }
    new CompanyManager(getContext()).getCategories(this);
  }
  
  private void initializeViews()
  {
    // A null passed to setCampaignOffersRequest is replaced here, so the later handlers can call
    // the request's getters directly.
    if (this.campaignOffersRequest == null) {
      this.campaignOffersRequest = new CampaignOffersRequest();
    }
    this.country.setText(this.campaignOffersRequest.getCountry());
    this.city.setText(this.campaignOffersRequest.getCity());
    this.zipCode.setText(this.campaignOffersRequest.getZip());
    this.industry.setText(this.campaignOffersRequest.getIndustry());
    Iterator iterator = this.campaignOffersRequest.getKeywords().iterator();
    String text = "";
    while (iterator.hasNext())
    {
      String keyword = (String)iterator.next();
      text = text + ", " + keyword;
    }
    this.keywords.setText(text.replaceFirst(", ", ""));
  }
  
  /**
   * Receives the edited request from Apply, or a fresh request carrying only the search text from
   * Reset.
   */
  public interface OnFilterApplyListener
  {
    void onFilterApplied(CampaignOffersRequest request);
  }
}
