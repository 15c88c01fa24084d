/*
 * Second page of the manage-followers screen: the followers the company blocked, searchable by
 * name, each with an unblock action (rows from FollowersAdapter in BLOCKED mode). Unblocking one
 * (event 12) drops the row; blocking one on the other page (event 11) adds it here.
 */
package com.alvorix.app.ManageCompany.fragments;

import networking.beans.Company;
import networking.managers.CompanyManager;

public class BlockedFollowersFragment extends FollowersFragment {

    @Override
    boolean listsBlocked() {
        return true;
    }

    @Override
    void loadFollowers() {
        new CompanyManager(getContext()).getBlockedFollower(company.getId(), this);
    }

    @Override
    public BlockedFollowersFragment setCompany(Company company) {
        super.setCompany(company);
        return this;
    }

    @Override
    public String getTitle() {
        return "Blocked Followers";
    }
}
