package com.alvorix.app.User;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Base.DoubleBackActivity;
import com.alvorix.app.BuyCredits.PaymentSettingsActivity;
import com.alvorix.app.BuyCredits.RechargeCreditsActivity;
import com.alvorix.app.CollectCustomerData.CollectCustomerDataActivity;
import com.alvorix.app.Company.AddCompanyActivity;
import com.alvorix.app.ManageCompany.fragments.CompanyProfileFragment;
import com.alvorix.app.ManageCompany.fragments.DonationsFragment;
import com.alvorix.app.ManageCompany.fragments.MailingListFragment;
import com.alvorix.app.ManageCompany.fragments.ManageFoundersFragment;
import com.alvorix.app.ManageCompany.fragments.PromoteRequestsFragment;
import com.alvorix.app.ManageCompany.fragments.PropositionsFragment;
import com.alvorix.app.ManageCompany.fragments.ReviewsFragment;
import com.alvorix.app.MarketingCampaigns.MarketingCampaignsActivity;
import com.alvorix.app.Notifications.NotificationsActivity;
import com.alvorix.app.Notifications.fragments.NotificationsFragment;
import com.alvorix.app.PinActivity;
import com.alvorix.app.R;
import com.alvorix.app.Startup.CompleteEmailActivity;
import com.alvorix.app.User.fragments.ConversationsFragment;
import com.alvorix.app.User.fragments.ImportContactsFragment;
import com.alvorix.app.User.fragments.InfluencerProfileFragment;
import com.alvorix.app.User.fragments.ManageFollowersFragment;
import com.alvorix.app.User.fragments.ManageListsFragment;
import com.alvorix.app.User.fragments.MarketplaceFragment;
import com.alvorix.app.User.fragments.MyBrandsFragment;
import com.alvorix.app.User.fragments.MyProfileFragment;
import com.alvorix.app.User.fragments.MyStatusFragment;
import com.alvorix.app.User.fragments.MyVideoReviewsFragment;
import com.alvorix.app.User.fragments.SearchFragment;
import com.alvorix.app.User.fragments.SettingsFragment;
import com.alvorix.app.User.fragments.TransactionsFragment;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.venmo.android.pin.util.PinHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.BadgeView;
import global.Helpers.Utils;

import helpers.CLog;
import helpers.Util;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.UnreadCount;
import networking.beans.User;
import networking.interfaces.NotificationUnreadCountRetrieved;
import networking.interfaces.UnreadCountRetrieved;
import networking.interfaces.UserBalanceRetrieved;
import networking.interfaces.UserCompaniesRetrieved;
import networking.interfaces.UserRetrieved;
import networking.managers.NotificationsManager;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageUserActivity extends DoubleBackActivity implements View.OnClickListener, UserRetrieved, UserBalanceRetrieved, NotificationUnreadCountRetrieved, UnreadCountRetrieved,
        UserCompaniesRetrieved {

    private static final int CREATE_PIN_CODE_REQUEST = 401;
    public static final String DEFAULT_MENU_ID = "DEFAULT_MENU_ID";
    public static final String SHOW_MENU = "SHOW_MENU";
    @BindView(R.id.notificationsBadge)
    BadgeView notificationsBadge;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.delete)
    ImageView delete;
    TextView messagesTitle, notificationsTitle, influencerProfileTitle, sendBlastTitle, marketingCreditsTitle;
    CircleImageView picture;
    TextView name, email;
    LinearLayout userMenu, companyMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    boolean firstTime = true;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.userContainer)
    View userContainer;
    @BindView(R.id.companyContainer)
    View companyContainer;
    @BindView(R.id.verificationRequiredLayout)
    View verificationRequiredLayout;
    int activeUserMenuId = 0, activeCompanyMenuId = 0;
    enum MenuType {USER, COMPANY}
    MenuType menuType = MenuType.USER;
    BaseFragment fragment = null, userFragment = null, companyFragment = null;
    Handler handler = new Handler();
    Runnable balanceRunnable;
    View userLayout, companyLayout, nextCompany;
    TextView companyName, viewCompanyProfile;
    CircleImageView companyPicture;
    ArrayList<Company> companies = new ArrayList<>();
    int currentCompanyIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_user);
        ButterKnife.bind(this);

        initializeViews();

        EventBus.getDefault().register(this);

        isRunning = true;

        fetchUser();
        getUserBalance();

        getUnreadCount();
    }

    private void initializeViews() {
        //--Toolbar
        setSupportActionBar(toolbar);

        //--Drawer
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                dismissKeyboard();
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                dismissKeyboard();
            }
        };
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        toggle.getDrawerArrowDrawable().setColor(ContextCompat.getColor(this, R.color.global_tint));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        params.width = (int) (metrics.widthPixels * 0.85);
        navigationView.setLayoutParams(params);

        //--Header
        View headerView = navigationView.inflateHeaderView(R.layout.nav_header_manage_user);

        companyPicture = headerView.findViewById(R.id.companyPicture);
        companyName = headerView.findViewById(R.id.companyName);
        companyLayout = headerView.findViewById(R.id.companyLayout);
        nextCompany = headerView.findViewById(R.id.nextCompany);
        viewCompanyProfile = headerView.findViewById(R.id.viewCompanyProfile);
        viewCompanyProfile.setPaintFlags(viewCompanyProfile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        companyMenu = headerView.findViewById(R.id.companyMenu);

        userLayout = headerView.findViewById(R.id.userLayout);
        picture = headerView.findViewById(R.id.picture);
        name = headerView.findViewById(R.id.name);
        email = headerView.findViewById(R.id.email);
        userMenu = headerView.findViewById(R.id.userMenu);

        View header = headerView.findViewById(R.id.header);
        notificationsTitle = headerView.findViewById(R.id.notifications);
        messagesTitle = headerView.findViewById(R.id.messages);
        influencerProfileTitle = headerView.findViewById(R.id.influencerProfile);
        sendBlastTitle = headerView.findViewById(R.id.sendBlast);
        marketingCreditsTitle = headerView.findViewById(R.id.marketingCredits);
        TextView viewProfile = headerView.findViewById(R.id.viewProfile);

        viewProfile.setPaintFlags(viewProfile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getCApp().getSignedInUser() == null)
                    return;

                Intent i = new Intent(ManageUserActivity.this, UserProfileActivity.class);
                i.putExtra("USER", getCApp().getSignedInUser());
                startActivity(i);
            }
        });


        DisplayMetrics dp = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dp);

        int h = dp.heightPixels;

        int headerViewMargin = 0;

        int headerHeight = header.getLayoutParams().height;
        int totalMenus = 4;

        int sampleHeight = 45;

        int height = Math.min((h - headerViewMargin - headerHeight) / (userMenu.getChildCount() + totalMenus), Utils.dpToPx(this, sampleHeight));

        for (int i = 0; i < userMenu.getChildCount(); i++) {
            if (userMenu.getChildAt(i) instanceof LinearLayout) {
                View v = userMenu.getChildAt(i);
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) v.getLayoutParams();
                p.height = height;
                v.setLayoutParams(p);

                userMenu.getChildAt(i).setOnClickListener(this);
            }
        }

        height = Math.min((h - headerViewMargin - headerHeight) / (companyMenu.getChildCount() + totalMenus), Utils.dpToPx(this, sampleHeight));

        for (int i = 0; i < companyMenu.getChildCount(); i++) {
            if (companyMenu.getChildAt(i) instanceof LinearLayout) {
                View v = companyMenu.getChildAt(i);
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) v.getLayoutParams();
                p.height = height;
                v.setLayoutParams(p);

                companyMenu.getChildAt(i).setOnClickListener(this);
            }
        }

        nextCompany.setVisibility(View.GONE);
        companyLayout.setVisibility(View.GONE);
        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuType == MenuType.USER)
                    return;

                menuType = MenuType.USER;
                userMenu.setVisibility(View.VISIBLE);
                companyMenu.setVisibility(View.GONE);
                userLayout.setBackgroundColor(ContextCompat.getColor(ManageUserActivity.this, R.color.colorSchema32));
                companyLayout.setBackgroundColor(Color.TRANSPARENT);
                userContainer.setVisibility(View.VISIBLE);
                companyContainer.setVisibility(View.GONE);

                if (userFragment != null) {
                    fragment = userFragment;
                    setTitle(fragment.getTitle());
                    if (getSupportActionBar() != null)
                        getSupportActionBar().setTitle(fragment.getTitle());
                    if (fragment instanceof MyProfileFragment)
                        getWindow().setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE);
                    else
                        getWindow().setSoftInputMode(SOFT_INPUT_ADJUST_PAN);
                }

                selectMenu(activeUserMenuId, false, false);
                notificationsBadge.setNumber(0);
                getUnreadCount();
            }
        });
        companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuType == MenuType.COMPANY)
                    return;

                menuType = MenuType.COMPANY;
                userMenu.setVisibility(View.GONE);
                companyMenu.setVisibility(View.VISIBLE);
                companyLayout.setBackgroundColor(ContextCompat.getColor(ManageUserActivity.this, R.color.colorSchema32));
                userLayout.setBackgroundColor(Color.TRANSPARENT);
                userContainer.setVisibility(View.GONE);
                companyContainer.setVisibility(View.VISIBLE);

                if (companyFragment != null) {
                    fragment = companyFragment;
                    setTitle(fragment.getTitle());
                    if (getSupportActionBar() != null)
                        getSupportActionBar().setTitle(fragment.getTitle());
                    if (fragment instanceof CompanyProfileFragment)
                        getWindow().setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE);
                    else
                        getWindow().setSoftInputMode(SOFT_INPUT_ADJUST_PAN);
                }

                selectMenu(getActiveCompanyMenu(companies.get(currentCompanyIndex).getPermissions()), true, false);
                notificationsBadge.setNumber(0);
                getUnreadCount();
            }
        });

        balanceRunnable = new Runnable() {
            @Override
            public void run() {
                getUserBalance();
                handler.postDelayed(this, 30 * 1000);
            }
        };
        handler.postDelayed(balanceRunnable, 10 * 1000);
    }

    @Override
    public void onClick(View v) {
        selectMenu(v.getId());
    }

    private boolean selectMenu(int menuId) {
        return selectMenu(menuId, false, true);
    }

    // force reloads the menu even when it is already the active one
    private boolean selectMenu(int menuId, boolean force, boolean closeDrawer) {
        if(!force && (menuType == MenuType.USER && menuId == activeUserMenuId || menuType == MenuType.COMPANY && menuId == activeCompanyMenuId)) {
            if (closeDrawer)
                drawer.closeDrawer(Gravity.START);
            return false;
        }

        boolean showAdd = false, result = true, t = true;

        fragment = null;

        Intent i = null;
        if(menuType == MenuType.USER) {
            if (menuId == 0)
                menuId = R.id.nav_user_profile;

            switch (menuId) {
                case R.id.nav_user_profile:
                    fragment = new MyProfileFragment();
                    break;
                case R.id.nav_my_status:
                    fragment = new MyStatusFragment();
                    break;
                case R.id.nav_import_contacts:
                    fragment = new ImportContactsFragment();
                    break;
                case R.id.nav_my_reviews:
                    fragment = new MyVideoReviewsFragment();
                    break;
                case R.id.nav_influencer_profile:
                    fragment = new InfluencerProfileFragment();
                    break;
                case R.id.nav_marketplace:
                    fragment = new MarketplaceFragment();
                    break;
                case R.id.nav_manage_followers:
                    fragment = new ManageFollowersFragment();
                    break;
                case R.id.nav_manage_lists:
                    i = new Intent(ManageUserActivity.this, ManageContactsCategoriesActivity.class);
                    break;
                case R.id.nav_notifications:
                    fragment = new NotificationsFragment();
                    break;
                case R.id.nav_conversations:
                    fragment = new ConversationsFragment();
                    break;
                case R.id.nav_send_blast:
                    i = new Intent(ManageUserActivity.this, MarketingCampaignsActivity.class);
                    break;
                case R.id.nav_buy_credits:
                    i = new Intent(ManageUserActivity.this, RechargeCreditsActivity.class);
                    break;
                case R.id.nav_setup_payment:
                    i = new Intent(ManageUserActivity.this, PaymentSettingsActivity.class);
                    break;
                case R.id.nav_transactions:
                    fragment = new TransactionsFragment();
                    break;
                case R.id.nav_search_brands:
                    fragment = new SearchFragment();
                    break;
                case R.id.nav_my_brands:
                    showAdd = true;
                    fragment = new MyBrandsFragment();
                    break;
                case R.id.nav_settings:
                    fragment = new SettingsFragment();
                    break;
                case R.id.nav_create_brand:
                    i = new Intent(ManageUserActivity.this, AddCompanyActivity.class);
                    break;
                case R.id.nav_logout:
                    Util.logout(this);
                    break;
            }
        } else if (currentCompanyIndex != -1 && currentCompanyIndex < companies.size()) {
            Company company = companies.get(currentCompanyIndex);

            if (menuId == 0)
                menuId = R.id.nav_company_profile;

            switch (menuId) {
                case R.id.nav_company_profile:
                    fragment = new CompanyProfileFragment().setCompany(company);
                    break;
                case R.id.nav_company_conversations:
                    fragment = new com.alvorix.app.ManageCompany.fragments.ConversationsFragment().setCompany(company);
                    break;
                case R.id.nav_company_manage_followers:
                    fragment = new com.alvorix.app.ManageCompany.fragments.ManageFollowersFragment().setCompany(company);
                    break;
                case R.id.nav_propositions:
                    fragment = new PropositionsFragment().setCompany(company);
                    break;
                case R.id.nav_reviews:
                    fragment = new ReviewsFragment().setCompany(company);
                    break;
                case R.id.nav_promote_requests:
                    fragment = new PromoteRequestsFragment().setCompany(company);
                    break;
                case R.id.nav_donations:
                    fragment = new DonationsFragment().setCompany(company);
                    break;
                case R.id.nav_mailing_list:
                    fragment = new MailingListFragment().setCompany(company);
                    break;
                case R.id.nav_manage_founders:
                    fragment = new ManageFoundersFragment().setCompany(company);
                    break;
                case R.id.nav_collect_customers_reviews:
                    if(!PinHelper.hasDefaultPinSaved(this)) {
                        Intent i2 = new Intent(this, PinActivity.class);
                        i2.putExtra("PIN_MODE", PinActivity.PinMode.CREATE);
                        startActivityForResult(i2, CREATE_PIN_CODE_REQUEST);
                        return false;
                    }
                    i = new Intent(ManageUserActivity.this, CollectCustomerDataActivity.class);
                    i.putExtra("COMPANY", company);
                    break;
                case R.id.nav_company_settings:
                    fragment = new com.alvorix.app.ManageCompany.fragments.SettingsFragment().setCompany(company);
                    break;
            }
        }

        if(fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if(fragment instanceof MyProfileFragment || fragment instanceof CompanyProfileFragment)
                getWindow().setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE);
            else
                getWindow().setSoftInputMode(SOFT_INPUT_ADJUST_PAN);

            setTitle(fragment.getTitle());
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(fragment.getTitle());

            add.setVisibility(showAdd ? View.VISIBLE : View.GONE);
            refresh.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);

            if(menuType == MenuType.USER) {
                userFragment = fragment;
                fragmentTransaction.replace(R.id.userContainer, userFragment);
                fragmentTransaction.commitAllowingStateLoss();

                activeUserMenuId = menuId;
                for (int i2 = 0; i2 < userMenu.getChildCount(); i2++) {
                    if (userMenu.getChildAt(i2).getId() == menuId)
                        userMenu.getChildAt(i2).setBackgroundResource(R.drawable.border_cornered_filled_light_gray);
                    else if(userMenu.getChildAt(i2) instanceof LinearLayout)
                        userMenu.getChildAt(i2).setBackgroundResource(R.drawable.selector_menu_item);
                }
            } else {
                companyFragment = fragment;
                fragmentTransaction.replace(R.id.companyContainer, companyFragment);
                fragmentTransaction.commitAllowingStateLoss();

                activeCompanyMenuId = menuId;
                for (int i2 = 0; i2 < companyMenu.getChildCount(); i2++) {
                    if (companyMenu.getChildAt(i2).getId() == menuId)
                        companyMenu.getChildAt(i2).setBackgroundResource(R.drawable.border_cornered_filled_light_gray);
                    else if(companyMenu.getChildAt(i2) instanceof LinearLayout)
                        companyMenu.getChildAt(i2).setBackgroundResource(R.drawable.selector_menu_item);
                }
            }
        } else {
            if (i != null) {
                startActivity(i);
                t = false;
            }
            result = false;
        }

        if(firstTime) {
            drawer.openDrawer(Gravity.START);
            firstTime = false;
            return result;
        }
        else if(closeDrawer && t)
            drawer.closeDrawer(Gravity.START);

        dismissKeyboard();
        return result;
    }

    private void fetchUser() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchUser();
            }
        });

        getLoadManager().startProgress();

        UserManager manager = new UserManager(this);
        manager.getUser(this);
    }

    @Override
    public void onUserRetrieved(User user, boolean verificationRequired, boolean success, String error_title) {
        if(verificationRequired) {
            verificationRequiredLayout.setVisibility(View.VISIBLE);
            getLoadManager().finishProgress(true);
            return;
        }
        else
            verificationRequiredLayout.setVisibility(View.GONE);

        if(!success || user == null) {
            getLoadManager().finishProgress(false, error_title);
            return;
        }

        getLoadManager().finishProgress(true);

        getCApp().setUser(user);
        getSharedPreferencesManager().setUserId(user.getId());
        FirebaseCrashlytics.getInstance().setUserId(user.getId() + " - " + user.getName());

        if(user.getAction() != null && user.getAction().equals("complete_user_info")) {
            startActivity(new Intent(ManageUserActivity.this, CompleteEmailActivity.class));
            finish();
        } else {
            subscribeToNotifications(String.valueOf(user.getId()));

            firstTime = getIntent().getBooleanExtra(SHOW_MENU, firstTime);
            loadInfo();

            if (!selectMenu(getIntent().getIntExtra(DEFAULT_MENU_ID, R.id.nav_user_profile)))
                selectMenu(R.id.nav_user_profile);
        }
    }

    private void getUserBalance() {
        UserManager manager = new UserManager(this);
        manager.getUserBalance(this);
    }

    @Override
    public void onUserBalanceRetrieved(int emails, int sms, int sync, boolean success, String error_title) {
        if (!success)
            return;

        getCApp().setEmailsBalance(emails);
        getCApp().setSmsBalance(sms);
        getCApp().setSyncBalance(sync);

        marketingCreditsTitle.setText(emails == 0 && sms == 0 && sync == 0 ? "" : "("  + emails + "/" + sms + "/" + sync + ")");

        EventBus.getDefault().post(new MessageEvent (1));
    }

    private void getUnreadCount() {
        if(menuType == MenuType.USER) {
            UserManager manager = new UserManager(this);
            manager.getUnreadCount(this);
        } else if(menuType == MenuType.COMPANY) {
            NotificationsManager manager = new NotificationsManager(this);
            manager.getCompanyNotificationsUnreadCount(companies.get(currentCompanyIndex).getId(), this);
        }
    }

    @Override
    public void onNotificationUnreadCountRetrieved(Integer count, boolean success, String error_title) {
        if (!success || count == null)
            return;

        if(menuType == MenuType.COMPANY) {
            notificationsTitle.setText(count != 0 ? "Notifications (" + count + ")" : "Notifications");
            notificationsBadge.setNumber(count);
        }
    }

    @Override
    public void onUnreadCountRetrieved(UnreadCount unreadNotifications, boolean success, String error_title) {
        if (!success || unreadNotifications == null)
            return;

        if(menuType == MenuType.USER) {
            notificationsTitle.setText(unreadNotifications.getUnreadNotifications() != 0 ? "Notifications (" + unreadNotifications.getUnreadNotifications() + ")" : "Notifications");
            notificationsBadge.setNumber(unreadNotifications.getUnreadNotifications());
        }
        sendBlastTitle.setText(unreadNotifications.getUnreadMessages() != 0 ? "Marketing Suite (" + unreadNotifications.getUnreadMessages() + ")" : "Marketing Suite");
        messagesTitle.setText(unreadNotifications.getUnreadMessages() != 0 ? "Messages (" + unreadNotifications.getUnreadMessages() + ")" : "Messages");
        influencerProfileTitle.setText(unreadNotifications.getUnreadCampaignMessages() != 0 ? "Influencer Profile (" + unreadNotifications.getUnreadCampaignMessages() + ")" : "Influencer Profile");
    }

    private void loadInfo() {
        User user = getCApp().getSignedInUser();

        if (user == null)
            return;

        Util.loadImage(user.getImage(), picture, R.drawable.no_image, R.drawable.no_image);

        name.setText(user.getName());
        email.setText(user.getEmail());

        loadCompanies(user.getCompanies());
    }

    private void loadCompanies(ArrayList<Company> companyList) {
        if(companyList == null || companyList.isEmpty()) {
            companies = new ArrayList<>();
            currentCompanyIndex = -1;
            if (menuType == MenuType.COMPANY)
                userLayout.performClick();
            if (companyFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(companyFragment).commitAllowingStateLoss();
                companyFragment = null;
            }
            companyLayout.setVisibility(View.GONE);
            nextCompany.setVisibility(View.GONE);
            return;
        }

        companies = companyList;

        currentCompanyIndex = currentCompanyIndex != -1 && currentCompanyIndex < companyList.size() ? currentCompanyIndex : 0;

        loadCompanyAt();

        nextCompany.setVisibility(companies.size() == 1 ? View.GONE : View.VISIBLE);
        nextCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentCompanyIndex = (currentCompanyIndex + 1) % companies.size();
                loadCompanyAt();
            }
        });
    }

    private void loadCompanyAt() {
        final Company company = companies.get(currentCompanyIndex);

        companyMenu.findViewById(R.id.nav_company_profile).setVisibility(company.getPermissions().contains("editCompanyProfile") ? View.VISIBLE : View.GONE);
        companyMenu.findViewById(R.id.nav_company_conversations).setVisibility(company.getPermissions().contains("respondCompanyMessages") ? View.VISIBLE : View.GONE);
        companyMenu.findViewById(R.id.nav_propositions).setVisibility(company.getPermissions().contains("managePropositions") ? View.VISIBLE : View.GONE);
        companyMenu.findViewById(R.id.nav_manage_founders).setVisibility(company.getPermissions().contains("manageAdmins") ? View.VISIBLE : View.GONE);
        companyMenu.findViewById(R.id.nav_promote_requests).setVisibility(company.getPermissions().contains("manageInfluencers") ? View.VISIBLE : View.GONE);

        Util.loadImage(company.getLogo(), companyPicture, R.drawable.brand, R.drawable.brand);
        companyName.setText(company.getName());
        companyLayout.setVisibility(View.VISIBLE);

        viewCompanyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ManageUserActivity.this, com.alvorix.app.Company.HomeActivity.class);
                i.putExtra("COMPANY", company);
                startActivity(i);
            }
        });

        if(menuType == MenuType.COMPANY) {
            activeCompanyMenuId = getActiveCompanyMenu(company.getPermissions());
            selectMenu(activeCompanyMenuId != 0 ? activeCompanyMenuId : R.id.nav_company_profile, true, false);
            notificationsBadge.setNumber(0);
            getUnreadCount();
        }
    }

    private int getActiveCompanyMenu(ArrayList<String> permissions) {
        int activeMenu = activeCompanyMenuId != 0 ? activeCompanyMenuId : R.id.nav_company_profile;
        if (activeMenu == R.id.nav_promote_requests && !permissions.contains("manageInfluencers"))
            activeMenu = R.id.nav_company_profile;
        if (activeMenu == R.id.nav_company_conversations && !permissions.contains("respondCompanyMessages"))
            activeMenu = R.id.nav_company_profile;
        if (activeMenu == R.id.nav_manage_founders && !permissions.contains("manageAdmins"))
            activeMenu = R.id.nav_company_profile;
        if (activeMenu == R.id.nav_company_profile && !permissions.contains("editCompanyProfile"))
            activeMenu = R.id.nav_propositions;
        if (activeMenu == R.id.nav_propositions && !permissions.contains("managePropositions"))
            activeMenu = R.id.nav_reviews;
        return activeMenu;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START))
            drawer.closeDrawer(Gravity.START);
        else {
            if(fragment != null) {
                if(!fragment.onBackPressed())
                    super.onBackPressed();
            }
            else
                super.onBackPressed();
        }
    }

    @OnClick(R.id.notificationsBadge)
    public void onNotificationsPressed(View v) {
        if (menuType == MenuType.USER)
            startActivity(new Intent(ManageUserActivity.this, NotificationsActivity.class));
        else {
            Intent i = new Intent(ManageUserActivity.this, com.alvorix.app.ManageCompany.NotificationsActivity.class);
            i.putExtra("COMPANY_ID", companies.get(currentCompanyIndex).getId());
            startActivity(i);
        }
    }

    @OnClick(R.id.add)
    public void onAddPressed(View v) {
        if(fragment == null)
            return;

        if(fragment instanceof MyBrandsFragment) {
            startActivity(new Intent(ManageUserActivity.this, AddCompanyActivity.class));
        } else if(fragment instanceof ManageListsFragment) {
            ((ManageListsFragment) fragment).addList();
        }
    }

    @OnClick(R.id.refresh)
    public void onRefreshPressed(View v) {
        if(fragment == null)
            return;

        if(fragment instanceof ManageListsFragment) {
            ((ManageListsFragment) fragment).refresh();
        }
    }

    @OnClick(R.id.delete)
    public void onDeletePressed(View v) {
        if(fragment == null)
            return;

        if(fragment instanceof ManageListsFragment) {
            ((ManageListsFragment) fragment).deleteLists();
        }
    }

    private void subscribeToNotifications(String id) {
        CLog.e(TAG, "subscribeToNotifications: " + id);

        FirebaseMessaging.getInstance().subscribeToTopic(id)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (!task.isSuccessful()) {
                            CLog.e(TAG, "subscribeToTopic failed");
                        } else {
                            CLog.e(TAG, "subscribeToTopic success");
                        }
                    }
                });
    }

    private void getCompanies() {
        UserManager manager = new UserManager(this);
        manager.getUserCompanies(this);
    }

    @Override
    public void onUserCompaniesRetrieved(ArrayList<Company> companies, boolean success, String error_title) {
        if (!success || companies == null)
            return;

        loadCompanies(companies);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CREATE_PIN_CODE_REQUEST:
                if(resultCode == RESULT_OK) {
                    Intent i = new Intent(ManageUserActivity.this, CollectCustomerDataActivity.class);
                    i.putExtra("COMPANY", companies.get(currentCompanyIndex));
                    startActivity(i);
                    ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.logout)
    public void onLogutPressed(View v) {
        Util.logout(this);
    }

    @OnClick(R.id.retryLogin)
    public void onRetryLoginPressed(View v) {
        fetchUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(handler != null && balanceRunnable != null)
            handler.removeCallbacks(balanceRunnable);

        EventBus.getDefault().unregister(this);

        isRunning = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.USER_UPDATED:
                loadInfo();
                break;
            case MessageEvent.REFRESH_BALANCE:
                marketingCreditsTitle.setText(getCApp().getEmailsBalance() == 0 && getCApp().getSmsBalance() == 0 && getCApp().getSyncBalance() == 0 ? "" : "("  + getCApp().getEmailsBalance() + "/" + getCApp().getSmsBalance() + "/" + getCApp().getSyncBalance() + ")");
                break;
            case MessageEvent.REFRESH_NOTIFICATIONS_UNREAD:
            case MessageEvent.REFRESH_MESSAGES_UNREAD:
            case MessageEvent.REFRESH_COMPANY_NOTIFICATIONS_UNREAD:
            case MessageEvent.NEW_MESSAGE:
                getUnreadCount();
                break;
            case MessageEvent.COMPANY_UPDATED:
                Company company = (Company) event.get("COMPANY");

                if(company != null && companies != null && companies.indexOf(company) != -1)
                    companies.set(companies.indexOf(company), company);

                loadCompanies(companies);
                break;
            case MessageEvent.REPRESENTATIVE_UPDATED:
                User user = (User) event.get("ITEM");

                if (user.getId() != getCApp().getSignedInUser().getId())
                    return;

                UserManager manager = new UserManager(ManageUserActivity.this);
                manager.getUser(new UserRetrieved() {
                    @Override
                    public void onUserRetrieved(User user, boolean verificationRequired, boolean success, String error_title) {
                        if(user != null) {
                            getCApp().setUser(user);
                            loadCompanies(user.getCompanies());
                        }
                    }
                });
                break;
            case MessageEvent.COMPANY_CREATED:
                company = (Company) event.get("ITEM");
                if(companies == null)
                    companies = new ArrayList<>();
                if(company != null)
                    companies.add(company);
                getCApp().getSignedInUser().setCompanies(companies);
                loadCompanies(companies);
                break;
            case MessageEvent.PAYMENT_SUCCESS:
                manager = new UserManager(ManageUserActivity.this);
                manager.getUser(new UserRetrieved() {
                    @Override
                    public void onUserRetrieved(User user, boolean verificationRequired, boolean success, String error_title) {
                        if(user != null)
                            getCApp().setUser(user);
                    }
                });

                getUserBalance();
                break;
        }
    }

    public static boolean isRunning = false;
}
