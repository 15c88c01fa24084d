/*
 * Displays one company founder or representative as a swipeable row. The user can open a
 * permissions dialog or remove the person from the company. setFounder stores the User and runs
 * refreshInfo, which fills the labels and binds the actions. company is read only when remove or
 * delete is tapped, so it must be set before then. Both remove and delete issue the same
 * deleteRepresentative call. onRepresentativeDeleted hides the loading dialog and posts the
 * outcome on the default EventBus.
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

import com.alvorix.app.ManageCompany.dialogs.FounderPermissionsDialog;
import com.alvorix.app.R;
import com.daimajia.swipe.SwipeLayout;

import global.CustomViews.CSwipeLayout;
import global.CustomViews.SwipeItem;

import helpers.DialogHelper;
import helpers.Util;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.User;
import networking.interfaces.FollowerBlocked;
import networking.interfaces.FollowerUnblocked;
import networking.interfaces.FollowerUnfollowed;
import networking.interfaces.RepresentativeDeleted;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

public class FounderLayout extends LinearLayout implements FollowerUnfollowed, FollowerBlocked, FollowerUnblocked, RepresentativeDeleted {
    @BindView(R.id.picture)
    public ImageView picture;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.username)
    public TextView username;

    @BindView(R.id.remove)
    public SwipeItem remove;
    @BindView(R.id.permissions)
    public SwipeItem permissions;

    String TAG = "FounderLayout";

    @BindView(R.id.swipe)
    CSwipeLayout swipeLayout;
    User founder;
    Company company;
    DialogHelper dialogHelper;
    @BindView(R.id.position)
    public TextView position;
    @BindView(R.id.delete)
    public View delete;

    public FounderLayout(Context context) {
        super(context);
        init(context);
    }

    public FounderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        dialogHelper = DialogHelper.getInstance();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_founder, this);
        // Runs after inflate so the annotated fields resolve to the inflated children.
        ButterKnife.bind(this, getRootView());
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);

    }


    /**
     * Setting the founder refreshes immediately, rebinding the action listeners to this user.
     */
    public void setFounder(User founder) {
        this.founder = founder;
        refreshInfo();
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void refreshInfo() {
        // With no founder, the name and picture are reset and the permissions, remove and delete
        // listeners are cleared.
        if (founder == null) {
            name.setText("~");
            picture.setImageResource(R.drawable.no_image);
            permissions.setOnClickListener(null);
            remove.setOnClickListener(null);
            delete.setOnClickListener(null);
        } else {
            Util.loadImage(founder.getImage(), picture, R.drawable.no_image, R.drawable.no_image);
            name.setText(founder.getName());
            username.setText(founder.getUsername());
            // The position text comes from the User itself, alongside the profile fields.
            position.setText(founder.getPosition());
            permissions.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close(true);
                    // Closes the swipe and opens a new FounderPermissionsDialog on each tap.
                    new FounderPermissionsDialog().show(getContext());
                }
            });
            remove.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close(true);
                    dialogHelper.showLoadingDialog(getContext(), "Removing");
                    new CompanyManager(getContext()).deleteRepresentative(company.getId(), founder.getId(), FounderLayout.this);
                }
            });
            // A second entry point to the same removal as remove. It sends the company id and
            // founder id to deleteRepresentative and reports back to onRepresentativeDeleted.
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close(true);
                    dialogHelper.showLoadingDialog(getContext(), "Removing");
                    new CompanyManager(getContext()).deleteRepresentative(company.getId(), founder.getId(), FounderLayout.this);
                }
            });
        }

    }


    @Override
    public void onRepresentativeDeleted(int representativeID, boolean success, String error) {
        if (!success)
            dialogHelper.hideLoadingDialogError(getContext(), "Remove Failed", error);
        else {
            dialogHelper.hideLoadingDialog();
            MessageEvent messageEvent = new MessageEvent(MessageEvent.REPRESENTATIVE_REMOVED);
            messageEvent.put("ID", representativeID);
            EventBus.getDefault().post(messageEvent);
        }
    }

    @Override
    public void onFollowerBlocked(int followerID, boolean success, String error) {
        if (!success)
            dialogHelper.hideLoadingDialogError(getContext(), "Block Failed", error);
        else {
            dialogHelper.hideLoadingDialog();
            MessageEvent messageEvent = new MessageEvent(MessageEvent.FOLLOWER_BLOCKED);
            messageEvent.put("ITEM", founder);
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
            messageEvent.put("ITEM", founder);
            EventBus.getDefault().post(messageEvent);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        swipeLayout.setOnClickListener(onClickListener);
    }

    /**
     * by is left, td is right, tu is top and bu is bottom, so the argument order differs from the
     * setter order.
     */
    public void setSwipeEnabled(boolean by, boolean td, boolean tu, boolean bu) {
        swipeLayout.setTopSwipeEnabled(tu);
        swipeLayout.setBottomSwipeEnabled(bu);
        swipeLayout.setLeftSwipeEnabled(by);
        swipeLayout.setRightSwipeEnabled(td);
    }

}
