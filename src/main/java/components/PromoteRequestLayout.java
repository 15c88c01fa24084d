/*
 * Shows one promote request as a swipeable row. init inflates the layout and caches its child
 * views. setPromoteRequest stores the request, and refreshInfo fills the views and wires the click
 * handlers from it. The picture or initial, rating, influencer tags, and contact and follower
 * counts come from the request's user, and any count row whose value is null or "0" is hidden.
 * Flipping the status switch asks CompanyManager to toggle the request, with this view as the
 * callback. onPromoteRequestUpdated restores the switch on failure and posts an EventBus event on
 * success.
 */
package components;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvorix.app.Messaging.MessagingActivity;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;
import com.daimajia.swipe.SwipeLayout;
import com.kyleduo.switchbutton.SwitchButton;

import global.CustomViews.CSwipeLayout;
import global.CustomViews.SwipeItem;

import helpers.DialogHelper;
import helpers.Util;

import me.gujun.android.taggroup.TagGroup;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.Contact;
import networking.beans.MessageEvent;
import networking.beans.PromoteRequest;
import networking.beans.User;
import networking.interfaces.ContactDeleted;
import networking.interfaces.PromoteRequestUpdated;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

public class PromoteRequestLayout extends LinearLayout implements ContactDeleted, PromoteRequestUpdated {
    String TAG = "PromoteRequestLayout";
    ImageView picture, assignments;
    TextView name;
    TextView label;
    SwipeItem message;
    CSwipeLayout swipeLayout;
    TextView status;
    SwitchButton statusToggle;

    MaterialRatingBar ratingBar;
    TagGroup tagGroup;
    TextView facebook;
    TextView twitter;
    TextView linkedin;
    TextView instagram;
    TextView email;
    TextView sms;

    CheckBox checkBox;

    DialogHelper dialogHelper;
    PromoteRequest promoteRequest;

    public PromoteRequestLayout(Context context) {
        super(context);
        init(context);
    }

    public PromoteRequestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        dialogHelper = DialogHelper.getInstance();
        // Inflating with this as the root attaches the layout's views as children, which is what
        // lets the findViewById calls below find them.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_promote_request, this);

        swipeLayout = (CSwipeLayout) findViewById(R.id.swipe);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, findViewById(R.id.options));
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, findViewById(0));

        name = (TextView) findViewById(R.id.name);
        picture = (ImageView) findViewById(R.id.picture);
        label = (TextView) findViewById(R.id.label);
        assignments = (ImageView) findViewById(R.id.assignments);

        checkBox = (CheckBox) findViewById(R.id.checkBox);
        ratingBar = (MaterialRatingBar) findViewById(R.id.ratingBar);

        facebook = (TextView) findViewById(R.id.facebook);
        twitter = (TextView) findViewById(R.id.twitter);
        linkedin = (TextView) findViewById(R.id.linkedin);
        instagram = (TextView) findViewById(R.id.instagram);

        email = (TextView) findViewById(R.id.email);
        sms = (TextView) findViewById(R.id.sms);

        tagGroup = (TagGroup) findViewById(R.id.tagGroup);

        status = (TextView) findViewById(R.id.status);
        statusToggle = (SwitchButton) findViewById(R.id.statusToggle);

        message = (SwipeItem) findViewById(R.id.message);
    }

    /**
     * Use this rather than assigning the field, because only refreshInfo rebinds the views and
     * listeners to the new request.
     */
    public void setPromoteRequest(PromoteRequest promoteRequest) {
        this.promoteRequest = promoteRequest;

        refreshInfo();
    }

    /**
     * With no request, only the name placeholder, the click listeners, the background and the
     * checkbox are reset before returning. Other views keep whatever they last showed.
     */
    public void refreshInfo() {
        if (promoteRequest == null) {
            name.setText("Name");
            message.setOnClickListener(null);
            statusToggle.setOnClickListener(null);
            picture.setOnClickListener(null);
            name.setOnClickListener(null);
            setBackgroundColor(0);
            checkBox.setChecked(false);
            return;
        }
        User user = promoteRequest.getUser();
        if(user != null) {
            // Because && binds tighter than ||, the image path runs when there is a non-empty
            // image, or when there is no usable name to take an initial from. Example: image null
            // and name "ana" gives a gray square with label "A". Image "" and name null goes to
            // loadImage with its placeholders. The else branch therefore only runs with a
            // non-empty name, so charAt(0) always has a character.
            if (user.getImage() != null && !user.getImage().isEmpty() || user.getName() == null || user.getName().isEmpty()) {
                Util.loadImage(user.getImage(), picture, R.drawable.no_image, R.drawable.nav_add);
                label.setText("");
            } else {
                picture.setImageDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.light_gray)));
                label.setText("" + Character.toUpperCase(user.getName().charAt(0)));
            }

            name.setText(user.getName());

            // A rating of 0 hides the bar entirely instead of showing empty stars.
            ratingBar.setRating(user.getRateValue());
            ratingBar.setVisibility(user.getRateValue() == 0 ? GONE : VISIBLE);
            // When the user has no influencer title, tagGroup is left as it was.
            if(promoteRequest.getUser().getInfluencer() != null && promoteRequest.getUser().getInfluencer().getTitle() != null)
                tagGroup.setTags(promoteRequest.getUser().getInfluencer().getTitle());

            // These counts are compared with "0" below. A null count prints as "null" through
            // String.valueOf, but its parent row is hidden in that case.
            email.setText(String.valueOf(user.getEmailContactsCount()));
            sms.setText(String.valueOf(user.getSmsContactsCount()));

            // The follower counts are trimmed before the "0" test, while email and sms are not.
            // For example, " 0" hides the facebook row, but the same text would leave the email
            // row visible.
            facebook.setText(String.valueOf(user.getSocialFollowersCount().getFacebook()));
            twitter.setText(String.valueOf(user.getSocialFollowersCount().getTwitter()));
            instagram.setText(String.valueOf(user.getSocialFollowersCount().getInstagram()));
            linkedin.setText(String.valueOf(user.getSocialFollowersCount().getLinkedin()));

            ((View) email.getParent()).setVisibility(user.getEmailContactsCount() == null || user.getEmailContactsCount().equals("0") ? GONE: VISIBLE);
            ((View) sms.getParent()).setVisibility(user.getSmsContactsCount() == null || user.getSmsContactsCount().equals("0") ? GONE: VISIBLE);

            ((View) facebook.getParent()).setVisibility(user.getSocialFollowersCount().getFacebook() == null || user.getSocialFollowersCount().getFacebook().trim().equals("0") ? GONE: VISIBLE);
            ((View) twitter.getParent()).setVisibility(user.getSocialFollowersCount().getTwitter() == null || user.getSocialFollowersCount().getTwitter().trim().equals("0") ? GONE: VISIBLE);
            ((View) instagram.getParent()).setVisibility(user.getSocialFollowersCount().getInstagram() == null || user.getSocialFollowersCount().getInstagram().trim().equals("0") ? GONE: VISIBLE);
            ((View) linkedin.getParent()).setVisibility(user.getSocialFollowersCount().getLinkedin() == null || user.getSocialFollowersCount().getLinkedin().trim().equals("0") ? GONE: VISIBLE);
        }
        // The row closes even when there is no user and the activity is not started.
        message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.close(true);

                Intent intent = new Intent(getContext(), MessagingActivity.class);
                intent.putExtra("ACCOUNT_TYPE", "company");
                intent.putExtra("ACCOUNT_ID", promoteRequest.getCompanyId());

                User user = promoteRequest.getUser();
                if (user == null) return;
                intent.putExtra("SECOND_PARTY_AVATAR", user.getImage());
                intent.putExtra("SECOND_PARTY_NAME", user.getName());
                intent.putExtra("SECOND_PARTY_TYPE", "user");
                intent.putExtra("SECOND_PARTY_ID", user.getId());
                getContext().startActivity(intent);
            }
        });

        // The old change listener is removed first so that setting the state from the data cannot
        // fire it. The server toggle is tied to clicks, so this setChecked sends no request.
        statusToggle.setOnCheckedChangeListener(null);
        statusToggle.setChecked(promoteRequest.isStatus());
        status.setText(promoteRequest.isStatus() ? "Activated" : "Deactivated");

        statusToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label follows the new switch state straight away, before the server replies.
                // onPromoteRequestUpdated puts both back if the toggle fails.
                status.setText(statusToggle.isChecked() ? "Activated" : "Deactivated");

                CompanyManager mgr = new CompanyManager(getContext());
                mgr.togglePromoteRequest(promoteRequest.getId(), PromoteRequestLayout.this);
            }
        });

        picture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserProfileActivity.class);
                intent.putExtra("USER", promoteRequest.getUser());
                getContext().startActivity(intent);
            }
        });

        name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserProfileActivity.class);
                intent.putExtra("USER", promoteRequest.getUser());
                getContext().startActivity(intent);
            }
        });

        // A tap on the assignments icon is forwarded as a click on the swipe layout, so it reaches
        // whatever listener was given to setOnClickListener.
        assignments.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.performClick();
            }
        });
    }

    @Override
    public void onPromoteRequestUpdated(PromoteRequest promoteRequest, boolean success, String errorMessage) {
        // On failure the switch and label are restored from the field, which still holds the state
        // from before the tap. On success the field is not replaced; the returned request travels
        // only in the posted event under "ITEM".
        if (!success && this.promoteRequest != null) {
            statusToggle.setChecked(this.promoteRequest.isStatus());
            status.setText(this.promoteRequest.isStatus() ? "Activated" : "Deactivated");
        }
        if(success && promoteRequest != null) {
            MessageEvent message = new MessageEvent(MessageEvent.PROMOTE_REQUEST_UPDATED);
            message.put("ITEM", promoteRequest);
            EventBus.getDefault().post(message);
        }
    }

    @Override
    public void onContactDeleted(int contactId, boolean success, String errorMessage) {
        // On failure the loading dialog is replaced by an error dialog with the server message and
        // no event is posted.
        if (!success) {
            dialogHelper.hideLoadingDialogError(getContext(), "Delete Failed", errorMessage);
            return;
        }

        dialogHelper.hideLoadingDialog();

        // Listeners get the deleted contact's id under "ID" and must remove the row themselves.
        MessageEvent message = new MessageEvent(MessageEvent.CONTACT_DELETED);
        message.put("ID", contactId);
        EventBus.getDefault().post(message);
    }

    /**
     * Row clicks are routed to the swipe layout, which wraps the item content, instead of to this
     * LinearLayout.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        swipeLayout.setOnClickListener(l);
    }

    /**
     * The arguments are ordered left, right, top, bottom, which differs from the order of the
     * calls below.
     */
    public void setSwipeEnabled(boolean leftSwipe, boolean rightSwipe, boolean topSwipe, boolean bottomSwipe) {
        swipeLayout.setTopSwipeEnabled(topSwipe);
        swipeLayout.setBottomSwipeEnabled(bottomSwipe);
        swipeLayout.setLeftSwipeEnabled(leftSwipe);
        swipeLayout.setRightSwipeEnabled(rightSwipe);
    }

    public void setOnMoveItemClick(OnMoveItemClick onMoveItemClick) {
        this.onMoveItemClick = onMoveItemClick;
    }

    /**
     * Callback for a contact chosen to be moved, stored through setOnMoveItemClick.
     */
    public interface OnMoveItemClick {
        void onMoveContactClicked(Contact contact);
    }

    OnMoveItemClick onMoveItemClick;
}
