/*
 * Hosts one of many screens, chosen by the FRAGMENT_TYPE extra of the intent that launched it.
 * onCreate reads that enum and builds the matching BaseFragment. Depending on the type, it passes
 * the fragment the ITEM extra (a Company, CampaignOffer, User or PromoteRequest) or the
 * SCROLL_TO_END flag. It then sets the toolbar buttons, takes the fragment's title and adds the
 * fragment into fragmentContainer. The edit button reopens this same activity on the influencer
 * profile, and the buy-credits button opens the recharge screen.
 */
package com.alvorix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.BuyCredits.RechargeCreditsActivity;
import com.alvorix.app.ManageCompany.fragments.CompanyProfileFragment;
import com.alvorix.app.ManageCompany.fragments.PromoteRequestsFragment;
import com.alvorix.app.ManageCompany.fragments.PropositionsFragment;
import com.alvorix.app.ManageCompany.fragments.SettingsFragment;
import com.alvorix.app.MarketingCampaigns.fragments.SendBlastFragment;
import com.alvorix.app.User.fragments.ImportContactsFragment;
import com.alvorix.app.User.fragments.InfluencerProfileFragment;
import com.alvorix.app.User.fragments.MarketplaceFragment;
import com.alvorix.app.User.fragments.MarketplacePostOfferFragment;
import com.alvorix.app.User.fragments.MyProfileFragment;
import com.alvorix.app.User.fragments.MyStatusFragment;
import com.alvorix.app.User.fragments.PrivacyPolicyFragment;
import com.alvorix.app.User.fragments.SearchCompaniesFragment;
import com.alvorix.app.User.fragments.TermsOfUseFragment;
import com.alvorix.app.User.fragments.TransactionsFragment;
import com.alvorix.app.UserProfile.fragments.RatesFragment;

import networking.beans.CampaignOffer;
import networking.beans.Company;
import networking.beans.PromoteRequest;
import networking.beans.User;

public class ContainerActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate. FRAGMENT_TYPE must hold a FragmentType, because it is
     * read back with getSerializableExtra and cast to that enum.
     */
    public static final String FRAGMENT_TYPE = "FRAGMENT_TYPE";
    public static final String ITEM = "ITEM";
    public static final String SCROLL_TO_END = "SCROLL_TO_END";
    public static final String SEARCH_VALUE = "SEARCH_VALUE";

    /**
     * Each constant maps to exactly one fragment in onCreate's switch, so adding a constant also
     * needs a new case there.
     */
    public enum FragmentType {
        MY_PROFILE, INFLUENCER_PROFILE, IMPORT_CONTACTS,
        TRANSACTIONS, PRIVACY_POLICY, TERMS_OF_USE,
        MY_STATUS,

        COMPANY_SETTINGS,
        MANAGE_INFLUENCERS,
        PROPOSITIONS,

        COMPANY_PROFILE,

        USER_SERVICE_RATES,

        SEND_BLAST,

        MARKETPLACE_POST_OFFER,
        MARKETPLACE,

        SEARCH_COMPANIES
    }

    private static final String TAG = "ContainerActivity";

    /**
     * These are set visible here only for their screens: edit for a user's own rates and
     * buyCredits for SEND_BLAST.
     */
    @BindView(R.id.edit)
    View edit;
    @BindView(R.id.buyCredits)
    View buyCredits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Binding must come after setContentView so that edit and buyCredits exist before the
        // switch changes their visibility.
        ButterKnife.bind(this);

        FragmentType fragmentType = (FragmentType) getIntent().getSerializableExtra(FRAGMENT_TYPE);
        // With no type there is nothing to show, so the activity closes rather than leave an empty
        // container.
        if (fragmentType == null) {
            finish();
            return;
        }

        BaseFragment baseFragment = null;
        switch (fragmentType) {
            case MY_PROFILE:{
                baseFragment = new MyProfileFragment();
                break;
            }
            case INFLUENCER_PROFILE: {
                // The flag defaults to false when absent; onEditPressed is the caller shown here
                // that sets it to true.
                baseFragment = new InfluencerProfileFragment().setScrollToEnd(getIntent().getBooleanExtra(SCROLL_TO_END, false));
                break;
            }
            case IMPORT_CONTACTS: {
                baseFragment = new ImportContactsFragment();
                break;
            }
            case PRIVACY_POLICY: {
                baseFragment = new PrivacyPolicyFragment();
                break;
            }
            case TERMS_OF_USE:{
                baseFragment = new TermsOfUseFragment();
                break;
            }
            case MY_STATUS:{
                baseFragment = new MyStatusFragment();
                break;
            }
            case TRANSACTIONS: {
                baseFragment = new TransactionsFragment();
                // Only this screen pans the window when the keyboard opens instead of using the
                // window's default input mode.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                break;
            }
            case COMPANY_SETTINGS:{
                // ITEM is cast to Company here and in the next three cases, so callers must put a
                // Company for these types or the cast throws ClassCastException.
                baseFragment = new SettingsFragment()
                        .setCompany((Company) getIntent().getSerializableExtra(ITEM));
                break;
            }
            case MANAGE_INFLUENCERS:{
                baseFragment = new PromoteRequestsFragment()
                        .setCompany((Company) getIntent().getSerializableExtra(ITEM));
                break;
            }
            case PROPOSITIONS:{
                baseFragment = new PropositionsFragment()
                        .setCompany((Company) getIntent().getSerializableExtra(ITEM))
                        .setOpenAddIfEmpty(true);
                break;
            }
            case COMPANY_PROFILE: {
                baseFragment = new CompanyProfileFragment()
                        .setCompany((Company) getIntent().getSerializableExtra(ITEM));
                break;
            }
            case MARKETPLACE_POST_OFFER: {
                baseFragment = new MarketplacePostOfferFragment()
                        .setCampaignOffer((CampaignOffer) getIntent().getSerializableExtra(ITEM));
                break;
            }
            case MARKETPLACE: {
                baseFragment = new MarketplaceFragment();
                break;
            }
            case SEARCH_COMPANIES:{
                baseFragment = new SearchCompaniesFragment();
                break;
            }
            case USER_SERVICE_RATES:{
                User user = (User) getIntent().getSerializableExtra(ITEM);
                baseFragment = new RatesFragment().setUser(user);
                // Edit is visible only when both the viewed user and the app's signed-in user
                // exist and share an id. For example, viewed id 7 with signed-in id 7 gives
                // VISIBLE, signed-in id 9 gives GONE, and a null on either side gives GONE.
                edit.setVisibility(user == null || getCApp().getSignedInUser() == null || user.getId() != getCApp().getSignedInUser().getId() ? View.GONE : View.VISIBLE);
                break;
            }
            case SEND_BLAST:{
                baseFragment = new SendBlastFragment()
                        .setRequestedPromotion((PromoteRequest) getIntent().getSerializableExtra(ITEM));
                // Sending a blast is the one screen offering the shortcut to buy credits.
                buyCredits.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Closes the activity if any path through the switch leaves no fragment.
        if (baseFragment == null) {
            finish();
            return;
        }

        // The toolbar title comes from the fragment itself, read before the fragment is attached.
        setTitle(baseFragment.getTitle());

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentContainer, baseFragment);
            transaction.commit();
        }
    }

    @OnClick(R.id.edit)
    public void onEditPressed(View v){
        // Starts a fresh copy of this activity rather than swapping fragments, so back returns to
        // the rates screen.
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra(FRAGMENT_TYPE, FragmentType.INFLUENCER_PROFILE);
        intent.putExtra(ContainerActivity.SCROLL_TO_END, true);
        startActivity(intent);
    }

    @OnClick(R.id.buyCredits)
    public void onBuyCreditsPressed(View v){
        // Opens the recharge screen on top; this activity stays in the back stack.
        startActivity(new Intent(this, RechargeCreditsActivity.class));
    }

}
