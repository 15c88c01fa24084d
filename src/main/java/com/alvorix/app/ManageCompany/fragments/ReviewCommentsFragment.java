/*
 * Shows the comments of one review and lets the user post a new one. The review must be supplied
 * through setReview before the view is created, because onCreateView at once binds the views, sets
 * up the list and calls getComments, which asks CompanyManager for the comments and receives them
 * in onCommentsRetrieved. Sending goes from onSendPressed to CompanyManager and back through
 * onCommentAdded, which appends the comment locally and posts a REVIEW_UPDATED event on the
 * default EventBus carrying the review.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.adapters.CommentsAdapter;
import com.alvorix.app.R;

import helpers.MyToasty;

import java.util.ArrayList;

import networking.beans.Comment;
import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.interfaces.CommentAdded;
import networking.interfaces.CommentsRetrieved;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

public class ReviewCommentsFragment extends BaseFragment implements CommentsRetrieved, CommentAdded {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.commentEditText)
    EditText commentEditText;


    /**
     * Set only through setReview; while it is null, loading ends as not successful and sending
     * does nothing.
     */
    Review review;
    CommentsAdapter adapter;

    public ReviewCommentsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_comments, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        getComments();
        return view;
    }

    private void initializeViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Reads the theme's list divider and insets it on the left by the dp15 dimension, so
        // separators start short of the left edge; the TypedArray is recycled once the drawable
        // has been taken from it.
        final int[] ATTRS = new int[]{android.R.attr.listDivider};
        final TypedArray typedArray = getContext().obtainStyledAttributes(ATTRS);
        Drawable divider = typedArray.getDrawable(0);
        int inset = getResources().getDimensionPixelSize(R.dimen.dp15);
        InsetDrawable insetDivider = new InsetDrawable(divider, inset, 0, 0, 0);
        typedArray.recycle();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(insetDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new CommentsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Comment comment = adapter.getItem(position);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void getComments() {
        // Retry re-enters this method, so the whole load sequence, this listener included, is set
        // up again.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getComments();
            }
        });
        showNoData(false);
        getLoadManager().startProgress();
        // Without a review there is nothing to request, so progress is ended as not successful
        // instead of waiting on a callback.
        if (review == null) {
            getLoadManager().finishProgress(false);
            return;
        }
        CompanyManager companyManager = new CompanyManager(getContext());
        companyManager.getReviewComments(review.getId(), this);
    }

    @Override
    public void onCommentsRetrieved(ArrayList<Comment> comments, boolean success, String message) {
        // A null list counts as failure; on success the adapter's list is replaced and the no-data
        // state follows whether it ended up empty.
        if (success && comments != null) {
            getLoadManager().finishProgress(true);

            adapter.setList(comments);
            adapter.notifyDataSetChanged();

            showNoData(adapter.isEmpty());
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    @OnClick(R.id.send)
    public void onSendPressed(View view) {
        // Whitespace-only input trims to empty and is ignored, as is any press before a review is
        // set; the loading dialog shown next is hidden in onCommentAdded.
        String commentString = commentEditText.getText().toString().trim();
        if (commentString.isEmpty() || review == null) return;
        getDialogHelper().showLoadingDialog(getContext(), "Commenting");
        CompanyManager companyManager = new CompanyManager(getContext());
        companyManager.addCommentToReview(review.getId(), commentString, this);
    }

    @Override
    public void onCommentAdded(Comment comment, boolean success, String message) {
        // The dialog is hidden on both outcomes; on failure the typed text stays in the field so
        // it can be sent again.
        getDialogHelper().hideLoadingDialog();
        if (success && comment != null) {
            commentEditText.setText(null);

            adapter.add(comment);
            adapter.notifyDataSetChanged();

            // Scrolls to the comment just appended: with 3 items the position is 2.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);

            showNoData(adapter.isEmpty());

            // Tells other EventBus subscribers that this review changed, passing it under the key
            // "ITEM".
            MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_UPDATED);
            messageEvent.put("ITEM", review);
            EventBus.getDefault().post(messageEvent);
        } else {
            MyToasty.error(getContext(), message);
        }
    }

    /**
     * Returns this so it can be chained after the constructor; call it before the view is created.
     */
    public ReviewCommentsFragment setReview(Review review) {
        this.review = review;
        return this;
    }
}
