/*
 * Builds three fixed pages for one PromoteRequest. Index 0 is a messaging page between the
 * influencer and the request's company, index 1 shows the request itself, and index 2 is a
 * campaign history page for that company and influencer. The fragments are configured through
 * chained setters and created once in the constructor.
 */
package com.alvorix.app.User.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.User.fragments.CampaignHistoryFragment;
import com.alvorix.app.User.fragments.MessagingFragment;
import com.alvorix.app.User.fragments.RequestedPromotionFragment;

import java.util.ArrayList;

import networking.beans.PromoteRequest;

public class RequestedPromotionViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments;
    /**
     * promoteRequest and its company must be non-null, since both are dereferenced while the pages
     * are built.
     */
    public RequestedPromotionViewPagerAdapter(FragmentManager fm, PromoteRequest promoteRequest) {
        super(fm);
        fragments = new ArrayList<>();
        // The account side is the influencer with type user and the second party is the company,
        // each with its id. The request id is passed along as well.
        fragments.add(new MessagingFragment()
                .setAccountType("user")
                .setAccountId(promoteRequest.getInfluencerId())
                .setSecondPartyAvatar(promoteRequest.getCompany().getLogo())
                .setSecondPartyName(promoteRequest.getCompany().getName())
                .setSecondPartyType("company")
                .setSecondPartyId(promoteRequest.getCompany().getId())
                .setPromoteRequestId(promoteRequest.getId()));
        fragments.add(new RequestedPromotionFragment().setRequestedPromotion(promoteRequest));
        // The company id comes from getCompanyId here, while the messaging page takes
        // getCompany().getId().
        fragments.add(new CampaignHistoryFragment()
                .setCompanyId(promoteRequest.getCompanyId())
                .setUserId(promoteRequest.getInfluencerId()));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        // Returns pages in the order added. Any index other than 0 to 2 throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
