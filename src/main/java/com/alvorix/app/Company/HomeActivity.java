/*
 * Hosts the company home screen: a pager of fragments built for one company, which cannot be
 * swiped and is driven by a tab bar whose tabs do not always map one-to-one to pages. The company
 * comes either whole from the intent or, when only an id is given, from a network fetch whose
 * callback builds the views. For companies that are not representatives, an extra "Post Video" tab
 * sits at index 2 and has no page. Tab positions above 2 are therefore shifted down by one, and
 * that tab opens the add-review flow in the fragment at page 3. The activity registers with
 * EventBus once the views are built and unregisters in onDestroy.
 */
package com.alvorix.app.Company;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.BuyCredits.RechargeCreditsActivity;
import com.alvorix.app.Company.adapters.HomeViewPagerAdapter;
import com.alvorix.app.Company.fragments.HomeFragment;
import com.alvorix.app.R;
import com.google.android.material.tabs.TabLayout;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.interfaces.CompanyRetrieved;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements CompanyRetrieved {

    public static final String COMPANY = "COMPANY";
    public static final String COMPANY_ID = "COMPANY_ID";
    public static final String PENDING_CLAIM = "PENDING_CLAIM";

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.tabLayout)
    iOSTabLayout tabLayout;

    @BindView(R.id.edit)
    View edit;

    @BindView(R.id.buyCredits)
    View buyCredits;

    HomeViewPagerAdapter adapter;
    Company company;
    int companyId;
    /**
     * Set from the intent; when true, initializeViews opens the claim page once and then clears
     * the flag.
     */
    boolean pendingClaim = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        pendingClaim = getIntent().getBooleanExtra(PENDING_CLAIM, false);
        company = (Company) getIntent().getSerializableExtra(COMPANY);
        // Defaults to 0 when the extra is absent, and is replaced by the company's own id when a
        // full company was passed.
        companyId = getIntent().getIntExtra(COMPANY_ID, 0);

        if(company != null) companyId = company.getId();

        // Views are built only once a company is available, either here or in onCompanyRetrieved.
        if(company != null) {
            initializeViews();
        } else {
            getCompany();
        }

    }

    private void getCompany() {

        // Set on each call, so a retry reruns this same fetch with the stored companyId.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCompany();
            }
        });

        getLoadManager().startProgress();

        CompanyManager manager = new CompanyManager(this);
        manager.getCompany(companyId, this);
    }

    @Override
    public void onCompanyRetrieved(Company result, boolean success, String msg) {
        if(isDestroyed()) return;
        if(success && result != null) {
            company = result;
            initializeViews();
            // Builds the pager and tabs before finishing the progress display.
            getLoadManager().finishProgress(true);

        } else {
            getLoadManager().finishProgress(false, msg);
        }
    }

    private void initializeViews() {
        viewPager.setPagingEnabled(false);

        adapter = new HomeViewPagerAdapter(getSupportFragmentManager(), company);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(5);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTitle(adapter.getItem(position).getTitle());
                // The buy-credits button is visible only while page 2 is shown.
                buyCredits.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.addTab("Home", R.drawable.tab_home);
        tabLayout.addTab("Search", R.drawable.ic_search);
        
        // Representative companies get four tabs that map straight to pages; other companies get
        // five, with "Post Video" at index 2.
        if(company != null && !company.isRepresentative()) {
            tabLayout.addTab("Post Video", R.drawable.ic_camera);
        }

        tabLayout.addTab("Marketing", R.drawable.ic_marketing);
        tabLayout.addTab("Profile", R.drawable.ic_profile);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // Tab index equals page index here because no extra tab was added.
                if(company != null && company.isRepresentative()) {
                    viewPager.setCurrentItem(position);

                    if (position == 0) {
                         // Page 0 loads lazily, the first time the Home tab is selected.
                         if(!adapter.getItem(0).isLoaded()) adapter.getItem(0).load();

                    }
                } else{
                    // The "Post Video" tab has no page: restore the previous tab and open the add-review flow instead
                    if(position == 2) {
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reselects the tab of the current page by converting page index
                                // to tab index: page 2 maps to tab 3 and page 3 to tab 4, while
                                // pages 0 and 1 stay the same. It is posted with a delay so that
                                // it runs after the current selection callback has finished.
                                tabLayout.selectTabAt(viewPager.getCurrentItem() > 1 ? viewPager.getCurrentItem() + 1 : viewPager.getCurrentItem());
                            }
                        }, 100);

                        tabLayout.deselectTabAt(position);

                        // Page 3 is expected to be a HomeFragment; the cast fails otherwise.
                        HomeFragment fragment = (HomeFragment) adapter.getItem(3);
                        fragment.onAddReviewPressed(null);

                    } else {
                        // Converts tab index to page index: tab 3 goes to page 2, tab 4 to page 3,
                        // and tabs 0 and 1 stay the same.
                        viewPager.setCurrentItem(position > 2 ? position - 1 : position);
                    }

                    if (position == 0) {
                        if(!adapter.getItem(0).isLoaded()) adapter.getItem(0).load();

                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setTitle(adapter.getItem(0).getTitle());

        // Opens on the last page instead of the first.
        viewPager.setCurrentItem(adapter.getCount() - 1);
        // Gives the tab index of the last page. With N pages, that is tab N-1 for a representative
        // and tab N otherwise, because the Post Video tab shifts the later tabs up by one.
        tabLayout.selectTabAt(company.isRepresentative() ? adapter.getCount() - 1 : adapter.getCount());

        edit.setVisibility(View.GONE);
        // Registration happens only once the views are built, so an activity whose company fetch
        // never succeeds is never registered.
        EventBus.getDefault().register(this);

        if(pendingClaim) {
            ((HomeFragment) adapter.getItem(3)).onClaimPagePressed(null);
            pendingClaim = false;
        }

    }

    @OnClick(R.id.edit)
    public void onEditPressed(View v) {

    }

    @OnClick(R.id.buyCredits)
    public void onBuyCreditsPressed(View v) {
        startActivity(new Intent(this, RechargeCreditsActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
