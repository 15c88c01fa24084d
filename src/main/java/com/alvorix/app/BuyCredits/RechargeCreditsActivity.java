/*
 * Shows the user's email, SMS and sync credit balances, plus a segmented control of purchasable
 * packages, each backed by a page in a view pager. Balances are first shown from values cached on
 * the application object, then refreshed through UserManager. The balance callback stores the new
 * values, notifies other EventBus subscribers and redraws. Packages come from PaymentManager
 * behind a progress and retry screen. When they arrive, the labels are sized to fit and the pager
 * adapter is built from the same list, so segment index and page index line up.
 */
package com.alvorix.app.BuyCredits;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.BuyCredits.adapters.RechargeCreditsViewPagerAdapter;
import com.alvorix.app.R;
import com.liaoinstan.springview.widget.SpringView;

import global.CustomViews.CustomViewPager;
import global.Helpers.Utils;

import java.util.ArrayList;

import networking.beans.ChargePackage;
import networking.beans.MessageEvent;
import networking.interfaces.PackagesRetrieved;
import networking.interfaces.UserBalanceRetrieved;
import networking.managers.PaymentManager;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

public class RechargeCreditsActivity extends BaseActivity implements PackagesRetrieved, UserBalanceRetrieved {
    @BindView(R.id.emails)
    TextView emails;
    @BindView(R.id.sms)
    TextView sms;
    @BindView(R.id.sync)
    TextView sync;
    @BindView(R.id.creditsTypes)
    SegmentedControl creditsTypes;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    RechargeCreditsViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_credits);
        ButterKnife.bind(this);

        // loadInfo runs before either request, so the cached balances show at once. Both requests
        // then answer through this activity's callbacks.
        initializeViews();
        loadInfo();
        getUserBalance();
        getPackages();
    }

    private void initializeViews(){
        // Pull to refresh reloads only the balance. Packages are fetched again only through the
        // retry button.
        getRefreshLayout().setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getUserBalance();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    private void getUserBalance(){
        UserManager userManager = new UserManager(this);
        userManager.getUserBalance(this);
    }

    @Override
    public void onUserBalanceRetrieved(int emails, int sms, int sync, boolean success, String message) {
        // The refresh indicator is stopped before the success check, so a failed request does not
        // leave it spinning.
        getRefreshLayout().onFinishFreshAndLoad();

        if (!success)
            return;

        this.getCApp().setEmailsBalance(emails);
        this.getCApp().setSmsBalance(sms);
        this.getCApp().setSyncBalance(sync);

        // Posted so other subscribers can pick up the balances that were just stored on the
        // application object.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_BALANCE));

        loadInfo();
    }

    private void loadInfo(){
        emails.setText(String.valueOf(this.getCApp().getEmailsBalance()));
        sms.setText(String.valueOf(this.getCApp().getSmsBalance()));
        sync.setText(String.valueOf(this.getCApp().getSyncBalance()));
    }

    private void getPackages(){
        // The retry button re-runs this same method, restarting progress and sending a new
        // request.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPackages();
            }
        });
        getLoadManager().startProgress();

        PaymentManager paymentManager = new PaymentManager(this);
        paymentManager.getPackages(this);
    }

    @Override
    public void onPackagesRetrieved(ArrayList<ChargePackage> packages, boolean success, String message) {
        // A null list is handled like a failed request and shows the error state with the returned
        // message.
        if (!success || packages == null) {
            loadManager.finishProgress(false, message);
            return;
        }

        loadManager.finishProgress(true);
        int maxTextSize = Utils.spToPx(this, 20.0F);
        int textSize = maxTextSize;
        // Room for each label is one third of the control's width, less a 10dp margin.
        int segmentWidth = creditsTypes.getWidth()/3 - Utils.dpToPx(this, 10);

        ArrayList<String> strings = new ArrayList<>();

        Paint t1Paint = new Paint();
        t1Paint.setColor(Color.BLACK);
        t1Paint.setStyle(Paint.Style.FILL);

        // Use the smallest text size that lets every package label fit in its segment
        for(ChargePackage pack:packages){
            String t = "1 "+pack.getName()+" = $"+pack.getPrice();
            strings.add(t);

            // Scans down from the maximum size to the first size at which this label fits.
            // textSize keeps the smallest fitting size seen so far. With a maximum of 55px, if one
            // label first fits at 50px and the next at 52px, textSize becomes 50 and stays 50. A
            // label that fits at no size leaves textSize unchanged.
            for(int scaledSize = maxTextSize; scaledSize > 0; scaledSize-- )
            {
                t1Paint.setTextSize(scaledSize);
                Rect bounds = new Rect();
                t1Paint.getTextBounds(t, 0, t.length(), bounds);

                if(bounds.width() < segmentWidth ){
                    if(textSize < scaledSize){
                        break;
                    }

                    textSize = scaledSize;
                    break;
                }
            }
        }

        creditsTypes.setTextSize(textSize);
        creditsTypes.removeAllSegments();
        creditsTypes.addSegments(strings);
        // Segment 0 is selected to match the pager's first page.
        creditsTypes.setSelectedSegment(0);
        creditsTypes.addOnSegmentClickListener(new OnSegmentClickListener() {
            @Override
            public void onSegmentClick(SegmentViewHolder segmentViewHolder) {
                // The absolute position is used as the page index. This matches because the
                // adapter gets the same packages list the labels were built from.
                viewPager.setCurrentItem(segmentViewHolder.getAbsolutePosition());
            }
        });

        // Swiping is disabled, so pages change only through the segmented control and the selected
        // segment stays in step with the page.
        viewPager.setPagingEnabled(false);
        adapter = new RechargeCreditsViewPagerAdapter(getSupportFragmentManager(), packages);
        viewPager.setAdapter(adapter);
        // Keeps up to ten pages on each side of the current one alive, so switching packages does
        // not recreate their fragments.
        viewPager.setOffscreenPageLimit(10);
    }
}
