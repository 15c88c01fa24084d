/*
 * Shows one subscriber of a company's mailing list as a swipeable row with name and e-mail, and
 * offers to remove the subscriber from the list. setSubscriber stores the subscriber and runs
 * refreshInfo at once. Removing calls CompanyManager with this view as the callback; the callback
 * hides the loading dialog and posts the removed subscriber on the default EventBus (code 20,
 * which the mailing-list screen handles).
 */
package components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvorix.app.R;
import com.daimajia.swipe.SwipeLayout;

import global.CustomViews.CSwipeLayout;
import global.CustomViews.SwipeItem;

import helpers.DialogHelper;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.Subscriber;
import networking.interfaces.MailingListStatusToggled;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

public class SubscriberLayout extends LinearLayout implements MailingListStatusToggled {
    String TAG = "SubscriberLayout";

    TextView name;
    TextView email;
    SwipeItem remove;
    CSwipeLayout swipeLayout;
    Subscriber subscriber;
    Company company;
    DialogHelper dialogHelper;

    public SubscriberLayout(Context context) {
        super(context);
        init(context);
    }

    public SubscriberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        dialogHelper = DialogHelper.getInstance();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_subscriber, this);
        swipeLayout = (CSwipeLayout) findViewById(R.id.swipe);
        name = (TextView) findViewById(R.id.name);
        email = (TextView) findViewById(R.id.email);
        remove = (SwipeItem) findViewById(R.id.remove);
        // Attaches the options panel as the right-edge drag view.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, findViewById(R.id.options));
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
        refreshInfo();
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void refreshInfo() {
        if (subscriber == null) {
            name.setText("~");
            email.setText("");
            remove.setOnClickListener(null);
            return;
        }

        name.setText(subscriber.getName());
        email.setText(subscriber.getEmail());

        remove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.close(true);
                dialogHelper.showLoadingDialog(getContext(), "Removing");
                new CompanyManager(getContext()).removeFromMailingList(subscriber.getId(), SubscriberLayout.this);
            }
        });
    }

    @Override
    public void onMailingListStatusToggled(boolean isMember, boolean success, String error) {
        if (!success)
            dialogHelper.hideLoadingDialogError(getContext(), "Remove Failed", error);
        else {
            dialogHelper.hideLoadingDialog();
            MessageEvent messageEvent = new MessageEvent(MessageEvent.SUBSCRIBER_REMOVED);
            messageEvent.put("ITEM", subscriber);
            EventBus.getDefault().post(messageEvent);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        swipeLayout.setOnClickListener(onClickListener);
    }
}
