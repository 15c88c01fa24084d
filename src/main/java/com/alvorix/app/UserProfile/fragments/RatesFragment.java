/*
 * Shows one user's picture, name and username above a tab strip with one page per social service,
 * each page listing that service's enabled rates. setUser must be called before the view is
 * created; onCreateView binds the views, registers on the EventBus and calls loadInfo. loadInfo
 * builds a trimmed copy of the service list, then hands it to MarketingServicesViewPagerAdapter
 * and links the tabs to the pager. When an event with code 0 concerns the same user, the user is
 * replaced with the app's copy and the views are rebuilt; the registration lasts until onDestroy.
 */
package com.alvorix.app.UserProfile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.adapters.MarketingServicesViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import helpers.Util;

import java.util.ArrayList;

import networking.beans.MessageEvent;
import networking.beans.InfluencerService;
import networking.beans.SocialService;
import networking.beans.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RatesFragment extends BaseFragment {
    @BindView(R.id.picture)
    public ImageView picture;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.username)
    public TextView username;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    User user;
    MarketingServicesViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_influencer_rates, container, false);
        ButterKnife.bind(this, view);
        // Registered before loadInfo, so updates arriving from here on reach onMessageEvent.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        loadInfo();
        return view;
    }

    public void loadInfo() {
        // Without a user, the header views are left as the layout defines them and no pages are
        // created.
        if (user == null) return;

        Util.loadImage(user.getImage(), picture, R.drawable.no_image, R.drawable.no_image);
        name.setText(user.getName());
        username.setText(user.getUsername());

        if (user.getInfluencer() == null
                || user.getInfluencer().getServices() == null
        ) {
            showNoData(true);
        } else {
            // Shows the social services that have rates, each with its enabled rates only. The
            // filtered lists are copies: the user's own settings stay as they are.
            ArrayList<SocialService> services = new ArrayList<>();
            for (SocialService socialService : user.getInfluencer().getServices()) {
                if (socialService.getServices() == null || socialService.getServices().isEmpty())
                    continue;
                ArrayList<InfluencerService> enabledServices = new ArrayList<>();
                for (InfluencerService influencerService : socialService.getServices())
                    if (influencerService.isStatus())
                        enabledServices.add(influencerService);
                SocialService shownService = new SocialService();
                shownService.setTitle(socialService.getTitle());
                shownService.setServices(enabledServices);
                services.add(shownService);
            }

            adapter = new MarketingServicesViewPagerAdapter(
                    getChildFragmentManager(),
                    services);
            viewPager.setAdapter(adapter);
            // Keeps up to five pages on each side of the current one alive, so switching tabs does
            // not recreate their fragments.
            viewPager.setOffscreenPageLimit(5);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Creates the tabs from the adapter's pages; the icon loop below reads services.get(i)
            // for each tab, so it relies on the tab count matching the size of the services list.
            tabLayout.setupWithViewPager(viewPager);

            if (!services.isEmpty()) {
                // Fewer than six services stretch the tabs across the full width; six or more are
                // centred as a group.
                if (services.size() < 6) {
                    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                } else {
                    tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                }
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    tabLayout.getTabAt(i).setIcon(services.get(i).getIcon());
                }
            }
        }
    }

    @OnClick(R.id.picture)
    public void onPicturePressed(View v) {
        // Nothing happens until a user has been set.
        if (user == null)
            return;
        displayImage(user.getImage());
    }

    @Override
    public String getTitle() {
        return "Marketing Service Rates";
    }

    public RatesFragment setUser(User user) {
        this.user = user;
        return this;
    }

    /**
     * Unregistration happens here rather than when the view is destroyed, so events can still
     * reach the fragment between those two points.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == MessageEvent.USER_UPDATED) {
            // Reloads only when the app's stored user equals the one shown here; the fresh object
            // replaces it before loadInfo rebuilds the header and pages.
            if (getCApp().getSignedInUser().equals(user)) {
                user = getCApp().getSignedInUser();
                loadInfo();
            }
        }
    }
}
