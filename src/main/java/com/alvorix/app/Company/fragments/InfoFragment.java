/*
 * Shows a company's details in a tab: description, established date, follower and subscriber
 * counts, address and sub-category tags, all read from the Company set through setCompany. The
 * view is filled when it is created, again on each refresh, and again whenever an EventBus message
 * with code 3 delivers an updated company on the main thread. Registration with EventBus happens
 * when the view is created and ends in onDestroy. Tapping the website row opens the company's
 * website in a browser, and tapping the followers row opens FollowersActivity with the company
 * attached.
 */
package com.alvorix.app.Company.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.FollowersActivity;
import com.alvorix.app.R;

import helpers.CalendarHelper;
import helpers.IntentLaunchers;

import me.gujun.android.taggroup.TagGroup;

import networking.beans.Company;
import networking.beans.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfoFragment extends BaseFragment {

    /**
     * Must be set through setCompany before the view is created, because onCreateView reads it
     * straight away through loadInfo; a recreated fragment takes it back from its saved state.
     */
    Company company;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (company == null && savedInstanceState != null)
            company = (Company) savedInstanceState.getSerializable("COMPANY");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("COMPANY", company);
    }

    @BindView(R.id.tagGroup)
    TagGroup tagGroup;

    @BindView(R.id.followers)
    public TextView followers;

    @BindView(R.id.influencers)
    public TextView influencers;

    @BindView(R.id.subscribers)
    public TextView subscribers;

    @BindView(R.id.establishedDate)
    public TextView establishedDate;

    @BindView(R.id.website)
    public TextView website;

    @BindView(R.id.address)
    public TextView address;

    @BindView(R.id.description)
    public TextView description;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup conatiner, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_company_info, conatiner, false);
        ButterKnife.bind(this, v);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        loadInfo();
        return v;
    }

    @Override
    public boolean onRefresh() {
        // Redraws from the company already held; returning true reports the refresh as handled.
        loadInfo();
        return true;
    }

    private void loadInfo(){
        // The long description is used when it is non-empty; otherwise the about text is shown,
        // whatever its value.
        description.setText(company.getLongDescription() != null && !company.getLongDescription().isEmpty() ? company.getLongDescription() : company.getAbout());
        if (company.getEstablishedDate() != null && !company.getEstablishedDate().isEmpty()) {
            // Reorders day-first input into month-first output with a two-digit year; a null or
            // empty date shows "N/A" instead.
            establishedDate.setText(CalendarHelper.reformatDateString(company.getEstablishedDate(), "dd/MM/yyyy", "MM/dd/yy"));
        }else{
            establishedDate.setText("N/A");
        }
        followers.setText(String.valueOf(company.getFollowersCount()));
        subscribers.setText(String.valueOf(company.getSubscribersCount()));
        if (company.getAddress() != null && !company.getAddress().isEmpty())
            address.setText(company.getAddress());
        else{

            // The fallback builds "country - state" from the parts present. Country "A" with state
            // "B" gives "A - B", no country with state "B" gives "B", and neither gives "N/A".
            String address = company.getCountry() != null ? company.getCountry() : "";
            if (company.getState() != null && !company.getState().isEmpty()) {
                address += address.isEmpty() ? company.getState() : " - " + company.getState();
            }
            // trim means a country of only spaces and no state also ends as "N/A".
            address = address.trim();
            this.address.setText(!address.isEmpty() ? address : "N/A");
        }
        tagGroup.setTags(company.getSubCategories());
    }

    @OnClick(R.id.websiteLayout) public void onWebsitePressed(View v){
        // Only null is skipped; an empty website string is still handed to the browser launcher.
        if (company.getWebsite() != null)
            IntentLaunchers.openBrowserActivity(getContext(), company.getWebsite());
    }

    @OnClick(R.id.followersLayout) public void onFollowersPressed(View v){
        startActivity(new Intent(getContext(), FollowersActivity.class).putExtra("COMPANY", company));
    }


    /**
     * Returns this, so the fragment can be created and given its company in one expression.
     */
    public InfoFragment setCompany(Company company) {
        this.company = company;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 3 is handled. It carries an updated Company under "COMPANY", which replaces
        // the field (when it is this company) before the view is filled again.
        switch (event.getCode()) {
            // company updated
            case MessageEvent.COMPANY_UPDATED:
                if (company == null || !company.equals(event.get("COMPANY"))) break;
                company = (Company) event.get("COMPANY");
                loadInfo();
                break;
        }
    }

    @Override
    public String getTitle(){
        return "Info";
    }
}
