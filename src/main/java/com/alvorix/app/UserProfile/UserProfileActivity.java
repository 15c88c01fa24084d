/*
 * Shows a user's profile as a five-tab pager that can't be swiped, with a buy-credits button on
 * one tab. The user comes from the intent as a User object, or is fetched through UserManager by
 * permalink or id. Views are built only once a User is known, either straight from the extra or in
 * onUserRetrieved. initializeViews wires the pager adapter, tabs, title updates and lazy loading
 * of the first page.
 */
package com.alvorix.app.UserProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.BuyCredits.RechargeCreditsActivity;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.adapters.UserProfileViewPagerAdapter;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

import networking.beans.User;
import networking.interfaces.UserRetrieved;
import networking.managers.UserManager;

public class UserProfileActivity extends BaseActivity implements UserRetrieved {


    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.tabLayout)
    iOSTabLayout tabLayout;
    @BindView(R.id.buyCredits)
    View buyCredits;
    UserProfileViewPagerAdapter adapter;
    /**
     * Intent extra keys. USER carries a serialized User, USER_ID an int and PERMALINK a String.
     */
    public static final String USER = "USER";
    public static final String USER_ID = "USER_ID";
    public static final String PERMALINK = "PERMALINK";
    User user;
    int userId;
    String permalink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);

        user = (User) getIntent().getSerializableExtra(USER);
        // Defaults to 0 when the extra is missing, and that id is what fetchUser sends if no
        // permalink was passed.
        userId = (getIntent().getIntExtra(USER_ID, 0));
        permalink = getIntent().getStringExtra(PERMALINK);
        // A passed User object's id takes priority over any USER_ID extra.
        if (user != null) userId = user.getId();

        if (user != null) {
            initializeViews();
        } else {
            fetchUser();
        }

    }

    /**
     * The retry listener calls this method again, so a failed load can be retried with the same
     * permalink or id.
     */
    private void fetchUser() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchUser();
            }
        });
        getLoadManager().startProgress();
        UserManager userManager = new UserManager(this);
        // A permalink is preferred over the id whenever both were supplied.
        if (permalink != null) {
            userManager.getUser(permalink, this);
        } else {
            userManager.getUser(userId, this);
        }
    }

    @Override
    public void onUserRetrieved(User user, boolean fromCache, boolean success, String message) {
        // A successful call that returns a null user is handled as a failure, leaving the retry
        // option on screen.
        if (success && user != null) {
            this.user = user;
            initializeViews();
            getLoadManager().finishProgress(true);
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    private void initializeViews() {
        // Swiping is turned off, so pages change only through the tab bar.
        viewPager.setPagingEnabled(false);
        adapter = new UserProfileViewPagerAdapter(getSupportFragmentManager(), user);
        viewPager.setAdapter(adapter);
        // Keeps up to six pages on each side of the current one, so switching tabs does not
        // destroy the five pages.
        viewPager.setOffscreenPageLimit(6);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addTab("Home", R.drawable.tab_home);
        tabLayout.addTab("Businesses", R.drawable.ic_bag);
        tabLayout.addTab("Search", R.drawable.ic_search);
        tabLayout.addTab("Marketing", R.drawable.ic_marketing);
        tabLayout.addTab("Profile", R.drawable.ic_profile);
        tabLayout.setTabGravity(0);

        setTitle(adapter.getItem(0).getTitle());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTitle(adapter.getItem(position).getTitle());
                // Index 3 is the fourth tab added above, so the button appears only there.
                buyCredits.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                // Page 0 is loaded on its first selection only. isLoaded stops later visits from
                // reloading it.
                if (position == 0 && !adapter.getItem(0).isLoaded()) {
                    adapter.getItem(0).load();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the last page. With five pages this selects index 4.
        viewPager.setCurrentItem(adapter.getCount() - 1);
    }

    @OnClick(R.id.buyCredits)
    public void onBuyCreditsPressed(View view) {
        startActivity(new Intent(this, RechargeCreditsActivity.class));
    }
}
