/*
 * Creates one RechargeCreditsFragment per charge package in the constructor and serves those same
 * instances as pager pages. Page count, order and titles all follow the given list, and an empty
 * list gives no pages.
 */
package com.alvorix.app.BuyCredits.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.BuyCredits.fragments.RechargeCreditsFragment;

import java.util.ArrayList;

import networking.beans.ChargePackage;

public class RechargeCreditsViewPagerAdapter extends FragmentPagerAdapter {
    ArrayList<BaseFragment> fragments = new ArrayList<>();

    public RechargeCreditsViewPagerAdapter(FragmentManager fm, ArrayList<ChargePackage> packages) {
        super(fm);
        for (ChargePackage pkg : packages) {
            fragments.add(new RechargeCreditsFragment().setChargePackage(pkg));
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each tab title comes from that fragment's own getTitle.
        return fragments.get(position).getTitle();
    }
}
