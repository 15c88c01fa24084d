/*
 * Renders one campaign as a swipeable list row. Construction inflates the row layout and caches
 * its child views; setCampaign stores a Campaign and refreshInfo copies its fields into those
 * views. A right-edge options panel offers a duplicate action. That action does not copy anything
 * itself: it publishes a DUPLICATE_CAMPAIGN event carrying the campaign on the default EventBus,
 * so a subscriber does the work.
 */
package components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvorix.app.R;
import com.daimajia.swipe.SwipeLayout;

import global.CustomViews.CSwipeLayout;
import global.CustomViews.SwipeItem;

import helpers.CalendarHelper;
import helpers.DialogHelper;

import networking.beans.Campaign;
import networking.beans.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class CampaignLayout extends LinearLayout {
    String TAG = "TaskLayout";

    CSwipeLayout swipeLayout;
    SwipeItem duplicate;

    TextView campaignName;
    TextView createTime;
    TextView sentTime;
    TextView from;
    TextView lists;
    TextView status;

    ImageView email;
    ImageView sms;

    TextView smsCount;
    TextView emailCount;

    Campaign campaign;

    DialogHelper dialogHelper;


    public CampaignLayout(Context context) {
        super(context);
        init(context);
    }

    public CampaignLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors run this. Inflating with this as root places the row's children directly
     * under this LinearLayout, so every findViewById below finds them. The options view is
     * registered as the right drag edge so a swipe from that side reveals it.
     */
    private void init(Context context) {
        dialogHelper = DialogHelper.getInstance();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.campaign_item_layout, this);

        swipeLayout = findViewById(R.id.swipe);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, findViewById(R.id.options));

        campaignName = findViewById(R.id.campaignName);
        createTime = findViewById(R.id.createTime);
        sentTime = findViewById(R.id.sentTime);
        from = findViewById(R.id.from);
        lists = findViewById(R.id.lists);
        status = findViewById(R.id.status);
        emailCount = findViewById(R.id.emailCount);
        smsCount = findViewById(R.id.smsCount);
        email = findViewById(R.id.email);
        sms = findViewById(R.id.sms);
        duplicate = findViewById(R.id.duplicate);

    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
        refreshInfo();
    }

    /**
     * Can be called again after the bound Campaign changes in place. With no campaign it fills
     * placeholders and detaches the duplicate listener, so a reused row cannot post an event for
     * an earlier item.
     */
    public void refreshInfo() {
        if (campaign == null) {
            campaignName.setText("Campaign");
            sentTime.setText("~");
            createTime.setText("~");
            from.setText("~");
            lists.setText("~");
            smsCount.setText(String.valueOf(0));
            emailCount.setText(String.valueOf(0));
            status.setText("");
            duplicate.setOnClickListener(null);
            setBackgroundColor(0);
            return;
        }

        campaignName.setText((campaign.getTitle() == null ? "Campaign" : campaign.getTitle()));

        // Reparses the creation timestamp from 24-hour form into a two-digit-year, 12-hour form
        // with an AM/PM marker.
        createTime.setText(CalendarHelper.reformatDateString(campaign.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "MM/dd/yy hh:mm a"));

        // A scheduled time, when present, is shown as its date and time parts joined by a space.
        // Otherwise the last update time is shown, formatted as above.
        if (campaign.getTime() != null) {
            sentTime.setText(campaign.getTime().getDate() + " " + campaign.getTime().getCampaignTime());
        } else {
            sentTime.setText(CalendarHelper.reformatDateString(campaign.getUpdatedAt(), "yyyy-MM-dd HH:mm:ss", "MM/dd/yy hh:mm a"));
        }

        smsCount.setText(String.valueOf(campaign.getSmsCount()));
        emailCount.setText(String.valueOf(campaign.getEmailCount()));

        from.setText(campaign.getFromName() == null ? "~" : campaign.getFromName());
        // Puts a separator before every name, then strips the first one. Names A and B give ", A,
        // B" and then "A, B". With no names the string stays empty and "~" is shown.
        String listsName = "";
        for (String list : campaign.getListsName())
            listsName += ", " + list;
        listsName = listsName.replaceFirst(", ", "");
        lists.setText(listsName.isEmpty() ? "~" : listsName);

        status.setText(campaign.getStatus());

        // GONE rather than INVISIBLE lets the row close the gap left by a missing channel icon.
        email.setVisibility(campaign.getChannels().contains("email") ? View.VISIBLE : View.GONE);
        sms.setVisibility(campaign.getChannels().contains("sms") ? View.VISIBLE : View.GONE);

        // The listener reads the campaign field at click time, so it sends whichever campaign is
        // bound then. The panel is closed before the event is posted.
        duplicate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.close(true);
                MessageEvent event = new MessageEvent(MessageEvent.DUPLICATE_CAMPAIGN);
                event.put("ITEM", campaign);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Attaches clicks to the swipe layout instead of this wrapper, so the caller's listener
     * receives taps on the row.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        swipeLayout.setOnClickListener(l);
    }

    public void setSwipeEnabled(boolean isLeftSwipe, boolean isRightSwipe, boolean isTopSwipe, boolean isBottomSwipe) {
        swipeLayout.setTopSwipeEnabled(isTopSwipe);
        swipeLayout.setBottomSwipeEnabled(isBottomSwipe);
        swipeLayout.setLeftSwipeEnabled(isLeftSwipe);
        swipeLayout.setRightSwipeEnabled(isRightSwipe);
    }
}
