/*
 * Shows a company's home profile: logo, name and slug, rating, follow and mailing-list buttons,
 * social links, a propositions slider, a row of representatives, toggled map, stock-chart and QR
 * panels, and a tabbed pager. The `company` field is the shared state. `setCompany` must supply it
 * before the view is created, unless it is restored from saved state. It is replaced on
 * pull-to-refresh, after a logo update, or by a matching `COMPANY_UPDATED` event, and then
 * `loadInfo` repaints the header and refetches the dependent data. Network work goes through
 * `CompanyManager`, with this fragment passed as the listener, so the results come back through
 * the interface callbacks. Posting a review runs a permission check, a method dialog, a gallery
 * pick or camera capture, `onActivityResult`, and then three dialogs in a row.
 */
package com.alvorix.app.Company.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.DonateActivity;
import com.alvorix.app.Company.adapters.PropositionsSliderViewAdapter;
import com.alvorix.app.Company.adapters.RepresentativesCircleAdapter;
import com.alvorix.app.Company.adapters.SubHomeViewPagerAdapter;
import com.alvorix.app.Company.dialogs.ClaimPageDialog;
import com.alvorix.app.Company.dialogs.CompanyRatingsDialog;
import com.alvorix.app.Company.dialogs.PostReviewDialog;
import com.alvorix.app.Company.dialogs.PromoteCompanyDialog;
import com.alvorix.app.Company.dialogs.ReviewDetailsDialog;
import com.alvorix.app.Company.dialogs.ReviewThumbnailDialog;
import com.alvorix.app.Company.dialogs.UploadReviewDialog;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.ManageCompany.FounderActionActivity;
import com.alvorix.app.Messaging.MessagingActivity;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.alvorix.app.WallActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.liaoinstan.springview.widget.SpringView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tooltip.Tooltip;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickResult;

import global.CustomViews.AlphaTextView;
import global.CustomViews.LoadManager;
import global.CustomViews.ShadowButton;
import global.CustomViews.WrapViewPager;
import global.Helpers.MyToasty;
import global.Helpers.Utils;

import helpers.CLog;
import helpers.FileHelper;
import helpers.ImageCompressor;
import helpers.IntentLaunchers;
import helpers.Util;

import im.delight.android.webview.AdvancedWebView;

import java.io.File;
import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.Proposition;
import networking.beans.User;
import networking.interfaces.AssociatesRetrieved;
import networking.interfaces.CompanyRetrieved;
import networking.interfaces.CompanyUpdated;
import networking.interfaces.FollowStatusRetrieved;
import networking.interfaces.FollowToggled;
import networking.interfaces.MailingListStatusRetrieved;
import networking.interfaces.MailingListStatusToggled;
import networking.interfaces.PropositionsRetrieved;
import networking.managers.CompanyManager;
import networking.queries.UpdateCompanyRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener interfaces so that `this` can be handed to each `CompanyManager`
 * request, and each response lands in the matching callback below.
 */
public class HomeFragment extends BaseFragment
        implements FollowToggled, AssociatesRetrieved, MailingListStatusToggled, IPickResult, PropositionsRetrieved, FollowStatusRetrieved, MailingListStatusRetrieved, CompanyUpdated {

    /**
     * Holds the visitor actions. `loadInfo` hides it when the viewer represents the company.
     */
    @BindView(R.id.actionsLayout)
    public View actionsLayout;
    @BindView(R.id.tabsLayout)
    public LinearLayout tabsLayout;

    @BindView(R.id.facebook)
    public ImageView facebook;
    @BindView(R.id.twitter)
    public ImageView twitter;
    @BindView(R.id.instagram)
    public ImageView instagram;
    @BindView(R.id.linkedin)
    public ImageView linkedin;
    @BindView(R.id.website)
    public ImageView website;
    @BindView(R.id.chart)
    public ImageView chart;
    @BindView(R.id.qrCode)
    public ImageView qrCode;
    @BindView(R.id.location)
    public ImageView location;


    @BindView(R.id.name)
    public AlphaTextView name;

    @BindView(R.id.slug)
    public AlphaTextView slug;

    @BindView(R.id.picture)
    public ImageView picture;

    @BindView(R.id.editName)
    public View editName;

    @BindView(R.id.editPicture)
    public View editPicture;

    @BindView(R.id.editPropositions)
    public View editPropositions;

    @BindView(R.id.ratingBar)
    public MaterialRatingBar ratingBar;

    @BindView(R.id.reviewsCount)
    public TextView reviewsCount;

    @BindView(R.id.totalRate)
    public TextView totalRate;

    /**
     * The reverse of `actionsLayout` and the edit icons: shown only to viewers who are not
     * representatives.
     */
    @BindView(R.id.claimPage)
    public ShadowButton claimPage;

    @BindView(R.id.follow)
    public ShadowButton follow;

    @BindView(R.id.joinMailingList)
    public ShadowButton joinMailingList;

    @BindView(R.id.donate)
    public ShadowButton donate;

    /**
     * Paging by swipe is turned off in `initializeViews`, so pages change only through
     * `setCurrentItem` in `onTabPressed`.
     */
    @BindView(R.id.viewPager)
    WrapViewPager viewPager;

    /**
     * Built with the company in `initializeViews`. `onRefresh` hands it the new company and asks
     * it to refresh.
     */
    SubHomeViewPagerAdapter adapter;

    @BindView(R.id.representativesRecyclerView)
    RecyclerView representativesRecyclerView;
    RepresentativesCircleAdapter representativesAdapter;

    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Stays null until `onMapReady` fires asynchronously after `getMapAsync`.
     */
    private GoogleMap googleMap;

    @BindView(R.id.stockChartWebView)
    AdvancedWebView stockChartWebView;

    @BindView(R.id.propositionsLoadManager)
    public LoadManager propositionsLoadManager;

    @BindView(R.id.sliderView)
    SliderView sliderView;
    @BindView(R.id.defaultPropositionsBackground)
    public View defaultPropositionsBackground;
    /**
     * Created once in `initializeViews`. `onPropositionsRetrieved` swaps its list, and the panel
     * toggles ask it whether it is empty.
     */
    PropositionsSliderViewAdapter propositionsAdapter;

    @BindView(R.id.representativesLoadManager)
    LoadManager representativesLoadManager;

    @BindView(R.id.representativesLayout)
    View representativesLayout;


    public HomeFragment() {
    }

    /**
     * Must be non-null before `onCreateView`, because `initializeViews` and `loadInfo` dereference
     * it without checks.
     */
    Company company;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A company already given through `setCompany` wins over the saved copy. The `"COMPANY"`
        // key matches the one written in `onSaveInstanceState`.
        if (company == null && savedInstanceState != null)
            company = (Company) savedInstanceState.getSerializable("COMPANY");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The company is stored as a `Serializable`, so after a restore `onCreate` gets back a
        // deserialized object rather than the same instance.
        outState.putSerializable("COMPANY", company);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_home, container, false);
        ButterKnife.bind(this, view);

        // MapView needs its host's lifecycle forwarded by hand. The immediate `onResume` lets the
        // map start rendering before the fragment's own `onResume` forwards it again.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        // A failure to initialise Maps is only printed, and setup continues.
        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run before `loadInfo`, because the propositions adapter it creates is used by
        // `onPropositionsRetrieved` and by the panel toggles.
        initializeViews(view);

        // `onCreateView` can run again for the same instance when its view is recreated. The check
        // avoids a second registration, and the subscription is released only in `onDestroy`.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        loadInfo();

        return view;
    }

    private void initializeViews(View rootView) {


        // Pull-to-refresh refetches the company by id. The spinner is stopped whether or not the
        // call succeeds, and a null result keeps the current company on screen.
        getRefreshLayout().setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new CompanyManager(getContext()).getCompany(company.getId(), new CompanyRetrieved() {
                    @Override
                    public void onCompanyRetrieved(Company company_, boolean success, String message) {
                        getRefreshLayout().onFinishFreshAndLoad();
                        if (company_ == null) return;

                        company = company_;
                        // Qualified with `HomeFragment.this` because the anonymous listener has
                        // its own `onRefresh`. An unqualified call would target the listener, not
                        // the fragment's repaint.
                        HomeFragment.this.onRefresh();
                    }
                });
            }

            @Override
            public void onLoadmore() {

            }
        });

        propositionsAdapter = new PropositionsSliderViewAdapter(getContext());
        sliderView.setSliderAdapter(propositionsAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimations.FILL);
        sliderView.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);
        // The slider advances on its own every 10 seconds.
        sliderView.setScrollTimeInSec(10);
        sliderView.startAutoCycle();

        defaultPropositionsBackground.setBackground(Proposition.getDefaultBackground());

        viewPager.setPagingEnabled(false);
        adapter = new SubHomeViewPagerAdapter(getChildFragmentManager(), company);
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side alive, so switching tabs does not rebuild their
        // fragments.
        viewPager.setOffscreenPageLimit(5);

        // When the company has at least one review, the `customersButton` view is clicked
        // programmatically, so its click handling runs as if the user had tapped it.
        if (company.getReviewsCount() != 0) {
            rootView.findViewById(R.id.customersButton).performClick();
        }

        LinearLayoutManager PerformerLayoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        representativesRecyclerView.setLayoutManager(PerformerLayoutManager);
        representativesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        representativesAdapter = new RepresentativesCircleAdapter(getContext());
        // A representative without a playable video (null video, null URL or empty URL) opens
        // their profile. Otherwise every representative with a video is collected, and `pos` is
        // the clicked user's index within that filtered list. For example, in the list [A without
        // video, B, C], tapping C gives videos [B, C] and `pos` 1.
        representativesAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                User user = representativesAdapter.getItem(position);
                if (user.getVideo() == null || user.getVideo().getVideoUrl() == null || user.getVideo().getVideoUrl().isEmpty()) {
                    Intent intent = new Intent(getContext(), UserProfileActivity.class);
                    intent.putExtra("USER", user);
                    startActivity(intent);
                } else {
                    ArrayList videos = new ArrayList<>();
                    int pos = 0;
                    for (User usr : representativesAdapter.getList()) {
                        if (usr.getVideo() == null || usr.getVideo().getVideoUrl() == null || usr.getVideo().getVideoUrl().isEmpty())
                            continue;
                        // `equals` is used here, so two entries equal to the clicked user would
                        // leave `pos` at the later of them.
                        if (usr.equals(user)) {
                            pos = videos.size();
                        }
                        videos.add(usr.getVideo());
                    }
                    Intent intent = new Intent(getContext(), WallActivity.class);
                    intent.putExtra("REVIEWS", videos);
                    intent.putExtra("POSITION", pos);
                    intent.putExtra("TITLE", "Representatives");
                    getContext().startActivity(intent);
                }
            }
        });
        representativesRecyclerView.setAdapter(representativesAdapter);

        // The adapter's add button opens the founder-actions screen for this company. Refreshing
        // after an add relies on the `REPRESENTATIVE_ADDED` event.
        representativesAdapter.setAddRepresentativePressed(new RepresentativesCircleAdapter.AddRepresentativePressed() {
            @Override
            public void onAddRepresentativePressed() {
                Intent intent = new Intent(getContext(), FounderActionActivity.class);
                intent.putExtra("COMPANY", company);
                startActivity(intent);
            }
        });

        // A marker and a camera move at zoom 13 are added only when the company has a location.
        // Without one, the map keeps its default view.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap_) {
                googleMap = googleMap_;
                if (company.getLocation() != null) {
                    LatLng latLng = new LatLng(
                            company.getLocation().getLatitude(),
                            company.getLocation().getLongitude());
                    googleMap.addMarker(new MarkerOptions().position(latLng).title(company.getName())
                            .snippet(company.getAddress()));
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(latLng).zoom(13).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                }
            }
        });

    }


    /**
     * `loadInfo` repaints the header and reissues its requests, then the pager adapter receives
     * the possibly new company object before it refreshes. Always reports the refresh as handled.
     */
    @Override
    public boolean onRefresh() {
        loadInfo();
        adapter.setCompany(company);
        adapter.refresh();
        return true;
    }


    /**
     * Each call replaces the retry listener with one that calls this method again, then shows
     * progress. The result arrives in `onAssociatesRetrieved`.
     */
    private void getFounders() {

        representativesLoadManager.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFounders();
            }
        });
        representativesLoadManager.startProgress();

        new CompanyManager(getContext()).getAssociates(company.getId(), this);
    }

    @Override
    public void onAssociatesRetrieved(ArrayList<User> users, boolean success, String message) {


        // On failure, or on a null list, the load manager shows the message, and the adapter keeps
        // its previous list.
        if (!success || users == null) {
            representativesLoadManager.finishProgress(false, message);
            return;
        }

        representativesLoadManager.finishProgress(true);

        representativesAdapter.setList(users);
        representativesAdapter.notifyDataSetChanged();

        // An empty list hides the whole representatives section instead of showing an empty row.
        representativesLayout.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);

    }

    /**
     * Returns the first child of `tabsLayout` whose tag parses to `index`. Untagged children are
     * skipped, a non-numeric tag makes `parseInt` throw `NumberFormatException`, and if no tag
     * matches the result is null.
     */
    private View getTabAt(int index) {

        for (int x = 0; x < tabsLayout.getChildCount(); x++) {
            if (tabsLayout.getChildAt(x).getTag() == null) continue;
            if (Integer.parseInt(tabsLayout.getChildAt(x).getTag().toString()) == index)
                return tabsLayout.getChildAt(x);
        }

        return null;

    }


    /**
     * Repaints everything drawn from `company`, then starts four independent requests (follow
     * status, mailing-list status, propositions, associates) and rebuilds the chart. Every caller
     * therefore refetches all of them.
     */
    private void loadInfo() {
        Util.loadImage(company.getLogo(), picture, R.drawable.brand, R.drawable.brand);
        name.setText(company.getName());
        // A missing slug is shown as "@N/A".
        slug.setText("@" + (company.getSlug() != null ? company.getSlug() : "N/A"));

        // Representatives get the edit icons and lose the visitor actions and the claim button.
        // Non-representatives get the opposite.
        actionsLayout.setVisibility(company.isRepresentative() ? View.GONE : View.VISIBLE);

        getFollowingStatus();
        getMailingListStatus();

        claimPage.setVisibility(!company.isRepresentative() ? View.VISIBLE : View.GONE);

        editName.setVisibility(company.isRepresentative() ? View.VISIBLE : View.GONE);
        editPicture.setVisibility(company.isRepresentative() ? View.VISIBLE : View.GONE);
        editPropositions.setVisibility(company.isRepresentative() ? View.VISIBLE : View.GONE);

        ratingBar.setRating(company.getRateValue());
        reviewsCount.setText(String.valueOf(company.getReviewsCount()));
        totalRate.setText(String.valueOf(company.getRateValue()));

        // The social icons are checked only for null, so an empty string still shows an icon. The
        // stock-chart and QR icons below also require non-empty text.
        facebook.setVisibility(company.getFacebook() != null ? View.VISIBLE : View.GONE);
        twitter.setVisibility(company.getTwitter() != null ? View.VISIBLE : View.GONE);
        instagram.setVisibility(company.getInstagram() != null ? View.VISIBLE : View.GONE);
        linkedin.setVisibility(company.getLinkedin() != null ? View.VISIBLE : View.GONE);
        website.setVisibility(company.getWebsite() != null ? View.VISIBLE : View.GONE);
        chart.setVisibility(company.getStockName() != null && !company.getStockName().isEmpty() ? View.VISIBLE : View.GONE);
        qrCode.setVisibility(company.getQrCode()!= null && !company.getQrCode().isEmpty() ? View.VISIBLE : View.GONE);
        location.setVisibility(company.getLocation() != null ? View.VISIBLE : View.GONE);


        getPropositions();
        getFounders();

        loadChart();
    }

    /**
     * Without a stock name the web view is hidden and nothing loads. Otherwise the widget HTML
     * template is filled in and loaded into the web view.
     */
    private void loadChart() {
        if (company.getStockName() == null || company.getStockName().isEmpty()) {
            stockChartWebView.setVisibility(View.GONE);
            return;
        }

        // A `WebChromeClient` is set so the embedded widget script gets the browser chrome
        // callbacks it may use. Media may also autoplay without a tap.
        stockChartWebView.setWebChromeClient(new WebChromeClient());

        stockChartWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        stockChartWebView.setMixedContentAllowed(false);
        String tradingViewScript = "<!-- TradingView Widget BEGIN -->\n" +
                "<div class=\"tradingview-widget-container\">\n" +
                "  <div id=\"tradingview\"></div>\n" +
                "  \n" +
                "  <script type=\"text/javascript\" src=\"https://s3.tradingview.com/tv.js\"></script>\n" +
                "  <script type=\"text/javascript\">\n" +
                "  new TradingView.MediumWidget(\n" +
                "  {\n" +
                "  \"symbols\": [\n" +
                "    [\"STOCK_NAME\"]\n" +
                "  ],\n" +
                "  \"chartOnly\": false,\n" +
                "  \"width\": '100%',\n" +
                "  \"height\": '250px',\n" +
                "  \"locale\": \"en\",\n" +
                "  \"colorTheme\": \"light\",\n" +
                "  \"gridLineColor\": \"#F0F3FA\",\n" +
                "  \"trendLineColor\": \"#2196F3\",\n" +
                "  \"fontColor\": \"#787B86\",\n" +
                "  \"underLineColor\": \"#E3F2FD\",\n" +
                "  \"isTransparent\": false,\n" +
                "  \"autosize\": false,\n" +
                "  \"container_id\": \"tradingview\"\n" +
                "}\n" +
                "  );\n" +
                "  </script>\n" +
                "</div>\n" +
                "<!-- TradingView Widget END -->";

        // escape the stock name so it stays inside the JS string literal
        String stockName = company.getStockName()
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("<", "\\u003c");

        // Two text substitutions fill the template. The escaped symbol replaces `STOCK_NAME`, and
        // the fixed `250px` height is swapped for the pixel value of 130 dp on this screen. For
        // example, a stored name `A"B` is inserted as `A\"B`, so the surrounding quotes still
        // close the string. Backslashes are doubled before quotes are escaped, so the added
        // backslashes are not doubled again.
        stockChartWebView.loadHtml(
                tradingViewScript.replace("STOCK_NAME", stockName)
                        .replace("250px", Util.dipToPixels(getContext(), 130) + "px")
        );
    }

    @OnClick(R.id.facebook)
    public void onFacebookPressed(View view) {

        if (company.getFacebook() == null) return;

        IntentLaunchers.openBrowserActivity(getContext(), (company.getFacebook().contains("facebook.com") ? "" : "https://facebook.com/") + company.getFacebook());
    }

    @OnClick(R.id.twitter)
    public void onTwitterPressed(View view) {

        if (company.getTwitter() == null) return;

        IntentLaunchers.openBrowserActivity(getContext(), (company.getTwitter().contains("twitter.com") ? "" : "https://twitter.com/") + company.getTwitter());
    }

    @OnClick(R.id.instagram)
    public void onInstagramPressed(View view) {

        if (company.getInstagram() == null) return;

        IntentLaunchers.openBrowserActivity(getContext(), (company.getInstagram().contains("instagram.com") ? "" : "https://instagram.com/") + company.getInstagram());
    }

    @OnClick(R.id.linkedin)
    public void onLinkedinPressed(View view) {

        if (company.getLinkedin() == null) return;

        IntentLaunchers.openBrowserActivity(getContext(), (company.getLinkedin().contains("linkedin.com") ? "" : "https://linkedin.com/") + company.getLinkedin());
    }

    @OnClick(R.id.website)
    public void onWebsitePressed(View view) {

        if (company.getWebsite() == null) return;

        IntentLaunchers.openBrowserActivity(getContext(), (company.getWebsite().contains("http://") || company.getWebsite().contains("https://") ? "" : "http://") + company.getWebsite());
    }


    /**
     * Map, chart and QR are mutually exclusive panels. Pressing one hides the other two and resets
     * their icons to black, then toggles its own panel with the highlight colour. The map toggles
     * to `INVISIBLE` rather than `GONE`, and it counts as hidden whenever it is not `VISIBLE`.
     */
    @OnClick(R.id.location)
    public void onLocationPressed(View view) {
        stockChartWebView.setVisibility(View.GONE);
        chart.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
        chart.setColorFilter(Color.BLACK);
        qrCodeLayout.setVisibility(View.GONE);
        qrCode.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
        qrCode.setColorFilter(Color.BLACK);
        // The default propositions backdrop is shown again only when there are no propositions to
        // cover the area.
        defaultPropositionsBackground.setVisibility( propositionsAdapter.isEmpty() ? View.VISIBLE : View.GONE);

        if (mapView.getVisibility() != View.VISIBLE) {
            mapView.setVisibility(View.VISIBLE);
            location.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorSchema23)));
            location.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSchema23));
        } else {
            mapView.setVisibility(View.INVISIBLE);
            location.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
            location.setColorFilter(Color.BLACK);
        }

    }

    @OnClick(R.id.chart)
    public void onChartPressed(View view) {
        mapView.setVisibility(View.GONE);
        location.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
        location.setColorFilter(Color.BLACK);
        qrCodeLayout.setVisibility(View.GONE);
        qrCode.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
        qrCode.setColorFilter(Color.BLACK);
        defaultPropositionsBackground.setVisibility( propositionsAdapter.isEmpty() ? View.VISIBLE : View.GONE);

        // The chart counts as hidden only when `GONE`. `loadChart` sets that state when there is
        // no stock symbol, and the chart icon is hidden in that case anyway.
        if (stockChartWebView.getVisibility() == View.GONE) {
            stockChartWebView.setVisibility(View.VISIBLE);
            chart.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorSchema23)));
            chart.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSchema23));
        } else {
            stockChartWebView.setVisibility(View.GONE);
            chart.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
            chart.setColorFilter(Color.BLACK);
        }

    }

    @OnClick(R.id.qrCode)
    public void onQrCodePressed(View view) {

        // Returns when the QR value is null. An empty value never reaches this handler, because
        // `loadInfo` hides the icon for it.
        if(company.getQrCode() == null) return;

        mapView.setVisibility(View.GONE);
        location.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
        location.setColorFilter(Color.BLACK);
        stockChartWebView.setVisibility(View.GONE);
        chart.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
        chart.setColorFilter(Color.BLACK);

        if (qrCodeLayout.getVisibility() == View.GONE) {
            qrCodeLayout.setVisibility(View.VISIBLE);
            qrCode.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorSchema23)));
            qrCode.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSchema23));
            // The QR image is loaded each time the panel opens, with the white rectangle used as
            // both placeholder and error image. The backdrop is forced visible behind the QR panel
            // regardless of propositions.
            Util.loadImage( company.getQrCode() , qrCodePicture, R.drawable.rect_white, R.drawable.rect_white );
            defaultPropositionsBackground.setVisibility( View.VISIBLE);
        } else {
            qrCodeLayout.setVisibility(View.GONE);
            qrCode.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
            qrCode.setColorFilter(Color.BLACK);
            defaultPropositionsBackground.setVisibility( propositionsAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        }

    }

    @OnClick(R.id.openRateDialog)
    public void onOpenRateDialogPressed(View view) {
        // The ratings dialog opens only when a company is set.
        if (company != null)
            new CompanyRatingsDialog().setCompany(company).show(getActivity().getSupportFragmentManager());
    }


    private void getFollowingStatus() {
        // Follow status is looked up by company id. On failure the callback leaves the button text
        // as it was.
        new CompanyManager(getContext()).getFollowStatus(company.getId(), this);
    }

    @Override
    public void onFollowStatusRetrieved(boolean following, boolean success, String message) {

        if (!success) return;

        company.setFollowing(following);
        follow.setText(company.isFollowing() ? "Unfollow" : "Follow");
    }

    private void getMailingListStatus() {
        // Unlike the follow status, the mailing-list status is keyed by slug, so a null slug is
        // passed through as is.
        new CompanyManager(getContext()).getMailingListStatus(company.getSlug(), this);
    }

    @Override
    public void onMailingListStatusRetrieved(boolean subscribed, boolean success, String message) {

        if (!success) return;

        company.setSubscribed(subscribed);
        joinMailingList.setText(!company.isSubscribed() ? "Subscribe" : "Unsubscribe");
    }

    private void getPropositions() {
        // Follows the same retry-and-progress pattern as `getFounders`. The result arrives in
        // `onPropositionsRetrieved`.
        propositionsLoadManager.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPropositions();
            }
        });
        propositionsLoadManager.startProgress();

        new CompanyManager(getContext()).getPropositions(company.getId(), this);
    }

    @Override
    public void onPropositionsRetrieved(ArrayList<Proposition> propositions, boolean success, String message) {

        if (!success || propositions == null) {
            propositionsLoadManager.finishProgress(false, message);
            return;
        }

        propositionsLoadManager.finishProgress(true);

        defaultPropositionsBackground.setVisibility(propositions.isEmpty() ? View.VISIBLE : View.GONE);

        propositionsAdapter.setList(propositions);
        // The adapter is set on the slider again after its list is swapped, and then notified.
        sliderView.setSliderAdapter(propositionsAdapter);
        propositionsAdapter.notifyDataSetChanged();

    }


    @OnClick(R.id.name)
    public void onNamePressed(View view) {
        // The tooltip appears only when the name is cut off on screen, and it shows the full name.
        if (!name.isEllipsized()) return;
        new Tooltip.Builder(view)
                .setTextColor(ContextCompat.getColor(getContext(), R.color.textColorSchema1))
                .setDismissOnClick(true)
                .setCornerRadius(Utils.dpToPx(getContext(), 5))
                .setText(company.getName())
                .show();
    }

    @OnClick(R.id.slug)
    public void onSlugPressed(View view) {
        // Shows the full slug with its "@" prefix, only when the slug is cut off.
        if (!slug.isEllipsized()) return;
        new Tooltip.Builder(view)
                .setTextColor(ContextCompat.getColor(getContext(), R.color.textColorSchema1))
                .setDismissOnClick(true)
                .setCornerRadius(Utils.dpToPx(getContext(), 5))
                .setText("@" + company.getSlug())
                .show();
    }

    @OnClick(R.id.picture)
    public void onPicturePressed(View view) {

        // A representative tapping the logo starts the pick-and-crop flow that ends in a logo
        // update. Other viewers see the current logo enlarged, if one exists.
        if (company.isRepresentative()) {
            PickImageDialog.build(new PickSetup())
                    .setOnPickResult(this)
                    .show(getActivity());
        } else if (company.getLogo() != null)
            displayImage(company.getLogo());
    }

    @Override
    public void onPickResult(PickResult r) {
        // A picker error is logged, and no crop starts.
        if (r.getError() != null) {
            CLog.e(TAG, r.getError());
            return;
        }

        // The crop is fixed to a 1:1 rectangle. Starting it with this fragment routes the result
        // to this fragment's `onActivityResult` under `CROP_IMAGE_ACTIVITY_REQUEST_CODE`.
        CropImage.activity(r.getUri())
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)
                .start(getContext(), this);

    }

    @OnClick(R.id.editName)
    public void onEditNamePressed(View view) {
        // Both edit icons open `ContainerActivity` with the company as `"ITEM"`. Only the fragment
        // type differs: the profile editor here, the propositions editor below.
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.COMPANY_PROFILE);
        intent.putExtra("ITEM", company);
        startActivity(intent);
    }

    @OnClick(R.id.editPropositions)
    public void onEditPropositionsPressed(View view) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.PROPOSITIONS);
        intent.putExtra("ITEM", company);
        startActivity(intent);
    }

    /**
     * The `company` parameter shadows the field. Both branches close the loading dialog opened
     * during the logo crop. On success the field is replaced, and a `COMPANY_UPDATED` event is
     * posted. Because this fragment is subscribed and its company now equals the event's company,
     * its own `onMessageEvent` then calls `loadInfo`.
     */
    @Override
    public void onCompanyUpdated(Company company, boolean success, String message) {
        if (!success || company == null) {
            getDialogHelper().hideLoadingDialogError(getContext(), "Update Failed", message);
            return;
        }
        getDialogHelper().hideLoadingDialogSuccess(getContext(), null, "Your brand has been updated");
        setCompany(company);

        MessageEvent messageEvent = new MessageEvent(MessageEvent.COMPANY_UPDATED);
        messageEvent.put("COMPANY", company);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Request code for the gallery video pick. It is distinct from the camera code 503 and from
     * the crop library's request code.
     */
    private static final int SELECT_VIDEO_RQ = 300;

    @BindView(R.id.qrCodeLayout)
    public View qrCodeLayout;

    @BindView(R.id.qrCodePicture)
    public ImageView qrCodePicture;

    @OnClick(R.id.addReview)
    public void onAddReviewPressed(View view) {

        // Camera, microphone and storage permissions are requested together. If any is refused,
        // `onDenied` is called, and it does nothing.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        Permissions.check(getContext(), permissions, "Allow access for camera and microphone for recording video", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                // The chosen method dialog reports the star rating the user gave. Either path
                // saves it in `companyRating` for `uploadReview`, which reads it later.
                if (company != null)
                    new PostReviewDialog().setCompany(company).setOnPostReviewMethodClick(new PostReviewDialog.OnPostReviewMethodClick() {
                        @Override
                        public void onUploadVideo(float rating) {
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select Video"), SELECT_VIDEO_RQ);
                            companyRating = rating;
                        }

                        @Override
                        public void onRecordVideo(float rating) {
                            // The capture intent is sent to a custom action. The output location
                            // is passed in `EXTRA_OUTPUT`, so the result is read from `mVideoUri`
                            // rather than from the returned intent.
                            Intent intent = new Intent("com.nerdit.alvorix.FRONT_VIDEO_CAPTURE");

                            // Creates a Downloads/AlvoRix folder when missing. Each recording gets
                            // a file name from the current millisecond timestamp with an `.mp4`
                            // extension.
                            File mediaImage = new File(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS).getPath() + "/AlvoRix");
                            if (!mediaImage.exists()) {
                                mediaImage.mkdirs();
                            }
                            String path = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS)
                                    + "/AlvoRix/" + System.currentTimeMillis() + ".mp4";

                            // The file is shared through the FileProvider authority given here, so
                            // the capture app receives a content URI instead of a file path.
                            mVideoUri = FileProvider.getUriForFile(getContext(),
                                    "com.alvorix.app.com.vansuita.pickimage.provider",
                                    new File(path));
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoUri);
                            startActivityForResult(intent, BUILT_IN_CAMERA_REQUEST_CODE);

                            companyRating = rating;
                        }
                    }).show(getActivity().getSupportFragmentManager());
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            }
        });

    }

    /**
     * Request code for the camera capture. Its result is matched against this code in
     * `onActivityResult`.
     */
    private final int BUILT_IN_CAMERA_REQUEST_CODE = 503;
    /**
     * Set in `onRecordVideo` and read back when the capture returns.
     */
    Uri mVideoUri;

    /**
     * Rating chosen in `PostReviewDialog`. It is kept until `uploadReview` passes it to
     * `UploadReviewDialog`.
     */
    float companyRating;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results start the review flow. Cancelled or failed video requests are
        // dropped silently.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_VIDEO_RQ) {
                Uri videoUri = data.getData();
                CLog.e(TAG, "Selected File Uri: " + videoUri);
                // The resolved file path is used only for the Crashlytics log and the analytics
                // event. The upload itself receives the content URI.
                String videoPath = FileHelper.getVideoPath(getContext(), videoUri);
                FirebaseCrashlytics.getInstance().log("storage, videoPath is " + videoPath);

                Bundle bundle = new Bundle();
                bundle.putString("user", getCApp().getSignedInUser().getName());
                bundle.putString("review_path", "path is: " + videoPath);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                firebaseAnalytics.logEvent("review_path_storage", bundle);

                uploadReview(videoUri);

            } else if (requestCode == BUILT_IN_CAMERA_REQUEST_CODE) {
                CLog.e(TAG, mVideoUri);
                Bundle bundle = new Bundle();
                bundle.putString("user", getCApp().getSignedInUser().getName());
                bundle.putString("review_path", "path is: " + mVideoUri);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                firebaseAnalytics.logEvent("review_path_camera", bundle);
                // Uploads from the URI saved before the capture started. If it is null,
                // `uploadReview` shows an error and stops.
                uploadReview(mVideoUri);
            }
        }

        // Handled outside the `RESULT_OK` check, because the crop library reports failure with its
        // own result code, handled in the else branch.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();

                // The cropped image path is resolved on the main thread. Compression runs in
                // `doInBackground` and produces Base64 text, then `onPostExecute` runs back on the
                // main thread and sends only the logo field. The loading dialog opened here is
                // closed in `onCompanyUpdated`.
                String path = FileHelper.getImagePath(getContext(), resultUri);

                UpdateCompanyRequest request = new UpdateCompanyRequest();

                getDialogHelper().showLoadingDialog(getContext(), "Updating");
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... voids) {

                        // compressing the cropped image
                        String base64 = ImageCompressor.compressAndGetBase64(path);

                        return base64;

                    }

                    @Override
                    protected void onPostExecute(String base64) {
                        super.onPostExecute(base64);

                        // sending the compressed logo to the api
                        request.logo = base64;
                        new CompanyManager(getContext()).updateCompany(company.getId(), request, HomeFragment.this);
                    }

                }.execute();


            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error is only logged, and no update is attempted.
                Exception error = result.getError();
                CLog.e(TAG, error.getMessage(), error);
            }
        }
    }

    /**
     * A null URI ends with an error toast and an analytics event. Otherwise three dialogs chain:
     * title and description, then a thumbnail taken from the video, then the upload with all
     * collected values plus the saved rating and the company.
     */
    private void uploadReview(final Uri videoPath) {
        if (videoPath == null) {
            MyToasty.error(getContext(), "Failed to load video");
            Bundle bundle = new Bundle();
            bundle.putString("user", getCApp().getSignedInUser().getName());
            bundle.putString("upload_review", "Failed to load video");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            firebaseAnalytics.logEvent("upload_review", bundle);
            return;
        }

        new ReviewDetailsDialog().setNextPressed(new ReviewDetailsDialog.NextPressed() {
            @Override
            public void onNextPressed(String title, String description) {

                new ReviewThumbnailDialog().setVideoUri(videoPath).setNextPressed(new ReviewThumbnailDialog.NextPressed() {
                    @Override
                    public void onNextPressed(Bitmap thumbnail) {

                        new UploadReviewDialog()
                                .setDescription(description)
                                .setThumbnail(thumbnail)
                                .setTitle(title)
                                .setVideoPath(videoPath)
                                .setRating(companyRating)
                                .setCompany(company)
                                .show(getActivity().getSupportFragmentManager());
                    }
                }).show(getActivity().getSupportFragmentManager());

            }
        }).show(getActivity().getSupportFragmentManager());
    }


    @OnClick(R.id.follow)
    public void onFollowPressed(View view) {
        // The loading dialog opened here is closed in `onFollowToggled`. The toggle needs both the
        // company id and the signed-in user's id.
        getDialogHelper().showLoadingDialog(getContext());
        new CompanyManager(getContext()).toggleFollow(company.getId(), getCApp().getSignedInUser().getId(), this);
    }

    @Override
    public void onFollowToggled(int userId, int newFollowersCount, boolean following, boolean success, String message) {
        // Hides the loading dialog first, so it closes on failure as well as on success.
        getDialogHelper().hideLoadingDialog();
        if (!success) {
            MyToasty.error(getContext(), message);
            return;
        }

        company.setFollowing(following);
        try {
            // only update the count when the current one is numeric
            Integer.parseInt(company.getFollowersCount());
            // For example, a current count of "12" becomes the server's new count, while a value
            // that does not parse as an integer, such as "1.2K" or null, throws and is kept
            // unchanged.
            company.setFollowersCount(String.valueOf(newFollowersCount));

        } catch (Exception e) {
        }
        follow.setText(company.isFollowing() ? "Unfollow" : "Follow");

        // Posting `COMPANY_UPDATED` with this fragment's own company passes the `equals` check in
        // `onMessageEvent`, so `loadInfo` runs and refetches every status.
        MessageEvent messageEvent = new MessageEvent(MessageEvent.COMPANY_UPDATED);
        messageEvent.put("COMPANY", company);
        EventBus.getDefault().post(messageEvent);
    }


    @OnClick(R.id.joinMailingList)
    public void onJoinMailingListPressed(View view) {
        getDialogHelper().showLoadingDialog(getContext());

        CompanyManager companyManager = new CompanyManager(getContext());
        // Leaves or joins according to the locally cached flag. The server's reply in
        // `onMailingListStatusToggled` then sets that flag.
        if (company.isSubscribed())
            companyManager.leaveMailingListStatus(company.getSlug(), this);
        else
            companyManager.joinMailingListStatus(company.getSlug(), this);
    }

    @Override
    public void onMailingListStatusToggled(boolean subscribed, boolean success, String message) {
        // The loading dialog is closed before the success check, then the server's subscribed
        // value updates both the flag and the label.
        getDialogHelper().hideLoadingDialog();
        if (!success) {
            MyToasty.error(getContext(), message);
            return;
        }

        company.setSubscribed(subscribed);
        joinMailingList.setText(!company.isSubscribed() ? "Subscribe" : "Unsubscribe");
    }


    @OnClick(R.id.message)
    public void onMessagePressed(View view) {
        // The signed-in user, read from shared preferences, is the first party, and the company is
        // the second party of the conversation.
        Intent intent = new Intent(getContext(), MessagingActivity.class);
        intent.putExtra("ACCOUNT_TYPE", "user");
        intent.putExtra("ACCOUNT_ID", getSharedPreferencesManager().getUserId());
        intent.putExtra("SECOND_PARTY_AVATAR", company.getLogo());
        intent.putExtra("SECOND_PARTY_NAME", company.getName());
        intent.putExtra("SECOND_PARTY_TYPE", "company");
        intent.putExtra("SECOND_PARTY_ID", company.getId());
        startActivity(intent);
    }

    @OnClick(R.id.donate)
    public void onDonatePressed(View view) {
        Intent intent = new Intent(getContext(), DonateActivity.class);
        intent.putExtra("COMPANY", company);
        startActivity(intent);
    }

    @OnClick(R.id.promote)
    public void onPromotePressed(View view) {

        new PromoteCompanyDialog().setCompany(company).show(getContext());
    }


    @OnClick(R.id.claimPage)
    public void onClaimPagePressed(View view) {

        // Claiming requires a website. The domain extracted from it becomes the required email
        // domain. If `extractDomain` returns "acme.com", the dialog receives "@acme.com".
        if (company.getWebsite() == null || company.getWebsite().isEmpty()) {
            getDialogHelper().showErrorDialog(getContext(), null, "Website not provided");
            return;
        }

        String emailDomain = "@" + Util.extractDomain(company.getWebsite());
        new ClaimPageDialog().setCompany(company).setEmailDomain(emailDomain).show(getFragmentManager());
    }

    @OnClick({R.id.viewAll, R.id.founders, R.id.contact, R.id.additionalInfo})
    public void onTabPressed(View view) {
        // Each tab's tag must parse to its pager index. It must also be an `AlphaTextView`,
        // because the cast below would otherwise fail. The pressed tab is highlighted, and every
        // other `AlphaTextView` child is reset to transparent with the secondary text colour.
        // Other kinds of children are left untouched.
        int tab = Integer.parseInt(view.getTag().toString());
        viewPager.setCurrentItem(tab, true);
        view.setBackgroundResource(R.drawable.bg_launchscreen);
        ((AlphaTextView) view).setTextColor(ContextCompat.getColor(getContext(), R.color.textColorSchema1));

        for (int x = 0; x < tabsLayout.getChildCount(); x++) {
            if (tabsLayout.getChildAt(x) instanceof AlphaTextView) {
                if (tabsLayout.getChildAt(x) != view) {
                    tabsLayout.getChildAt(x).setBackgroundColor(Color.TRANSPARENT);
                    ((AlphaTextView) tabsLayout.getChildAt(x)).setTextColor(ContextCompat.getColor(getContext(), R.color.textColorSchema5));
                }
            }
        }
    }


    /**
     * Returns this fragment, so the call can be chained when the fragment is built. It sets the
     * field only and does not repaint.
     */
    public HomeFragment setCompany(Company company) {
        this.company = company;
        return this;
    }


    @Override
    public String getTitle() {
        // Falls back to "Profile" until a company is set.
        return company != null ? "@" + company.getSlug() : "Profile";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to MapView. The map is paused before `super.onPause` and
        // destroyed with the view, because the map belongs to the view, not to the fragment.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, rather than in `onDestroyView`, matches the registration check in
        // `onCreateView`, which may run again for the same instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread. Representative and proposition changes trigger only their own
        // refetch. A company update is applied only when the event carries a company equal to the
        // current one, and it then replaces the reference and repaints. Other event codes are
        // ignored.
        switch (event.getCode()) {
            case MessageEvent.REPRESENTATIVE_ADDED:
                getFounders();
                break;
            case MessageEvent.PROPOSITIONS_UPDATED:
                getPropositions();
                break;
            case MessageEvent.COMPANY_UPDATED:
                if (company == null || !company.equals(event.get("COMPANY"))) break;
                company = (Company) event.get("COMPANY");
                loadInfo();
                break;
        }
    }

}
