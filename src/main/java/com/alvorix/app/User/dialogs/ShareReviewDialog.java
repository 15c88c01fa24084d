/*
 * Presents the current user's followers in a searchable slide-up list and sends the review's link
 * to whichever follower is tapped. onCreateView sets up the list and search bar, then requests
 * followers; onFollowersRetrieved stores the full list, and filterData rebuilds the adapter from
 * it whenever the search text changes or is cancelled. Tapping a row opens a conversation with
 * that follower and then sends a message containing the review link, under a loading dialog that
 * ends in success or error. Taps do nothing until setReview has supplied a review.
 */
package com.alvorix.app.User.dialogs;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.SlideUpDialogFragment;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.ShareReviewAdapter;

import global.CustomViews.SearchBar;

import java.util.ArrayList;

import networking.beans.ChatMessage;
import networking.beans.Conversation;
import networking.beans.Follower;
import networking.beans.Review;
import networking.interfaces.ConversationOpened;
import networking.interfaces.FollowersRetrieved;
import networking.interfaces.MessageSent;
import networking.managers.ConversationsManager;
import networking.managers.UserManager;
import networking.queries.SendMessageRequest;

public class ShareReviewDialog extends SlideUpDialogFragment implements FollowersRetrieved {

  @BindView(R.id.recyclerView) public RecyclerView recyclerView;
  @BindView(R.id.searchBar) SearchBar searchBar;


  ShareReviewAdapter adapter;

  /**
   * Unfiltered followers from the last successful fetch; filterData reads from this list, never
   * from the adapter.
   */
  ArrayList<Follower> allFollowers = new ArrayList<>();
  Review review;

  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_share_review, container, false);
    dimBackground();
    ButterKnife.bind(this, view);

    initializeViews();

    loadInfo();

    getFollowers();

    return view;
  }

  private void initializeViews () {

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // System list divider, inset from the left edge
    int attrs[] = new int[]{android.R.attr.listDivider};
    TypedArray ta = getContext().obtainStyledAttributes(attrs);
    Drawable dividerDrawable = ta.getDrawable(0);
    // Only the left inset is set, so each divider starts dp15 in from the left and still reaches
    // the right edge.
    int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.dp15);
    InsetDrawable insetDrawable = new InsetDrawable(dividerDrawable, horizontalPadding, 0, 0, 0);
    // The drawable is taken out before recycle because a recycled TypedArray must not be read.
    ta.recycle();
    DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(insetDrawable);
    recyclerView.addItemDecoration(itemDecoration);


    adapter = new ShareReviewAdapter(getContext());
    adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
        // Position refers to the adapter's current filtered contents, so it picks the visible row
        // even while a search is active.
        Follower follower = adapter.getItem(position);
        if (review == null) {
          return;
        }
        // Every path through the two callbacks below ends in exactly one hide call: success, send
        // failure, or conversation failure.
        getDialogHelper().showLoadingDialog(getContext(), "Sending");
        new ConversationsManager(getContext()).openConversationBetweenUser(follower.getUser().getId(), new ConversationOpened() {
          @Override
          public void onConversationOpened (Conversation conversation, boolean success, String message) {
            if (success && conversation != null) {
              // The message body is the review link, sent from the stored user id to the follower,
              // with both sides typed as "user".
              SendMessageRequest sendMessageRequest = new SendMessageRequest(review.getLink(), getSharedPreferencesManager().getUserId(), "user", follower.getUser().getId(), "user");
              new ConversationsManager(getContext()).sendMessage(conversation.getId(), sendMessageRequest, new MessageSent() {
                @Override
                public void onMessageSent (ChatMessage message, boolean success, String feedback) {
                  if (success && message != null) {
                    getDialogHelper().hideLoadingDialogSuccess(getContext(), null, "Message Sent");
                  } else {
                    getDialogHelper().hideLoadingDialogError(getContext(), "Failed", feedback);
                  }
                }
              });
            } else {
              getDialogHelper().hideLoadingDialogError(getContext(), "Failed", message);
            }
          }
        });
      }
    });
    recyclerView.setAdapter(adapter);

    searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
      @Override
      public void onSearchBarTextChanged (String text) {
        filterData();
      }
    });
    searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
      @Override
      public void onSearchBarCancelButtonClicked () {
        filterData();
      }
    });
  }

  private void loadInfo () {
    if (review == null) {
    }
  }

  private void getFollowers () {
    // The retry action reruns this whole method, so a failed load can be restarted from the load
    // manager.
    getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick (View v) {
        getFollowers();
      }
    });
    showNoData(false);
    getLoadManager().startProgress();
    new UserManager(getContext()).getFollowers(this);

  }


  @Override
  public void onFollowersRetrieved (ArrayList<Follower> followers, boolean success, String message) {
    // A failure or null list leaves allFollowers and the visible rows unchanged and passes the
    // message to the load manager.
    if (success && followers != null) {
      getLoadManager().finishProgress(true);
      this.allFollowers.clear();
      this.allFollowers = followers;
      filterData();
    } else {
      getLoadManager().finishProgress(false, message);
    }
  }

  private void filterData () {
    // Matching is a case-insensitive substring test on the follower's name after the query is
    // trimmed; for example "  Ann " becomes "ann" and matches "Joanna".
    String searched = searchBar.getText().trim().toLowerCase();
    adapter.clear();

    // An empty query shows every follower.
    if (searched.isEmpty()) {
      adapter.addAll(allFollowers);
    } else {
      for (Follower f : allFollowers) {
        if (f.getUser().getName().toLowerCase().contains(searched)) {
          adapter.add(f);
        }
      }
    }
    adapter.notifyDataSetChanged();
    // The no-data state follows the filtered result, so a search with no matches shows it even
    // when followers exist.
    showNoData(adapter.isEmpty());
  }

  /**
   * Returns this for chaining. The review is read only when a row is tapped, so it may be set at
   * any time before that.
   */
  public ShareReviewDialog setReview (Review review) {
    this.review = review;
    return this;
  }

}
