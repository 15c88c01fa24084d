/*
 * Renders a company's followers as RecyclerView rows and lets the user unfollow, block or unblock
 * each one through CompanyManager. Each bind fills the row from the follower's User, hides
 * contact-count rows whose count is null or "0", wires three action buttons whose visibility
 * depends on the adapter's type, and forwards row taps to the base class's item click listener.
 * Every action shows a loading dialog and sends the company id and the user id to the server. On
 * failure it shows the message; on success it closes the dialog and posts a MessageEvent on the
 * default EventBus. The adapter never edits its own list, so moving or removing rows is left to
 * whoever handles those events.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import components.FollowerLayout;

import helpers.DialogHelper;
import helpers.Util;

import networking.beans.Company;
import networking.beans.Follower;
import networking.beans.MessageEvent;
import networking.beans.User;
import networking.interfaces.FollowerBlocked;
import networking.interfaces.FollowerUnblocked;
import networking.interfaces.FollowerUnfollowed;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

public class FollowersAdapter extends BaseRecyclerViewAdapter<Follower> {
    /**
     * Company whose id is sent with every unfollow, block and unblock request; set once in the
     * constructor.
     */
    Company company;
    DialogHelper dialogHelper;

    /**
     * Decides which action buttons each row shows; stays NORMAL unless the three-argument
     * constructor is used.
     */
    FollowerLayout.Type type = FollowerLayout.Type.NORMAL;


    public FollowersAdapter(Context context, Company company) {
        super(context);
        this.company = company;

        dialogHelper = DialogHelper.getInstance();
    }

    public FollowersAdapter(Context context, Company company, FollowerLayout.Type type) {
        super(context);
        this.company = company;
        this.type = type;
        dialogHelper = DialogHelper.getInstance();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from item_company_follower with attachToRoot false, because
        // RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_follower, parent, false);
        return new CViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CViewHolder viewHolder = (CViewHolder) holder;
        final Follower follower = getItem(position);
        final User user = follower.getUser();
        Util.loadImage(follower.getUser().getImage(), viewHolder.picture, R.drawable.no_image, R.drawable.no_image);
        viewHolder.name.setText(follower.getUser().getName());
        viewHolder.username.setText(follower.getUser().getUsername());

        // Counts are written with String.valueOf, so a null count becomes the text "null". The
        // visibility checks that follow hide the enclosing view for null and for "0", so that text
        // is never seen.
        viewHolder.email.setText(String.valueOf(user.getEmailContactsCount()));
        viewHolder.sms.setText(String.valueOf(user.getSmsContactsCount()));
        viewHolder.facebook.setText(String.valueOf(user.getSocialFollowersCount().getFacebook()));
        viewHolder.twitter.setText(String.valueOf(user.getSocialFollowersCount().getTwitter()));
        viewHolder.instagram.setText(String.valueOf(user.getSocialFollowersCount().getInstagram()));
        viewHolder.linkedin.setText(String.valueOf(user.getSocialFollowersCount().getLinkedin()));

        ((View)viewHolder.email.getParent()).setVisibility( user.getEmailContactsCount()!=null && !user.getEmailContactsCount().equals("0") ? View.VISIBLE : View.GONE);
        ((View)viewHolder.sms.getParent()).setVisibility( user.getSmsContactsCount()!=null && !user.getSmsContactsCount().equals("0")? View.VISIBLE : View.GONE);
        ((View)viewHolder.facebook.getParent()).setVisibility( user.getSocialFollowersCount().getFacebook()!=null && !user.getSocialFollowersCount().getFacebook().equals("0")? View.VISIBLE : View.GONE);
        ((View)viewHolder.twitter.getParent()).setVisibility( user.getSocialFollowersCount().getTwitter()!=null && !user.getSocialFollowersCount().getTwitter().equals("0")? View.VISIBLE : View.GONE);
        ((View)viewHolder.instagram.getParent()).setVisibility( user.getSocialFollowersCount().getInstagram()!=null && !user.getSocialFollowersCount().getInstagram().equals("0")? View.VISIBLE : View.GONE);
        ((View)viewHolder.linkedin.getParent()).setVisibility( user.getSocialFollowersCount().getLinkedin()!=null && !user.getSocialFollowersCount().getLinkedin().equals("0")? View.VISIBLE : View.GONE);

        // The follower is captured when the row is bound, so the request always uses that user's
        // id even if the list changes before the tap.
        viewHolder.unfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogHelper.showLoadingDialog(getContext(), "Unfollowing");
                new CompanyManager(getContext()).forceUnfollow(company.getId(), follower.getUser().getId(), new FollowerUnfollowed() {
                    @Override
                    public void onFollowerUnfollowed(int userId, boolean success, String message) {
                        // On failure the loading dialog is replaced by an error showing the
                        // server's message, and no event is posted.
                        if(!success){
                            dialogHelper.hideLoadingDialogError(getContext(), "Unfollow Failed",message);
                            return;
                        }
                        dialogHelper.hideLoadingDialog();

                        // Code 13 carries only the user id under "ID", and that id comes from the
                        // callback rather than from the bound follower.
                        MessageEvent messageEvent = new MessageEvent(MessageEvent.FOLLOWER_UNFOLLOWED);
                        messageEvent.put("ID", userId);
                        EventBus.getDefault().post(messageEvent);

                    }
                });
            }
        });

        viewHolder.block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogHelper.showLoadingDialog(getContext(), "Blocking");
                new CompanyManager(getContext()).blockFollower(company.getId(), follower.getUser().getId(), new FollowerBlocked() {
                    @Override
                    public void onFollowerBlocked(int userId, boolean success, String message) {
                        if(!success){
                            dialogHelper.hideLoadingDialogError(getContext(), "Block Failed",message);
                            return;
                        }
                        dialogHelper.hideLoadingDialog();

                        // Block and unblock events carry the whole Follower under "ITEM", with
                        // codes 11 and 12, unlike unfollow, which sends just the id.
                        MessageEvent messageEvent = new MessageEvent(MessageEvent.FOLLOWER_BLOCKED);
                        messageEvent.put("ITEM", follower);
                        EventBus.getDefault().post(messageEvent);
                    }
                });
            }
        });

        viewHolder.unblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogHelper.showLoadingDialog(getContext(), "Unblocking");
                new CompanyManager(getContext()).unblockFollower(company.getId(), follower.getUser().getId(), new FollowerUnblocked() {
                    @Override
                    public void onFollowerUnblocked(int userId, boolean success, String message) {
                        if(!success){
                            dialogHelper.hideLoadingDialogError(getContext(), "Unblock Failed",message);
                            return;
                        }
                        dialogHelper.hideLoadingDialog();


                        // Same shape as the block event, so subscribers tell the two apart by the
                        // code alone.
                        MessageEvent messageEvent = new MessageEvent(MessageEvent.FOLLOWER_UNBLOCKED);
                        messageEvent.put("ITEM", follower);
                        EventBus.getDefault().post(messageEvent);
                    }
                });
            }
        });

        // Listeners are attached above in every mode; this switch only controls which buttons can
        // be tapped. NORMAL shows unfollow and block, BLOCKED only unblock, and VIEW none. Rows
        // are recycled, so each case must set all three buttons.
        switch (type){
            case NORMAL:
                viewHolder.unfollow.setVisibility(View.VISIBLE);
                viewHolder.block.setVisibility(View.VISIBLE);
                viewHolder.unblock.setVisibility(View.GONE);

                break;
            case BLOCKED:
                viewHolder.unfollow.setVisibility(View.GONE);
                viewHolder.block.setVisibility(View.GONE);
                viewHolder.unblock.setVisibility(View.VISIBLE);
                break;
            case VIEW:
                viewHolder.unfollow.setVisibility(View.GONE);
                viewHolder.block.setVisibility(View.GONE);
                viewHolder.unblock.setVisibility(View.GONE);
                break;
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored when no listener is registered. The parent argument is null and
                // the id is 0, so receivers must rely on the position captured at bind.
                if(getOnItemClickListener() != null){
                    getOnItemClickListener().onItemClick(null, view, position, 0);
                }
            }
        });

    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        public ImageView picture;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.username)
        public TextView username;


        /**
         * The three action buttons are plain Views because only their click listeners and
         * visibility are used.
         */
        @BindView(R.id.unfollow)
        public View unfollow;

        @BindView(R.id.block)
        public View block;

        @BindView(R.id.unblock)
        public View unblock;

        /**
         * Each count TextView sits inside its own container. onBindViewHolder hides that parent,
         * not the TextView, for null or "0" counts.
         */
        @BindView(R.id.facebook)
        public TextView facebook;
        @BindView(R.id.twitter)
        public TextView twitter;
        @BindView(R.id.instagram)
        public TextView instagram;
        @BindView(R.id.linkedin)
        public TextView linkedin;
        @BindView(R.id.email)
        public TextView email;
        @BindView(R.id.sms)
        public TextView sms;

        public CViewHolder(View container) {
            super(container);
            ButterKnife.bind(this, container);
        }
    }
}
