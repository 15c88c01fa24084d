/*
 * Builds one pager page per SocialService, in list order, each page a MarketingServicesFragment
 * given its service. A null list yields zero pages. refresh forwards to every page's onRefresh,
 * and getSocialServices collects the service back from each page in page order.
 */
package com.alvorix.app.User.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.User.fragments.MarketingServicesFragment;

import java.util.ArrayList;

import networking.beans.SocialService;

public class MarketingServicesViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments = new ArrayList<>();


    public MarketingServicesViewPagerAdapter(@NonNull FragmentManager fm, ArrayList<SocialService> services) {
        super(fm);
        if (services != null) {
            for (SocialService service : services) {
                fragments.add(new MarketingServicesFragment().setSocialService(service));
            }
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

    /**
     * Every page in the list is refreshed, including pages that are not on screen.
     */
    public void refresh() {
        for (BaseFragment fragment : fragments) {
            fragment.onRefresh();
        }
    }

    public ArrayList<SocialService> getSocialServices() {
        ArrayList<SocialService> services = new ArrayList<>();
        for (BaseFragment fragment : fragments) {
            // The cast holds because the constructor adds only MarketingServicesFragment
            // instances.
            services.add(((MarketingServicesFragment) fragment).getSocialService());
        }
        return services;
    }


}
