/*
 * Shows one review in a tabbed pager, with its title and description above it. The review either
 * comes whole in the intent or, when only a nonzero REVIEW_ID is given, is fetched through
 * CompanyManager behind a progress screen that offers retry. onReviewRetrieved then takes the same
 * path as a passed-in review. initializeViews builds the pager from the review and may open a
 * requested tab, and loadInfo fills the header texts or hides them.
 */
package com.alvorix.app.ManageCompany;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.ManageCompany.adapters.ReviewDetailsViewPagerAdapter;
import com.alvorix.app.R;
import com.google.android.material.tabs.TabLayout;

import global.CustomViews.CustomViewPager;

import networking.beans.Review;
import networking.interfaces.ReviewRetrieved;
import networking.managers.CompanyManager;

public class ReviewDetailsActivity extends BaseActivity implements ReviewRetrieved {

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    ReviewDetailsViewPagerAdapter adapter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.description)
    public TextView description;
    Review review;
    /**
     * Intent extra keys for the whole review, its id, and the tab to open first.
     */
    public final static String REVIEW = "REVIEW";
    public final static String REVIEW_ID = "REVIEW_ID";
    public final static String PAGE_INDEX = "PAGE_INDEX";
    /**
     * 0 means no id was given.
     */
    int reviewId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_details);
        ButterKnife.bind(this);
        review = (Review) getIntent().getSerializableExtra(REVIEW);
        reviewId = getIntent().getIntExtra(REVIEW_ID, 0);
        // With neither a review nor an id, the else branch still runs with a null review: the
        // adapter gets null and loadInfo returns early.
        if (review == null && reviewId != 0) {
            getReview();
        } else {
            initializeViews();
            loadInfo();
        }
    }

    private void getReview() {
        // Retry calls getReview again, which repeats the request with the same reviewId.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReview();
            }
        });
        getLoadManager().startProgress();
        CompanyManager companyManager=new CompanyManager(this);
        companyManager.getReview(reviewId,this);
    }
    @Override
    public void onReviewRetrieved(Review review, boolean success, String message) {
        // On failure the load manager shows the message, and the pager and header are never set
        // up.
        if(success&&review!=null){
            getLoadManager().finishProgress(true);
            this.review=review;
            initializeViews();
            loadInfo();
        }else{
            getLoadManager().finishProgress(false,message);
        }
    }

    private void initializeViews() {
        // Swiping is turned off, so pages change only through the tabs or setCurrentItem.
        viewPager.setPagingEnabled(false);
        adapter = new ReviewDetailsViewPagerAdapter(getSupportFragmentManager(), review);
        viewPager.setAdapter(adapter);
        // Keeps up to 5 pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
        // The default of -1 means no PAGE_INDEX extra, and the pager stays on its first page.
        int pageIndex = getIntent().getIntExtra(PAGE_INDEX, -1);
        if (pageIndex == -1) {
            return;
        }
        viewPager.setCurrentItem(pageIndex);
    }

    private void loadInfo() {
        if (review == null) {
            return;
        }
        title.setText(review.getVideoTitle());
        description.setText(review.getVideoDescription());

        // Null or empty text hides the view with GONE, so it takes no space in the layout.
        title.setVisibility(review.getVideoTitle() != null && !review.getVideoTitle().isEmpty() ? View.VISIBLE : View.GONE);
        description.setVisibility(review.getVideoDescription() != null && !review.getVideoDescription().isEmpty() ? View.VISIBLE : View.GONE);
    }

}
