/*
 * Shows requested promotions on a paged month calendar. onCreate wires the calendar callbacks and
 * the list, then fetches promotions through UserManager. The fetch callback groups the promotions
 * into requestedPromotions, keyed by each campaign offer's date string. The day renderer reads
 * that map to draw a count badge on each day, and a day click copies that day's entries into the
 * list below. Keys are matched against Day.toString, so both date formats must agree for any badge
 * or entry to appear. A failed fetch leaves the map unchanged and offers a retry.
 */
package com.alvorix.app.User;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.RequestedPromotionsAdapter;
import com.alvorix.app.User.dialogs.RequestedPromotionInfoDialog;
import com.cyrotor.customizablecalendar.ViewPagerCalendar;
import com.cyrotor.customizablecalendar.interfaces.OnCellSelectListener;
import com.cyrotor.customizablecalendar.interfaces.OnDayClickListener;
import com.cyrotor.customizablecalendar.interfaces.OnDayRenderListener;
import com.cyrotor.customizablecalendar.interfaces.OnMonthChangeListener;
import com.cyrotor.customizablecalendar.models.Day;

import helpers.CalendarHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import networking.beans.PromoteRequest;
import networking.interfaces.RequestedPromotionsRetrieved;
import networking.managers.UserManager;

public class AssignmentsCalendarActivity extends BaseActivity implements RequestedPromotionsRetrieved {


    @BindView(R.id.viewerPageCalendar)
    ViewPagerCalendar viewPagerCalendar;

    @BindView(R.id.currentMonthTitle)
    TextView currentMonthTitle;

    @BindView(R.id.previousMonth)
    View previousMonth;

    @BindView(R.id.noAssignments)
    View noAssignments;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    RequestedPromotionsAdapter adapter;
    /**
     * Each value holds one date's requests in arrival order; the whole map is rebuilt on every
     * successful fetch.
     */
    HashMap<String, ArrayList<PromoteRequest>> requestedPromotions = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignments_calendar);
        ButterKnife.bind(this);
        initializeViews();
        // Runs after initializeViews has registered the month-change listener, so any month
        // notification it triggers reaches that listener.
        viewPagerCalendar.notifyMonthChanged();
        // The calendar first draws with an empty map, and badges appear only after the fetch
        // callback calls notifyDataSetChanged.
        getRequestedPromotions();
    }


    private void initializeViews() {
        viewPagerCalendar.setOnDayRenderListener(new OnDayRenderListener() {
            @Override
            public void onDayRendered(Day day, View view, boolean isSelected) {


                TextView dayTitle = (TextView) view.findViewById(R.id.dayTitle);
                TextView badge = (TextView) view.findViewById(R.id.badge);
                dayTitle.setText(String.valueOf(day.getDay()));
                // The badge text is the size of the list stored under this day's toString key, or
                // 0 when the key is absent; for example, two requests on that date show 2.
                badge.setText(String.valueOf(requestedPromotions.get(day.toString()) != null ? requestedPromotions.get(day.toString()).size() : 0));
                // A missing key and an empty list both hide the badge, so a 0 badge is never
                // visible.
                if (requestedPromotions.get(day.toString()) != null && !requestedPromotions.get(day.toString()).isEmpty()) {
                    badge.setVisibility(View.VISIBLE);
                } else {
                    badge.setVisibility(View.GONE);
                }
                // Days from neighbouring months shown in the grid get the muted colour pair.
                if (day.getDayType() == Day.DayType.CURRENT_MONTH) {
                    view.setBackgroundColor(ContextCompat.getColor(AssignmentsCalendarActivity.this, R.color.colorSchema15));
                    dayTitle.setTextColor(ContextCompat.getColor(AssignmentsCalendarActivity.this, R.color.colorSchema1));
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(AssignmentsCalendarActivity.this, R.color.colorSchema31));
                    dayTitle.setTextColor(ContextCompat.getColor(AssignmentsCalendarActivity.this, R.color.colorSchema9));
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        viewPagerCalendar.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(Day day, View view) {
                // Uses the same key as the renderer. A day with no entry yields null, which
                // empties the list and shows the empty-state view.
                ArrayList<PromoteRequest> dayEvents = requestedPromotions.get(day.toString());
                // adapter is created later in initializeViews, but this listener only runs on a
                // click, and by then the adapter is set.
                adapter.clear();
                if (dayEvents != null) {
                    adapter.addAll(dayEvents);
                }
                adapter.notifyDataSetChanged();
                noAssignments.setVisibility(dayEvents == null || dayEvents.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        viewPagerCalendar.setOnCellSelectListener(new OnCellSelectListener() {
            @Override
            public void onCellSelected(View view, Day day) {
                // Selection colours replace the rendered colours, and the badge is left as it was.
                TextView dayTitle = (TextView) view.findViewById(R.id.dayTitle);
                view.setBackgroundColor(ContextCompat.getColor(AssignmentsCalendarActivity.this, R.color.colorSchema1));
                dayTitle.setTextColor(ContextCompat.getColor(AssignmentsCalendarActivity.this, R.color.textColorSchema1));

            }

            @Override
            public void onCellUnselected(View view, Day day) {
                TextView dayTitle = (TextView) view.findViewById(R.id.dayTitle);
                view.setBackgroundColor(ContextCompat.getColor(AssignmentsCalendarActivity.this, R.color.colorSchema15));
                dayTitle.setTextColor(ContextCompat.getColor(AssignmentsCalendarActivity.this, R.color.colorSchema1));
                // After resetting to the current-month colours, days outside the current month get
                // the muted pair again, which matches what onDayRendered draws.
                if (day.getDayType() == Day.DayType.CURRENT_MONTH) {
                    view.setBackgroundColor(ContextCompat.getColor(AssignmentsCalendarActivity.this, R.color.colorSchema15));
                } else {

                    view.setBackgroundColor(ContextCompat.getColor(AssignmentsCalendarActivity.this, R.color.colorSchema31));
                    dayTitle.setTextColor(ContextCompat.getColor(AssignmentsCalendarActivity.this, R.color.colorSchema9));

                }
            }
        });

        viewPagerCalendar.setOnMonthChangeListener(new OnMonthChangeListener() {
            @Override
            public void onMonthChanged(int month, int year) {
                // month is used as a zero-based Calendar.MONTH value, so 0 gives January. Setting
                // day 1 keeps a day such as the 31st from rolling the date into the following
                // month.
                Calendar date = Calendar.getInstance();
                date.set(Calendar.YEAR, year);
                date.set(Calendar.MONTH, month);
                date.set(Calendar.DAY_OF_MONTH, 1);

                currentMonthTitle.setText(CalendarHelper.formatDate(date.getTime(), "MMM yyyy"));
                // INVISIBLE keeps the arrow's space in the layout, whereas GONE would remove it.
                previousMonth.setVisibility(viewPagerCalendar.atFirstMonth() ? View.INVISIBLE : View.VISIBLE);
            }
        });

        // Redraws the cells with the listeners just installed.
        viewPagerCalendar.notifyDataSetChanged();

        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager1);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        adapter = new RequestedPromotionsAdapter(this);
        // A tapped row opens a dialog showing that request.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PromoteRequest promoteRequest = adapter.getItem(position);
                new RequestedPromotionInfoDialog().setRequestedPromotion(promoteRequest).show(AssignmentsCalendarActivity.this);
            }
        });
        recyclerView.setAdapter(adapter);

    }

    @OnClick(R.id.nextMonth)
    public void onNextMonthPressed(View view) {
        viewPagerCalendar.nextMonth();
    }

    @OnClick(R.id.previousMonth)
    public void onPreviousMonthPressed(View view) {
        viewPagerCalendar.previousMonth();
    }

    /**
     * Sets itself as the retry action before showing progress, so a failed load can be retried any
     * number of times through the same flow.
     */
    private void getRequestedPromotions() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRequestedPromotions();
            }
        });
        getLoadManager().startProgress();
        // The result comes back through this activity's onRequestedPromotionsRetrieved.
        new UserManager(this).getRequestedPromotions(this);
    }

    @Override
    public void onRequestedPromotionsRetrieved(ArrayList<PromoteRequest> requestedPromotios, boolean success, String message) {
        // A null list counts as a failure even when success is true, and on failure the previous
        // map is kept.
        if (success && requestedPromotios != null) {
            requestedPromotions.clear();
            for (PromoteRequest promoteRequest : requestedPromotios) {
                // Requests without a campaign offer have no date to key by, so they never appear
                // on the calendar.
                if (promoteRequest.getCampaignOffer() == null) {
                    continue;
                }
                // Creates a date's list on first use; for example, three requests whose offers
                // share one date end up in a single three-element list under that date.
                if (requestedPromotions.get(promoteRequest.getCampaignOffer().getDate()) == null) {
                    requestedPromotions.put(promoteRequest.getCampaignOffer().getDate(), new ArrayList<PromoteRequest>());
                }
                requestedPromotions.get(promoteRequest.getCampaignOffer().getDate()).add(promoteRequest);
            }
            // Re-renders the calendar so the badges reflect the new map. The list below is not
            // refreshed until the user clicks a day.
            viewPagerCalendar.notifyDataSetChanged();
            getLoadManager().finishProgress(true);
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }
}
