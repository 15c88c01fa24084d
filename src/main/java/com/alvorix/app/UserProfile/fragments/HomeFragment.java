/*
 * Shows a user's profile: header details, follow, hire and message actions, a paged three-column
 * grid of the user's reviews, and a horizontal strip of the companies the user has reviewed.
 * setUser must be called before the view is created, because onCreateView immediately reads
 * user.getId() through loadInfo, the first review load and getReviewedBrands. The fragment is its
 * own callback for every UserManager request. onReviewsRetrieved, onUserCompaniesRetrieved,
 * onFollowToggled and onFollowStatusRetrieved each update the views and the shared user and page
 * fields. Many controls are shown or hidden by comparing the signed-in user's id with the
 * displayed user's id.
 */
package com.alvorix.app.UserProfile.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.AddCompanyActivity;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.Company.adapters.GridReviewsAdapter;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.Messaging.MessagingActivity;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.adapters.ReviewedBrandsCircleAdapter;
import com.alvorix.app.UserProfile.dialogs.InfluencerRatingsDialog;
import com.alvorix.app.UserProfile.dialogs.RateInfluencerDialog;
import com.alvorix.app.UserProfile.dialogs.SelectHireCompanyDialog;
import com.alvorix.app.WallActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.liaoinstan.springview.widget.SpringView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import global.CustomViews.LoadManager;
import global.CustomViews.ShadowButton;
import global.Helpers.MyToasty;

import helpers.CLog;
import helpers.CalendarHelper;
import helpers.IntentLaunchers;
import helpers.Util;

import java.util.ArrayList;

import me.gujun.android.taggroup.TagGroup;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.Company;
import networking.beans.Proposition;
import networking.beans.Review;
import networking.beans.User;
import networking.interfaces.FollowStatusRetrieved;
import networking.interfaces.FollowToggled;
import networking.interfaces.ReviewsRetrieved;
import networking.interfaces.UserCompaniesRetrieved;
import networking.interfaces.UserRetrieved;
import networking.managers.UserManager;
import networking.queries.ReviewsFilterRequest;

/**
 * Implements four networking callback interfaces so each UserManager request can pass this as its
 * listener.
 */
public class HomeFragment extends BaseFragment implements FollowToggled, FollowStatusRetrieved, ReviewsRetrieved, UserCompaniesRetrieved {

    @BindView(R.id.picture)
    public ImageView picture;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.follow)
    public ShadowButton follow;
    @BindView(R.id.hire)
    public ShadowButton hire;
    @BindView(R.id.messageBtn)
    public ShadowButton messageBtn;
    @BindView(R.id.addMailingList)
    public ShadowButton addMailingList;

    @BindView(R.id.joinedDate)
    public TextView joinedDate;
    @BindView(R.id.jobTitle)
    public TextView jobTitle;
    @BindView(R.id.statusBackground)
    public ImageView statusBackground;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.facebook)
    public ImageView facebook;
    @BindView(R.id.twitter)
    public ImageView twitter;
    @BindView(R.id.instagram)
    public ImageView instagram;
    @BindView(R.id.linkedin)
    public ImageView linkedin;
    @BindView(R.id.qrCode)
    public ImageView qrCode;
    @BindView(R.id.qrCodePicture)
    public ImageView qrCodePicture;
    @BindView(R.id.titles)
    TagGroup titlesGroup;

    @BindView(R.id.ratingBar)
    public MaterialRatingBar ratingBar;
    @BindView(R.id.totalRate)
    public TextView totalRate;

    @BindView(R.id.editStatus)
    public View editStatus;
    @BindView(R.id.edit)
    public View edit;
    @BindView(R.id.buttonsLayout)
    public View buttonsLayout;
    @BindView(R.id.qrCodeLayout)
    public View qrCodeLayout;
    @BindView(R.id.statusLayout)
    public View statusLayout;
    @BindView(R.id.myRates)
    public ShadowButton myRates;

    /**
     * Profile being displayed. It is set through setUser, replaced after a pull-to-refresh, and
     * its following flag is changed in place by the follow callbacks.
     */
    User user;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    GridReviewsAdapter adapter;
    /**
     * Page number of the next review request. It starts at 1, goes back to 1 when the grid
     * refreshes, and after each successful load takes the server's nextPage. For example, loading
     * page 1 with nextPage 2 makes the next load-more ask for page 2.
     */
    int page = 1;

    @BindView(R.id.reviewedBrandsRecyclerView)
    RecyclerView reviewedBrandsRecyclerView;
    @BindView(R.id.reviewedBrandsLoadManager)
    LoadManager reviewedBrandsLoadManager;
    @BindView(R.id.reviewedBrandsLayout)
    View reviewedBrandsLayout;
    ReviewedBrandsCircleAdapter reviewedBrandsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_home, container, false);
        ButterKnife.bind(this, view);
        initializeViews();

        loadInfo();

        // Starts loading the review grid while page is still 1, so the first request fetches the
        // first page.
        recyclerView.loadMore();

        getReviewedBrands();

        return view;
    }

    private void initializeViews() {
        // Pull-to-refresh on the outer layout first fetches a fresh copy of the user, then reruns
        // onRefresh so every section reads the new data.
        getRefreshLayout().setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new UserManager(getContext()).getUser(user.getId(), new UserRetrieved() {
                    @Override
                    public void onUserRetrieved(User user, boolean getUserSuccess, boolean status, String message) {
                        // The refresh animation is stopped whether or not the fetch worked. A null
                        // user keeps the old data on screen and skips the reload.
                        getRefreshLayout().onFinishFreshAndLoad();
                        if (user == null)
                            return;

                        // Qualified with HomeFragment.this because the callback parameter named
                        // user shadows the field.
                        HomeFragment.this.user = user;
                        HomeFragment.this.onRefresh();
                    }
                });
            }

            // The outer layout's load-more does nothing. Review paging runs through the grid's own
            // loading listener below.
            @Override
            public void onLoadmore() {

            }
        });

        statusBackground.setBackground(Proposition.getDefaultBackground());

        GridLayoutManager grid = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(grid);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The grid's own pull gesture is off, so its onRefresh runs only through forceRefresh or
        // refresh calls made in code.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned back on because onReviewsRetrieved turns it off after the
                // last page. Setting page to 1 makes the reload start from the first page and
                // clear the old list.
                recyclerView.setLoadingMoreEnabled(true);
                page = 1;
                getReviews();
            }

            @Override
            public void onLoadMore() {
                getReviews();
            }
        });

        adapter = new GridReviewsAdapter(getContext());
        adapter.setLogoType(1);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getContext(), WallActivity.class);
                // The wall screen receives the grid's whole current list plus the tapped index, so
                // it can open at the same review.
                i.putExtra("REVIEWS", adapter.getList());
                i.putExtra("POSITION", position);
                getContext().startActivity(i);
            }
        });

        recyclerView.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        reviewedBrandsRecyclerView.setLayoutManager(manager);

        reviewedBrandsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        reviewedBrandsAdapter = new ReviewedBrandsCircleAdapter(getContext());

        reviewedBrandsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The company is looked up by the clicked position and passed to the company home
                // screen as an extra.
                Company company = reviewedBrandsAdapter.getItem(position);
                Intent intent = new Intent(getContext(), HomeActivity.class);
                intent.putExtra("COMPANY", company);
                getContext().startActivity(intent);
            }
        });

        reviewedBrandsRecyclerView.setAdapter(reviewedBrandsAdapter);
    }

    @Override
    public boolean onRefresh() {
        loadInfo();

        recyclerView.forceRefresh();

        getReviewedBrands();

        return true;
    }

    private void getReviewedBrands(){
        // The retry listener is set again on each call. Pressing retry simply runs this method
        // again.
        reviewedBrandsLoadManager.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getReviewedBrands();
            }
        });

        reviewedBrandsLoadManager.startProgress();

        // The result arrives in onUserCompaniesRetrieved.
        new UserManager(getContext()).getUserReviewedCompanies(user.getId(), this);
    }

    @Override
    public void onUserCompaniesRetrieved(ArrayList<Company> data, boolean status, String message) {
        // On failure the load manager shows the message and the strip keeps whatever it held
        // before.
        if(!status || data==null) {
            reviewedBrandsLoadManager.finishProgress(false, message);
            return;
        }

        reviewedBrandsLoadManager.finishProgress(true);
        reviewedBrandsAdapter.setList(data);
        reviewedBrandsAdapter.notifyDataSetChanged();

        // The mailing-list button appears only on the viewer's own profile when no companies came
        // back. For example, viewing yourself with an empty list shows it, while a non-empty list
        // or another user's profile hides it.
        addMailingList.setVisibility(data.isEmpty() && getCApp().getSignedInUser().getId() == user.getId() ? View.VISIBLE : View.GONE);

        // The whole section is hidden when the list is empty, instead of showing an empty strip.
        reviewedBrandsLayout.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        reviewedBrandsRecyclerView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void loadInfo() {
        // Fills every header view from the current user, so it can run again after a refresh
        // without leftover state, except the status image, which changes only when a color is
        // present.
        Util.loadImage(user.getImage(), picture, R.drawable.no_image, R.drawable.no_image);
        name.setText(user.getName());
        // A missing username shows as "@N/A".
        username.setText("@" + (user.getUsername() != null ? user.getUsername() : "N/A"));

        // The job title and company are joined. "Designer" with company "X" gives "Designer @ X".
        // No title gives " @ X", which trim turns into "@ X". Neither gives an empty string, and
        // the view is then hidden.
        String jobTitle = user.getLastJobTitle() != null ? user.getLastJobTitle() : "";
        if(user.getLastCompanyName()!=null && !user.getLastCompanyName().isEmpty())
            jobTitle += " @ "+user.getLastCompanyName();

        jobTitle = jobTitle.trim();

        this.jobTitle.setText(jobTitle);
        this.jobTitle.setVisibility(jobTitle.isEmpty() ? View.GONE : View.VISIBLE);

        joinedDate.setText(CalendarHelper.reformatDateString(user.getCreated_at(), "yyyy-MM-dd HH:mm:ss", "MM/dd/yy"));
        status.setText(user.getStatus());

        // The status drawable is replaced only when the user has a color. Otherwise the view keeps
        // the background set in initializeViews.
        if(user.getStatusColor()!=null){
            statusBackground.setImageDrawable(Proposition.getBackground(user.getStatusColor()));
        }

        // Each social icon depends only on a non-null value, so an empty string still shows its
        // icon.
        facebook.setVisibility(user.getFacebook()!=null ? View.VISIBLE : View.GONE);
        twitter.setVisibility(user.getTwitter()!=null ? View.VISIBLE : View.GONE);
        instagram.setVisibility(user.getInstagram()!=null ? View.VISIBLE : View.GONE);
        linkedin.setVisibility(user.getLinkedin()!=null ? View.VISIBLE : View.GONE);

        // The label first comes from the cached flag. getFollowStatus at the end of this method
        // then corrects it from the server.
        follow.setText(user.isFollowing() ? "Unfollow" : "Follow");

        // The QR button is hidden for a null or empty code, so onQrCodePressed normally runs only
        // when a code exists.
        qrCode.setVisibility(user.getQrCode()==null || user.getQrCode().isEmpty() ? View.GONE : View.VISIBLE);


        titlesGroup.setTags(
                user.getInfluencer()!=null ? user.getInfluencer().getAllTags() : new ArrayList<String>()
        );

        // On your own profile the edit controls show and the follow, hire and message buttons are
        // hidden. On someone else's profile it is the reverse.
        editStatus.setVisibility(getCApp().getSignedInUser().getId() == user.getId() ? View.VISIBLE : View.GONE);
        edit.setVisibility(getCApp().getSignedInUser().getId() == user.getId() ? View.VISIBLE : View.GONE);
        buttonsLayout.setVisibility(getCApp().getSignedInUser().getId() == user.getId() ? View.GONE : View.VISIBLE);
        follow.setVisibility(getCApp().getSignedInUser().getId() == user.getId() ? View.GONE : View.VISIBLE);
        hire.setVisibility(getCApp().getSignedInUser().getId() == user.getId() ? View.GONE : View.VISIBLE);
        messageBtn.setVisibility(getCApp().getSignedInUser().getId() == user.getId() ? View.GONE : View.VISIBLE);
        // My Rates appears only when the user has influencer data and its status flag is true.
        myRates.setVisibility(user.getInfluencer()!=null && user.getInfluencer().isStatus() ? View.VISIBLE : View.GONE);

        ratingBar.setRating(user.getRateValue());
        totalRate.setText(Util.getNumber(user.getRateValue()));

        // This is asynchronous. The follow label is updated again in onFollowStatusRetrieved.
        getFollowStatus();
    }

    @OnClick(R.id.editStatus)
    public void onEditStatusPressed(View view) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.MY_STATUS);
        startActivity(intent);
    }

    @OnClick(R.id.edit)
    public void onEditPressed(View view) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.MY_PROFILE);
        startActivity(intent);
    }

    @OnClick(R.id.viewRateDetails)
    public void onViewRateDetailsPressed(View view){
        // Both rating dialogs receive the same displayed user and are shown from this fragment.
        new InfluencerRatingsDialog().setUser(user).show(this);
    }

    @OnClick(R.id.rateButton)
    public void onRateInfluencerPressed(View view){
        new RateInfluencerDialog().setUser(user).show(this);
    }

    @OnClick(R.id.myRates)
    public void onMyRatesPressed(View view){
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.USER_SERVICE_RATES);
        // The displayed user is passed as ITEM so the rates screen knows whose rates to show.
        intent.putExtra("ITEM", user);

        startActivity(intent);
    }

    private void getReviews(){
        // Retry calls recyclerView.refresh(), which reaches the grid listener that resets page to
        // 1. A failed request is therefore retried from the first page.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.refresh();
            }
        });

        // The empty-state view is hidden while a request is in flight. onReviewsRetrieved decides
        // whether to show it again.
        showNoData(false);

        new UserManager(getContext()).getUserReviews(page, user.getId(), this);
    }

    @Override
    public void onReviewsRetrieved(ArrayList<Review> data, ReviewsFilterRequest request, int postsPerPage, int nextPage, int lastPage, boolean status, String message) {
        // Both the refresh and load-more indicators are stopped because either one may have
        // started the request. page is not changed, so the next attempt asks for the same page.
        if(!status || data==null){
            getLoadManager().finishProgress(false, message);
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            return;
        }

        getLoadManager().finishProgress(true);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Paging stops once the next page is past the last one. For example, with lastPage 3,
        // loading page 3 returns nextPage 4, and load-more is disabled.
        if(nextPage>lastPage)
            recyclerView.setLoadingMoreEnabled(false);

        // This must run before page is advanced. A first-page result replaces the list, and any
        // later page is appended.
        if(page==1)
            adapter.clear();

        CLog.e(TAG, "CurrentPage: " + page);
        CLog.e(TAG, "NextPage: " + nextPage);
        // The server's nextPage is stored so the following load-more asks for it.
        page = nextPage;

        adapter.addAll(data);
        adapter.notifyDataSetChanged();

        showNoData(adapter.isEmpty());
    }

    @OnClick(R.id.picture)
    public void onPicturePressed(View view) {
        // Without an image there is nothing to enlarge, so the tap does nothing.
        if (user.getImage() == null)
            return;

        displayImage(user.getImage());
    }

    @OnClick(R.id.facebook)
    public void onFacebookPressed(View view){
        if(user.getFacebook() == null)
            return;

        IntentLaunchers.openBrowserActivity(getContext(), (user.getFacebook().contains("facebook.com") ? "" : "https://facebook.com/") + user.getFacebook());
    }

    @OnClick(R.id.twitter)
    public void onTwitterPressed(View view){
        if(user.getTwitter() == null)
            return;

        IntentLaunchers.openBrowserActivity(getContext(), (user.getTwitter().contains("twitter.com") ? "" : "https://twitter.com/") + user.getTwitter());
    }

    @OnClick(R.id.instagram)
    public void onInstagramPressed(View view){
        if(user.getInstagram() == null)
            return;

        IntentLaunchers.openBrowserActivity(getContext(), (user.getInstagram().contains("instagram.com") ? "" : "https://instagram.com/") + user.getInstagram());
    }

    @OnClick(R.id.linkedin)
    public void onLinkedinPressed(View view){
        if(user.getLinkedin() == null)
            return;

        IntentLaunchers.openBrowserActivity(getContext(), (user.getLinkedin().contains("linkedin.com") ? "" : "https://linkedin.com/") + user.getLinkedin());
    }

    @OnClick(R.id.qrCode)
    public void onQrCodePressed(View view){
        if(user.getQrCode() == null)
            return;
        // Acts as a toggle between the QR panel and the status panel, so only one of them is
        // visible at a time. The button is tinted when the QR panel is open and set back to black
        // when it closes.
        if (qrCodeLayout.getVisibility() == View.GONE) {
            qrCodeLayout.setVisibility(View.VISIBLE);

            qrCode.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorSchema23)));
            qrCode.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSchema23));

            // The QR image loads each time the panel opens, with a white placeholder and a white
            // fallback on error.
            Util.loadImage(user.getQrCode(), qrCodePicture, R.drawable.rect_white, R.drawable.rect_white);

            statusLayout.setVisibility(View.GONE);
        } else {
            qrCodeLayout.setVisibility(View.GONE);

            qrCode.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
            qrCode.setColorFilter(Color.BLACK);

            statusLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.addMailingList)
    public void onAddMailingListPressed(View view){
        Intent i = new Intent(getContext(), ContainerActivity.class);
        i.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.IMPORT_CONTACTS);
        startActivity(i);
    }

    @OnClick(R.id.messageBtn)
    public void onMessagePressed(View view){
        Intent i = new Intent(getContext(), MessagingActivity.class);
        i.putExtra("ACCOUNT_TYPE", "user");
        // The sender is the signed-in account id from shared preferences. The second party is the
        // displayed user.
        i.putExtra("ACCOUNT_ID", getSharedPreferencesManager().getUserId());
        i.putExtra("SECOND_PARTY_AVATAR", user.getImage());
        i.putExtra("SECOND_PARTY_NAME", user.getName());
        i.putExtra("SECOND_PARTY_TYPE", "user");
        i.putExtra("SECOND_PARTY_ID", user.getId());

        startActivity(i);
    }

    @OnClick(R.id.follow)
    public void onFollowPressed(View view){
        // The loading dialog stays up until onFollowToggled hides it.
        getDialogHelper().showLoadingDialog(getContext());

        UserManager userManager = new UserManager(getContext());

        // The cached following flag decides whether to unfollow or follow. Both requests report
        // back to onFollowToggled.
        if(user.isFollowing())
            userManager.unfollowUser(user.getId(), this);
        else
            userManager.followUser(user.getId(), this);
    }

    @OnClick(R.id.hire)
    public void onHirePressed(View view){
        // Hiring needs the signed-in user to own at least one company. A null or empty company
        // list shows an alert offering to create a business page instead of the company picker.
        if(getCApp().getSignedInUser().getCompanies()==null || getCApp().getSignedInUser().getCompanies().isEmpty())
            new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Alert")
                    .setContentText("You must have a business page on AlvoRix to be able to hire " + user.getName())
                    .setCancelText("Cancel")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    })
                    .setConfirmText("Add Business")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            startActivity(new Intent(getContext(), AddCompanyActivity.class));
                        }
                    })
                    .show();
        else
            new SelectHireCompanyDialog().setUser(user).show(this);
    }

    @Override
    public void onFollowToggled(int userId, int companyId, boolean status, boolean toggleStatus, String message) {
        getDialogHelper().hideLoadingDialog();

        // toggleStatus reports whether the request worked. On failure the flag and the label are
        // left as they were.
        if(!toggleStatus){
            MyToasty.error(getContext(), message);
            return;
        }

        // status is the new following state. The cached flag is updated along with the label, so
        // the next press sends the opposite request.
        user.setFollowing(status);
        follow.setText(status ? "Unfollow" : "Follow");
    }

    private void getFollowStatus(){
        new UserManager(getContext()).getFollowStatus(user.getId(), this);
    }

    @Override
    public void onFollowStatusRetrieved(boolean isFollowing, boolean success, String message) {
        // A failed status check leaves the label that loadInfo set from the cached flag.
        if (!success)
            return;
        user.setFollowing(isFollowing);
        follow.setText(isFollowing ? "Unfollow" : "Follow");
    }

    /**
     * Returns this so creation and setup can be chained. It must be called before the fragment's
     * view is created.
     */
    public HomeFragment setUser(User user) {
        this.user = user;
        return this;
    }

    @Override
    public String getTitle() {
        // Before a user is set, the title falls back to "Home".
        return user != null ? user.getName() : "Home";
    }

}
