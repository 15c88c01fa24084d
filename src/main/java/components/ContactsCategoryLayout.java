/*
 * Renders one contacts list as a swipeable row showing its image, name, list count and SMS/email
 * totals, with a right-edge delete action and a checkbox that writes the selection back to the
 * ContactsCategory. When the application's sync-percentage map has an entry for the bound id,
 * refreshInfo starts a poll that shows the percentage. The poll ends when the value reaches 100 or
 * the entry disappears, and then posts REFRESH_CONTACTS_LISTS. The syncPoll field ties a poll to
 * one binding: refreshInfo clears it first, so a poll from an earlier binding stops on its next
 * run.
 */
package components;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.daimajia.swipe.SwipeLayout;

import global.CustomViews.CSwipeLayout;
import global.CustomViews.SwipeItem;

import helpers.DialogHelper;
import helpers.Util;

import networking.beans.ContactsCategory;
import networking.beans.MessageEvent;
import networking.interfaces.ContactsCategoryDeleted;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;

public class ContactsCategoryLayout extends LinearLayout implements ContactsCategoryDeleted {
    String TAG = "ContactsCategoryLayout";

    CSwipeLayout swipeLayout;
    SwipeItem delete, edit;
    CheckBox checkBox;

    TextView listName;
    TextView contacts;
    TextView percentage;
    TextView sms;
    TextView email;
    TextView details;

    ImageView picture;
    TextView label;

    ContactsCategory contactsCategory;
    /**
     * The poll that belongs to the current binding. A running poll continues only while it is the
     * object stored here.
     */
    Runnable syncPoll;

    DialogHelper dialogHelper;

    public ContactsCategoryLayout(Context context) {
        super(context);
        init(context);
    }

    public ContactsCategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        dialogHelper = DialogHelper.getInstance();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_contacts_category_item, this);

        swipeLayout = findViewById(R.id.swipe);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, findViewById(R.id.options));
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, findViewById(0));

        listName = findViewById(R.id.listName);
        contacts = findViewById(R.id.contacts);
        email = findViewById(R.id.email);
        sms = findViewById(R.id.sms);

        picture = findViewById(R.id.picture);
        label = findViewById(R.id.label);
        details = findViewById(R.id.details);

        percentage = findViewById(R.id.percentage);

        checkBox = findViewById(R.id.checkBox);

        delete = findViewById(R.id.delete);
        edit = findViewById(R.id.edit);
    }

    public void setContactsCategory(ContactsCategory contactsCategory) {
        this.contactsCategory = contactsCategory;
        refreshInfo();
    }

    /**
     * Clears syncPoll before anything else so a poll still running for an earlier item stops. The
     * edit option is hidden on every bind.
     */
    public void refreshInfo() {
        syncPoll = null;
        edit.setVisibility(GONE);
        if (contactsCategory == null) {
            listName.setText("List Name");
            contacts.setText("~");
            percentage.setVisibility(GONE);
            delete.setOnClickListener(null);
            edit.setOnClickListener(null);
            setBackgroundColor(0);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(false);
            return;
        }

        Util.loadImage(contactsCategory.getImage(), picture, R.drawable.no_image, R.drawable.no_image);
        label.setText("");

        listName.setText(contactsCategory.getName());
        contacts.setText("List Count: " + contactsCategory.getListsCount());

        String detailsText = "";
        // Counts of 1000 or more are shown in thousands with a k suffix. If the getters return
        // whole numbers the division truncates, so 2500 shows as 2k and 999 stays 999.
        detailsText += "SMS: " + (contactsCategory.getSms() >= 1000 ? contactsCategory.getSms() / 1000 + "k" : ("" + contactsCategory.getSms()));
        detailsText += " / Email: " + (contactsCategory.getEmails() >= 1000 ? contactsCategory.getEmails() / 1000 + "k" : ("" + contactsCategory.getEmails()));
        details.setText(detailsText);


        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.close(true);
                dialogHelper.showLoadingDialog(getContext(), "Deleting");
                new UserManager(getContext()).deleteContactsCategory(contactsCategory.getId(), ContactsCategoryLayout.this);
            }
        });

        // The application object must be CApp, because it holds the sync percentages keyed by list
        // id.
        CApp cApp = ((CApp) getContext().getApplicationContext());

        // Poll the sync progress every 2 seconds until it reaches 100%
        if (cApp.getSyncPercentage().containsKey(contactsCategory.getId())) {
            // Handler().post runs the first check on a later turn of the current thread's message
            // loop rather than inline. Later rounds are scheduled through this view's postDelayed.
            new Handler().post(syncPoll = new Runnable() {
                @Override
                public void run() {
                    // A rebind replaces or ends this poll, so it stops.
                    if (syncPoll != this) return;
                    if (contactsCategory != null && cApp.getSyncPercentage().containsKey(contactsCategory.getId())) {
                        Integer percentageValue = cApp.getSyncPercentage().get(contactsCategory.getId());

                        // The Integer is unboxed for the comparison. Any value other than exactly
                        // 100, including one above it, keeps the poll going.
                        if (percentageValue != 100) {
                            percentage.setVisibility(VISIBLE);
                            percentage.setText(percentageValue + "%");
                            postDelayed(this, 2000);
                            return;
                        }
                    }

                    // Reached when progress is 100, when the id's entry is gone, or when no list
                    // is bound. The lists are asked to refresh once and the badge is hidden.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_CONTACTS_LISTS));
                    percentage.setVisibility(GONE);
                }
            });
        }

        // Done before the listener is attached. A listener from an earlier binding reads the
        // field, which already holds this list, so it only restores the same flag.
        checkBox.setChecked(contactsCategory.isChecked());

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                contactsCategory.setChecked(isChecked);
            }
        });
    }

    /**
     * On failure it shows an error and posts nothing. On success it hides the loading dialog and
     * posts the id, leaving it to a subscriber to remove the row.
     */
    @Override
    public void onContactsCategoryDeleted(int id, boolean isSuccess, String errorMessage) {
        if (!isSuccess) {
            dialogHelper.hideLoadingDialogError(getContext(), "Delete Failed", errorMessage);
            return;
        }
        dialogHelper.hideLoadingDialog();

        MessageEvent event = new MessageEvent(MessageEvent.CONTACTS_CATEGORY_DELETED);
        event.put("ID", id);
        EventBus.getDefault().post(event);
    }

    /**
     * Attaches clicks to the swipe layout rather than this wrapper.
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
