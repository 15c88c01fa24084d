/*
 * Binds AssignmentsCalendarActivity's views for ButterKnife and routes the previous-month and
 * next-month buttons to the activity's click methods. The constructor looks up each required id
 * and keeps the two clickable views in fields so that unbind can detach their listeners. unbind
 * nulls every field and throws if it is called a second time.
 */
package com.alvorix.app.User;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseActivity_ViewBinding;
import com.alvorix.app.R;
import com.cyrotor.customizablecalendar.ViewPagerCalendar;

public class AssignmentsCalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AssignmentsCalendarActivity target;

    /**
     * Kept so unbind can clear the click listeners set in the constructor.
     */
    private View view2131363171;
    private View view2131362947;

    public AssignmentsCalendarActivity_ViewBinding(AssignmentsCalendarActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it.
     */
    public AssignmentsCalendarActivity_ViewBinding(final AssignmentsCalendarActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.viewPagerCalendar = Utils.findRequiredViewAsType(source, R.id.viewerPageCalendar, "field 'viewPagerCalendar'", ViewPagerCalendar.class);
        target.currentMonthTitle = Utils.findRequiredViewAsType(source, R.id.currentMonthTitle, "field 'currentMonthTitle'", TextView.class);
        // previousMonth is both a field and a click target, so one lookup fills both.
        view = Utils.findRequiredView(source, R.id.previousMonth, "field 'previousMonth' and method 'onPreviousMonthPressed'");
        target.previousMonth = view;
        view2131363171 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // rapid double tap does not skip two months.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousMonthPressed(p0);
            }
        });
        target.noAssignments = Utils.findRequiredView(source, R.id.noAssignments, "field 'noAssignments'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // nextMonth has no field on the activity, so only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.nextMonth, "method 'onNextMonthPressed'");
        view2131362947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextMonthPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AssignmentsCalendarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPagerCalendar = null;
        target.currentMonthTitle = null;
        target.previousMonth = null;
        target.noAssignments = null;
        target.recyclerView = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back into the activity.
        view2131363171.setOnClickListener(null);
        view2131363171 = null;
        view2131362947.setOnClickListener(null);
        view2131362947 = null;

        super.unbind();
    }
}
