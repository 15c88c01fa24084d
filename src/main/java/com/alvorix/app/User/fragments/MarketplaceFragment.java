/*
 * Hosts the marketplace tabs: a pager of child fragments supplied by MarketplaceViewPagerAdapter,
 * linked to a tab bar with three labelled tabs. Whenever a page is selected, the screen title is
 * set to that page's getTitle(). The title of page 0 is set once at startup.
 */
package com.alvorix.app.User.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.MarketplaceViewPagerAdapter;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

public class MarketplaceFragment extends BaseFragment {
  @BindView(R.id.viewPager) CustomViewPager viewPager;
  @BindView(R.id.tabLayout) iOSTabLayout tabLayout;
  MarketplaceViewPagerAdapter adapter;
  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_marketplace, container, false);
    ButterKnife.bind(this, view);
    initializeViews();
    return view;
  }

  private void initializeViews() {
    // Called with false on the custom pager.
    viewPager.setPagingEnabled(false);
    adapter = new MarketplaceViewPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(adapter);
    // Keeps up to five pages on each side of the current one alive. Switching between the three
    // tabs keeps each page's loaded list and scroll state instead of recreating it.
    viewPager.setOffscreenPageLimit(5);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // Each page is a BaseFragment, so its own getTitle() becomes the host's title.
        setTitle(adapter.getItem(position).getTitle());
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    tabLayout.setTabGravity(0);
    // The pager is linked before the tabs are added, and the tabs are added in the pager's page
    // order.
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.addTab("Influencers", R.drawable.ic_influencer);
    tabLayout.addTab("Campaign Offers", R.drawable.tab_marketing);
    tabLayout.addTab("Post Offer", R.drawable.nav_add);
    // onPageSelected fires only when the page changes, so the first page's title has to be set by
    // hand.
    setTitle(adapter.getItem(0).getTitle());
  }

  @Override public String getTitle() {
    return "Marketplace";
  }
}
