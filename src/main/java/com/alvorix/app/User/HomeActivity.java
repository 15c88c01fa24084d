/*
 * Acts as the user's main screen: a non-swipeable pager of tab pages driven by a tab bar, plus an
 * add button that opens the company creation screen. On creation it sets up the pager, then starts
 * two independent requests, one for the user profile and one for email, SMS and sync balances.
 * Results are stored on the application object and announced through EventBus so the pages can
 * refresh themselves.
 */
package com.alvorix.app.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.DoubleBackActivity;
import com.alvorix.app.Company.AddCompanyActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.HomeViewPagerAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;
import global.CustomViews.LoadManager;

import networking.beans.MessageEvent;
import networking.beans.User;
import networking.interfaces.UserBalanceRetrieved;
import networking.interfaces.UserRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;

public class HomeActivity extends DoubleBackActivity implements UserRetrieved, UserBalanceRetrieved {
    @BindView(R.id.tabLayout)
    iOSTabLayout tabLayout;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.loadManager)
    LoadManager loadManager;
    @BindView(R.id.add)
    ImageView add;

    HomeViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        ButterKnife.bind(this);

        initializeViews();

        loadUser();
        getUserBalance();
    }

    private void initializeViews() {
        // Swiping is turned off, so pages change only through the tab bar.
        viewPager.setPagingEnabled(false);
        adapter = new HomeViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(5);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTitle(adapter.getItem(position).getTitle());
                // Position 1 is the second tab added below, "My Businesses", so the add button
                // appears only on that page.
                add.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addTab("Home", R.drawable.tab_home);
        tabLayout.addTab("My Businesses", R.drawable.ic_bag);
        tabLayout.addTab("My Reviews", R.drawable.tab_reviews);
        tabLayout.addTab("More", R.drawable.tab_more);

        // The first page's title is set directly, since the change listener runs only on later
        // selections.
        setTitle(adapter.getItem(0).getTitle());
    }

    private void loadUser() {
        // Progress is started here and again in getUserBalance, but only onUserRetrieved calls
        // finishProgress.
        loadManager.startProgress();
        new UserManager(this).getUser(this);
    }


    @Override
    public void onUserRetrieved(User user, boolean fromCache, boolean success, String message) {
        // Whether the user came from cache is not checked; any successful non-null user is stored
        // the same way.
        if (success && user != null) {
            loadManager.finishProgress(true);

            getSharedPreferencesManager().setUserId(user.getId());
            getCApp().setUser(user);
            // Crash reports are tagged with the user's id and name joined by " - ".
            FirebaseCrashlytics.getInstance().setUserId(user.getId() + " - " + user.getName());
            EventBus.getDefault().post(new MessageEvent(MessageEvent.USER_UPDATED));
        } else {
            loadManager.finishProgress(false, message);
        }
    }

    private void getUserBalance() {
        loadManager.startProgress();
        new UserManager(this).getUserBalance(this);
    }

    @Override
    public void onUserBalanceRetrieved(int emailsBalanceInt, int smsBalanceInt, int syncBalanceInt, boolean success, String message) {
        // A failed balance request leaves the stored balances unchanged and shows nothing to the
        // user.
        if (!success)
            return;

        getCApp().setEmailsBalance(emailsBalanceInt);
        getCApp().setSmsBalance(smsBalanceInt);
        getCApp().setSyncBalance(syncBalanceInt);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_BALANCE));
    }

    @OnClick(R.id.add)
    public void onAddPressed(View view) {
        startActivity(new Intent(this, AddCompanyActivity.class));
    }
}
