/*
 * Runs the company management screen: a navigation drawer whose header shows the company and the
 * signed-in user, and whose menu rows either swap a fragment into the container or open another
 * activity. onCreate reads the Company from the intent, builds the drawer, fills the header, then
 * asks for the unread notification count, so the intent must carry a Company. The shown fragment
 * is kept in a field so that back presses and the add and help buttons reach it. EventBus messages
 * refresh the header (code 3) or the badge (code 32, which NotificationsActivity posts when an
 * item is read).
 */
package com.alvorix.app.ManageCompany;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.CollectCustomerData.CollectCustomerDataActivity;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.ManageCompany.fragments.CompanyProfileFragment;
import com.alvorix.app.ManageCompany.fragments.ConversationsFragment;
import com.alvorix.app.ManageCompany.fragments.DonationsFragment;
import com.alvorix.app.ManageCompany.fragments.MailingListFragment;
import com.alvorix.app.ManageCompany.fragments.ManageFollowersFragment;
import com.alvorix.app.ManageCompany.fragments.ManageFoundersFragment;
import com.alvorix.app.ManageCompany.fragments.PromoteRequestsFragment;
import com.alvorix.app.ManageCompany.fragments.PropositionsFragment;
import com.alvorix.app.ManageCompany.fragments.ReviewsFragment;
import com.alvorix.app.ManageCompany.fragments.SettingsFragment;
import com.alvorix.app.PinActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.google.android.material.navigation.NavigationView;
import com.venmo.android.pin.util.PinHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import global.CustomViews.BadgeView;
import global.Helpers.Utils;

import helpers.Util;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.interfaces.NotificationUnreadCountRetrieved;
import networking.managers.NotificationsManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageCompanyActivity extends BaseActivity implements View.OnClickListener, NotificationUnreadCountRetrieved {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.help)
    ImageView help;

    @BindView(R.id.notificationsBadge)
    BadgeView notificationsBadge;

    /**
     * Intent extra key for the serialized Company, and also the key a code 3 MessageEvent uses for
     * the updated Company.
     */
    public static final String COMPANY = "COMPANY";

    Company company;

    // Company info vars
    CircleImageView companyPicture;
    TextView companyName;
    View viewCompanyProfile;

    // User info vars
    CircleImageView picture;
    TextView name;
    View viewProfile;

    LinearLayout menus;

    /**
     * Links the PIN creation result in onActivityResult back to the collect-reviews menu item.
     */
    private static final int CREATE_PIN_CODE_REQUEST = 401;

    /**
     * The fragment now in the container, or null after a menu item that opens an activity;
     * onBackPressed, onAddPressed and onHelpPressed all go through it.
     */
    BaseFragment fragment;
    /**
     * True only until the first selectMenu call, which opens the drawer instead of closing it, so
     * the menu is showing when the screen first appears.
     */
    boolean firstTime = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_company);
        ButterKnife.bind(this);

        // loadInfo and getUnReadCount call methods on this right after, so a Company must be
        // present under COMPANY.
        company = (Company) getIntent().getSerializableExtra(COMPANY);

        // Must run before loadInfo, which writes into the header views assigned here.
        initializeViews();

        // Unregistered in onDestroy; onMessageEvent is delivered on the main thread.
        EventBus.getDefault().register(this);

        loadInfo();
        getUnReadCount();
    }

    private void initializeViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This local shadows the drawer field that ButterKnife bound; selectMenu uses the field.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        toggle.getDrawerArrowDrawable().setColor(ContextCompat.getColor(this, R.color.global_tint));

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        DrawerLayout.LayoutParams navLayoutParams = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        // The drawer panel gets 85% of the screen width, e.g. 918 px on a 1080 px display.
        navLayoutParams.width = (int) (displaymetrics.widthPixels * 0.85);
        navigationView.setLayoutParams(navLayoutParams);

        View header = navigationView.inflateHeaderView(R.layout.nav_header_manage_company);

        // Initialize company info
        companyPicture = header.findViewById(R.id.companyPicture);
        companyName = header.findViewById(R.id.companyName);
        viewCompanyProfile = header.findViewById(R.id.viewCompanyProfile);
        picture = header.findViewById(R.id.picture);
        name = header.findViewById(R.id.name);
        viewProfile = header.findViewById(R.id.viewProfile);
        menus = header.findViewById(R.id.menus);
        View headerView = header.findViewById(R.id.header);

        // loadInfo runs after this method and sets a new listener on this same viewProfile view,
        // so this one is replaced.
        header.findViewById(R.id.viewProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (company == null) return;
                Intent intent = new Intent(ManageCompanyActivity.this, HomeActivity.class);
                intent.putExtra(COMPANY, company);
                startActivity(intent);
            }
        });

        // Adjust menu items sizes
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Shares the height below the header among all children plus four, then caps it at 45 dp:
        // 1920 px screen, 400 px header and 10 children give (1920 - 400) / 14 = 108 px, kept
        // unless 45 dp is fewer pixels. Only LinearLayout children are resized and made clickable.
        int menuItemHeight = (dm.heightPixels - headerView.getLayoutParams().height) / (menus.getChildCount() + 4);
        menuItemHeight = Math.min(menuItemHeight, Utils.dpToPx(this, 45));
        for (int i = 0; i < menus.getChildCount(); i++) {
            if (menus.getChildAt(i) instanceof LinearLayout) {
                View menuItem = menus.getChildAt(i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menuItem.getLayoutParams();
                params.height = menuItemHeight;
                menuItem.setLayoutParams(params);

                // onClick passes the row id to selectMenu, so row ids must match the nav_ cases
                // there.
                menus.getChildAt(i).setOnClickListener(this);
            }
        }

        // Company profile selected by default
        selectMenu(R.id.nav_company_profile);
    }

    /**
     * The answer comes back in onNotificationUnreadCountRetrieved; this runs at start-up and for
     * each code 32 event.
     */
    private void getUnReadCount(){
        new NotificationsManager(this).getCompanyNotificationsUnreadCount(
                company.getId(),
                this
        );
    }

    @Override
    public void onNotificationUnreadCountRetrieved(Integer unReadCount, boolean success, String message) {
        // A failed or empty answer leaves the badge showing its previous number.
        if (success && unReadCount != null){
            notificationsBadge.setNumber(unReadCount);
        }
    }

    /**
     * Runs at start-up and again for each code 3 event. It only sets text, images and listeners,
     * so a repeat call replaces what the last call set.
     */
    private void loadInfo() {
        // Load company info
        Util.loadImage(company.getLogo(), companyPicture, R.drawable.brand, R.drawable.brand);
        companyName.setText(company.getName());
        viewCompanyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManageCompanyActivity.this, HomeActivity.class);
                intent.putExtra(COMPANY, company);
                startActivity(intent);
            }
        });

        // Load user info
        Util.loadImage(getCApp().getSignedInUser().getImage(), picture, R.drawable.brand, R.drawable.brand);
        name.setText(getCApp().getSignedInUser().getName());
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so Back from the user screen does not come back here.
                finishAffinity();
                Intent intent = new Intent(ManageCompanyActivity.this, ManageUserActivity.class);
                startActivity(intent);
            }
        });
        viewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManageCompanyActivity.this, UserProfileActivity.class);
                intent.putExtra("USER", getCApp().getSignedInUser());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first. The current fragment comes next and consumes
        // the press by returning true. Only then does the activity go back.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (fragment != null) {
            if (!fragment.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        selectMenu(v.getId());
    }

    /**
     * Maps a menu id either to a fragment with its toolbar buttons (add or help) or to an activity
     * to start. An unknown id leaves both null, so only the drawer step at the end runs.
     */
    private void selectMenu(int id) {
        // Cleared first, so items that open an activity leave it null and the back, add and help
        // handlers take their null paths.
        fragment = null;
        Intent intent = null;
        boolean showAdd = false, showHelp = false;
        boolean closeDrawer = true;
        switch (id) {
            case R.id.nav_company_profile:
                fragment = new CompanyProfileFragment().setCompany(company);
                break;
            case R.id.nav_manage_founders:
                fragment = new ManageFoundersFragment().setCompany(company);
                break;
            case R.id.nav_manage_followers:
                fragment = new ManageFollowersFragment().setCompany(company);
                break;
            case R.id.nav_mailing_list:
                fragment = new MailingListFragment().setCompany(company);
                break;
            case R.id.nav_propositions:
                fragment = new PropositionsFragment().setCompany(company);
                showAdd = true;
                break;
            case R.id.nav_collect_customers_reviews:
                // The drawer stays open on both branches, because the user moves to another
                // activity.
                closeDrawer = false;
                // Without a saved PIN, the PIN screen opens first, and onActivityResult goes on to
                // CollectCustomerDataActivity once it returns RESULT_OK.
                if (PinHelper.hasDefaultPinSaved(ManageCompanyActivity.this)) {
                    intent = new Intent(ManageCompanyActivity.this, CollectCustomerDataActivity.class);
                    intent.putExtra(COMPANY, company);
                } else {
                    intent = new Intent(ManageCompanyActivity.this, PinActivity.class);
                    intent.putExtra("PIN_MODE", PinActivity.PinMode.CREATE);
                    startActivityForResult(intent, CREATE_PIN_CODE_REQUEST);
                    // Returning here also skips the firstTime and drawer steps below.
                    return; // The redirection will happen in onActivityResult
                }
                break;
            case R.id.nav_conversations:
                fragment = new ConversationsFragment().setCompany(company);
                break;
            case R.id.nav_reviews:
                fragment = new ReviewsFragment().setCompany(company);
                break;
            case R.id.nav_promote_requests:
                fragment = new PromoteRequestsFragment().setCompany(company);
                showHelp = true;
                break;
            case R.id.nav_donations:
                fragment = new DonationsFragment().setCompany(company);
                break;
            case R.id.nav_settings:
                fragment = new SettingsFragment().setCompany(company);
                break;
        }
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, fragment);
            // Does not throw if the activity state was already saved; the change can then be lost
            // if the activity is recreated.
            ft.commitAllowingStateLoss();

            setTitle(fragment.getTitle());
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(fragment.getTitle());

            add.setVisibility(showAdd ? View.VISIBLE : View.GONE);
            help.setVisibility(showHelp ? View.VISIBLE : View.GONE);

            // The row matching id gets the filled highlight and other LinearLayout rows get the
            // normal selector, so only one row looks selected.
            for (int i = 0; i < menus.getChildCount(); i++) {
                if (menus.getChildAt(i).getId() == id)
                    menus.getChildAt(i).setBackgroundResource(R.drawable.border_cornered_filled_light_gray);
                else if (menus.getChildAt(i) instanceof LinearLayout)
                    menus.getChildAt(i).setBackgroundResource(R.drawable.selector_menu_item);
            }
        } else if (intent != null) {
            // Only the collect-reviews case with a saved PIN reaches here.
            startActivity(intent);
            closeDrawer = false;
        }
        // The first call opens the drawer even for items that would close it.
        if (firstTime) {
            drawer.openDrawer(GravityCompat.START);
            firstTime = false;
        } else if (closeDrawer)
            drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * The add button is visible only with PropositionsFragment; with any other fragment the click
     * does nothing.
     */
    @OnClick(R.id.add)
    public void onAddPressed(View view) {
        if (fragment == null)
            return;
        if (fragment instanceof PropositionsFragment)
            ((PropositionsFragment) fragment).addProposition();
    }

    /**
     * The help button is visible only with PromoteRequestsFragment; with any other fragment the
     * click does nothing.
     */
    @OnClick(R.id.help)
    public void onHelpPressed(View view) {
        if (fragment == null)
            return;
        if (fragment instanceof PromoteRequestsFragment)
            ((PromoteRequestsFragment) fragment).openHelp();
    }


    /**
     * Reading an item on that screen posts a code 32 event, and onMessageEvent then refetches the
     * badge count.
     */
    @OnClick(R.id.notifications)
    public void onNotificationsPressed(View view){
        Intent intent = new Intent(ManageCompanyActivity.this, NotificationsActivity.class);
        intent.putExtra(NotificationsActivity.COMPANY_ID, company.getId());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled PIN creation does nothing and leaves the drawer open.
        if (requestCode == CREATE_PIN_CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(ManageCompanyActivity.this, CollectCustomerDataActivity.class);
            intent.putExtra(COMPANY, company);
            startActivity(intent);
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 3 carries the new Company under COMPANY; code 32 is handled without reading the
        // event.
        switch (event.getCode()) {
            // Company info updated
            case MessageEvent.COMPANY_UPDATED:
                // Later selectMenu calls pass this new object to the fragments they create.
                if (company == null || !company.equals(event.get(COMPANY))) break;
                company = (Company) event.get(COMPANY);
                loadInfo();
                break;

            // Company notifications count updated
            case MessageEvent.REFRESH_COMPANY_NOTIFICATIONS_UNREAD:
                getUnReadCount();
                break;
        }
    }
}
