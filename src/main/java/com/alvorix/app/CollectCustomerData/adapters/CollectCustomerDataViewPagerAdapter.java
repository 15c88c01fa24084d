/*
 * Supplies the six steps of the customer data wizard as pages. The constructor creates one
 * fragment per step in a fixed order: name, email, phone, picture, video and optional. Each
 * fragment gets the same NavigationListener, so every step reports to one place. getCount and
 * getItem only expose that list, and the page index is the list position: index 0 is the name step
 * and index 5 is the optional step.
 */
package com.alvorix.app.CollectCustomerData.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.CollectCustomerData.fragments.CollectEmailFragment;
import com.alvorix.app.CollectCustomerData.fragments.CollectNameFragment;
import com.alvorix.app.CollectCustomerData.fragments.CollectOptionalFragment;
import com.alvorix.app.CollectCustomerData.fragments.CollectPhoneFragment;
import com.alvorix.app.CollectCustomerData.fragments.CollectPictureFragment;
import com.alvorix.app.CollectCustomerData.fragments.CollectVideoFragment;
import com.alvorix.app.CollectCustomerData.interfaces.NavigationListener;

import java.util.ArrayList;

import networking.beans.Company;

public class CollectCustomerDataViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled in the constructor, and nothing in this class changes it afterwards, so getCount
     * returns 6.
     */
    ArrayList<BaseFragment> fragments;

    public CollectCustomerDataViewPagerAdapter(FragmentManager fragmentManager, NavigationListener navigationListener, Company company) {
        super(fragmentManager);
        fragments = new ArrayList<>();
        // The order of these adds is the page order. Each setNavigationListener returns the
        // fragment itself, which lets the call chain straight into add.
        fragments.add(new CollectNameFragment().setNavigationListener(navigationListener));
        fragments.add(new CollectEmailFragment().setNavigationListener(navigationListener));
        fragments.add(new CollectPhoneFragment().setNavigationListener(navigationListener));
        fragments.add(new CollectPictureFragment().setNavigationListener(navigationListener));
        fragments.add(new CollectVideoFragment().setNavigationListener(navigationListener));
        fragments.add(new CollectOptionalFragment().setNavigationListener(navigationListener));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int i) {
        // Returns the instance created in the constructor, not a new one per call. An index
        // outside 0..5 throws IndexOutOfBoundsException from ArrayList.
        return fragments.get(i);
    }
}
