/*
 * Hosts a pager of transaction pages with a tab bar and keeps the screen title in step with the
 * current page. onCreateView inflates the layout and binds viewPager and tabLayout.
 * initializeViews then attaches an AllTransactionsViewPagerAdapter built on the child fragment
 * manager, links the tab bar to the pager and adds the Payments and Revenue tabs. Each page change
 * sets the title from that page's getTitle.
 */
package com.alvorix.app.User.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.AllTransactionsViewPagerAdapter;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

public class TransactionsFragment extends BaseFragment {


    @BindView(R.id.viewPager)
    CustomViewPager viewPager;


    @BindView(R.id.tabLayout)
    iOSTabLayout tabLayout;
    AllTransactionsViewPagerAdapter adapter;


    @Override
    public String getTitle() {
        return "Transactions";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transactions, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        return view;
    }

    private void initializeViews() {
        viewPager.setPagingEnabled(false);
        // The child fragment manager ties the pages' lifecycles to this fragment rather than to
        // the activity.
        adapter = new AllTransactionsViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive, so switching pages does
        // not destroy and recreate them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setTitle(adapter.getItem(i).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabLayout.setTabGravity(0);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addTab("Payments", R.drawable.ic_transactions);
        tabLayout.addTab("Revenue", R.drawable.ic_revenue);
        // onPageSelected does not fire for the page shown first, so the title for page 0 is set
        // here by hand.
        setTitle(adapter.getItem(0).getTitle());
    }


}
