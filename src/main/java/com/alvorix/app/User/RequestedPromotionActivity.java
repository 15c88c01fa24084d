/*
 * Shows one promotion request, which comes either serialized in the launching intent or, when only
 * its id is given, from CompanyManager, whose result arrives in onPromoteRequestRetrieved. Both
 * paths end in initializeViews, which fills the company header and sets up a three-tab pager whose
 * selected page sets the screen title. Tapping the company header opens the company's home screen,
 * and the tab bar is hidden while the soft keyboard is up.
 */
package com.alvorix.app.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.RequestedPromotionViewPagerAdapter;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

import helpers.Util;

import networking.beans.PromoteRequest;
import networking.interfaces.PromoteRequestRetrieved;
import networking.managers.CompanyManager;

public class RequestedPromotionActivity extends BaseActivity implements PromoteRequestRetrieved {
    /**
     * Intent extra holding a serialized PromoteRequest; when present it is shown directly and no
     * network call is made.
     */
    public static final String REQUESTED_PROMOTION = "REQUESTED_PROMOTION";
    /**
     * Intent extra holding only the request's id, used to fetch the request when the object itself
     * is not supplied; 0 means no id.
     */
    public static final String PROMOTE_REQUEST_ID = "PROMOTE_REQUEST_ID";
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.picture)
    public ImageView picture;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.tabLayout)
    iOSTabLayout tabLayout;
    @BindView(R.id.tabBarLayout)
    View tabBarLayout;
    RequestedPromotionViewPagerAdapter adapter;
    /**
     * Set from the intent or from the fetch callback, and must be non-null before initializeViews
     * or onCompanyInfoPressed runs.
     */
    PromoteRequest requestedPromotion;
    int promoteRequestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_influencer_assignments);
        ButterKnife.bind(this);

        listenToKeyboard();

        promoteRequestId = getIntent().getIntExtra(PROMOTE_REQUEST_ID, 0);
        requestedPromotion = (PromoteRequest) getIntent().getSerializableExtra(REQUESTED_PROMOTION);

        // An object in the intent wins over an id; with neither, the layout stays unfilled and no
        // request is made.
        if (requestedPromotion != null)
            initializeViews();

        else if (requestedPromotion == null && promoteRequestId != 0)
            getPromoteRequest();
    }

    private void getPromoteRequest() {
        if (promoteRequestId == 0) return;

        // The retry handler re-enters this method, so the same id is fetched again and progress
        // restarts.
        getLoadManager().setOnRetryClickListener(view -> getPromoteRequest());
        getLoadManager().startProgress();

        new CompanyManager(this).getPromoteRequest(promoteRequestId, this);
    }

    @Override
    public void onPromoteRequestRetrieved(PromoteRequest promoteRequest, boolean success, String message) {
        // Success needs both the flag and a non-null request; otherwise the load manager shows the
        // failure with the callback's message.
        if (success && promoteRequest != null) {
            this.requestedPromotion = promoteRequest;
            getLoadManager().finishProgress(true);
            initializeViews();
        } else
            getLoadManager().finishProgress(false, message);
    }

    private void initializeViews() {
        name.setText(requestedPromotion.getCompany().getName());
        Util.loadImage(requestedPromotion.getCompany().getLogo(), picture, R.drawable.brand, R.drawable.brand);

        viewPager.setPagingEnabled(false);
        adapter = new RequestedPromotionViewPagerAdapter(getSupportFragmentManager(), requestedPromotion);
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive, so with the three tabs
        // added below no page is torn down when switching.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTitle(adapter.getItem(position).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setTabGravity(0);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addTab("Discussion", R.drawable.ic_chat);
        tabLayout.addTab("Instructions", R.drawable.tab_details);
        tabLayout.addTab("History", R.drawable.ic_history);

        // ViewPager does not call onPageSelected for the page shown first, so the title for
        // position 0 is set here.
        setTitle(adapter.getItem(0).getTitle());
    }

    @OnClick(R.id.userInfo)
    public void onCompanyInfoPressed(View view) {
        Intent intent = new Intent(this, com.alvorix.app.Company.HomeActivity.class);
        intent.putExtra("COMPANY", requestedPromotion.getCompany());
        startActivity(intent);
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
        // The tab bar is GONE while the keyboard is visible and VISIBLE otherwise, leaving its
        // space to the keyboard.
        tabBarLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
