/*
 * Form that creates a company (brand): logo, name, phone, website, the creator's email at the
 * company's domain and job title, industries and sub-categories, address, country and state,
 * founding date, stock symbol with a chart preview, social pages and a description. Create checks
 * the form, then proves the creator owns an address at the website's domain through
 * CompanyVerificationActivity; only after it returns RESULT_OK is the company created through
 * CompanyManager.createCompany. The new company is posted as event 33 (ITEM), which adds it to the
 * signed-in user's companies.
 */
package com.alvorix.app.Company;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.ManageCompany.dialogs.GooglePlacesAutocompleteDialog;
import com.alvorix.app.ManageCompany.dialogs.MultipleSelectionDialog;
import com.alvorix.app.MarketingCampaigns.adapters.SelectCountryAdapter;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectCountryDialog;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectStateDialog;
import com.alvorix.app.R;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.card.MaterialCardView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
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
import networking.interfaces.CompanyCreated;
import networking.interfaces.IndustriesRetrieved;
import networking.managers.CompanyManager;
import networking.queries.CreateCompanyRequest;

import org.greenrobot.eventbus.EventBus;

public class AddCompanyActivity extends BaseActivity implements IPickResult, CompanyCreated {

    /**
     * Request code for the email-verification screen; onActivityResult checks it first, so only
     * that screen's result can lead to createCompany.
     */
    private static final int VERIFY_EMAIL_RQ = 500;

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
    ImageView picturePlusSign;
    EditText brandName;
    MaterialCardView phoneLayout;
    CountryCodePicker ccp;
    EditText phone;
    EditText website;
    EditText email;
    EditText emailDomain;
    EditText brandId;
    EditText employeesNumber;
    EditText industry;
    MaterialCardView industriesLayout;
    TagGroup industriesTagsGroup;
    MaterialCardView subcategoriesLayout;
    TagGroup subcategoriesTagsGroup;
    EditText address;
    EditText zipCode;
    EditText country;
    EditText state;
    EditText establishedDate;
    EditText stockName;
    TagGroup stockNameTagGroup;
    AdvancedWebView stockChartWebView;
    EditText instagram;
    EditText twitter;
    EditText facebook;
    EditText linkedin;
    EditText description;
    TagGroup tagGroup;
    EditText jobTitle;

    /**
     * Chosen industries, in the order the dialog returns them. The selection dialog replaces this
     * list rather than editing it, so a request that already holds the old list does not change.
     * The first entry becomes the request's companyType, and an empty list blocks the sub-category
     * picker.
     */
    ArrayList<String> industries = new ArrayList<>();
    ArrayList<String> subCategories = new ArrayList<>();
    /**
     * The request checked by onCreatePressed, sent once the email has been verified.
     */
    CreateCompanyRequest pendingRequest;
    /**
     * File path of the cropped logo, set in onActivityResult. While it is null, createCompany
     * skips compression and the request goes out with no logo.
     */
    String logoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company);
        ButterKnife.bind(this);
        setTitle("Create Brand");
        // initializeViews works on the view fields, so it must run after setContentView and the
        // bind call.
        initializeViews();
    }

    private void initializeViews() {
        // Registering phone with the picker lets ccp.isValid() and getRawFullNumberWithPlus() in
        // this class judge the number typed there, together with the chosen country code.
        ccp.registerPhoneNumberTextView(phone);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // An empty phone field is never marked, because the phone is optional;
                // onCreatePressed checks it only when something is typed.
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
                // The suffix is rebuilt on every keystroke: a domain of example.com shows
                // "@example.com", and a null or empty domain clears the suffix.
                String domain = Util.extractDomain(s.toString().trim());
                emailDomain.setText(domain != null && !domain.isEmpty() ? "@" + domain : "");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The domain box only mirrors the website, so it is not editable.
        emailDomain.setEnabled(false);
        // The chart stays hidden until onSyncPressed loads a symbol.
        stockChartWebView.setVisibility(View.GONE);
        // At start both lists are empty, so this clears every tag group and the industry text.
        showTags();
    }

    /**
     * Refreshes every view that shows a selection from the two lists; the sub-categories appear in
     * two tag groups, and the industry field gets a comma-joined summary.
     */
    private void showTags() {
        industriesTagsGroup.setTags(industries);
        industry.setText(join(industries));
        subcategoriesTagsGroup.setTags(subCategories);
        tagGroup.setTags(subCategories);
    }

    /**
     * The separator goes only before items after the first: ["Food", "Retail"] gives "Food,
     * Retail", one item gives just that item, and an empty list gives "".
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
        // The dialog opens with the current address text as its query and asks only for the place
        // ID, name and address.
        new GooglePlacesAutocompleteDialog()
                .setTitle("Address")
                .setQuery(address.getText().toString())
                .setFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS))
                .setPlaceSelected(new GooglePlacesAutocompleteDialog.PlaceSelected() {
                    @Override
                    public void onPlaceSelected(Place place) {
                        // Some places return no address, so the place name is used in its place.
                        address.setText(place.getAddress() != null ? place.getAddress() : place.getName());
                        address.setError(null);
                    }
                })
                .show(this);
    }

    public void onEstablishedDatePressed(View view) {
        // The tag holds the dateDesc from the last pick and is passed back as the picker's
        // starting selection; before any pick, today's date in yyyy-MM-dd is used instead.
        String selectedDate = establishedDate.getTag() != null ? establishedDate.getTag().toString() : CalendarHelper.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        // Years are limited to 1800 through the current year, so a future founding year cannot be
        // chosen.
        new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                // The picker's month is treated as 1-based and Calendar's as 0-based: a picked
                // month of 3 sets Calendar.MONTH to 2, which is March.
                c.set(Calendar.MONTH, month - 1);
                c.set(Calendar.DAY_OF_MONTH, day);
                Date date = c.getTime();
                // The field shows MM/dd/yyyy for reading, while the tag keeps the picker's
                // dateDesc; onCreatePressed sends the tag, not the text.
                establishedDate.setText(CalendarHelper.formatDate(date, "MM/dd/yyyy"));
                establishedDate.setTag(dateDesc);
                establishedDate.setError(null);
            }
        })
                .colorConfirm(ContextCompat.getColor(this, R.color.colorSchema1))
                .minYear(1800)
                .maxYear(Calendar.getInstance().get(Calendar.YEAR))
                .selectedDate(selectedDate)
                .build().showPopWin(this);
    }

    public void onSelectIndustryPressed(View view) {
        getDialogHelper().showLoadingDialog(this);
        // Industries are fetched from the server on each press; unlike the categories, they are
        // not cached.
        new CompanyManager(this).getIndustries(new IndustriesRetrieved() {
            @Override
            public void onIndustriesRetrieved(ArrayList<String> items, boolean success, String message) {
                // On failure or a null list, the server message is shown and the current selection
                // stays as it is.
                if (!success || items == null) {
                    getDialogHelper().hideLoadingDialogError(AddCompanyActivity.this, "Failed", message);
                    return;
                }
                getDialogHelper().hideLoadingDialog();
                // The dialog receives a copy of the current selection, so changes made in it reach
                // industries only through onItemsSelected.
                new MultipleSelectionDialog()
                        .setTitle("Select Industries")
                        .setItems(items)
                        .setSelected(new ArrayList<>(industries))
                        .setItemsSelected(new MultipleSelectionDialog.ItemsSelected() {
                            @Override
                            public void onItemsSelected(ArrayList<String> itemsSelected, ArrayList<Integer> positions) {
                                industries = itemsSelected;
                                Util.setError(industriesLayout, false);
                                showTags();
                            }
                        }).show(AddCompanyActivity.this);
            }
        });
    }

    public void onSelectSubcategoriesPressed(View view) {
        // Sub-categories are offered per chosen industry, so with no industry there is nothing to
        // list.
        if (industries.isEmpty()) {
            MyToasty.warning(this, "Select industry first");
            return;
        }
        // Categories are kept on the application object after the first fetch (see setCategories
        // below), so later presses open the dialog without a network call.
        if (getCApp().getCategories() != null) {
            openSubcategories(getCApp().getCategories());
            return;
        }
        getDialogHelper().showLoadingDialog(this);
        new CompanyManager(this).getCategories(new CategoriesRetrieved() {
            @Override
            public void onCategoriesRetrieved(ArrayList<Category> items, boolean success, String message) {
                if (!success || items == null) {
                    getDialogHelper().hideLoadingDialogError(AddCompanyActivity.this, "Failed", message);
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
        // Sub-categories are gathered in order of first appearance, and duplicates are dropped.
        // With industries ["Food"], Food {Bakery, Drinks} and Retail {Drinks}, only Food matches,
        // giving [Bakery, Drinks]. If Retail were also chosen, its Drinks would be skipped as
        // already present.
        ArrayList<String> items = new ArrayList<>();
        for (Category category : categories) {
            // A category is skipped when it is not a chosen industry or has a null sub-category
            // list.
            if (!industries.contains(category.getName()) || category.getSubCategories() == null) continue;
            for (String subCategory : category.getSubCategories())
                if (!items.contains(subCategory)) items.add(subCategory);
        }
        // When no chosen industry has sub-categories, a warning is shown instead of an empty
        // dialog.
        if (items.isEmpty()) {
            MyToasty.warning(this, "No sub-categories for the selected industries");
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
                }).show(this);
    }

    public void onSelectCountryPressed(View view) {
        new SelectCountryDialog()
                .setCountrySelected(new SelectCountryDialog.CountrySelected() {
                    @Override
                    public void onCountrySelected(SelectCountryAdapter.Country item) {
                        // Picking the same country again returns early, so the chosen state is
                        // kept. Any other country clears the state, because states belong to a
                        // country.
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
        // States are listed per country, so without a country the country field is marked instead.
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
        // This activity receives the picked image in onPickResult.
        PickImageDialog dialog = PickImageDialog.build(new PickSetup());
        dialog.setOnPickResult(this);
        dialog.show(this);
    }

    @Override
    public void onPickResult(PickResult r) {
        // A failed pick is logged and nothing else changes.
        if (r.getError() != null) {
            CLog.e(TAG, r.getError());
            return;
        }
        // The crop is fixed to a 1:1 square. Its result comes back through onActivityResult under
        // CropImage's request code.
        CropImage.activity(r.getUri())
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Shows the chart of the typed stock symbol, so the creator can check it before saving.
     */
    public void onSyncPressed(View view) {
        // The symbol is trimmed and upper-cased, so " aapl " becomes "AAPL". onCreatePressed
        // applies the same steps, so the previewed symbol is the one sent.
        String symbol = stockName.getText().toString().trim().toUpperCase();
        // A blank symbol clears the tag, hides any chart loaded earlier and marks the field.
        if (symbol.isEmpty()) {
            stockName.setError("Required");
            stockNameTagGroup.setTags(new ArrayList<String>());
            stockChartWebView.setVisibility(View.GONE);
            return;
        }
        stockName.setError(null);
        stockNameTagGroup.setTags(symbol);
        loadChart(symbol);
    }

    private void loadChart(String symbol) {
        stockChartWebView.setWebChromeClient(new WebChromeClient());
        stockChartWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        stockChartWebView.setMixedContentAllowed(false);
        // The symbol is escaped so it stays inside the JS string literal.
        String escaped = symbol.replace("\\", "\\\\").replace("\"", "\\\"").replace("<", "\\u003c");
        // Besides the symbol, the literal "250px" in the template is replaced by 130dp converted
        // to pixels through Util.dipToPixels; the template holds that text only once.
        stockChartWebView.loadHtml(TRADING_VIEW_SCRIPT.replace("STOCK_NAME", escaped)
                .replace("250px", Util.dipToPixels(this, 130) + "px"));
        stockChartWebView.setVisibility(View.VISIBLE);
    }

    public void onFacebookHyperPressed(View view) {
        // An empty link means there is nothing to open, so no browser is started.
        String link = SocialHelper.getFacebookLink(facebook.getText().toString());
        if (link.isEmpty()) return;
        IntentLaunchers.openBrowserActivity(this, link);
    }

    public void onTwitterHyperPressed(View view) {
        // Same flow as Facebook, using the Twitter link builder.
        String link = SocialHelper.getTwitterLink(twitter.getText().toString());
        if (link.isEmpty()) return;
        IntentLaunchers.openBrowserActivity(this, link);
    }

    public void onInstagramHyperPressed(View view) {
        // Same flow as Facebook, using the Instagram link builder.
        String link = SocialHelper.getInstagramLink(instagram.getText().toString());
        if (link.isEmpty()) return;
        IntentLaunchers.openBrowserActivity(this, link);
    }

    public void onLinkedinHyperPressed(View view) {
        // Same flow as Facebook, using the LinkedIn link builder.
        String link = SocialHelper.getLinkedinLink(linkedin.getText().toString());
        if (link.isEmpty()) return;
        IntentLaunchers.openBrowserActivity(this, link);
    }

    public void onCreatePressed(View view) {
        String name = brandName.getText().toString().trim();
        String websiteText = website.getText().toString().trim();
        String emailName = email.getText().toString().trim();
        String job = jobTitle.getText().toString().trim();

        // Checks run in form order and stop at the first failure, which marks the field and
        // scrolls to it. Required fields are name, website, email and job title; the phone is
        // checked only when filled in.
        if (Util.isEmpty(name, brandName, getNestedScrollView())) return;
        if (Util.isEmpty(websiteText, website, getNestedScrollView())) return;
        // The website must yield a domain, because the email has to belong to it.
        String domain = Util.extractDomain(websiteText);
        if (domain == null || domain.isEmpty()) {
            website.setError("Invalid");
            Util.scrollToView(getNestedScrollView(), website);
            return;
        }
        if (Util.isEmpty(emailName, email, getNestedScrollView())) return;
        String companyEmail = emailName.contains("@") ? emailName : emailName + "@" + domain;
        if (!new EmailValidator().validate(companyEmail) || !companyEmail.toLowerCase().endsWith("@" + domain.toLowerCase())) {
            email.setError("Invalid");
            Util.scrollToView(getNestedScrollView(), email);
            return;
        }
        // The phone is optional but must be valid for the chosen country when present.
        if (!phone.getText().toString().trim().isEmpty() && !ccp.isValid()) {
            phone.setError("Invalid");
            Util.setError(phoneLayout, true, getNestedScrollView());
            return;
        }
        // Clears a phone error left from an earlier attempt.
        Util.setError(phoneLayout, false);
        if (Util.isEmpty(job, jobTitle, getNestedScrollView())) return;

        // Nothing is sent yet; the request is built now and held until the email is verified.
        CreateCompanyRequest request = new CreateCompanyRequest();
        request.name = name;
        // The same trimmed name fills both name fields of the request.
        request.companyName = name;
        request.slug = emptyToNull(brandId.getText().toString().trim());
        // The number is taken from the picker with the country code and a leading plus, and only
        // when the phone field is not blank.
        request.phone = phone.getText().toString().trim().isEmpty() ? null : ccp.getRawFullNumberWithPlus();
        request.website = websiteText;
        request.email = companyEmail;
        request.employeesNumber = emptyToNull(employeesNumber.getText().toString().trim());
        // Both lists are passed by reference; later dialog picks replace the fields, not these
        // lists.
        request.industries = industries;
        request.subCategories = subCategories;
        // The first chosen industry doubles as the company type; with no industries it is null.
        request.companyType = industries.isEmpty() ? null : industries.get(0);
        request.address = emptyToNull(address.getText().toString().trim());
        request.zip = emptyToNull(zipCode.getText().toString().trim());
        request.country = emptyToNull(country.getText().toString().trim());
        request.state = emptyToNull(state.getText().toString().trim());
        // Sends the picker's dateDesc kept in the tag, not the MM/dd/yyyy text shown; with no pick
        // it is null.
        request.establishedDate = establishedDate.getTag() != null ? establishedDate.getTag().toString() : null;
        request.stockName = emptyToNull(stockName.getText().toString().trim().toUpperCase());
        request.instagram = emptyToNull(SocialHelper.getInstagramLink(instagram.getText().toString().trim()));
        request.twitter = emptyToNull(SocialHelper.getTwitterLink(twitter.getText().toString().trim()));
        request.facebook = emptyToNull(SocialHelper.getFacebookLink(facebook.getText().toString().trim()));
        request.linkedin = emptyToNull(SocialHelper.getLinkedinLink(linkedin.getText().toString().trim()));
        request.about = emptyToNull(description.getText().toString().trim());
        request.jobTitle = job;
        // Kept so createCompany can send it after verification returns; pressing Create again
        // overwrites it.
        pendingRequest = request;

        Intent intent = new Intent(this, CompanyVerificationActivity.class);
        intent.putExtra(CompanyVerificationActivity.EMAIL, companyEmail);
        // The signed-in user's name is passed when there is one; otherwise the extra is null.
        intent.putExtra(CompanyVerificationActivity.NAME, getCApp().getSignedInUser() != null ? getCApp().getSignedInUser().getName() : null);
        intent.putExtra(CompanyVerificationActivity.COMPANY_NAME, name);
        intent.putExtra(CompanyVerificationActivity.JOB_TITLE, job);
        // The outcome arrives in onActivityResult, and only RESULT_OK goes on to createCompany.
        startActivityForResult(intent, VERIFY_EMAIL_RQ);
    }

    /**
     * Turns blank optional fields into null rather than empty strings; for example, "" becomes
     * null and "12" stays "12".
     */
    private static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    private void createCompany() {
        // With no pending request, there is nothing to create.
        final CreateCompanyRequest request = pendingRequest;
        if (request == null) return;
        getDialogHelper().showLoadingDialog(this, "Creating");
        // The logo path is read once here, so a crop that finishes while compression runs does not
        // change what this request sends.
        final String path = logoPath;
        // Compressing and Base64-encoding the logo run on a background thread. The request is then
        // sent from onPostExecute on the main thread, with this activity as the CompanyCreated
        // callback. The loading dialog stays up until onCompanyCreated hides it.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return path != null ? ImageCompressor.compressAndGetBase64(path) : null;
            }

            @Override
            protected void onPostExecute(String base64) {
                request.logo = base64;
                new CompanyManager(AddCompanyActivity.this).createCompany(request, AddCompanyActivity.this);
            }
        }.execute();
    }

    @Override
    public void onCompanyCreated(Company company, boolean success, String message) {
        // On failure the pending request is kept, and the error dialog shows the server message.
        if (!success || company == null) {
            getDialogHelper().hideLoadingDialogError(this, "Create Failed", message);
            return;
        }
        // Clearing it makes createCompany return early if another verification result arrives, so
        // the same company is not created twice.
        pendingRequest = null;
        MessageEvent messageEvent = new MessageEvent(MessageEvent.COMPANY_CREATED);
        messageEvent.put("ITEM", company);
        // The event goes out before the success dialog, so other screens get the new company even
        // if this one is closed.
        EventBus.getDefault().post(messageEvent);

        getDialogHelper().hideLoadingDialog();
        getDialogHelper().showSuccessDialog(this, null, "Your brand has been created", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // The screen closes only after the user confirms the success dialog.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == VERIFY_EMAIL_RQ) {
            // A cancelled or failed verification leaves the form and pending request as they are,
            // and nothing is created.
            if (resultCode == RESULT_OK) createCompany();
            return;
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // The cropped image's Uri is turned into a file path, which createCompany later
                // compresses. The same file is shown as the preview, and the plus sign is hidden
                // once a logo is set.
                logoPath = FileHelper.getImagePath(this, resultUri);
                picture.setImageBitmap(FileHelper.getBitmapFromFilePath(logoPath));
                picturePlusSign.setVisibility(View.GONE);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error is logged only; the earlier logo, if any, stays.
                Exception error = result.getError();
                CLog.e(TAG, error.getMessage(), error);
            }
        }
    }
}
