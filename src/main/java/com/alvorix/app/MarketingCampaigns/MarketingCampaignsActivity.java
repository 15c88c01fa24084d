/*
 * Hosts five campaign screens in a pager that cannot be swiped, driven by an iOS-style tab bar,
 * and keeps the screen title in step with the page on show. onCreate binds the views, builds the
 * pager and tabs, and only then registers for EventBus messages, which onDestroy unregisters. A
 * MessageEvent with code 9 sends the pager back to its first page. The buy-credits button opens
 * the recharge screen.
 */
package com.alvorix.app.MarketingCampaigns;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.BuyCredits.RechargeCreditsActivity;
import com.alvorix.app.MarketingCampaigns.adapters.MarketingCampaignViewPagerAdapter;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

import networking.beans.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketingCampaignsActivity extends BaseActivity {
    public static final String COMPANY = "COMPANY";

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    MarketingCampaignViewPagerAdapter adapter;

    @BindView(R.id.tabLayout)
    iOSTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_campaigns);
        ButterKnife.bind(this);
        initializeViews();
        // Registering after initializeViews means any event delivered on the main thread finds
        // viewPager already bound and holding its adapter.
        EventBus.getDefault().register(this);
    }

    private void initializeViews() {
        // With swiping off, the page changes only through the tab bar or setCurrentItem.
        viewPager.setPagingEnabled(false);
        adapter = new MarketingCampaignViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 5 on each side covers all five pages, so once built none of them is torn down
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // This listener is not called for the page shown first, which is why
                // initializeViews also sets the title from page 0 at its end.
                setTitle(adapter.getItem(i).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        tabLayout.setTabGravity(0);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addTab("Send", R.drawable.tab_marketing);
        tabLayout.addTab("Scheduled", R.drawable.ic_sync);
        tabLayout.addTab("Campaigns", R.drawable.tab_history);
        tabLayout.addTab("Sms Inbox", R.drawable.ic_sms_empty);
        tabLayout.addTab("Email Inbox", R.drawable.ic_email_empty);
        setTitle(adapter.getItem(0).getTitle());
    }

    @OnClick(R.id.buyCredits)
    public void onBuyCreditsPressed(View view) {
        startActivity(new Intent(this, RechargeCreditsActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Code 9 is the only event acted on; any other code is ignored.
        if (messageEvent.getCode() == MessageEvent.DUPLICATE_CAMPAIGN) {
            viewPager.setCurrentItem(0);
        }
    }
}
