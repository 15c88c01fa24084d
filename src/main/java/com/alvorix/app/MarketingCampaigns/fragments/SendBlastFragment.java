/*
 * Builds and sends a marketing blast: the user picks a company and contact lists, writes a message
 * and link, chooses channels and an immediate or scheduled send, and the fragment passes these to
 * UserManager.sendBlast. Selections live in the bound views plus the selected company, selected
 * lists and schedule type fields. Each change to the lists or channel toggles asks the server for
 * the required credit. An EventBus subscription keeps balances, the SMS number and duplicated
 * campaigns in sync, and a failed send leads to dialogs for buying an SMS number or credit.
 */
package com.alvorix.app.MarketingCampaigns.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.bruce.pickerview.popwindow.TimeQuarterPickerPopWin;
import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.BuyCredits.NumberPaymentActivity;
import com.alvorix.app.BuyCredits.RechargeCreditsActivity;
import com.alvorix.app.MarketingCampaigns.adapters.SelectCountryAdapter;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectCountryDialog;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectNumberDialog;
import com.alvorix.app.R;
import com.alvorix.app.User.dialogs.SelectCompaniesDialog;
import com.alvorix.app.User.dialogs.SelectListsDialog;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.card.MaterialCardView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import global.CustomViews.CountTextView;
import global.CustomViews.DrawableCheckBox;
import global.Helpers.MyToasty;
import global.Helpers.Utils;

import helpers.CLog;
import helpers.CalendarHelper;
import helpers.FacebookHelper;
import helpers.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import networking.beans.AvailableNumber;
import networking.beans.Campaign;
import networking.beans.Company;
import networking.beans.ContactsList;
import networking.beans.MessageEvent;
import networking.beans.PromoteRequest;
import networking.interfaces.AvailableNumbersRetrieved;
import networking.interfaces.BlastSent;
import networking.interfaces.CampaignRequiredCreditRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

/**
 * Acts as the callback for both the blast request (onBlastSent) and the credit estimate
 * (onCampaignRequiredCredit), so UserManager calls are given this fragment as their listener.
 */
public class SendBlastFragment extends BaseFragment implements BlastSent, CampaignRequiredCreditRetrieved {

    @BindView(R.id.listsLayout)
    MaterialCardView listsLayout;

    @BindView(R.id.companyLayout)
    MaterialCardView companyLayout;

    @BindView(R.id.campaignName)
    EditText campaignName;

    @BindView(R.id.selectSource)
    TextView selectSource;

    @BindView(R.id.selectMailingLists)
    TextView selectMailingLists;

    @BindView(R.id.messageContent)
    EditText messageContent;

    @BindView(R.id.messageCount)
    CountTextView messageCount;

    @BindView(R.id.shortLink)
    EditText shortLink;

    @BindView(R.id.email)
    ImageView email;

    @BindView(R.id.sms)
    ImageView sms;

    @BindView(R.id.facebook)
    ImageView facebook;

    @BindView(R.id.linkedin)
    ImageView linkedin;

    @BindView(R.id.twitter)
    ImageView twitter;

    @BindView(R.id.emailCheckBox)
    DrawableCheckBox emailCheckBox;

    @BindView(R.id.smsCheckBox)
    DrawableCheckBox smsCheckBox;

    @BindView(R.id.facebookCheckBox)
    DrawableCheckBox facebookCheckBox;

    @BindView(R.id.twitterCheckBox)
    DrawableCheckBox twitterCheckBox;

    @BindView(R.id.linkedinCheckBox)
    DrawableCheckBox linkedinCheckBox;

    @BindView(R.id.emailCount)
    TextView emailCount;

    @BindView(R.id.smsCount)
    TextView smsCount;

    @BindView(R.id.smsPhoneNumber)
    TextView smsPhoneNumber;

    @BindView(R.id.requiredCredit)
    TextView requiredCredit;

    @BindView(R.id.scheduleTypeSegment)
    SegmentedControl scheduleTypeSegment;

    @BindView(R.id.scheduleLayout)
    View scheduleLayout;

    @BindView(R.id.date)
    EditText contentDate;

    @BindView(R.id.time)
    EditText contentTime;

    Company selectedCompany;
    ArrayList<ContactsList> contactsLists;
    /**
     * Starts as an empty list rather than null, so the lists dialog opens with no preselection and
     * the isEmpty checks work before any choice is made.
     */
    ArrayList<ContactsList> selectedContactsLists = new ArrayList<>();
    ArrayList<Company> companies;

    /**
     * Optional prefill set through setRequestedPromotion; while it is non-null, picking a company
     * keeps the promotion's message and link instead of the default invitation text.
     */
    PromoteRequest requestedPromotion;

    /**
     * Defaults to NOW, matching segment 0 selected in initializeViews; only LATER makes
     * onSendPressed read and require the date and time tags.
     */
    ScheduleType scheduleType = ScheduleType.NOW;

    FacebookHelper facebookHelper;

    @Override
    public String getTitle() {
        return "Marketing Suite";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_blast, container, false);
        ButterKnife.bind(this, view);

        initializeViews();

        // onCreateView can run more than once for one fragment instance while the registration
        // lasts until onDestroy, and EventBus throws if the same subscriber registers twice, hence
        // the guard.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Runs after binding and view setup because it writes into the bound views and may prefill
        // them from requestedPromotion.
        loadInfo();

        return view;
    }

    private void initializeViews() {
        facebookHelper = new FacebookHelper(this);

        // Ties the counter view to the message field, passing 160 as its count.
        messageCount.setEditText(messageContent, 160);

        shortLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the "Invalid" error that onFacebookPressed puts on this field as soon as
                // the user edits the link.
                shortLink.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        scheduleTypeSegment.setSelectedSegment(0);
        scheduleTypeSegment.addOnSegmentClickListener(new OnSegmentClickListener() {
            @Override
            public void onSegmentClick(SegmentViewHolder segmentViewHolder) {
                // Segment 0 means send now and hides the date and time inputs; segment 1 schedules
                // the send and shows them. Other positions leave the state unchanged.
                switch (segmentViewHolder.getAbsolutePosition()) {
                    case 0:
                        scheduleType = ScheduleType.NOW;
                        scheduleLayout.setVisibility(View.GONE);
                        break;

                    case 1:
                        scheduleType = ScheduleType.LATER;
                        scheduleLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    private void loadInfo() {
        // Balances are read from the application object; REFRESH_BALANCE events repeat these two
        // lines after a send or purchase.
        emailCount.setText(String.valueOf(getCApp().getEmailsBalance()));
        smsCount.setText(String.valueOf(getCApp().getSmsBalance()));

        // The SMS sender number is shown prefixed with "#" only when the signed-in user has a
        // non-empty one; otherwise the view is hidden and emptied. NUMBER_BOUGHT repeats this
        // check.
        if (getCApp().getSignedInUser() != null && getCApp().getSignedInUser().getSMSPhoneNumber() != null && !getCApp().getSignedInUser().getSMSPhoneNumber().isEmpty()) {
            smsPhoneNumber.setText("#" + getCApp().getSignedInUser().getSMSPhoneNumber());
            smsPhoneNumber.setVisibility(View.VISIBLE);
        } else {
            smsPhoneNumber.setText("");
            smsPhoneNumber.setVisibility(View.GONE);
        }

        if (requestedPromotion != null) {
            if (requestedPromotion.getCampaignOffer() != null) {
                messageContent.setText(requestedPromotion.getCampaignOffer().getCampaignContent());
                shortLink.setText(requestedPromotion.getCampaignOffer().getSharedUrl());
            }

            // The promotion's company replaces any earlier selection, even when it is null, so
            // selectSource keeps its old text but the send check then asks for a company again.
            selectedCompany = requestedPromotion.getCompany();

            if (selectedCompany != null) {
                selectSource.setText(selectedCompany.getName());
            }
        }
    }

    private void duplicateCampaign(Campaign campaign) {
        // Triggered by a DUPLICATE_CAMPAIGN event whose item may be missing.
        if (campaign == null) return;

        campaignName.setText(campaign.getTitle());
        messageContent.setText(campaign.getContent());
        shortLink.setText(campaign.getLink());

        // Only the email and SMS toggles are restored from the campaign's channels; the social
        // toggles keep their current state.
        emailCheckBox.setChecked(campaign.getChannels().contains("email"));
        smsCheckBox.setChecked(campaign.getChannels().contains("sms"));

        // Refreshes the credit label for the restored channels, which only reaches the server when
        // lists are already selected.
        getRequiredCredit();
    }

    @OnClick(R.id.selectMailingLists)
    public void onSelectMailingListsPressed(View view) {
        new SelectListsDialog().setSelectedLists(selectedContactsLists).setContactsListsSelected(new SelectListsDialog.ContactsListsSelected() {
            @Override
            public void onContactsListsSelected(ArrayList<ContactsList> selectedLists) {
                selectedContactsLists = selectedLists;

                // Marks the lists card as erroneous when the user confirms an empty selection and
                // clears the mark otherwise.
                Util.setError(listsLayout, selectedLists.isEmpty());

                // Each title is prefixed with ", " and the first prefix is then dropped, so lists
                // "A" and "B" give ", A, B" and then "A, B"; an empty selection gives an empty
                // label.
                String titles = "";
                for (ContactsList contactsList : selectedLists) titles += ", " + contactsList.getTitle();
                titles = titles.replaceFirst(", ", "");

                selectMailingLists.setText(titles);

                getRequiredCredit();
            }
        }).show(SendBlastFragment.this);
    }

    @OnClick(R.id.selectSource)
    public void onSelectSourcePressed(View view) {
        new SelectCompaniesDialog().setCompaniesSelected(new SelectCompaniesDialog.CompaniesSelected() {
            @Override
            public void onCompanySelected(Company company) {
                selectedCompany = company;

                Util.setError(companyLayout, false);

                selectSource.setText(selectedCompany.getName());

                // With a requested promotion, its message and link stay in place and only the
                // company changes.
                if (requestedPromotion != null) return;

                // The word "company" in the template is replaced with the company's name, and in
                // the link with its slug.
                messageContent.setText("Would like to invite you to follow our page on PageVox and record feedback video about your experience with \"company\"".replace("company", company.getName()));
                shortLink.setText("pagevox.example/b/company".replace("company", company.getSlug()));
            }

            @Override
            public void onCompaniesSelected(ArrayList<Company> companies) {

            }
        }).show(this);
    }

    @OnClick(R.id.date)
    public void onDatePressed(View view) {
        // The tag stores the last picked date as MM/dd/yy; it is converted to yyyy-MM-dd for the
        // picker, with today as the fallback when nothing was picked or conversion yields null.
        String formated = contentDate.getTag() != null ? CalendarHelper.reformatDateString(contentDate.getTag().toString(), "MM/dd/yy", "yyyy-MM-dd") : null;
        if (formated == null)
            formated = CalendarHelper.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");

        new DatePickerPopWin.Builder(getContext(), new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                Calendar calendar = Calendar.getInstance();

                calendar.set(Calendar.YEAR, year);
                // Calendar months are zero-based, so the picker's month is lowered by one: a
                // picked 3 becomes index 2, which is March.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                Date date = calendar.getTime();

                contentDate.setText(CalendarHelper.formatDate(date, "MM/dd/yy"));
                // The tag holds the value that onSendPressed sends as the scheduled date, so text
                // and tag use the same MM/dd/yy format.
                contentDate.setTag(CalendarHelper.formatDate(date, "MM/dd/yy"));
                contentDate.setError(null);
            }
        })
                .colorConfirm(ContextCompat.getColor(getContext(), R.color.colorSchema1))
                .minYear(Calendar.getInstance().get(Calendar.YEAR))
                .maxYear(Calendar.getInstance().get(Calendar.YEAR) + 20)
                .selectedDate(formated)
                .build().showPopWin(getActivity());
    }

    @OnClick(R.id.time)
    public void onTimePressed(View view) {
        String formated = (contentDate.getTag() != null ? contentDate.getTag().toString() : CalendarHelper
                .formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd")
        );

        new TimeQuarterPickerPopWin.Builder(getContext(), new TimeQuarterPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int hour, int minutes, String amPm, String formated) {
                contentTime.setText(formated);
                // The tag keeps a lowercased copy of the picker's formatted time, and that copy is
                // what onSendPressed sends.
                contentTime.setTag(formated.toLowerCase());
                contentTime.setError(null);
            }
        })
                .colorConfirm(ContextCompat.getColor(getContext(), R.color.colorSchema1))
                .build().showPopWin(getActivity());
    }

    @OnClick(R.id.facebook)
    public void onFacebookPressed(View view) {
        // The link is extracted from the field text and must be a valid URL before sharing; on
        // failure the field gets an error and focus, which the text watcher clears on the next
        // edit.
        if (!URLUtil.isValidUrl(Utils.getLinkFromText(shortLink.getText().toString()))) {
            shortLink.setError("Invalid");
            shortLink.requestFocus();
            return;
        }
        shortLink.setError(null);

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setQuote(messageContent.getText().toString().trim())
                .setContentUrl(Uri.parse(shortLink.getText().toString().trim())).build();

        // The share uses the whole trimmed link field as the content URL, not the extracted link,
        // with the message as the quote; AUTOMATIC lets the Facebook SDK choose how to present the
        // dialog.
        new ShareDialog(getActivity()).show(content, ShareDialog.Mode.AUTOMATIC);
    }

    @OnClick(R.id.twitter)
    public void onTwitterPressed(View view) {
        final String content = this.messageContent.getText().toString().trim();
        String link = Utils.getLinkFromText(shortLink.getText().toString());

        // The link is appended on its own line only when one was found in the link field;
        // otherwise only the message is shared.
        shareTwitter(!link.isEmpty() ? content + "\n" + link : content);
    }

    @OnClick({R.id.email, R.id.sms, R.id.linkedin})
    public void onTogglePressed(View view) {
        // Each press flips the matching checkbox, then the credit estimate is requested again for
        // the new channel set.
        switch (view.getId()) {
            case R.id.email:
                emailCheckBox.setChecked(!emailCheckBox.isChecked());
                break;

            case R.id.sms:
                smsCheckBox.setChecked(!smsCheckBox.isChecked());
                break;

            case R.id.facebook:
                facebookCheckBox.setChecked(!facebookCheckBox.isChecked());
                break;

            case R.id.linkedin:
                linkedinCheckBox.setChecked(!linkedinCheckBox.isChecked());
                break;

            case R.id.twitter:
                twitterCheckBox.setChecked(!twitterCheckBox.isChecked());
                break;
        }

        getRequiredCredit();
    }

    private void getRequiredCredit() {
        // With no lists selected there is nothing to price, so the label is hidden instead of
        // asking the server.
        if (selectedContactsLists != null && !selectedContactsLists.isEmpty()) {
            ArrayList<String> channels = new ArrayList<>();
            // Only email and SMS are priced; the social toggles never enter the channels list,
            // which may therefore be empty.
            if (emailCheckBox.isChecked()) channels.add("email");
            if (smsCheckBox.isChecked()) channels.add("sms");

            new UserManager(getContext()).getCampaignRequiredCredit(selectedContactsLists, channels, SendBlastFragment.this);
        } else {
            requiredCredit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCampaignRequiredCredit(ArrayList<ContactsList> contactsLists, ArrayList<String> channels, int emailCredit, int smsCredit, boolean success, String message) {
        // A failed estimate leaves the previous label text and visibility as they were.
        if (!success) return;

        String credits = "";
        // Builds e.g. "120 Emails / 45 SMS" for both channels. Email alone gives "120 Emails / ",
        // trimmed to "120 Emails /", then its trailing slash is removed to give "120 Emails"; SMS
        // alone gives "45 SMS".
        credits = channels.contains("email") ? credits + emailCredit + " Emails / " : credits;
        credits = channels.contains("sms") ? credits + smsCredit + " SMS" : credits;

        credits = credits.trim();

        credits = credits.endsWith("/") ? credits.replace("/", "").trim() : credits;

        requiredCredit.setText(credits);
        requiredCredit.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.sendButton)
    public void onSendPressed(View view) {
        // Checks run in order, stopping at the first failure: company, lists, name, content,
        // schedule date and time when LATER, any channel checked, then email or SMS present.
        if (selectedCompany == null) {
            Util.setError(companyLayout, true, getNestedScrollView());
            MyToasty.warning(getContext(), "Select company");
            return;
        }

        if (selectedContactsLists == null || selectedContactsLists.isEmpty()) {
            Util.setError(listsLayout, true, getNestedScrollView());
            MyToasty.warning(getContext(), "Select list");
            return;
        }

        String name = campaignName.getText().toString().trim();
        String content = messageContent.getText().toString().trim();
        String link = shortLink.getText().toString().trim();
        // Both stay null for an immediate send, which is how sendBlast receives an unscheduled
        // request.
        String date = null, time = null;

        if (Util.isEmpty(name, campaignName, getNestedScrollView())) return;
        if (Util.isEmpty(content, messageContent, getNestedScrollView())) return;

        if (scheduleType == ScheduleType.LATER) {
            date = (String) contentDate.getTag();
            if (date == null || date.isEmpty()) {
                contentDate.setError("Required");
                Util.scrollToView(getNestedScrollView(), contentDate);
                return;
            }

            time = (String) contentTime.getTag();
            if (time == null || time.isEmpty()) {
                contentTime.setError("Required");
                Util.scrollToView(getNestedScrollView(), contentTime);
                return;
            }
        }

        // Any of the five toggles passes this check, but the request below carries only email and
        // SMS, so a social-only selection stops at the "Select email or SMS" warning.
        boolean isMarketingTypeChecked = emailCheckBox.isChecked() || smsCheckBox.isChecked() ||
                facebookCheckBox.isChecked() || linkedinCheckBox.isChecked() || twitterCheckBox.isChecked();

        if (!isMarketingTypeChecked) {
            MyToasty.warning(getContext(), "Select marketing option");
            return;
        }

        ArrayList<String> channels = new ArrayList<>();
        if (emailCheckBox.isChecked()) channels.add("email");
        if (smsCheckBox.isChecked()) channels.add("sms");

        if (!channels.isEmpty()) {
            // The loading dialog opened here is closed at the start of onBlastSent for both
            // success and failure.
            getDialogHelper().showLoadingDialog(getContext(), "Sending");
            new UserManager(getContext()).sendBlast(selectedCompany.getId(), selectedContactsLists, name, content, link, channels, date, time, this);
        } else {
            MyToasty.warning(getContext(), "Select email or SMS");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread because every branch updates views.
        switch (event.getCode()) {
            case MessageEvent.REFRESH_BALANCE:
                emailCount.setText(String.valueOf(getCApp().getEmailsBalance()));
                smsCount.setText(String.valueOf(getCApp().getSmsBalance()));
                break;

            case MessageEvent.DUPLICATE_CAMPAIGN:
                // The event carries the campaign under the "ITEM" key.
                duplicateCampaign((Campaign) event.get("ITEM"));
                break;

            case MessageEvent.NUMBER_BOUGHT:
                if (getCApp().getSignedInUser() != null && getCApp().getSignedInUser().getSMSPhoneNumber() != null && !getCApp().getSignedInUser().getSMSPhoneNumber().isEmpty()) {
                    smsPhoneNumber.setText("#" + getCApp().getSignedInUser().getSMSPhoneNumber());
                    smsPhoneNumber.setVisibility(View.VISIBLE);
                } else {
                    smsPhoneNumber.setText("");
                    smsPhoneNumber.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onBlastSent(int emails, int sms, int errorCode, boolean isSuccess, String message) {
        getDialogHelper().hideLoadingDialog();

        if (!isSuccess) {
            switch (errorCode) {
                // Error code 1 leads to the SMS number purchase or renewal flow, codes 2 and 3 to
                // buying credit, and any other code to a plain error dialog with the server
                // message.
                case 1:
                    showSmsNumberRequiredDialog(message);
                    break;

                case 2:
                case 3:
                    showNotEnoughCreditDialog(message);
                    break;

                default:
                    getDialogHelper().showErrorDialog(getContext(), null, message);
                    break;
            }

            return;
        }

        // Stores the balances returned by the send, then posts REFRESH_BALANCE so every
        // subscriber, this fragment included, redraws its counts.
        getCApp().setEmailsBalance(emails);
        getCApp().setSmsBalance(sms);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_BALANCE));

        getDialogHelper().showSuccessDialog(getContext(), "Campaign Sent", "", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();

                // After the success dialog is dismissed at most one share follows, and Facebook
                // takes precedence over Twitter when both are checked.
                if (facebookCheckBox.isChecked()) {
                    postToFacebook();
                } else if (twitterCheckBox.isChecked()) {
                    postOnTwitter();
                }
            }
        });
    }

    private void showSmsNumberRequiredDialog(String message) {
        // A user who already has an SMS number is offered a renewal, otherwise a purchase; the
        // confirm handler repeats the same check to choose the flow.
        String actionTitle = (getCApp().getSignedInUser() != null && getCApp().getSignedInUser().getSMSPhoneNumber() != null && !getCApp().getSignedInUser().getSMSPhoneNumber().trim().isEmpty()) ?
                "Renew Subscription" : "Buy Number";

        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("SMS Number Required")
                .setContentText(message)
                .setConfirmText(actionTitle)
                .setCancelText("Cancel")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();

                        if (getCApp().getSignedInUser() != null && getCApp().getSignedInUser().getSMSPhoneNumber() != null && !getCApp().getSignedInUser().getSMSPhoneNumber().trim().isEmpty()) {
                            final String number = getCApp().getSignedInUser().getSMSPhoneNumber();

                            getDialogHelper().showLoadingDialog(getContext());
                            // The request always asks for US numbers and only needs a price: the
                            // first result's fee is used.
                            new UserManager(getContext()).getAvailableNumbers("US", new AvailableNumbersRetrieved() {
                                @Override
                                public void onAvailableNumbersRetrieved(ArrayList<AvailableNumber> availableNumbers, boolean isSuccess, String message) {
                                    // A failed request or an empty list closes the loading dialog
                                    // with the server message and does not open the payment
                                    // screen.
                                    if (!isSuccess || availableNumbers == null || availableNumbers.isEmpty()) {
                                        getDialogHelper().hideLoadingDialogError(getContext(), null, message);
                                        return;
                                    }

                                    getDialogHelper().hideLoadingDialog();

                                    // Renewal reuses the current number with the fee of the first available one
                                    AvailableNumber availableNumber = new AvailableNumber(number, availableNumbers.get(0).getFees());
                                    buyNumber(availableNumber);
                                }
                            });


                        } else {
                            selectCountry();
                        }
                    }
                }).show();
    }

    private void selectCountry() {
        new SelectCountryDialog().setShowPhoneCode(true).setCountrySelected(new SelectCountryDialog.CountrySelected() {
            @Override
            public void onCountrySelected(SelectCountryAdapter.Country country) {
                // Passes a null area code, so the number dialog receives only the country.
                openSelectNumberDialog(country, null);
            }
        }).show(getChildFragmentManager());
    }

    private void openSelectNumberDialog(SelectCountryAdapter.Country country, String areaCode) {
        new SelectNumberDialog()
                .setCountryCode(country.getCode())
                .setAreaCode(areaCode)
                .setAvailableNumberSelected(new SelectNumberDialog.AvailableNumberSelected() {
                    @Override
                    public void onAvailableNumberSelected(AvailableNumber availableNumber) {
                        buyNumber(availableNumber);
                    }
                }).show(getChildFragmentManager());
    }

    private void buyNumber(AvailableNumber availableNumber) {
        Intent intent = new Intent(getContext(), NumberPaymentActivity.class);

        intent.putExtra("PHONE_NUMBER", availableNumber.getNumber());

        try {
            // The fee arrives as text and must parse as a float; if parsing or starting the
            // activity throws, the user sees a connection-error toast and nothing opens.
            intent.putExtra("PAYMENT_AMOUNT", Float.parseFloat(availableNumber.getFees()));
            startActivity(intent);
        } catch (Exception e) {
            MyToasty.error(getContext(), "Connection error. Please try again");
            CLog.e(TAG, e.getMessage(), e);
        }
    }

    private void showNotEnoughCreditDialog(String message) {
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Not Enough Credit")
                .setContentText(message)
                .setConfirmText("Buy Credit")
                .setCancelText("Cancel")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();

                        // No result is awaited; when the user comes back, onActivityResult or the
                        // REFRESH_BALANCE event refreshes the balances.
                        startActivity(new Intent(getContext(), RechargeCreditsActivity.class));
                    }
                }).show();
    }

    private static final int UPDATE_COMPANY_SETTINGS_RQ = 300;

    private void postOnTwitter() {
        final String content = this.messageContent.getText().toString().trim();
        String link = Utils.getLinkFromText(shortLink.getText().toString());

        shareTwitter(!link.isEmpty() ? content + "\n" + link : content);
    }

    private boolean isFacebookLinked() {
        return false;
    }

    private void postToFacebook() {
        String content = messageContent.getText().toString().trim();
        String link = Utils.getLinkFromText(shortLink.getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads balances, SMS number and any promotion prefill whatever request or result code
        // returned.
        loadInfo();
    }

    private void shareTwitter(String text) {
        Intent tweetIntent = new Intent(Intent.ACTION_SEND);
        tweetIntent.putExtra(Intent.EXTRA_TEXT, text);
        tweetIntent.setType("text/plain");

        PackageManager packManager = getContext().getPackageManager();
        // Lists every activity that accepts a plain-text ACTION_SEND so one from the Twitter app
        // can be targeted explicitly.
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

        boolean resolved = false;
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            // The first match by package prefix wins, and the intent is pinned to it so no chooser
            // is shown.
            if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                tweetIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                resolved = true;
                break;
            }
        }

        if (resolved) {
            startActivity(tweetIntent);
        } else {
            // No Twitter app installed: open the web tweet composer instead
            Intent i = new Intent();
            i.putExtra(Intent.EXTRA_TEXT, text);
            i.setAction(Intent.ACTION_VIEW);
            // The text is URL-encoded for the query parameter; if encoding failed, urlEncode
            // returns an empty string and the composer opens with no text.
            i.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(text)));
            startActivity(i);
        }
    }

    private String urlEncode(String s) {
        try {
            // Java requires every platform to support UTF-8, so the catch branch is reached only
            // in theory.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf(TAG, "UTF-8 should always be supported", e);
            return "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends the subscription opened in onCreateView, so events stop arriving once the fragment
        // itself is destroyed, not merely its view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must be called before the view is created for loadInfo to apply the promotion; returns this
     * so it can be chained after the constructor.
     */
    public SendBlastFragment setRequestedPromotion(PromoteRequest requestedPromotion) {
        this.requestedPromotion = requestedPromotion;
        return this;
    }

    enum ScheduleType {
        NOW, LATER
    }
}
