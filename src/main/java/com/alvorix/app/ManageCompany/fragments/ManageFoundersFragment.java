/*
 * Shows the company's representatives in a single-tab view pager, with the title taken from the
 * visible page, plus an add button that opens FounderActionActivity for that company. Setup
 * mirrors the followers screen. Both the adapter and the add action read company, which setCompany
 * must provide before the view is created.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.FounderActionActivity;
import com.alvorix.app.ManageCompany.adapters.FoundersViewPagerAdapter;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

import networking.beans.Company;

public class ManageFoundersFragment extends BaseFragment {


    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.tabLayout)
    iOSTabLayout tabLayout;

    FoundersViewPagerAdapter adapter;
    Company company;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (company == null && savedInstanceState != null)
            company = (Company) savedInstanceState.getSerializable("COMPANY");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("COMPANY", company);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_manage_founders, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        return view;
    }

    private void initializeViews() {
        viewPager.setPagingEnabled(false);
        adapter = new FoundersViewPagerAdapter(getChildFragmentManager(), company);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the host title in step with the selected page's own getTitle.
                setTitle(adapter.getItem(i).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addTab("Representatives", R.drawable.tab_brands);
        // Needed because onPageSelected does not fire for the page shown first.
        setTitle(adapter.getItem(0).getTitle());
    }

    /**
     * The generated binding calls this through a debounced click listener, so a quick double tap
     * opens a single screen.
     */
    @OnClick(R.id.add)
    public  void addFounder(View view){
        Intent intent = new Intent(getContext(), FounderActionActivity.class);
        // Company travels as an intent extra, so it has to be Parcelable or Serializable for a
        // putExtra overload to accept it.
        intent.putExtra("COMPANY", company);
        startActivity(intent);
    }

    /**
     * Returns this so creation and setup chain in one expression.
     */
    public ManageFoundersFragment setCompany(Company company) {
        this.company = company;
        return this;
    }

    @Override
    public String getTitle() {
        return "Manage Representatives";
    }


}
