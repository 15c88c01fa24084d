/*
 * Shows one influencer's promotion request for a company: the influencer's name and picture at the
 * top and a three-tab pager of discussion, instructions and history below. The request and the
 * company may both arrive as serialized intent extras. Whatever is missing is fetched through
 * CompanyManager, first the request by its id and then the company by the request's company id.
 * The callbacks chain so that initializeViews runs only once both are held. Between onCreate and
 * onDestroy the screen listens on the default EventBus for request updates and page switches, and
 * it passes activity results on to an open payment dialog.
 */
package com.alvorix.app.ManageCompany;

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
import com.alvorix.app.ManageCompany.adapters.InfluencerAssignmentsViewPagerAdapter;
import com.alvorix.app.ManageCompany.dialogs.CompletePaymentToInfluencerDialog;
import com.alvorix.app.ManageCompany.dialogs.PromotionTemplatesDialog;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

import helpers.Util;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.PromoteRequest;
import networking.interfaces.CompanyRetrieved;
import networking.interfaces.PromoteRequestRetrieved;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfluencerAssignmentsActivity extends BaseActivity implements PromoteRequestRetrieved, CompanyRetrieved {

    /**
     * Filled from the intent or the network. initializeViews and the user info handler dereference
     * it, so it must be set before they run.
     */
    PromoteRequest promoteRequest;
    Company company;

    @BindView(R.id.picture)
    public ImageView picture;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.tabLayout)
    iOSTabLayout tabLayout;
    @BindView(R.id.tabBarLayout)
    View tabBarLayout;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.templates)
    View templates;

    InfluencerAssignmentsViewPagerAdapter adapter;
    /**
     * Zero means no id was passed, and getPromoteRequest then makes no call.
     */
    int promoteRequestId;

    public static final String COMPANY = "COMPANY";
    public static final String PROMOTE_REQUEST_ID = "PROMOTE_REQUEST_ID";
    /**
     * Despite its name, this extra carries the PromoteRequest.
     */
    public static final String INFLUENCER = "INFLUENCER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_influencer_assignments);
        ButterKnife.bind(this);
        // Keyboard changes come back through onKeyboardVisibilityChanged.
        listenToKeyboard();

        promoteRequestId = getIntent().getIntExtra(PROMOTE_REQUEST_ID, 0);
        company = (Company) getIntent().getSerializableExtra(COMPANY);
        promoteRequest = (PromoteRequest) getIntent().getSerializableExtra(INFLUENCER);
        // Registered before any fetch so that events posted while loading are delivered; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        // There are three cases. If both extras are present, the views are built at once. If the
        // request is missing but the id is nonzero, the request is fetched and the company follows
        // in its callback. If a request arrives without a company, only the company is fetched.
        // With neither a request nor an id, nothing loads and the views stay empty.
        if (promoteRequest != null && company != null) {
            initializeViews();
        } else if (promoteRequest == null && promoteRequestId != 0) {
            getPromoteRequest();
        } else {
            if (company == null && promoteRequest != null) {
                getCompany(promoteRequest.getCompanyId());
            }
        }
    }

    private void getPromoteRequest() {
        if (promoteRequestId == 0) return;
        // The retry action re-enters this method with the same id, restarting progress and sending
        // a new request.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPromoteRequest();
            }
        });
        getLoadManager().startProgress();
        new CompanyManager(this).getPromoteRequest(promoteRequestId, this);
    }

    @Override
    public void onPromoteRequestRetrieved(PromoteRequest promoteRequest, boolean status, String errorMessage) {
        // A failed call or a null result ends progress with the server's message and leaves the
        // screen unfilled.
        if (!status || promoteRequest == null) {
            getLoadManager().finishProgress(false, errorMessage);
            return;
        }
        this.promoteRequest = promoteRequest;
        // If the company came with the intent, loading ends here. Otherwise progress keeps running
        // through the company fetch, so finishProgress(true) is called once per chain.
        if (company != null) {
            getLoadManager().finishProgress(true);
            initializeViews();
        } else {
            getCompany(promoteRequest.getCompanyId());
        }
    }

    private void getCompany(final int companyId) {
        // A zero company id sends no request.
        if (companyId == 0) return;
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCompany(companyId);
            }
        });
        getLoadManager().startProgress();
        new CompanyManager(this).getCompany(companyId, this);
    }

    @Override
    public void onCompanyRetrieved(Company company, boolean status, String errorMessage) {
        // The guard tests the returned company, so a null result ends progress as a failure. Every
        // path into getCompany has already set the request field.
        if (!status || company == null) {
            getLoadManager().finishProgress(false, errorMessage);
            return;
        }
        this.company = company;
        getLoadManager().finishProgress(true);
        initializeViews();
    }

    private void initializeViews() {
        // The header shows the request's user, not the company.
        name.setText(promoteRequest.getUser().getName());
        Util.loadImage(promoteRequest.getUser().getImage(), picture, R.drawable.no_image, R.drawable.no_image);

        // Swiping is off, so pages change only through the tab bar or the event with code 31.
        viewPager.setPagingEnabled(false);
        adapter = new InfluencerAssignmentsViewPagerAdapter(getSupportFragmentManager(), company, promoteRequest);
        viewPager.setAdapter(adapter);
        // With the three tabs added below, this limit keeps every page alive while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The title follows the selected page's fragment. The templates button shows only
                // on page 1, the second tab in the order added below.
                setTitle(adapter.getItem(position).getTitle());
                templates.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) { }

            @Override
            public void onPageScrollStateChanged(int arg0) { }
        });
        tabLayout.setTabGravity(0);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addTab("Discussion", R.drawable.ic_chat);
        tabLayout.addTab("Instructions", R.drawable.tab_details);
        tabLayout.addTab("History", R.drawable.ic_history);
        // ViewPager does not call onPageSelected for the starting page, so the first title is set
        // here.
        setTitle(adapter.getItem(0).getTitle());
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
        // Hides the bottom tab bar while the keyboard is open and shows it again when the keyboard
        // closes.
        tabBarLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.userInfo)
    public void onUserInfoPressed(View view) {
        if (promoteRequest == null) return;
        Intent intent = new Intent(this, UserProfileActivity.class);
        // Passes the request's user under the key USER.
        intent.putExtra("USER", promoteRequest.getUser());
        startActivity(intent);
    }

    @OnClick(R.id.templates)
    public void onTemplatesPressed(View view) {
        // The templates dialog is built for the currently held company.
        new PromotionTemplatesDialog().setCompany(company).show(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case MessageEvent.PROMOTE_REQUEST_UPDATED:
                // Replace the shown request with the updated one if it is the same
                PromoteRequest promoteRequest = (PromoteRequest) messageEvent.get("ITEM");
                // A non-null adapter means initializeViews has already run. Before that, or for a
                // request with a different id, the event is ignored.
                if (this.promoteRequest != null && this.promoteRequest.getId() == promoteRequest.getId() && adapter != null) {
                    this.promoteRequest = promoteRequest;
                }
                break;
            case MessageEvent.PROMOTION_TEMPLATE_SELCETED:
                // Moves to the second page directly, which setCurrentItem allows even though
                // swiping is disabled.
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The payment dialog is reached through a static instance. Results go to the activity, not
        // the dialog, so they are forwarded only when an instance exists and is still attached to
        // a context.
        if (CompletePaymentToInfluencerDialog.getInstance() != null && CompletePaymentToInfluencerDialog.getInstance().getContext() != null) {
            CompletePaymentToInfluencerDialog.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

}
