/*
 * Shows details for the founder passed in the intent: name, picture, a fixed role label and social
 * handles, plus tabbed pages built from the same founder. onCreate binds views, reads the founder,
 * builds the pager, which cannot be swiped, and then fills the header. Each social row opens the
 * matching site in a browser, but only when that handle is set.
 */
package com.alvorix.app.Company;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.Company.adapters.FounderDetailsViewPagerAdapter;
import com.alvorix.app.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.CustomViewPager;

import helpers.IntentLaunchers;
import helpers.Util;

import networking.beans.Founder;

public class FounderDetailsActivity extends BaseActivity {

    public static final String FOUNDER = "FOUNDER";

    Founder founder;
    FounderDetailsViewPagerAdapter adapter;

    @BindView(R.id.picture)
    CircleImageView picture;

    @BindView(R.id.name) TextView name;
    @BindView(R.id.role) TextView role;
    @BindView(R.id.facebook) TextView facebook;
    @BindView(R.id.instagram) TextView instagram;
    @BindView(R.id.linkedin) TextView linkedin;
    @BindView(R.id.twitter) TextView twitter;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.tabLayout) TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_founder_details);
        ButterKnife.bind(this);

        // Must be set before initializeViews, which hands it to the pager adapter, and before
        // loadInfo, which reads it without a null check.
        founder = (Founder) getIntent().getSerializableExtra(FOUNDER);

        initializeViews();
        loadInfo();

    }

    private void initializeViews() {
        // Swiping is turned off, so pages change only through the tabs.
        viewPager.setPagingEnabled(false);

        adapter = new FounderDetailsViewPagerAdapter (getSupportFragmentManager(), founder);
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side alive, so switching tabs does not recreate their
        // fragments.
        viewPager.setOffscreenPageLimit(5);

        tabLayout.setupWithViewPager(viewPager);

    }

    private void loadInfo() {
        name.setText(founder.getName());
        Util.loadImage(founder.getImage(), picture, R.drawable.no_image, R.drawable.no_image);
        role.setText("Founder");
        // A missing handle shows as "/~"; a handle "abc" shows as "/abc".
        facebook.setText("/" + (founder.getFacebook() != null ? founder.getFacebook() : "~"));
        instagram.setText("/" + (founder.getInstagram() != null ? founder.getInstagram() : "~"));
        twitter.setText("/" + (founder.getTwitter() != null ? founder.getTwitter() : "~"));
        linkedin.setText("/" + (founder.getLinkedIn() != null ? founder.getLinkedIn() : "~"));

    }

    @OnClick(R.id.facebookLayout)
    public void onFacebookPressed(View v) {
        // Does nothing when there is no handle, which matches the "/~" placeholder; otherwise the
        // handle is appended to the site address unchanged.
        if(founder.getFacebook() == null) return;
        IntentLaunchers.openBrowserActivity(this, "https://facebook.com/" + founder.getFacebook());
    }

    @OnClick(R.id.twitterLayout)
    public void onTwitterPressed(View v) {
        if(founder.getTwitter() == null) return;
        IntentLaunchers.openBrowserActivity(this, "https://twitter.com/" + founder.getTwitter());
    }

    @OnClick(R.id.instagramLayout)
    public void onInstagramPressed(View v) {
        if(founder.getInstagram() == null) return;
        IntentLaunchers.openBrowserActivity(this, "https://instagram.com/" + founder.getInstagram());
    }

    @OnClick(R.id.linkedinLayout)
    public void onLinkedinPressed(View v) {
        if(founder.getLinkedIn() == null) return;
        IntentLaunchers.openBrowserActivity(this, "https://linkedin.com/" + founder.getLinkedIn());
    }
}
