/*
 * Connects RequestedPromotionActivity to its layout: the constructor looks up each required view
 * under the source root, stores it in the activity's fields, and routes clicks on the userInfo
 * view to onCompanyInfoPressed. unbind reverses this, nulling those fields and the click listener
 * before the base binding clears its own, and may run only once.
 */
package com.alvorix.app.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.cyrotor.iostabbar.iOSTabLayout;

import global.CustomViews.CustomViewPager;

public class RequestedPromotionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RequestedPromotionActivity target;

    private View userInfoView;

    public RequestedPromotionActivity_ViewBinding(RequestedPromotionActivity target) {
        // With no root given, the activity window's decor view is searched, which covers the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public RequestedPromotionActivity_ViewBinding(final RequestedPromotionActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout lacking
        // any of these views fails at bind time rather than later.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", iOSTabLayout.class);
        target.tabBarLayout = Utils.findRequiredView(source, R.id.tabBarLayout, "field 'tabBarLayout'");
        View view;
        view = Utils.findRequiredView(source, R.id.userInfo, "method 'onCompanyInfoPressed'");
        userInfoView = view;
        // Rapid repeat taps are collapsed by the debouncing listener, so one tap opens one company
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompanyInfoPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RequestedPromotionActivity target = this.target;
        // target doubles as the bound flag: it is nulled on the first unbind, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.picture = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.tabBarLayout = null;

        userInfoView.setOnClickListener(null);
        userInfoView = null;

        super.unbind();
    }
}
