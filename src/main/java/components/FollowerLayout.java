/*
 * Shows one company follower as a swipeable row with name, avatar and per-channel counts, and
 * offers unfollow, block or unblock. setFollower stores the follower and runs refreshInfo at once.
 * type is read only inside refreshInfo, so changing it afterwards has no visible effect until the
 * next refresh. company is read only when an action is tapped, so it must be set before any tap.
 * Each action calls CompanyManager with this view as the callback. The callbacks hide the loading
 * dialog and post the result on the default EventBus.
 */
package components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.R;
import com.daimajia.swipe.SwipeLayout;

import global.CustomViews.CSwipeLayout;
import global.CustomViews.SwipeItem;

import helpers.DialogHelper;
import helpers.Util;

import me.gujun.android.taggroup.TagGroup;

import networking.beans.Company;
import networking.beans.Follower;
import networking.beans.MessageEvent;
import networking.beans.User;
import networking.interfaces.FollowerBlocked;
import networking.interfaces.FollowerUnblocked;
import networking.interfaces.FollowerUnfollowed;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

public class FollowerLayout extends LinearLayout implements FollowerUnfollowed, FollowerBlocked, FollowerUnblocked {
    @BindView(R.id.picture)
    public ImageView picture;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.unfollow)
    public SwipeItem unfollow;
    @BindView(R.id.block)
    public SwipeItem block;
    @BindView(R.id.unblock)
    public SwipeItem unblock;

    String TAG = "FollowerLayout";

    /**
     * These views are looked up by hand in init rather than bound by annotation, and each shows
     * one channel's count.
     */
    TextView linkedin, instagram, twitter, facebook, email, sms;
    @BindView(R.id.swipe)
    CSwipeLayout swipeLayout;
    Follower follower;
    Company company;
    DialogHelper dialogHelper;
    TagGroup tagGroup;
    /**
     * Defaults to NORMAL, so a row whose type is never set offers unfollow and block.
     */
    Type type = Type.NORMAL;

    public FollowerLayout(Context context) {
        super(context);
        init(context);
    }

    public FollowerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Selects which swipe actions a row offers: NORMAL gives unfollow and block, BLOCKED gives
     * only unblock, VIEW gives none.
     */
    public enum Type {
        NORMAL, BLOCKED, VIEW
    }

    private void init(final Context context) {
        dialogHelper = DialogHelper.getInstance();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_follower, this);
        // Runs after inflate, because the annotated fields are resolved among the inflated
        // children.
        ButterKnife.bind(this, getRootView());
        facebook = (TextView) findViewById(R.id.facebook);
        twitter = (TextView) findViewById(R.id.twitter);
        linkedin = (TextView) findViewById(R.id.linkedin);
        instagram = (TextView) findViewById(R.id.instagram);
        email = (TextView) findViewById(R.id.email);
        sms = (TextView) findViewById(R.id.sms);
        // Attaches the options panel as the right-edge drag view.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, findViewById(R.id.options));
    }


    /**
     * Stores the follower and refreshes immediately, using whatever type was set before this call.
     */
    public void setFollower(Follower follower) {
        this.follower = follower;
        refreshInfo();
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void refreshInfo() {
        // With no follower, only the name, picture and the three action listeners are reset.
        if (follower == null) {
            name.setText("~");
            picture.setImageResource(R.drawable.no_image);
            unfollow.setOnClickListener(null);
            block.setOnClickListener(null);
            unblock.setOnClickListener(null);
        } else {
            // Every displayed value comes from the nested User. The social counts are read field
            // by field from getSocialFollowersCount.
            User user = follower.getUser();
            Util.loadImage(follower.getUser().getImage(), picture, R.drawable.no_image, R.drawable.no_image);
            name.setText(follower.getUser().getName());
            username.setText(follower.getUser().getUsername());
            email.setText(String.valueOf(user.getEmailContactsCount()));
            sms.setText(String.valueOf(user.getSmsContactsCount()));
            facebook.setText(String.valueOf(user.getSocialFollowersCount().getFacebook()));
            twitter.setText(String.valueOf(user.getSocialFollowersCount().getTwitter()));
            instagram.setText(String.valueOf(user.getSocialFollowersCount().getInstagram()));
            linkedin.setText(String.valueOf(user.getSocialFollowersCount().getLinkedin()));
            // Each action closes the swipe, shows a loading dialog, then sends the company id and
            // the follower's user id. The matching callback is where that dialog is hidden.
            unfollow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close(true);
                    dialogHelper.showLoadingDialog(getContext(), "Unfollowing");
                    new CompanyManager(getContext()).forceUnfollow(company.getId(), follower.getUser().getId(), FollowerLayout.this);
                }
            });

            block.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close(true);
                    dialogHelper.showLoadingDialog(getContext(), "Blocking");
                    new CompanyManager(getContext()).blockFollower(company.getId(), follower.getUser().getId(), FollowerLayout.this);
                }
            });

            unblock.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close(true);
                    dialogHelper.showLoadingDialog(getContext(), "Unblocking");
                    new CompanyManager(getContext()).unblockFollower(company.getId(), follower.getUser().getId(), FollowerLayout.this);
                }
            });

            // Only visibility changes here. Listeners are attached to all three items whatever the
            // type.
            switch (type) {
                case NORMAL:
                    unfollow.setVisibility(VISIBLE);
                    block.setVisibility(VISIBLE);
                    unblock.setVisibility(GONE);
                    break;
                case BLOCKED:
                    unfollow.setVisibility(GONE);
                    block.setVisibility(GONE);
                    unblock.setVisibility(VISIBLE);
                    break;
                case VIEW:
                    unblock.setVisibility(GONE);
                    block.setVisibility(GONE);
                    unfollow.setVisibility(GONE);
                    break;
            }
        }

    }

    @Override
    public void onFollowerBlocked(int followerID, boolean success, String error) {
        if (!success)
            dialogHelper.hideLoadingDialogError(getContext(), "Block Failed", error);
        else {
            dialogHelper.hideLoadingDialog();
            MessageEvent messageEvent = new MessageEvent(MessageEvent.FOLLOWER_BLOCKED);
            messageEvent.put("ITEM", follower);
            EventBus.getDefault().post(messageEvent);
        }
    }

    @Override
    public void onFollowerUnfollowed(int followerID, boolean success, String error) {
        if (!success)
            dialogHelper.hideLoadingDialogError(getContext(), "Unfollow Failed", error);
        else {
            dialogHelper.hideLoadingDialog();
            MessageEvent messageEvent = new MessageEvent(MessageEvent.FOLLOWER_UNFOLLOWED);
            messageEvent.put("ID", followerID);
            EventBus.getDefault().post(messageEvent);
        }
    }

    @Override
    public void onFollowerUnblocked(int followerID, boolean success, String error) {
        if (!success)
            dialogHelper.hideLoadingDialogError(getContext(), "Unblock Failed", error);
        else {
            dialogHelper.hideLoadingDialog();
            MessageEvent messageEvent = new MessageEvent(MessageEvent.FOLLOWER_UNBLOCKED);
            messageEvent.put("ITEM", follower);
            EventBus.getDefault().post(messageEvent);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        swipeLayout.setOnClickListener(onClickListener);
    }

    /**
     * Uses the same mapping as the other rows: by is left, td is right, tu is top and bu is
     * bottom.
     */
    public void setSwipeEnabled(boolean by, boolean td, boolean tu, boolean bu) {
        swipeLayout.setTopSwipeEnabled(tu);
        swipeLayout.setBottomSwipeEnabled(bu);
        swipeLayout.setLeftSwipeEnabled(by);
        swipeLayout.setRightSwipeEnabled(td);
    }


}
