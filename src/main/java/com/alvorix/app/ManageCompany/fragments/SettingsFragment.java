/*
 * Drives a company's settings screen: Facebook page linking, choosing an SMS number, and creating
 * or verifying a PIN. Facebook linking logs in for page permissions if they are missing, resolves
 * the page id from the company's Facebook link and fetches a page token. It then stores the id on
 * the company and posts the company on EventBus. Number setup chains dialogs: country, then, for
 * the US only, a state whose area code comes from a bundled JSON asset, then number selection. PIN
 * setup runs PinActivity, whose results return through onActivityResult keyed by two request
 * codes, and setCompany must be called before the view is created.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.BuyCredits.NumberPaymentActivity;
import com.alvorix.app.MarketingCampaigns.adapters.SelectCountryAdapter;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectCountryDialog;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectNumberDialog;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectStateDialog;
import com.alvorix.app.PinActivity;
import com.alvorix.app.R;
import com.facebook.login.LoginResult;
import com.venmo.android.pin.util.PinHelper;

import configurations.Configs;

import global.CustomViews.DrawableCheckBox;
import global.Helpers.MyToasty;
import global.Helpers.Utils;

import helpers.CLog;
import helpers.FacebookHelper;

import java.util.ArrayList;

import networking.beans.AvailableNumber;
import networking.beans.Company;
import networking.beans.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class SettingsFragment extends BaseFragment {
    /**
     * These request codes separate the verify step from the create step in onActivityResult.
     */
    private static final int VERIFY_PIN_CODE_REQUEST = 400;
    private static final int CREATE_PIN_CODE_REQUEST = 401;
    @BindView(R.id.facebookLinked)
    DrawableCheckBox facebookLinked;

    @BindView(R.id.facebook)
    ImageView facebook;

    @BindView(R.id.phoneNumberLayout)
    View phoneNumberLayout;

    @BindView(R.id.setupNumberLayout)
    View setupNumberLayout;

    @BindView(R.id.companyNumber)
    TextView companyNumber;

    Company company;
    FacebookHelper facebookHelper;

    @Override
    public String getTitle() {
        return "Settings";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_company_settings, container, false);
        ButterKnife.bind(this, rootView);

        initializeViews();

        return rootView;
    }

    private void initializeViews() {
        facebookHelper = new FacebookHelper(this);
        // Shown as linked only when the page permissions are granted and the company already has a
        // Facebook id. If either is missing, the box stays unchecked.
        if (facebookHelper.hasPermissions(Configs.FACEBOOK_PAGES_PERMISSIONS) && company.getFacebookId() != null) {
            facebookLinked.setChecked(true);
        } else {
            facebookLinked.setChecked(false);
        }

        loadInfo();
    }

    private void loadInfo() {
        // A non-null, non-empty SMS phone shows the number. Otherwise the setup prompt appears
        // instead, so exactly one of the two layouts is visible.
        if (company.getSmsPhone() != null && !company.getSmsPhone().isEmpty()) {
            setupNumberLayout.setVisibility(View.GONE);
            phoneNumberLayout.setVisibility(View.VISIBLE);
            companyNumber.setText(company.getSmsPhone());
        } else {
            phoneNumberLayout.setVisibility(View.GONE);
            setupNumberLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.facebook)
    public void onFacebookPressed(View view) {
        // If permissions are already granted, the login step is skipped. Otherwise the page lookup
        // starts only after a successful login.
        if (facebookHelper.hasPermissions(Configs.FACEBOOK_PAGES_PERMISSIONS)) {
            getFacebookPageId();
        } else {
            facebookHelper.login(Configs.FACEBOOK_PAGES_PERMISSIONS, new FacebookHelper.FacebookLoginCallback() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    getFacebookPageId();
                }

                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onCanceled() {

                }
            });
        }
    }

    /**
     * Runs two chained lookups under one loading dialog: first the page id from the company's
     * Facebook link, then that page's access token. If either fails, the dialog closes with an
     * error and the linked box is unchecked. The id is set only when both succeed.
     */
    private void getFacebookPageId() {
        getDialogHelper().showLoadingDialog(getContext(), "Verifying");
        facebookHelper.getPageIdFromLink(company.getFacebook(), new FacebookHelper.FacebookPageIdCallback() {
            @Override
            public void onSuccess(final String pageId) {
                facebookHelper.getPageAccessToken(pageId, new FacebookHelper.FacebookPageAccessTokenCallback() {
                    @Override
                    public void onSuccess(String pageToken) {
                        getDialogHelper().hideLoadingDialogSuccess(getContext(), null, "Your company page has been linked");
                        // The page id is written to the shared company object and broadcast so
                        // other subscribers can pick up the change. The token itself is not stored
                        // here.
                        company.setFacebookId(pageId);
                        MessageEvent messageEvent = new MessageEvent(MessageEvent.COMPANY_UPDATED);
                        messageEvent.put("COMPANY", company);
                        EventBus.getDefault().post(messageEvent);
                        facebookLinked.setChecked(true);
                    }

                    @Override
                    public void onError() {
                        getDialogHelper().hideLoadingDialogError(getContext(), "Facebook Linking Failed", "Check your facebook page link or allow page permissions");
                        facebookLinked.setChecked(false);
                    }
                });
            }

            @Override
            public void onError() {
                getDialogHelper().hideLoadingDialogError(getContext(), "Facebook Linking Failed", "Check your facebook page link or allow page permissions");
                facebookLinked.setChecked(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so the helper can finish a login it started. The PIN request codes are
        // checked afterwards.
        facebookHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // A successful verify leads straight into creating a new PIN in mode 1, so changing a PIN
        // takes two PinActivity runs. The create result shows a success dialog, and results that
        // are not OK do nothing.
        if (requestCode == VERIFY_PIN_CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getContext(), PinActivity.class);
            intent.putExtra("PIN_MODE", PinActivity.PinMode.CREATE);
            startActivityForResult(intent, CREATE_PIN_CODE_REQUEST);
        } else if (requestCode == CREATE_PIN_CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            getDialogHelper().showSuccessDialog(getContext(), "Pin Created", null);
        }
    }

    /**
     * Both the setup layout and its button start the same dialog chain.
     */
    @OnClick({R.id.setupNumberLayout, R.id.setupNumber})
    public void oSetupNumberPressed() {
        new SelectCountryDialog().setCountrySelected(new SelectCountryDialog.CountrySelected() {
            @Override
            public void onCountrySelected(final SelectCountryAdapter.Country country) {
                // Only the US gets a state step. Other countries go straight to number selection
                // with no area code.
                if (country.getCode().equals("US")) {
                    new SelectStateDialog()
                            .setCountry(country.getName())
                            .setStateSelected(new SelectStateDialog.StateSelected() {
                                @Override
                                public void onStateSelected(String state) {
                                    // Finds the first entry whose 'state' matches and which has a
                                    // 'code', opens the number dialog with that code and stops. If
                                    // no entry matches, no dialog opens. A JSONException while
                                    // parsing or reading entries falls back to the number dialog
                                    // without an area code.
                                    String jsonString = Utils.loadJSONFromAsset(getContext(), "us_area_codes.json");
                                    ArrayList<String> areaCodes = new ArrayList<>();
                                    try {
                                        JSONArray array = new JSONArray(jsonString);
                                        for (int i = 0; i < array.length(); i++) {
                                            if (array.getJSONObject(i).getString("state").equals(state)) {
                                                if (array.getJSONObject(i).has("code")) {
                                                    String areaCode = array.getJSONObject(i).getString("code");
                                                    openSelectNumberDialog(country, areaCode);
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        openSelectNumberDialog(country, null);
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .show(getChildFragmentManager());
                } else {
                    openSelectNumberDialog(country, null);
                }
            }
        }).show(getChildFragmentManager());
    }

    /**
     * Passes the country code and the area code, which may be null, to the number dialog, shown as
     * a child fragment.
     */
    private void openSelectNumberDialog(SelectCountryAdapter.Country country, String areaCode) {
        new SelectNumberDialog()
                .setCountryCode(country.getCode())
                .setAreaCode(areaCode)
                .setAvailableNumberSelected(new SelectNumberDialog.AvailableNumberSelected() {
                    @Override
                    public void onAvailableNumberSelected(AvailableNumber availableNumber) {
                        Intent intent = new Intent(getContext(), NumberPaymentActivity.class);
                        intent.putExtra("PHONE_NUMBER", availableNumber.getNumber());

                        try {
                            intent.putExtra("PAYMENT_AMOUNT", Float.parseFloat(availableNumber.getFees()));
                            startActivity(intent);
                        } catch (Exception e) {
                            MyToasty.error(getContext(), "Connection error. Please try again");
                            CLog.e(TAG, e.getMessage(), e);
                        }
                    }
                })
                .show(getChildFragmentManager());
    }

    @OnClick(R.id.pinCode)
    public void onPinCodePressed(View view) {
        // With a saved default PIN, the user first verifies it (mode 2, verify request). Otherwise
        // creation starts directly (mode 1, create request).
        Intent intent = new Intent(getContext(), PinActivity.class);

        if (PinHelper.hasDefaultPinSaved(getContext())) {
            intent.putExtra("PIN_MODE", PinActivity.PinMode.VERIFY);
            startActivityForResult(intent, VERIFY_PIN_CODE_REQUEST);
        } else {
            intent.putExtra("PIN_MODE", PinActivity.PinMode.CREATE);
            startActivityForResult(intent, CREATE_PIN_CODE_REQUEST);
        }
    }


    /**
     * Returns this so calls can be chained. initializeViews reads company, so this must run before
     * onCreateView.
     */
    public SettingsFragment setCompany(Company company) {
        this.company = company;
        return this;
    }
}
