/*
 * Pages of one review's details screen: who liked it (page 0, the page a likes-count tap lands
 * on), who disliked it, its comments and who viewed it. The fragments are built once here; each
 * carries its tab title, which getPageTitle hands to the TabLayout.
 */
package com.alvorix.app.ManageCompany.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.fragments.ReviewCommentsFragment;
import com.alvorix.app.ManageCompany.fragments.ReviewReactedUsersFragment;
import com.alvorix.app.ManageCompany.fragments.ReviewViewsFragment;

import java.util.ArrayList;

import networking.beans.Review;

public class ReviewDetailsViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments;

    public ReviewDetailsViewPagerAdapter(FragmentManager fm, Review review) {
        super(fm);

        fragments = new ArrayList<>();
        fragments.add(new ReviewReactedUsersFragment()
                .setReview(review)
                .setActionType(ReviewReactedUsersFragment.ActionType.LIKES)
                .setTitle("Likes"));
        fragments.add(new ReviewReactedUsersFragment()
                .setReview(review)
                .setActionType(ReviewReactedUsersFragment.ActionType.DISLIKES)
                .setTitle("Dislikes"));
        fragments.add(new ReviewCommentsFragment().setReview(review).setTitle("Comments"));
        fragments.add(new ReviewViewsFragment().setReview(review).setTitle("Views"));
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
        return fragments.get(position).getTitle();
    }
}
