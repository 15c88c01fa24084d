/*
 * Renders one contact as a swipeable row with a checkbox, avatar, phone, social icons and
 * right-edge options to move, delete or sync it. setContact binds the Contact, and refreshInfo
 * fills the views and wires the option listeners; each listener reads the bound contact when
 * clicked. Move is handed to an OnMoveItemClick callback, and sync opens a confirmation dialog.
 * Delete calls UserManager with this view as the ContactDeleted callback, and onContactDeleted
 * then closes the loading dialog and, on success, posts a CONTACT_DELETED event with the id.
 */
package components;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alvorix.app.R;
import com.alvorix.app.User.dialogs.ConfirmSyncContactsDialog;
import com.daimajia.swipe.SwipeLayout;

import global.CustomViews.CSwipeLayout;
import global.CustomViews.SwipeItem;

import helpers.DialogHelper;
import helpers.Util;

import java.util.ArrayList;

import networking.beans.Contact;
import networking.beans.MessageEvent;
import networking.interfaces.ContactDeleted;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;

public class ContactLayout extends LinearLayout implements ContactDeleted {
    String TAG = "ContactLayout";

    CSwipeLayout swipeLayout;
    SwipeItem move, delete;
    CheckBox checkBox;

    TextView name;
    TextView phone;

    TextView label;
    ImageView picture;
    ImageView email, sync;

    ImageView facebook, twitter, instagram, linkedin, tiktok, youtube, alvorix;

    Contact contact;

    DialogHelper dialogHelper;

    /**
     * Optional. When it is null, tapping move only closes the swipe panel.
     */
    OnMoveItemClick onMoveItemClick = null;

    public ContactLayout(Context context) {
        super(context);
        init(context);
    }

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflating with this as root puts the row's children under this view so the lookups below
     * find them. The options view becomes the right drag edge.
     */
    private void init(Context context) {
        dialogHelper = DialogHelper.getInstance();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.contact_item_layout, this);

        swipeLayout = findViewById(R.id.swipe);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, findViewById(R.id.options));
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, findViewById(0));

        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);

        picture = findViewById(R.id.picture);
        label = findViewById(R.id.label);

        checkBox = findViewById(R.id.checkBox);

        facebook = findViewById(R.id.facebook);
        twitter = findViewById(R.id.twitter);
        linkedin = findViewById(R.id.linkedin);
        instagram = findViewById(R.id.instagram);
        tiktok = findViewById(R.id.tiktok);
        youtube = findViewById(R.id.youtube);
        alvorix = findViewById(R.id.alvorix);
        email = findViewById(R.id.email);

        sync = findViewById(R.id.sync);
        move = findViewById(R.id.move);
        delete = findViewById(R.id.delete);
    }

    public void setContact(Contact contact) {
        this.contact = contact;
        refreshInfo();
    }

    public void setOnMoveItemClick(OnMoveItemClick l) {
        this.onMoveItemClick = l;
    }

    /**
     * With no contact it resets the texts and detaches every listener, so a reused row keeps no
     * handler for an earlier contact. The checkbox listener is removed before unchecking, so that
     * change writes to no item.
     */
    public void refreshInfo() {
        if (contact == null) {
            name.setText("Name");
            phone.setText("~");
            move.setOnClickListener(null);
            delete.setOnClickListener(null);
            sync.setOnClickListener(null);
            setBackgroundColor(0);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(false);
            return;
        }

        // An avatar is drawn from the name only when there is no image and the name is non-empty.
        // It is a light gray fill with the name's first letter in upper case, so "anna" shows "A".
        // In every other case the image is loaded with the two placeholder drawables and the
        // letter is cleared.
        if ((contact.getImage() == null || contact.getImage().isEmpty()) && contact.getName() != null && !contact.getName().isEmpty()) {
            picture.setImageDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.light_gray)));
            label.setText("" + ((Character.toUpperCase(contact.getName().charAt(0)))));
        } else {
            Util.loadImage(contact.getImage(), picture, R.drawable.no_image, R.drawable.nav_add);
            label.setText("");
        }

        name.setText(contact.getName() == null ? "N/A" : contact.getName());
        phone.setText(contact.getPhone() == null ? "N/A" : contact.getPhone());

        // Each channel icon is shown only when its value is non-null and non-empty.
        email.setVisibility(contact.getEmail() == null || contact.getEmail().isEmpty() ? GONE : VISIBLE);
        facebook.setVisibility(contact.getFacebook() == null || contact.getFacebook().isEmpty() ? GONE : VISIBLE);
        twitter.setVisibility(contact.getTwitter() == null || contact.getTwitter().isEmpty() ? GONE : VISIBLE);
        instagram.setVisibility(contact.getInstagram() == null || contact.getInstagram().isEmpty() ? GONE : VISIBLE);
        linkedin.setVisibility(contact.getLinkedin() == null || contact.getLinkedin().isEmpty() ? GONE : VISIBLE);
        tiktok.setVisibility(contact.getTiktok() == null || contact.getTiktok().isEmpty() ? GONE : VISIBLE);
        youtube.setVisibility(contact.getYoutube() == null || contact.getYoutube().isEmpty() ? GONE : VISIBLE);
        alvorix.setVisibility(contact.getAlvorix() == null || contact.getAlvorix().isEmpty() ? GONE : VISIBLE);

        // Done before the new listener is added. Any listener left from an earlier binding reads
        // the contact field, which now holds this contact, so it only rewrites the flag the
        // contact already has.
        checkBox.setChecked(contact.isChecked());

        // Keeps the checked state on the Contact itself, so the selection survives the row being
        // rebound to another item and back.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                contact.setChecked(isChecked);
            }
        });

        move.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.close(true);
                if (onMoveItemClick != null) {
                    onMoveItemClick.onMoveContactClicked(contact);
                }
            }
        });

        // The result arrives in onContactDeleted, and the loading dialog shown here stays up until
        // then.
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.close(true);
                dialogHelper.showLoadingDialog(getContext(), "Deleting");
                new UserManager(getContext()).deleteContact(contact.getId(), ContactLayout.this);
            }
        });

        // Syncs only this contact by passing a one-element id list and a total of 1 to the
        // confirmation dialog. The cast requires the view's context to be an AppCompatActivity;
        // otherwise a ClassCastException is thrown.
        sync.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.close(true);
                ArrayList<Integer> contactsIds = new ArrayList<>();
                contactsIds.add(contact.getId());
                new ConfirmSyncContactsDialog()
                        .setContactsIds(contactsIds)
                        .setTotalCount(1)
                        .show(((AppCompatActivity) getContext()).getSupportFragmentManager());
            }
        });
    }

    /**
     * On failure the loading dialog is replaced by an error dialog with the message, and nothing
     * is posted. On success the dialog is hidden and the id is posted so a subscriber can drop the
     * row, because this view does not remove itself.
     */
    @Override
    public void onContactDeleted(int id, boolean isSuccess, String errorMessage) {
        if (!isSuccess) {
            dialogHelper.hideLoadingDialogError(getContext(), "Delete Failed", errorMessage);
            return;
        }
        dialogHelper.hideLoadingDialog();

        MessageEvent event = new MessageEvent(MessageEvent.CONTACT_DELETED);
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

    /**
     * Lets the list's owner decide where a contact moves. It is called after the swipe panel
     * starts closing.
     */
    public interface OnMoveItemClick {
        void onMoveContactClicked(Contact contact);
    }
}
