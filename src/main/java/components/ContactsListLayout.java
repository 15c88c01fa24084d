/*
 * Renders one contacts list as a swipeable row and drives its delete and rename actions. A caller
 * passes a ContactsList to setContactsList, which stores it and runs refreshInfo. refreshInfo
 * fills the labels and rebinds the swipe buttons. When the application holds a sync percentage for
 * that list, it also polls that value. Delete and rename go through UserManager with this view as
 * the callback, and those callbacks hide the loading dialog and post the result on the default
 * EventBus. The list object is shared state: the checkbox writes its checked flag straight back
 * into it.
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
import global.CustomViews.StylishDialog.StylishDialog;
import global.CustomViews.SwipeItem;

import helpers.CLog;
import helpers.CalendarHelper;
import helpers.DialogHelper;
import helpers.Util;

import networking.beans.ContactsList;
import networking.beans.MessageEvent;
import networking.interfaces.ContactsListDeleted;
import networking.interfaces.ContactsListUpdated;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;

public class ContactsListLayout extends LinearLayout implements ContactsListDeleted, ContactsListUpdated {
    String TAG = "ContactsListLayout";

    TextView listName, contacts, email, sms, label, details, percentage;
    ImageView picture;
    CSwipeLayout swipeLayout;
    ContactsList contactsList;
    DialogHelper dialogHelper;
    SwipeItem delete, edit;
    CheckBox checkBox;
    Runnable syncPoll;

    public ContactsListLayout(Context context) {
        super(context);
        init(context);
    }

    public ContactsListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates the row layout into this LinearLayout and caches every child view. Both
     * constructors call it, so all fields are set before any setter runs. The options panel is
     * attached as the right-edge drag view of the swipe layout.
     */
    private void init(final Context context) {
        dialogHelper = DialogHelper.getInstance();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_contacts_list_item, this);
        swipeLayout = (CSwipeLayout) findViewById(R.id.swipe);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, findViewById(R.id.options));
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, findViewById(0));
        listName = (TextView) findViewById(R.id.listName);
        contacts = (TextView) findViewById(R.id.contacts);
        email = (TextView) findViewById(R.id.email);
        sms = (TextView) findViewById(R.id.sms);
        picture = (ImageView) findViewById(R.id.picture);
        label = (TextView) findViewById(R.id.label);
        details = (TextView) findViewById(R.id.details);
        percentage = (TextView) findViewById(R.id.percentage);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        delete = (SwipeItem) findViewById(R.id.delete);
        edit = (SwipeItem) findViewById(R.id.edit);
    }

    /**
     * Replacing the list always triggers a full refresh, so a recycled row rebinds every label and
     * listener to the new item.
     */
    public void setContactsList(final ContactsList contactsList) {
        this.contactsList = contactsList;
        refreshInfo();
    }

    /**
     * Fills the row from contactsList, or resets it to placeholders when there is none. In the
     * null branch the delete, edit and check box listeners are removed, so tapping them on a
     * placeholder row does nothing.
     */
    public void refreshInfo() {
        syncPoll = null;
        if (contactsList == null) {
            listName.setText("List Name");
            contacts.setText("~");
            percentage.setVisibility(GONE);
            delete.setOnClickListener(null);
            edit.setOnClickListener(null);
            setBackgroundColor(0);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(false);
        } else {
            Util.loadImage(contactsList.getImage(), picture, R.drawable.no_image, R.drawable.no_image);
            label.setText("");
            listName.setText(contactsList.getTitle());
            contacts.setText("Total Contacts: " + contactsList.getCount());
            String emailCount = String.valueOf(contactsList.getEmailCount());
            String smsCount = String.valueOf(contactsList.getSmsCount());
            // Counts are joined with "#" for SMS and "@" for email, e.g. smsCount 3 and emailCount
            // 12 give "#3 @12".
            String detailsText = "#" + smsCount + " @" + emailCount;
            // Turns a timestamp in yyyy-MM-dd HH:mm:ss form into MM/dd/yy. When reformatDateString
            // returns null, the date suffix is left off and the text stays "#3 @12".
            String createdDate = CalendarHelper.reformatDateString(contactsList.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "MM/dd/yy");
            if (createdDate != null) detailsText += " - " + createdDate;
            details.setText(detailsText);
            // Closes the swipe first, then shows a blocking loading dialog, then asks UserManager
            // to delete by id. onContactsListDeleted is where that dialog is dismissed.
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close(true);
                    dialogHelper.showLoadingDialog(getContext(), "Deleting");
                    new UserManager(getContext()).deleteContactsList(contactsList.getId(), ContactsListLayout.this);
                }
            });
            // Opens a dialog prefilled with the current title. The rename request is sent from the
            // input listener's onConfirmClicked.
            edit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close(true);
                    new StylishDialog(getContext())
                            .setIconRes(R.drawable.data_name)
                            .setTitle("Edit Name")
                            .setBody("Enter list name")
                            .setPositiveButton("Save", new StylishDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked(StylishDialog dialog, View view) {
                                }
                            })
                            .setNegativeButton("Cancel", null)
                            .setInput(contactsList.getTitle(), contactsList.getTitle(), "Enter name", new StylishDialog.InputListener() {
                                @Override
                                public boolean check(String content) {
                                    // Returns false for empty or whitespace-only input such as "
                                    // ", and true once any visible character is present.
                                    return !content.trim().isEmpty();
                                }

                                @Override
                                public void onConfirmClicked(StylishDialog dialog, String title) {
                                    // The input dialog is dismissed before the loading dialog
                                    // appears, and the result arrives in onContactsListUpdated.
                                    dialog.dismiss();
                                    dialogHelper.showLoadingDialog(getContext(), "Updating");
                                    new UserManager(getContext()).updateList(contactsList.getId(), title, ContactsListLayout.this);
                                }
                            })
                            .show();
                }
            });
            // The application object keeps sync percentages keyed by list id, and polling starts
            // only when this list has an entry.
            final CApp cApp = (CApp) getContext().getApplicationContext();
            if (cApp.getSyncPercentage().containsKey(contactsList.getId())) {
                CLog.e(TAG, "True");
                // Poll the sync progress every 2 seconds until it reaches 100%
                new Handler().post(syncPoll = new Runnable() {
                    @Override
                    public void run() {
                        // A rebind replaces or ends this poll, so it stops.
                        if (syncPoll != this) return;
                        // The check reads the current contactsList field on every tick. Once the
                        // entry leaves the map, the loop falls through to the final branch and
                        // stops rescheduling.
                        if (contactsList != null && cApp.getSyncPercentage().containsKey(contactsList.getId())) {
                            Integer per = cApp.getSyncPercentage().get(contactsList.getId());
                            if (per != 100) {
                                percentage.setVisibility(VISIBLE);
                                percentage.setText(per + "%");
                                // postDelayed is this view's own method, so the same Runnable is
                                // queued on this view. For example, a value of 40 shows "40%" and
                                // is checked again two seconds later.
                                postDelayed(this, 2000);
                                return;
                            }
                        }
                        // Reached when the value is 100 or the entry is gone. It posts a
                        // MessageEvent with code 34 and hides the percentage, ending the loop.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_CONTACTS_LISTS));
                        percentage.setVisibility(GONE);
                    }
                });
            }

            // The checked state lives in contactsList itself, and each tap writes straight back to
            // it, so the selection survives rebinding the row.
            checkBox.setChecked(contactsList.isChecked());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    contactsList.setChecked(isChecked);
                }
            });
        }
    }


    @Override
    public void onContactsListDeleted(String id, boolean success, String error) {
        if (!success)
            dialogHelper.hideLoadingDialogError(getContext(), "Delete Failed", error);
        else {
            dialogHelper.hideLoadingDialog();
            MessageEvent messageEvent = new MessageEvent(MessageEvent.CONTACTS_LIST_DELETED);
            messageEvent.put("ID", id);
            EventBus.getDefault().post(messageEvent);
        }
    }

    @Override
    public void onContactsListUpdated(ContactsList contactsList, boolean success, String error) {
        if (!success)
            dialogHelper.hideLoadingDialogError(getContext(), "Updated Failed", error);
        else {
            dialogHelper.hideLoadingDialog();
            MessageEvent messageEvent = new MessageEvent(MessageEvent.CONTACTS_LISTS_UPDATED);
            messageEvent.put("ITEM", contactsList);
            EventBus.getDefault().post(messageEvent);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        swipeLayout.setOnClickListener(onClickListener);
    }

    /**
     * Parameters map by to left, td to right, tu to top and bu to bottom, which differs from the
     * call order. For example, (false, true, false, false) allows only the right-edge swipe that
     * exposes the options.
     */
    public void setSwipeEnabled(boolean by, boolean td, boolean tu, boolean bu) {
        swipeLayout.setTopSwipeEnabled(tu);
        swipeLayout.setBottomSwipeEnabled(bu);
        swipeLayout.setLeftSwipeEnabled(by);
        swipeLayout.setRightSwipeEnabled(td);
    }
}
