/*
 * Shows and edits the signed-in user's influencer profile: an on/off switch, industry,
 * sub-category and title tags, experience, address fields, and a tabbed pager of marketing
 * services. onCreateView binds the views and fills them through loadInfo from the settings stored
 * on the app's user. It then asks the managers for categories and titles, whose callbacks fill the
 * industry spinner and the titles dialog. When no address is saved, loadInfo asks for location
 * permission, takes the last known location and geocodes it off the main thread into the address
 * fields. Save and confirm-services each send an InfluencerSettings through UserManager; on
 * success the reply replaces the stored settings and a MessageEvent with code 0 goes to the other
 * subscribers.
 */
package com.alvorix.app.User.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.dialogs.MultipleSelectionDialog;
import com.alvorix.app.MarketingCampaigns.adapters.SelectCountryAdapter;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectCountryDialog;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectStateDialog;
import com.alvorix.app.R;
import com.alvorix.app.User.AssignmentsCalendarActivity;
import com.alvorix.app.User.AssignmentsListActivity;
import com.alvorix.app.User.adapters.MarketingServicesViewPagerAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import global.CustomViews.CorneredEditText;
import global.CustomViews.WrapViewPager;

import helpers.CLog;
import helpers.MyToasty;
import helpers.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.gujun.android.taggroup.TagGroup;

import networking.beans.Category;
import networking.beans.InfluencerSettings;
import networking.beans.MessageEvent;
import networking.interfaces.CategoriesRetrieved;
import networking.interfaces.InfluencerSettingsUpdated;
import networking.interfaces.InfluencerTitlesRetrieved;
import networking.managers.CompanyManager;
import networking.managers.GeneralManager;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfluencerProfileFragment extends BaseFragment implements
        CategoriesRetrieved,
        InfluencerSettingsUpdated,
        InfluencerTitlesRetrieved{

    @BindView(R.id.areYouInfluencer) SwitchButton areYouInfluencer;
    @BindView(R.id.experience) EditText experience;
    @BindView(R.id.address) EditText address;
    @BindView(R.id.country) EditText country;
    @BindView(R.id.state) EditText state;
    @BindView(R.id.zipCode) EditText zipCode;
    @BindView(R.id.titleTagsGroup) TagGroup titleTagsGroup;
    @BindView(R.id.industry) CorneredEditText industry;
    @BindView(R.id.subcategoriesTagsGroup) TagGroup subcategoriesTagsGroup;
    /**
     * Hidden chooser whose first entry is a placeholder; its choice is copied into industry, which
     * opens it when tapped.
     */
    @BindView(R.id.industrySpinner) Spinner industrySpinner;
    @BindView(R.id.viewPager) WrapViewPager viewPager;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.calendar) View calendar;

    /**
     * Options offered by the titles dialog; stays empty until onInfluencerTitlesRetrieved
     * succeeds.
     */
    ArrayList<String> influencerTitles = new ArrayList<>();
    /**
     * Kept in the same order as spinner entries 1..n, so spinner position p maps to
     * categories.get(p - 1).
     */
    ArrayList<Category> categories = new ArrayList<>();
    /**
     * Titles currently chosen; set by loadInfo and the titles dialog, and sent by onSavePressed.
     */
    ArrayList<String> selectedTitles = new ArrayList<>();
    ArrayAdapter<String> industryAdapter;
    /**
     * Starts as an empty object so loadInfo can read it when the user has no influencer settings;
     * later replaced by the stored or server-returned settings.
     */
    InfluencerSettings influencerSettings = new InfluencerSettings();
    MarketingServicesViewPagerAdapter adapter;
    /**
     * Set through setScrollToEnd and read by every loadInfo call.
     */
    boolean scrollToEnd = false;

    @Override
    public String getTitle() {
        return "Influencer Profile";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_influencer_profile, container, false);
        // Binding has to come before initializeViews, which uses the bound spinner.
        ButterKnife.bind(this, view);
        initializeViews();
        // Registration is undone in onDestroy, and for a moment in onInfluencerSettingsUpdated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // loadInfo runs before the category request, so influencerSettings already holds the saved
        // industry that onCategoriesRetrieved looks for in the list.
        loadInfo();
        getCategories();
        getInfluencerTitles();
        return view;
    }

    private void initializeViews() {
        // The adapter starts empty and is filled by onCategoriesRetrieved, so it has to exist
        // before that callback runs.
        industryAdapter = new ArrayAdapter<>(getCApp(), R.layout.spinner_item_layout);
        industryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        industrySpinner.setAdapter(industryAdapter);
        industrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so picking it puts the saved industry name back
                // instead of the placeholder text.
                industry.setText(position != 0 ? industryAdapter.getItem(position) : influencerSettings.getIndustry());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getCategories() {
        CompanyManager manager = new CompanyManager(getContext());
        manager.getCategories(this);
    }

    @Override
    public void onCategoriesRetrieved(ArrayList<Category> categories, boolean success, String errorMessage) {
        // On failure or a null list nothing changes, and the spinner stays empty.
        if (success && categories != null) {
            this.categories = categories;
            industryAdapter.clear();
            // The placeholder at position 0 shifts every category down by one.
            industryAdapter.add("Select business experience");
            int selectedPosition = 0;

            for (int i = 0; i < categories.size(); i++) {

                industryAdapter.add(categories.get(i).getName());

                if (influencerSettings.getIndustry() != null) {
                    if (categories.get(i).getName().equals(influencerSettings.getIndustry())) {
                        // Example: categories [Food, Tech, Art] with saved industry "Tech" give
                        // entries [placeholder, Food, Tech, Art] and selectedPosition 2. With no
                        // match it stays 0, and onItemSelected then shows the saved name; if
                        // several names match, the last one wins.
                        selectedPosition = i + 1;
                    }
                }
            }

            industryAdapter.notifyDataSetChanged();
            // setSelection fires onItemSelected, which writes the chosen name into industry.
            industrySpinner.setSelection(selectedPosition);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // One second later the saved tags replace whatever tags are shown at that
                    // moment.
                    subcategoriesTagsGroup.setTags(influencerSettings.getTags());
                }
            }, 1000);
        }
    }

    private void getInfluencerTitles() {
        GeneralManager manager = new GeneralManager(getContext());
        manager.getInfluencerTitles(this);
    }

    @Override
    public void onInfluencerTitlesRetrieved(ArrayList<String> influencerTitles, boolean success, String errorMessage) {
        // On failure the previous list, empty at first, is kept.
        if (success && influencerTitles != null) {
            this.influencerTitles = influencerTitles;
        }
    }

    /**
     * Called from onCreateView and again on MessageEvent code 0. It rebuilds every field and the
     * services pager from influencerSettings, so any unsaved edits are overwritten.
     */
    public void loadInfo() {

        // Uses the settings stored on the app's user when they exist; otherwise the current
        // influencerSettings stays as it is.
        if (getCApp().getSignedInUser().getInfluencer() != null) {
            influencerSettings = getCApp().getSignedInUser().getInfluencer();
        }

        ((View)calendar.getParent()).setVisibility(influencerSettings.status ? View.VISIBLE : View.GONE);
        areYouInfluencer.setChecked(influencerSettings.status);
        industry.setText(influencerSettings.getIndustry());
        subcategoriesTagsGroup.setTags(influencerSettings.getTags());
        // selectedTitles points at the settings' own list, but the titles dialog later replaces
        // the reference rather than changing that list.
        selectedTitles = influencerSettings.getTitle();
        titleTagsGroup.setTags(selectedTitles);
        experience.setText(influencerSettings.getYearsOfExperience());
        address.setText(influencerSettings.getAddress());
        zipCode.setText(influencerSettings.getZipCode());
        state.setText(influencerSettings.getState());
        country.setText(influencerSettings.getCountry());

        // A new adapter is built on every call from the current services list, so the pages follow
        // the saved services.
        adapter = new MarketingServicesViewPagerAdapter(getChildFragmentManager(), influencerSettings.getServices());

        viewPager.setAdapter(adapter);
        // Keeps every service page alive: the limit is the service count, or 5 when there are no
        // services.
        viewPager.setOffscreenPageLimit(influencerSettings.getServices() != null && !influencerSettings.getServices().isEmpty() ?
                influencerSettings.getServices().size() : 5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // setupWithViewPager creates one tab per adapter page, and the loop below gives those tabs
        // their icons.
        tabLayout.setupWithViewPager(viewPager);

        if (influencerSettings.getServices() != null) {

            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // Tab i takes the icon of service i, so the loop relies on the adapter having exactly
            // one page per service.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                tabLayout.getTabAt(i).setIcon(influencerSettings.getServices().get(i).getIcon());
            }
        }

        // After a 500 ms delay the screen's nested scroll view jumps to the bottom; this repeats
        // on every loadInfo while the flag is set.
        if (scrollToEnd) {
            getNestedScrollView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getNestedScrollView().fullScroll(View.FOCUS_DOWN);
                }
            }, 500);
        }

        // The location lookup runs only when the saved address is null or empty.
        if (influencerSettings.getAddress() == null || influencerSettings.getAddress().isEmpty()) {
            getLocation();
        }
    }

    private void getLocation() {
        // Only fine location is requested; the Permissions library shows the rationale text below
        // when it needs to.
        final String[] locationPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionHandler permissionHandler = new PermissionHandler() {
            @Override
            public void onGranted() {
                // getLastLocation gives a cached fix that can be null; in that case only a log
                // line is written and the fields stay as they are.
                FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());
                locationProviderClient.getLastLocation()
                        .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                if (location != null) {
                                    getAddress(location);
                                    CLog.e(TAG, "location not null");
                                } else {
                                    CLog.e(TAG, "location is null");
                                }
                            }
                        });
            }

            // Denial is ignored, and the address fields are left for manual entry.
            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            }
        };

        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        Permissions.check(getContext(), locationPermission, "Allow access for location to automatically fill address", options, permissionHandler);
    }

    private void getAddress(final Location location) {

        if (location == null) {
            return;
        }

        AsyncTask<Void, Void, Address> task = new AsyncTask<Void, Void, Address>() {
            @Override
            protected Address doInBackground(Void... voids) {
                // The Geocoder lookup blocks, so it runs in doInBackground; Locale.ENGLISH asks
                // for English place names. Any exception or an empty result gives null.
                Geocoder geocoder = new Geocoder(getContext(), Locale.ENGLISH);
                try {
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (!addresses.isEmpty()) {
                        return addresses.get(0);
                    }
                } catch (Exception e) {
                    CLog.e(TAG, e.getMessage(), e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Address address) {
                super.onPostExecute(address);
                // null means no result or a failed lookup, and the fields are left untouched.
                if (address == null) {
                    return;
                }
                // getMaxAddressLineIndex is -1 when the address has no lines, and street then
                // falls back to "".
                String street = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
                String city = address.getLocality();
                String state = address.getAdminArea();
                String countryName = address.getCountryName();
                String postal = address.getPostalCode();

                // The fields are qualified with InfluencerProfileFragment.this because the
                // parameter address and the local state hide the bound fields.
                InfluencerProfileFragment.this.address.setText(street);
                InfluencerProfileFragment.this.country.setText(countryName);
                InfluencerProfileFragment.this.state.setText(state);
                InfluencerProfileFragment.this.zipCode.setText(postal);
            }
        };

        task.execute();

    }

    @OnClick(R.id.calendar)
    public void onCalendarPressed(View v) {
        startActivity(new Intent(getContext(), AssignmentsCalendarActivity.class));
    }

    @OnClick(R.id.messages)
    public void onMessagesPressed(View v) {
        startActivity(new Intent(getContext(), AssignmentsListActivity.class));
    }

    @OnClick(R.id.industry)
    public void onSelectIndustryPressed(View v) {
        // The industry field only acts as a trigger for the hidden spinner, whose selection
        // listener then writes back into it.
        industrySpinner.performClick();
    }

    @OnClick(R.id.subcategories)
    public void onSelectSubcategoriesPressed(View v) {

        ArrayList<String> selectedTags = new ArrayList<>();
        // spinner position 0 is the placeholder, so the category index is shifted by one
        int industrySelectedIndex = industrySpinner.getSelectedItemPosition() - 1;

        // Goes on if a category is chosen or tags already exist; with neither, the industry field
        // is framed as an error and a warning is shown.
        if (industrySelectedIndex >= 0 || subcategoriesTagsGroup.getTags().length !=0) {

            // The items start with the tags already shown, so they stay selectable even when they
            // are not in the current category.
            selectedTags.addAll(Arrays.asList(subcategoriesTagsGroup.getTags()));

            if (industrySelectedIndex >= 0) {
                Category category = categories.get(industrySelectedIndex);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.addAll(category.getSubCategories());

                // Drops subcategories that are already tags. Example: tags [A, B] and
                // subcategories [B, C, D] give items [A, B, C, D].
                for (String tag : selectedTags) {
                    arrayList.remove(tag);
                }

                selectedTags.addAll(arrayList);
            }

            // The current tags are pre-selected and at most five are allowed. The picks replace
            // the tag group and reach the server only on save.
            new MultipleSelectionDialog()
                    .setTitle("Select Sub-categories")
                    .setSelected(new ArrayList<>(Arrays.asList(subcategoriesTagsGroup.getTags())))
                    .setItems(selectedTags)
                    .setLimit(5)
                    .setItemsSelected(new MultipleSelectionDialog.ItemsSelected() {
                        @Override
                        public void onItemsSelected(ArrayList<String> items, ArrayList<Integer> selectedPositions) {

                            subcategoriesTagsGroup.setTags(items);

                        }
                    })
                    .show(this);
        } else {
            industry.showErrorFrame(true);
            MyToasty.warning(getContext(), "Select business experience first");
        }
    }

    @OnClick(R.id.selectCountry)
    public void onSelectCountryPressed(View v) {
        new SelectCountryDialog()
                .setCountrySelected(new SelectCountryDialog.CountrySelected() {
                    @Override
                    public void onCountrySelected(SelectCountryAdapter.Country countrySelected) {
                        // Picking the same country again returns early, so the chosen state is
                        // kept.
                        if (country.getText().toString().equals(countrySelected.getName())) {
                            return;
                        }

                        country.setText(countrySelected.getName());
                        country.setError(null);
                        // A new country clears the state, because the state dialog lists states
                        // for the chosen country.
                        state.setText("");
                    }
                })
                .show(this);
    }

    @OnClick(R.id.selectState)
    public void onSelectStatePressed(View v) {

        String country = this.country.getText().toString();
        // With no country the press is silently ignored.
        if (country.isEmpty()) {
            return;
        }

        new SelectStateDialog()
                .setCountry(country)
                .setStateSelected(new SelectStateDialog.StateSelected() {
                    @Override
                    public void onStateSelected(String stateSelected) {
                        state.setText(stateSelected);
                        state.setError(null);
                    }
                })
                .show(this);
    }

    @OnClick(R.id.titleTags)
    public void onSelectTitlesTagsPressed(View v) {
        // Offers influencerTitles with the current selectedTitles pre-selected, up to three; the
        // picks replace selectedTitles.
        new MultipleSelectionDialog()
                .setTitle("Select Titles")
                .setSelected(selectedTitles)
                .setItems(influencerTitles)
                .setLimit(3)
                .setItemsSelected(new MultipleSelectionDialog.ItemsSelected() {
                    @Override
                    public void onItemsSelected(ArrayList<String> items, ArrayList<Integer> selectedPositions) {
                        selectedTitles = items;
                        titleTagsGroup.setTags(selectedTitles);
                    }
                })
                .show(this);
    }

    @OnClick(R.id.save)
    public void onSavePressed(View v) {

        // Only experience and industry are trimmed; the address fields are sent as typed.
        String experience = this.experience.getText().toString().trim();
        String industry = this.industry.getText().toString().trim();
        String address = this.address.getText().toString();
        String country = this.country.getText().toString();
        String state = this.state.getText().toString();
        String zipCode = this.zipCode.getText().toString();

        // The checks stop at the first field that Util.isEmpty reports empty, in the order
        // experience, address, country, state, zip code. Industry is not checked.
        if (Util.isEmpty(experience, this.experience, getNestedScrollView())) {
            return;
        }

        if (Util.isEmpty(address, this.address, getNestedScrollView())) {
            return;
        }

        if (Util.isEmpty(country, this.country, getNestedScrollView())) {
            return;
        }

        if (Util.isEmpty(state, this.state, getNestedScrollView())) {
            return;
        }

        if (Util.isEmpty(zipCode, this.zipCode, getNestedScrollView())) {
            return;
        }

        // This fresh object carries only the profile fields; services are sent separately by
        // onSaveServicesPressed.
        InfluencerSettings influencerSettings = new InfluencerSettings();
        influencerSettings.setAddress(address);
        influencerSettings.setIndustry(industry);
        influencerSettings.setCountry(country);
        influencerSettings.setZipCode(zipCode);
        influencerSettings.setState(state);
        influencerSettings.setTitle(selectedTitles);
        // Tags are read back from the tag group, so the tags on screen are what gets saved.
        influencerSettings.setTags(new ArrayList<>(Arrays.asList(subcategoriesTagsGroup.getTags())));
        influencerSettings.setYearsOfExperience(experience);
        influencerSettings.setStatus(areYouInfluencer.isChecked());

        // onInfluencerSettingsUpdated closes this dialog on both outcomes.
        getDialogHelper().showLoadingDialog(getContext(), "Updating");

        UserManager manager = new UserManager(getContext());
        manager.updateInfluencerSettings(influencerSettings, this);

    }

    @OnClick(R.id.confirmServices)
    public void onSaveServicesPressed(View view) {

        // Services go out with the switch's state, which the server would otherwise take as off.
        InfluencerSettings influencerSettings = new InfluencerSettings();
        influencerSettings.setStatus(areYouInfluencer.isChecked());

        // adapter is null only until loadInfo has run.
        if (adapter != null) {
            influencerSettings.setServices(adapter.getSocialServices());
        }

        getDialogHelper().showLoadingDialog(getContext(), "Updating");

        UserManager manager = new UserManager(getContext());
        manager.updateInfluencerSettings(influencerSettings, this);
    }

    @Override
    public void onInfluencerSettingsUpdated(InfluencerSettings influencerSettings, boolean success, String errorMessage) {
        // Success also needs a non-null reply; anything else shows the error dialog with
        // errorMessage.
        if (success && influencerSettings != null) {

            getDialogHelper().hideLoadingDialog();

            this.influencerSettings = influencerSettings;
            // Stores the reply on the app's user, so the next loadInfo reads these values.
            getCApp().getSignedInUser().setInfluencer(influencerSettings);

            ((View)calendar.getParent()).setVisibility(influencerSettings.status ? View.VISIBLE : View.GONE);

            MyToasty.success(getContext(), "Updated");

            // Unregistering first keeps this fragment from receiving its own code 0 event, so only
            // the other subscribers reload; it is registered again straight after.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().post(new MessageEvent(MessageEvent.USER_UPDATED));
            EventBus.getDefault().register(this);

        } else {
            getDialogHelper().hideLoadingDialogError(getContext(), "Update Failed", errorMessage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 0 reloads the fields from the stored settings; any other code is ignored.
        switch (event.getCode()) {
            case MessageEvent.USER_UPDATED:
                loadInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so the call can be chained when the fragment is created. It has to be called
     * before the view is created to affect the first loadInfo.
     */
    public InfluencerProfileFragment setScrollToEnd(boolean scrollToEnd) {
        this.scrollToEnd = scrollToEnd;
        return this;
    }
}
