/*
 * Edits a company's profile: logo, name, employees, phone, website, the company's email addresses
 * (a local part at the website's domain, added to a tag list), industries and sub-categories,
 * address, country and state, founding date, stock symbol with a chart preview, social pages and
 * description. Confirm details and confirm socials each send their part through
 * CompanyManager.updateCompany; the updated company is posted as event 3 (COMPANY). setCompany must
 * be called before the view is created.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.dialogs.GooglePlacesAutocompleteDialog;
import com.alvorix.app.ManageCompany.dialogs.MultipleSelectionDialog;
import com.alvorix.app.MarketingCampaigns.adapters.SelectCountryAdapter;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectCountryDialog;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectStateDialog;
import com.alvorix.app.R;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.card.MaterialCardView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickResult;

import de.hdodenhof.circleimageview.CircleImageView;

import helpers.CLog;
import helpers.CalendarHelper;
import helpers.EmailValidator;
import helpers.FileHelper;
import helpers.ImageCompressor;
import helpers.IntentLaunchers;
import helpers.MyToasty;
import helpers.SocialHelper;
import helpers.Util;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import me.gujun.android.taggroup.TagGroup;

import networking.beans.Category;
import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.interfaces.CategoriesRetrieved;
import networking.interfaces.CompanyUpdated;
import networking.interfaces.IndustriesRetrieved;
import networking.managers.CompanyManager;
import networking.queries.UpdateCompanyRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IPickResult to receive the picked logo. Implements CompanyUpdated for both confirm
 * actions, which share one result handler. The public onXPressed(View) methods are click handlers,
 * and each of them reads state from the fields below.
 */
public class CompanyProfileFragment extends BaseFragment implements IPickResult, CompanyUpdated {

    /**
     * TradingView's medium widget, as on the company page; STOCK_NAME and the 250px height are
     * replaced before loading.
     */
    static final String TRADING_VIEW_SCRIPT = "<!-- TradingView Widget BEGIN -->\n" +
            "<div class=\"tradingview-widget-container\">\n" +
            "  <div id=\"tradingview\"></div>\n" +
            "  <script type=\"text/javascript\" src=\"https://s3.tradingview.com/tv.js\"></script>\n" +
            "  <script type=\"text/javascript\">\n" +
            "  new TradingView.MediumWidget(\n" +
            "  {\n" +
            "  \"symbols\": [\n" +
            "    [\"STOCK_NAME\"]\n" +
            "  ],\n" +
            "  \"chartOnly\": false,\n" +
            "  \"width\": '100%',\n" +
            "  \"height\": '250px',\n" +
            "  \"locale\": \"en\",\n" +
            "  \"colorTheme\": \"light\",\n" +
            "  \"isTransparent\": false,\n" +
            "  \"autosize\": false,\n" +
            "  \"container_id\": \"tradingview\"\n" +
            "}\n" +
            "  );\n" +
            "  </script>\n" +
            "</div>\n" +
            "<!-- TradingView Widget END -->";

    CircleImageView picture;
    /**
     * Visible only while no logo is shown. It is hidden once a logo loads or a crop succeeds.
     */
    ImageView picturePlusSign;
    EditText brandName;
    EditText employeesNumber;
    MaterialCardView phoneLayout;
    CountryCodePicker ccp;
    EditText phone;
    EditText website;
    TagGroup emailsTagsGroup;
    EditText email;
    EditText emailDomain;
    /**
     * Holds the slug. A blank field is sent as null rather than an empty string.
     */
    EditText brandId;
    EditText industry;
    MaterialCardView industriesLayout;
    TagGroup industriesTagsGroup;
    MaterialCardView subcategoriesLayout;
    TagGroup subcategoriesTagsGroup;
    EditText address;
    EditText zipCode;
    EditText country;
    EditText state;
    /**
     * The text holds the displayed MM/dd/yyyy date. The tag holds the value that is sent, so the
     * two must be updated together.
     */
    EditText establishedDate;
    EditText stockName;
    /**
     * Shows the last symbol checked with sync, or the stored symbol on load.
     */
    TagGroup stockNameTagGroup;
    AdvancedWebView stockChartWebView;
    EditText instagram;
    EditText twitter;
    EditText facebook;
    EditText linkedin;
    EditText description;
    /**
     * Mirrors subCategories, just as subcategoriesTagsGroup does.
     */
    TagGroup tagGroup;

    /**
     * Each selection list is replaced whole by its dialog or by loadInfo, and is sent by reference
     * in the update request.
     */
    ArrayList<String> industries = new ArrayList<>();
    ArrayList<String> subCategories = new ArrayList<>();
    ArrayList<String> emails = new ArrayList<>();
    /**
     * Needed by every update call for its id, and replaced by the server's copy after a successful
     * update.
     */
    Company company;
    /**
     * Path of a newly cropped logo, sent with the next confirm-details; null keeps the logo.
     */
    String logoPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_profile, container, false);
        ButterKnife.bind(this, view);
        // Views are set up before the data is loaded, so the website watcher is already in place.
        // It fills emailDomain when loadInfo sets the website text.
        initializeViews();
        loadInfo();
        return view;
    }

    public CompanyProfileFragment setCompany(Company company) {
        this.company = company;
        return this;
    }

    @Override
    public String getTitle() {
        return "Company Profile";
    }

    private void loadInfo() {
        // Without a company the form stays empty. Any confirm action would then fail on
        // company.getId().
        if (company == null) return;
        Util.loadImage(company.getLogo(), picture, R.drawable.no_image, R.drawable.no_image);
        picturePlusSign.setVisibility(company.getLogo() == null ? View.VISIBLE : View.GONE);
        brandName.setText(company.getName());
        brandId.setText(company.getSlug());
        employeesNumber.setText(company.getEmployeesNumber());
        if (company.getPhone() != null) ccp.setFullNumber(company.getPhone());
        website.setText(company.getWebsite());
        emails = new ArrayList<>(company.getEmails());
        // Used when the list is empty but the single email field is set. The single address then
        // becomes the first tag.
        if (emails.isEmpty() && company.getEmail() != null && !company.getEmail().isEmpty()) emails.add(company.getEmail());
        emailsTagsGroup.setTags(emails);
        industries = new ArrayList<>(company.getIndustries());
        subCategories = new ArrayList<>(company.getSubCategories());
        showTags();
        address.setText(company.getAddress());
        zipCode.setText(company.getZip());
        country.setText(company.getCountry());
        state.setText(company.getState());
        // The tag keeps the date as the server and the picker read it (yyyy-MM-dd).
        String date = CalendarHelper.reformatDateString(company.getEstablishedDate(), "yyyy-MM-dd", "MM/dd/yyyy");
        // The tag stays null when the stored date can't be reformatted. The picker then opens at
        // today and confirm sends null.
        establishedDate.setTag(date != null && !date.isEmpty() ? company.getEstablishedDate() : null);
        establishedDate.setText(date != null ? date : "");
        stockName.setText(company.getStockName());
        // A stored symbol is previewed at once, so the chart matches the form without pressing
        // sync.
        if (company.getStockName() != null && !company.getStockName().isEmpty()) {
            stockNameTagGroup.setTags(company.getStockName());
            loadChart(company.getStockName());
        }
        facebook.setText(SocialHelper.getFacebookDisplayLink(company.getFacebook()));
        twitter.setText(SocialHelper.getTwitterDisplayLink(company.getTwitter()));
        instagram.setText(SocialHelper.getInstagramDisplayLink(company.getInstagram()));
        linkedin.setText(SocialHelper.getLinkedinDisplayLink(company.getLinkedin()));
        description.setText(company.getAbout());
    }

    private void initializeViews() {
        // Links the code picker to the phone field, so ccp.isValid() and
        // getRawFullNumberWithPlus() read the typed number.
        ccp.registerPhoneNumberTextView(phone);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // An empty phone never shows an error. Only a typed, invalid number does.
                Util.setError(phoneLayout, s.length() != 0 && !ccp.isValid());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The email is taken at the website's domain, so the domain follows the website as typed.
        website.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // For example, if the website resolves to the domain example.com, the suffix shows
                // "@example.com". A website with no domain clears it.
                String domain = Util.extractDomain(s.toString().trim());
                emailDomain.setText(domain != null && !domain.isEmpty() ? "@" + domain : "");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The domain is only ever derived from the website, never typed.
        emailDomain.setEnabled(false);
        // Hidden until loadChart shows a symbol.
        stockChartWebView.setVisibility(View.GONE);
        showTags();
    }

    /**
     * Redraws every view that shows the selections. Call it after industries or subCategories is
     * replaced.
     */
    private void showTags() {
        industriesTagsGroup.setTags(industries);
        // The industry field shows a comma-joined summary, such as "Retail, Finance".
        industry.setText(join(industries));
        subcategoriesTagsGroup.setTags(subCategories);
        tagGroup.setTags(subCategories);
    }

    /**
     * Joins with ", " only between items, so ["A","B"] gives "A, B" and an empty list gives "".
     */
    private static String join(ArrayList<String> items) {
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (builder.length() != 0) builder.append(", ");
            builder.append(item);
        }
        return builder.toString();
    }

    public void onAddressPressed(View view) {
        new GooglePlacesAutocompleteDialog()
                .setTitle("Address")
                .setQuery(address.getText().toString())
                .setFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS))
                .setPlaceSelected(new GooglePlacesAutocompleteDialog.PlaceSelected() {
                    @Override
                    public void onPlaceSelected(Place place) {
                        // Falls back to the place name when the place has no formatted address.
                        address.setText(place.getAddress() != null ? place.getAddress() : place.getName());
                        address.setError(null);
                    }
                })
                .show(getFragmentManager());
    }

    public void onEstablishedDatePressed(View view) {
        // The picker opens at the saved date, or at today when no date is set yet.
        String selectedDate = establishedDate.getTag() != null ? establishedDate.getTag().toString() : CalendarHelper.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        new DatePickerPopWin.Builder(getContext(), new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                // The picker's month starts at 1 and Calendar's at 0, so month 3 becomes
                // Calendar.MONTH 2, which is March.
                c.set(Calendar.MONTH, month - 1);
                c.set(Calendar.DAY_OF_MONTH, day);
                Date date = c.getTime();
                establishedDate.setText(CalendarHelper.formatDate(date, "MM/dd/yyyy"));
                establishedDate.setTag(dateDesc);
                establishedDate.setError(null);
            }
        })
                .colorConfirm(ContextCompat.getColor(getContext(), R.color.colorSchema1))
                .minYear(1800)
                .maxYear(Calendar.getInstance().get(Calendar.YEAR))
                .selectedDate(selectedDate)
                .build().showPopWin(getActivity());
    }

    public void onSelectIndustryPressed(View view) {
        // The industry list is fetched on every press and not cached, unlike categories.
        getDialogHelper().showLoadingDialog(getContext());
        new CompanyManager(getContext()).getIndustries(new IndustriesRetrieved() {
            @Override
            public void onIndustriesRetrieved(ArrayList<String> items, boolean success, String message) {
                if (!success || items == null) {
                    getDialogHelper().hideLoadingDialogError(getContext(), "Failed", message);
                    return;
                }
                getDialogHelper().hideLoadingDialog();
                new MultipleSelectionDialog()
                        .setTitle("Select Industries")
                        .setItems(items)
                        .setSelected(new ArrayList<>(industries))
                        .setItemsSelected(new MultipleSelectionDialog.ItemsSelected() {
                            @Override
                            public void onItemsSelected(ArrayList<String> itemsSelected, ArrayList<Integer> positions) {
                                // The whole list is replaced. Sub-categories picked for an
                                // industry that was just removed stay selected.
                                industries = itemsSelected;
                                Util.setError(industriesLayout, false);
                                showTags();
                            }
                        }).show(getContext());
            }
        });
    }

    public void onSelectSubcategoriesPressed(View view) {
        // Sub-categories are filtered by industry, so with no industry none could be offered.
        if (industries.isEmpty()) {
            MyToasty.warning(getContext(), "Select industry first");
            return;
        }
        // Categories are cached on the application object after the first fetch, so later presses
        // skip the network.
        if (getCApp().getCategories() != null) {
            openSubcategories(getCApp().getCategories());
            return;
        }
        getDialogHelper().showLoadingDialog(getContext());
        new CompanyManager(getContext()).getCategories(new CategoriesRetrieved() {
            @Override
            public void onCategoriesRetrieved(ArrayList<Category> items, boolean success, String message) {
                if (!success || items == null) {
                    getDialogHelper().hideLoadingDialogError(getContext(), "Failed", message);
                    return;
                }
                getDialogHelper().hideLoadingDialog();
                getCApp().setCategories(items);
                openSubcategories(items);
            }
        });
    }

    /**
     * Sub-categories are offered from the categories named like the chosen industries.
     */
    private void openSubcategories(ArrayList<Category> categories) {
        ArrayList<String> items = new ArrayList<>();
        for (Category category : categories) {
            // A category counts only when its name exactly matches a chosen industry.
            if (!industries.contains(category.getName()) || category.getSubCategories() == null) continue;
            for (String subCategory : category.getSubCategories())
                if (!items.contains(subCategory)) items.add(subCategory);
        }
        if (items.isEmpty()) {
            MyToasty.warning(getContext(), "No sub-categories for the selected industries");
            return;
        }
        new MultipleSelectionDialog()
                .setTitle("Select Sub-categories")
                .setItems(items)
                .setSelected(new ArrayList<>(subCategories))
                .setItemsSelected(new MultipleSelectionDialog.ItemsSelected() {
                    @Override
                    public void onItemsSelected(ArrayList<String> itemsSelected, ArrayList<Integer> positions) {
                        subCategories = itemsSelected;
                        Util.setError(subcategoriesLayout, false);
                        showTags();
                    }
                }).show(getContext());
    }

    public void onSelectCountryPressed(View view) {
        new SelectCountryDialog()
                .setCountrySelected(new SelectCountryDialog.CountrySelected() {
                    @Override
                    public void onCountrySelected(SelectCountryAdapter.Country item) {
                        // Picking the same country again returns early and keeps the chosen state.
                        // A new country clears the state, because it may not exist there.
                        if (country.getText().toString().equals(item.getName())) return;
                        country.setText(item.getName());
                        country.setError(null);
                        state.setText("");
                    }
                })
                .show(this);
    }

    public void onSelectStatePressed(View view) {
        String selectedCountry = country.getText().toString();
        // States are listed per country, so a country is required first.
        if (selectedCountry.isEmpty()) {
            country.setError("Required");
            return;
        }
        new SelectStateDialog()
                .setCountry(selectedCountry)
                .setStateSelected(new SelectStateDialog.StateSelected() {
                    @Override
                    public void onStateSelected(String selectedState) {
                        state.setText(selectedState);
                        state.setError(null);
                    }
                })
                .show(this);
    }

    public void onSelectPicturePressed(View view) {
        PickImageDialog dialog = PickImageDialog.build(new PickSetup());
        dialog.setOnPickResult(this);
        dialog.show(getFragmentManager());
    }

    @Override
    public void onPickResult(PickResult r) {
        if (r.getError() != null) {
            CLog.e(TAG, r.getError());
            return;
        }
        // The crop screen is started from the fragment, so its result comes back in
        // onActivityResult. The 1:1 fixed ratio keeps the logo square.
        CropImage.activity(r.getUri())
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)
                .start(getContext(), this);
    }

    /**
     * Shows the chart of the typed stock symbol, so the creator can check it before saving.
     */
    public void onSyncPressed(View view) {
        // For example, " abc " becomes "ABC", which is shown as a tag and charted.
        String symbol = stockName.getText().toString().trim().toUpperCase();
        if (symbol.isEmpty()) {
            stockName.setError("Required");
            // An empty symbol clears the preview as well as flagging the field.
            stockNameTagGroup.setTags(new ArrayList<String>());
            stockChartWebView.setVisibility(View.GONE);
            return;
        }
        stockName.setError(null);
        stockNameTagGroup.setTags(symbol);
        loadChart(symbol);
    }

    /**
     * Each call reloads the widget with the given symbol and shows the view.
     */
    private void loadChart(String symbol) {
        stockChartWebView.setWebChromeClient(new WebChromeClient());
        stockChartWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        stockChartWebView.setMixedContentAllowed(false);
        // The symbol is escaped so it stays inside the JS string literal.
        String escaped = symbol.replace("\\", "\\\\").replace("\"", "\\\"").replace("<", "\\u003c");
        stockChartWebView.loadHtml(TRADING_VIEW_SCRIPT.replace("STOCK_NAME", escaped)
                .replace("250px", Util.dipToPixels(getContext(), 130) + "px"));
        stockChartWebView.setVisibility(View.VISIBLE);
    }

    public void onFacebookHyperPressed(View view) {
        String link = SocialHelper.getFacebookLink(facebook.getText().toString());
        // A field the helper turns into an empty link does nothing, and each of the four social
        // buttons follows the same rule.
        if (link.isEmpty()) return;
        IntentLaunchers.openBrowserActivity(getContext(), link);
    }

    public void onTwitterHyperPressed(View view) {
        String link = SocialHelper.getTwitterLink(twitter.getText().toString());
        if (link.isEmpty()) return;
        IntentLaunchers.openBrowserActivity(getContext(), link);
    }

    public void onInstagramHyperPressed(View view) {
        String link = SocialHelper.getInstagramLink(instagram.getText().toString());
        if (link.isEmpty()) return;
        IntentLaunchers.openBrowserActivity(getContext(), link);
    }

    public void onLinkedinHyperPressed(View view) {
        String link = SocialHelper.getLinkedinLink(linkedin.getText().toString());
        if (link.isEmpty()) return;
        IntentLaunchers.openBrowserActivity(getContext(), link);
    }

    public void onAddEmailPressed(View view) {
        String websiteText = website.getText().toString().trim();
        String domain = Util.extractDomain(websiteText);
        // The website gives the email its domain, so an empty or unparseable website stops the add
        // and points at that field.
        if (domain == null || domain.isEmpty()) {
            website.setError(websiteText.isEmpty() ? "Required" : "Invalid");
            Util.scrollToView(getNestedScrollView(), website);
            return;
        }
        String emailName = email.getText().toString().trim();
        if (Util.isEmpty(emailName, email, getNestedScrollView())) return;
        // A bare name gets "@domain" added. A full address is kept as typed and must still end
        // with that domain.
        String companyEmail = emailName.contains("@") ? emailName : emailName + "@" + domain;
        if (!new EmailValidator().validate(companyEmail) || !companyEmail.toLowerCase().endsWith("@" + domain.toLowerCase())) {
            email.setError("Invalid");
            Util.scrollToView(getNestedScrollView(), email);
            return;
        }
        // Exact matches are skipped, but the test is case-sensitive.
        if (!emails.contains(companyEmail)) emails.add(companyEmail);
        emailsTagsGroup.setTags(emails);
        email.setText("");
        email.setError(null);
    }

    public void onConfirmDetailsPressed(View view) {
        String name = brandName.getText().toString().trim();
        String websiteText = website.getText().toString().trim();

        if (Util.isEmpty(name, brandName, getNestedScrollView())) return;
        // A blank website is allowed. A typed one must yield a domain.
        if (!websiteText.isEmpty() && (Util.extractDomain(websiteText) == null || Util.extractDomain(websiteText).isEmpty())) {
            website.setError("Invalid");
            Util.scrollToView(getNestedScrollView(), website);
            return;
        }
        if (!phone.getText().toString().trim().isEmpty() && !ccp.isValid()) {
            phone.setError("Invalid");
            Util.setError(phoneLayout, true, getNestedScrollView());
            return;
        }
        Util.setError(phoneLayout, false);

        final UpdateCompanyRequest request = new UpdateCompanyRequest();
        request.name = name;
        request.companyName = name;
        request.slug = emptyToNull(brandId.getText().toString().trim());
        request.employeesNumber = employeesNumber.getText().toString().trim();
        // An empty phone sends an empty string. Otherwise the full number with + and the country
        // code is sent.
        request.phone = phone.getText().toString().trim().isEmpty() ? "" : ccp.getRawFullNumberWithPlus();
        request.website = websiteText;
        request.emails = emails;
        request.industries = industries;
        request.subCategories = subCategories;
        // The first chosen industry is also sent as the company type, or null when there is none.
        request.companyType = industries.isEmpty() ? null : industries.get(0);
        request.address = address.getText().toString().trim();
        request.zip = zipCode.getText().toString().trim();
        request.country = country.getText().toString().trim();
        request.state = state.getText().toString().trim();
        // Sends the tag's date, not the displayed text.
        request.establishedDate = establishedDate.getTag() != null ? establishedDate.getTag().toString() : null;
        request.stockName = stockName.getText().toString().trim().toUpperCase();
        request.about = description.getText().toString().trim();

        getDialogHelper().showLoadingDialog(getContext(), "Updating");
        // Copied so the background task reads the path as it was at press time.
        final String path = logoPath;
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Compression runs off the main thread. With no new logo it yields null, and the
                // request carries no logo.
                return path != null ? ImageCompressor.compressAndGetBase64(path) : null;
            }

            @Override
            protected void onPostExecute(String base64) {
                request.logo = base64;
                new CompanyManager(getContext()).updateCompany(company.getId(), request, CompanyProfileFragment.this);
            }
        }.execute();
    }

    public void onConfirmSocialsPressed(View view) {
        // Only the four social fields are set. The other details are left as a new request has
        // them.
        UpdateCompanyRequest request = new UpdateCompanyRequest();
        request.facebook = SocialHelper.getFacebookLink(facebook.getText().toString().trim());
        request.twitter = SocialHelper.getTwitterLink(twitter.getText().toString().trim());
        request.instagram = SocialHelper.getInstagramLink(instagram.getText().toString().trim());
        request.linkedin = SocialHelper.getLinkedinLink(linkedin.getText().toString().trim());

        getDialogHelper().showLoadingDialog(getContext(), "Updating");
        new CompanyManager(getContext()).updateCompany(company.getId(), request, this);
    }

    private static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    @Override
    public void onCompanyUpdated(Company company, boolean success, String message) {
        // A failure keeps logoPath, so the next confirm resends the new logo.
        if (!success || company == null) {
            getDialogHelper().hideLoadingDialogError(getContext(), "Update Failed", message);
            return;
        }
        getDialogHelper().hideLoadingDialogSuccess(getContext(), null, "Your brand has been updated");
        this.company = company;
        // Cleared so later confirms don't upload the same logo again.
        logoPath = null;

        MessageEvent messageEvent = new MessageEvent(MessageEvent.COMPANY_UPDATED);
        messageEvent.put("COMPANY", company);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code filters out results from other activities.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // logoPath is set only on a successful crop, and it feeds the next
                // confirm-details.
                logoPath = FileHelper.getImagePath(getContext(), resultUri);
                picture.setImageBitmap(FileHelper.getBitmapFromFilePath(logoPath));
                picturePlusSign.setVisibility(View.GONE);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                CLog.e(TAG, error.getMessage(), error);
            }
        }
    }
}
