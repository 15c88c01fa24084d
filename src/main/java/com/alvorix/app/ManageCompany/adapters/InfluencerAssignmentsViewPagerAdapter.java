/*
 * Pages of the screen where a company works with one influencer: the company's chat with the
 * influencer (0), the campaign instructions form (1, the page the templates button and event 31
 * refer to) and the history of campaigns between the two (2).
 */
package com.alvorix.app.ManageCompany.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.fragments.MessagingFragment;
import com.alvorix.app.ManageCompany.fragments.PromoteInstructionsFragment;
import com.alvorix.app.User.fragments.CampaignHistoryFragment;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.PromoteRequest;
import networking.beans.User;

/**
 * The order of fragments in the constructor fixes the page indexes other code uses, so adding or
 * moving a page shifts them.
 */
public class InfluencerAssignmentsViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments;

    public InfluencerAssignmentsViewPagerAdapter(FragmentManager fm, Company company, PromoteRequest promoteRequest) {
        super(fm);

        // The influencer's id comes from the attached user when there is one, and from the
        // request's influencer id otherwise.
        User influencer = promoteRequest.getUser();
        int influencerId = influencer != null ? influencer.getId() : promoteRequest.getInfluencerId();

        fragments = new ArrayList<>();
        // The chat is opened from the company's account to the influencer as a user party, tied to
        // this promote request's id. When the request carries no user, the avatar and name passed
        // in are null.
        fragments.add(new MessagingFragment()
                .setAccountType("company")
                .setAccountId(company.getId())
                .setSecondParty(influencer)
                .setSecondPartyAvatar(influencer != null ? influencer.getImage() : null)
                .setSecondPartyName(influencer != null ? influencer.getName() : null)
                .setSecondPartyType("user")
                .setSecondPartyId(influencerId)
                .setPromoteRequestId(promoteRequest.getId()));
        // The instructions page gets the whole company and promote request, not only their ids.
        fragments.add(new PromoteInstructionsFragment()
                .setCompany(company)
                .setPromoteRequest(promoteRequest));
        // The history is limited to campaigns between this company's id and the influencer's id.
        fragments.add(new CampaignHistoryFragment()
                .setCompanyId(company.getId())
                .setUserId(influencerId));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        // Returns the instance built in the constructor for that position; new fragments are never
        // created here.
        return fragments.get(position);
    }
}
