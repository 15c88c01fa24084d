/*
 * Fills and submits a campaign-instructions form for one promote request and one company. On view
 * creation, loadInfo fills the fields from the selected template if there is one, otherwise from
 * the request's campaign offer, otherwise with defaults. Picker popups and dialogs edit the
 * fields, and the channel rows toggle checkboxes. Send validates the form and posts it through
 * CompanyManager; save adds a new template or updates the current one. The template,
 * promoteRequest and company fields are shared by all handlers, so setPromoteRequest and
 * setCompany must be called before the view is created. EventBus stays registered from
 * onCreateView until onDestroy.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.bruce.pickerview.popwindow.TimeQuarterPickerPopWin;
import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.dialogs.SingleSelectionDialog;
import com.alvorix.app.MarketingCampaigns.adapters.SelectCountryAdapter;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectCountryDialog;
import com.alvorix.app.MarketingCampaigns.dialogs.SelectStateDialog;
import com.alvorix.app.R;

import global.CustomViews.DrawableCheckBox;
import global.CustomViews.ShadowButton;

import helpers.CalendarHelper;
import helpers.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import networking.beans.CampaignOffer;
import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.PromoteRequest;
import networking.beans.PromotionTemplate;
import networking.interfaces.PromotionSent;
import networking.interfaces.PromotionTemplateAdded;
import networking.interfaces.PromotionTemplateUpdated;
import networking.managers.CompanyManager;
import networking.queries.PromotionTemplateRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CompanyManager reports results back through the three implemented callbacks: template added,
 * template updated and promotion sent. Each callback closes the loading dialog that was opened
 * before its request.
 */
public class PromoteInstructionsFragment extends BaseFragment implements PromotionTemplateAdded, PromotionTemplateUpdated, PromotionSent {


    /**
     * Each of the six channel checkboxes stands for one lowercase channel string. That string is
     * read when filling the form and written into the request's channel list.
     */
    @BindView(R.id.facebookCheckBox)
    DrawableCheckBox facebookCheckBox;
    @BindView(R.id.twitterCheckBox)
    DrawableCheckBox twitterCheckBox;
    @BindView(R.id.instagramCheckBox)
    DrawableCheckBox instagramCheckBox;
    @BindView(R.id.linkedinCheckBox)
    DrawableCheckBox linkedinCheckBox;
    @BindView(R.id.youtubeCheckBox)
    DrawableCheckBox youtubeCheckBox;
    @BindView(R.id.alvorixCheckBox)
    DrawableCheckBox alvorixCheckBox;
    /**
     * The tag holds the date in yyyy-MM-dd form, and that tag is what send and save submit. The
     * text only shows the date as MM/dd/yy.
     */
    @BindView(R.id.date)
    EditText contentDate;
    /**
     * The visible text is what gets submitted as the time. The tag keeps a copy with the spaces
     * removed, which nothing in this class reads.
     */
    @BindView(R.id.time)
    EditText contentTime;
    @BindView(R.id.country)
    EditText country;
    @BindView(R.id.state)
    EditText state;
    @BindView(R.id.minInstagramFollowers)
    EditText minInstagramFollowers;
    @BindView(R.id.shortUrl)
    EditText shortUrl;
    @BindView(R.id.driveLink)
    EditText driveLink;
    @BindView(R.id.contentDetails)
    EditText contentDetails;
    @BindView(R.id.videoContent)
    EditText videoContent;
    @BindView(R.id.budget)
    EditText budget;
    /**
     * The text is parsed as an integer before it is used as the duration. The days dialog fills it
     * with a value from 1 to 30.
     */
    @BindView(R.id.days)
    EditText days;
    @BindView(R.id.additionalInstructions)
    EditText additionalInstructions;
    @BindView(R.id.save)
    ShadowButton save;

    /**
     * Set through setCompany. Its id is used by both send and save.
     */
    Company company;
        /**
         * Set through setPromoteRequest. A successful send replaces it with the request returned
         * by the server.
         */
        PromoteRequest promoteRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promote_instructions, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        loadInfo();
        // onCreateView can run again on the same instance while the registration from an earlier
        // run is still active, because unregistering only happens in onDestroy. EventBus rejects a
        // second register call for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initializeViews(){

    }

    /**
     * Null means save creates a new template; non-null means save updates this template by its id.
     * It is set by a template-selection event or after a successful add or update.
     */
    PromotionTemplate template = null;

    /**
     * Fills the form from the first source that exists: the selected template, then the promote
     * request's campaign offer, then blank defaults. When template is null, promoteRequest must be
     * non-null, because its offer is read here.
     */
    private void loadInfo(){
        if (template != null){
            save.setText("Update Template");
            // The raw date is kept in the tag so it can be submitted unchanged and used to
            // preselect the date picker. The text gets the reformatted MM/dd/yy form.
            contentDate.setTag(template.getDate());
            contentDate.setText(CalendarHelper.reformatDateString(template.getDate(), "yyyy-MM-dd", "MM/dd/yy"));
            contentTime.setText(template.getTime());
            country.setText(template.getCountry());
            state.setText(template.getState());
            minInstagramFollowers.setText(template.getMinIGFollowers());
            days.setText(template.getDuration());
            budget.setText(template.getBudget());
            driveLink.setText(template.getFilesUrl());
            shortUrl.setText(template.getSharedUrl());
            contentDetails.setText(template.getCampaignContent());
            videoContent.setText(template.getVideoContent());
            additionalInstructions.setText(template.getInstructions());
            // A null channel list leaves every box unchecked. Matching uses exact lowercase names,
            // so a list entry such as "Facebook" would not check facebookCheckBox.
            facebookCheckBox.setChecked(template.getChannels() != null && template.getChannels().contains("facebook"));
            twitterCheckBox.setChecked(template.getChannels() != null && template.getChannels().contains("twitter"));
            instagramCheckBox.setChecked(template.getChannels() != null && template.getChannels().contains("instagram"));
            linkedinCheckBox.setChecked(template.getChannels() != null && template.getChannels().contains("linkedin"));
            youtubeCheckBox.setChecked(template.getChannels() != null && template.getChannels().contains("youtube"));
            alvorixCheckBox.setChecked(template.getChannels() != null && template.getChannels().contains("alvorix"));
        }else if (promoteRequest.getCampaignOffer() != null){
            CampaignOffer offer = promoteRequest.getCampaignOffer();
            save.setText("Save Template");
            contentDate.setTag(offer.getDate());
            contentDate.setText(CalendarHelper.reformatDateString(offer.getDate(), "yyyy-MM-dd", "MM/dd/yy"));
            contentTime.setText(offer.getTime());
            country.setText(offer.getCountry());
            state.setText(offer.getState());
            minInstagramFollowers.setText(offer.getMinIGFollowers());
            days.setText(offer.getDuration());
            budget.setText(offer.getBudget());
            driveLink.setText(offer.getFilesUrl());
            shortUrl.setText(offer.getSharedUrl());
            contentDetails.setText(offer.getCampaignContent());
            videoContent.setText(offer.getVideoContent());
            additionalInstructions.setText(offer.getInstructions());
            facebookCheckBox.setChecked(offer.getChannels() != null && offer.getChannels().contains("facebook"));
            twitterCheckBox.setChecked(offer.getChannels() != null && offer.getChannels().contains("twitter"));
            instagramCheckBox.setChecked(offer.getChannels() != null && offer.getChannels().contains("instagram"));
            linkedinCheckBox.setChecked(offer.getChannels() != null && offer.getChannels().contains("linkedin"));
            youtubeCheckBox.setChecked(offer.getChannels() != null && offer.getChannels().contains("youtube"));
            alvorixCheckBox.setChecked(offer.getChannels() != null && offer.getChannels().contains("alvorix"));
        }else{
            // A null tag makes send stop with "Required" on the date until a date is picked.
            contentDate.setTag(null);
            contentDate.setText("");
            contentTime.setText("");
            country.setText("");
            state.setText("");
            minInstagramFollowers.setText("");
            days.setText("");
            budget.setText("");
            driveLink.setText("");
            shortUrl.setText("");
            contentDetails.setText("");
            videoContent.setText("");
            additionalInstructions.setText("");

            facebookCheckBox.setChecked(false);
            twitterCheckBox.setChecked(false);
            instagramCheckBox.setChecked(false);
            linkedinCheckBox.setChecked(false);
            youtubeCheckBox.setChecked(false);
            alvorixCheckBox.setChecked(true);
            save.setText("Save Template");
        }
    }

    @OnClick(R.id.date)
    public void onDatePressed(View v){
        // The picker opens on the stored date, or on today in yyyy-MM-dd form when nothing is
        // stored yet.
        String selectedDate = contentDate.getTag() != null ? contentDate.getTag().toString() : CalendarHelper.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        new DatePickerPopWin.Builder(getContext(), new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                // The picker reports months starting at 1, while Calendar months start at 0, so a
                // picked month of 3 is stored as Calendar.MONTH 2 (March). The resulting Date is
                // used only to build the MM/dd/yy display text.
                c.set(Calendar.MONTH, month - 1);
                c.set(Calendar.DAY_OF_MONTH, day);
                Date date = c.getTime();
                contentDate.setText(CalendarHelper.formatDate(date, "MM/dd/yy"));
                // The tag takes the picker's own date string, and send and save read the tag.
                // Setting the error to null clears any "Required" mark left by an earlier send.
                contentDate.setTag(dateDesc);
                contentDate.setError(null);
            }
        })
                .colorConfirm(ContextCompat.getColor(getContext(), R.color.colorSchema1))
                .minYear(Calendar.getInstance().get(Calendar.YEAR))
                .maxYear(Calendar.getInstance().get(Calendar.YEAR) +20)
                .selectedDate(selectedDate)
                .build().showPopWin(getActivity());
    }

    @OnClick(R.id.time)
    public void onTimePressed(View v){
        String selectedDate = contentDate.getTag() != null ? contentDate.getTag().toString() : CalendarHelper.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        new TimeQuarterPickerPopWin.Builder(getContext(), new TimeQuarterPickerPopWin.OnTimePickListener() {
            @Override
            public void onTimePickCompleted(int hour, int minute, String meridiem, String dateDesc) {
                // The picker's description text is shown as-is and is the value later submitted as
                // the time.
                contentTime.setText(dateDesc);
                contentTime.setTag(dateDesc.replace(" ", ""));
                contentTime.setError(null);
            }
        })
                .colorConfirm(ContextCompat.getColor(getContext(), R.color.colorSchema1))
                .build().showPopWin(getActivity());
    }

    @OnClick(R.id.selectCountry)
    public void onSelectCountryPressed(View v){
        new SelectCountryDialog().setCountrySelected(new SelectCountryDialog.CountrySelected() {
            @Override
            public void onCountrySelected(SelectCountryAdapter.Country item) {
                // Picking the same country again returns early so the chosen state is kept. A
                // different country clears the state, because the old state may not belong to it.
                if (country.getText().toString().equals(item.getName())){
                    return;
                }
                country.setText(item.getName());
                country.setError(null);
                state.setText("");
            }
        }).show(this);
    }

    @OnClick(R.id.selectState)
    public void onSelectStatePressed(View v){
        String selectedCountry = country.getText().toString();
        // The state dialog is built for a country, so nothing opens until a country has been
        // chosen.
        if (selectedCountry.isEmpty()){
            return;
        }
        new SelectStateDialog().setCountry(selectedCountry).setStateSelected(new SelectStateDialog.StateSelected() {
            @Override
            public void onStateSelected(String selectedState) {
                state.setText(selectedState);
                state.setError(null);
            }
        }).show(this);
    }

    @OnClick(R.id.selectDays)
    public void onSelectDaysPressed(View v){
        // The choices are the strings "1" through "30".
        ArrayList<String> days = new ArrayList<>();
        for (int i=1; i<=30; i++){
            days.add(String.valueOf(i));
        }
        int selected = -1;
        try{
            // The list position is the value minus one, so "7" selects index 6. Empty or
            // non-numeric text gives -1.
            selected = Integer.parseInt(this.days.getText().toString()) -1;
        }catch (Exception ex){
            selected = -1;
        }
        new SingleSelectionDialog()
                .setTitle("Select Day(s)")
                .setItems(days)
                .setSelected(selected)
                .setItemSelected(new SingleSelectionDialog.ItemSelected() {
                    @Override
                    public void onItemSelected(String item, int selected) {
                        PromoteInstructionsFragment.this.days.setText(item);
                    }
                }).show(getContext());
    }

    /**
     * Each channel row toggles its matching checkbox, so tapping anywhere on the row flips the
     * box.
     */
    @OnClick({R.id.alvorix, R.id.facebook, R.id.twitter, R.id.instagram, R.id.linkedin, R.id.youtube})
    public void onTogglePressed(View v){
        switch (v.getId()){
            case R.id.alvorix:
                alvorixCheckBox.setChecked(!alvorixCheckBox.isChecked());
                break;
            case R.id.facebook:
                facebookCheckBox.setChecked(!facebookCheckBox.isChecked());
                break;
            case R.id.twitter:
                twitterCheckBox.setChecked(!twitterCheckBox.isChecked());
                break;
            case R.id.instagram:
                instagramCheckBox.setChecked(!instagramCheckBox.isChecked());
                break;
            case R.id.linkedin:
                linkedinCheckBox.setChecked(!linkedinCheckBox.isChecked());
                break;
            case R.id.youtube:
                youtubeCheckBox.setChecked(!youtubeCheckBox.isChecked());
                break;

        }
    }

    @OnClick(R.id.send)
    public void onSendPressed(View v){
        PromotionTemplateRequest request = new PromotionTemplateRequest();
        // The promote request's own id is sent as the campaign offer id, along with the company id
        // and the influencer id.
        request.setCampaignOfferId(promoteRequest.getId());
        request.setCompanyId(company.getId());
        request.setInfluencerId(promoteRequest.getInfluencerId());
        // Duration is set only when the trimmed text parses as an integer: " 12 " sends "12",
        // while "" or "abc" leaves duration unset.
        try{
            String duration = days.getText().toString().trim();
            Integer.parseInt(duration);
            request.setDuration(duration);
        }catch (Exception e){}
        // Budget, country and state are sent as null when blank. The other text fields send an
        // empty string instead.
        request.setBudget(budget.getText().toString().trim().isEmpty() ? null : budget.getText().toString().trim());
        // The date comes from the tag, not the visible text, so it is null if no date was loaded
        // or picked.
        request.setDate((String) contentDate.getTag());
        request.setTime(contentTime.getText().toString().trim());
        request.setCountry(country.getText().toString().trim().isEmpty() ? null : country.getText().toString().trim());
        request.setState(state.getText().toString().trim().isEmpty() ? null :state.getText().toString().trim());
        request.setMinIGFollowers(minInstagramFollowers.getText().toString().trim());
        request.setSharedUrl(shortUrl.getText().toString().trim());
        request.setFilesUrl(driveLink.getText().toString().trim());
        request.setCampaignContent(contentDetails.getText().toString().trim());
        request.setVideoContent(videoContent.getText().toString().trim());
        request.setInstructions(additionalInstructions.getText().toString().trim());
        // Channels are always added in the same order, with alvorix first, no matter which order
        // the boxes were ticked.
        ArrayList<String> channels = new ArrayList<>();
        if (alvorixCheckBox.isChecked()){
            channels.add("alvorix");
        }
        if (facebookCheckBox.isChecked()){
            channels.add("facebook");
        }
        if (twitterCheckBox.isChecked()){
            channels.add("twitter");
        }
        if (instagramCheckBox.isChecked()){
            channels.add("instagram");
        }
        if (linkedinCheckBox.isChecked()){
            channels.add("linkedin");
        }
        if (youtubeCheckBox.isChecked()){
            channels.add("youtube");
        }
        request.setChannels(channels);

        // Date, time and content details are checked in that order. The first empty one is marked
        // "Required" and scrolled into view, and the method returns before any loading dialog or
        // network call.
        if (request.getDate() == null || request.getDate().isEmpty()){
            contentDate.setError("Required");
            Util.scrollToView(getNestedScrollView(), contentDate);
            return;
        }

        if (request.getTime() == null || request.getTime().isEmpty()){
            contentTime.setError("Required");
            Util.scrollToView(getNestedScrollView(), contentTime);
            return;
        }

        if (request.getCampaignContent() == null || request.getCampaignContent().isEmpty()){
            contentDetails.setError("Required");
            Util.scrollToView(getNestedScrollView(), contentDetails);
            return;
        }

        // The loading dialog opens before the request. onPromotionSent closes it on both success
        // and failure.
        getDialogHelper().showLoadingDialog(getContext());
        new CompanyManager(getContext()).sendPromotion(request, this);

    }

        @Override
        public void onPromotionSent(PromoteRequest promote, boolean success, String response) {
            // Success needs both the flag and a non-null request. The returned request replaces
            // the stored one, so a later send uses its id.
            if (success && promote != null){
                promoteRequest = promote;
                getDialogHelper().hideLoadingDialogSuccess(getContext(), null, "Campaign instructions sent");
                MessageEvent message = new MessageEvent(MessageEvent.PROMOTE_REQUEST_UPDATED);
                message.put("ITEM", promote);
                // Other subscribers receive the updated request under "ITEM". This fragment's own
                // subscriber ignores this event code.
                EventBus.getDefault().post(message);
            }else {
                getDialogHelper().hideLoadingDialogError(getContext(), "Send Failed", response);
            }
        }

    /**
     * Builds the same field set as send, but without the offer, company or influencer ids and
     * without any required-field checks. The company id is passed to the manager call separately.
     */
    @OnClick(R.id.save)
    public void onSavePressed(View v){
        PromotionTemplateRequest request = new PromotionTemplateRequest();
        try{
            String duration = days.getText().toString().trim();
            Integer.parseInt(duration);
            request.setDuration(duration);
        }catch (Exception e){}
        request.setBudget(budget.getText().toString().trim().isEmpty() ? null : budget.getText().toString().trim());
        request.setDate((String) contentDate.getTag());
        request.setTime(contentTime.getText().toString().trim());
        request.setCountry(country.getText().toString().trim().isEmpty() ? null : country.getText().toString().trim());
        request.setState(state.getText().toString().trim().isEmpty() ? null :state.getText().toString().trim());
        request.setMinIGFollowers(minInstagramFollowers.getText().toString().trim());
        request.setSharedUrl(shortUrl.getText().toString().trim());
        request.setFilesUrl(driveLink.getText().toString().trim());
        request.setCampaignContent(contentDetails.getText().toString().trim());
        request.setVideoContent(videoContent.getText().toString().trim());
        request.setInstructions(additionalInstructions.getText().toString().trim());
        ArrayList<String> channels = new ArrayList<>();
        if (alvorixCheckBox.isChecked()){
            channels.add("alvorix");
        }
        if (facebookCheckBox.isChecked()){
            channels.add("facebook");
        }
        if (twitterCheckBox.isChecked()){
            channels.add("twitter");
        }
        if (instagramCheckBox.isChecked()){
            channels.add("instagram");
        }
        if (linkedinCheckBox.isChecked()){
            channels.add("linkedin");
        }
        if (youtubeCheckBox.isChecked()){
            channels.add("youtube");
        }
        request.setChannels(channels);

        getDialogHelper().showLoadingDialog(getContext());
        CompanyManager manager = new CompanyManager(getContext());
        // The presence of template decides between updating that template by id and creating a new
        // one.
        if (template != null){
            manager.updatePromotionTemplate(company.getId(), template.getId(), request, this);
        }else{
            manager.addPromotionTemplate(company.getId(), request, this);
        }
    }

    @Override
    public void onPromotionTemplateAdded(PromotionTemplate template, boolean success, String response) {
        if (success && template != null){
            getDialogHelper().hideLoadingDialogSuccess(getContext(), null, "Template has been saved");
            // Keeping the returned template makes the next save an update. The button label does
            // not change until loadInfo runs again.
            this.template = template;
        }else{
            getDialogHelper().hideLoadingDialogError(getContext(), "Save Failed", response);
        }
    }

    @Override
    public void onPromotionTemplateUpdated(PromotionTemplate template, boolean success, String response) {
        if (success && template != null){
            getDialogHelper().hideLoadingDialogSuccess(getContext(), null, "Template has been updated");
            // Replaces the stored template with the server's copy; later saves keep updating the
            // same template id.
            this.template = template;
        }else{
            getDialogHelper().hideLoadingDialogError(getContext(), "Update Failed", response);
        }
    }

    @Override
    public String getTitle() {
        // The fixed screen title for this fragment.
        return "Campaign Instructions";
    }

    /**
     * Returns this so it can be chained with setCompany while the fragment is being set up, before
     * its view is created.
     */
    public PromoteInstructionsFragment setPromoteRequest(PromoteRequest promoteRequest) {
        this.promoteRequest = promoteRequest;
        return this;
    }

    /**
     * Returns this for chaining. The company's id is read on every send and save, so it must be
     * set first.
     */
    public PromoteInstructionsFragment setCompany(Company company) {
        this.company = company;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than when the view is destroyed keeps the subscription alive
        // across view recreation, which matches the isRegistered guard in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because loadInfo writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.getCode() == MessageEvent.PROMOTION_TEMPLATE_SELCETED) {
            // The selected template replaces any current one and refills the form. The next save
            // then updates that template instead of creating a new one.
            template = (PromotionTemplate) event.get("ITEM");
            loadInfo();
        }
    }

}
