/*
 * Shows the comments on one review in a slide-up dialog and lets the user post a new one. The
 * review must be set with setReview before the view is created; onCreateView then binds views,
 * prepares the list, fills the header and asks CompanyManager for the comments, which return
 * through onCommentsRetrieved. A sent comment also goes through CompanyManager and returns through
 * onCommentAdded, which appends it and posts a REVIEW_UPDATED event carrying the review on the
 * default EventBus.
 */
package com.alvorix.app.User.dialogs;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.SlideUpDialogFragment;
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

public class ReviewCommentsDialog extends SlideUpDialogFragment implements CommentsRetrieved, CommentAdded
{	@BindView(R.id.recyclerView) public RecyclerView recyclerView;
	@BindView(R.id.messageEditText) public EditText messageEditText;
	@BindView(R.id.title) public TextView title;
	@BindView(R.id.description) public TextView description;
	CommentsAdapter adapter;
	Review review;
	
	/**
	 * initializeViews must run before getComments, because the retrieval callback writes into the
	 * adapter it creates.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{	View rootView = inflater.inflate(R.layout.dialog_review_comments, container, false);
		dimBackground();
		ButterKnife.bind(this, rootView);
		initializeViews();
		loadInfo();
		getComments();
		return rootView;
	}
	/**
	 * The divider is the theme's listDivider, inset by dp15 on the left only. The typed array is
	 * recycled only after its drawable has been read.
	 */
	private void initializeViews()
	{	LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		int[] attrs = {android.R.attr.listDivider};
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs);
		Drawable divider = typedArray.getDrawable(0);
		int inset = getResources().getDimensionPixelSize(R.dimen.dp15);
		InsetDrawable insetDivider = new InsetDrawable(divider, inset, 0, 0, 0);
		typedArray.recycle();
		DividerItemDecoration dividerDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
		dividerDecoration.setDrawable(insetDivider);
		recyclerView.addItemDecoration(dividerDecoration);
		adapter = new CommentsAdapter(getContext());
		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{	Comment comment = adapter.getItem(position);
			}
		});
		recyclerView.setAdapter(adapter);
		// The keyboard's send action posts the comment just as the send button does; onSendPressed
		// ignores its view argument, so null is fine. Returning true consumes the send action,
		// while any other action falls through to default handling.
		messageEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{	@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{	if(actionId == EditorInfo.IME_ACTION_SEND)
				{	onSendPressed(null);
					return true;
				}
				return false;
			}
		});
	}
	/**
	 * Title and description are each hidden when null or empty, so a review without them shows
	 * only the list.
	 */
	private void loadInfo()
	{	if(review == null) return;
		title.setText(review.getVideoTitle());
		description.setText(review.getVideoDescription());
		title.setVisibility(review.getVideoTitle() == null || review.getVideoTitle().isEmpty() ? View.GONE : View.VISIBLE);
		description.setVisibility(review.getVideoDescription() == null || review.getVideoDescription().isEmpty() ? View.GONE : View.VISIBLE);
	}
	/**
	 * Without a review nothing is requested and progress never starts. The retry listener re-runs
	 * this same method, so a failed load can be repeated from the load manager's retry control.
	 */
	private void getComments()
	{	if(review == null) return;
		getLoadManager().setOnRetryClickListener(new View.OnClickListener()
		{	@Override public void onClick(View v)
			{	getComments();
			}
		});
		// The empty-state view is hidden before loading so it does not appear while progress is
		// shown.
		showNoData(false);
		getLoadManager().startProgress();
		new CompanyManager(getContext()).getReviewComments(review.getId(), this);
	}
	/**
	 * A failed call or a null list ends progress in its error state with the returned message and
	 * leaves the adapter untouched. On success the list replaces the adapter's contents, the view
	 * jumps to the last comment, and the empty state shows only for an empty list.
	 */
	@Override
	public void onCommentsRetrieved(ArrayList<Comment> comments, boolean success, String message)
	{	if(!success || comments == null)
		{	getLoadManager().finishProgress(false, message);
			return;
		}
		getLoadManager().finishProgress(true);
		adapter.setList(comments);
		adapter.notifyDataSetChanged();
		recyclerView.scrollToPosition(adapter.getItemCount() - 1);
		showNoData(adapter.isEmpty());
	}
	/**
	 * Text is trimmed, so whitespace-only input is ignored, as is any send while no review is set.
	 * The loading dialog stays up until onCommentAdded hides it, on success and failure alike.
	 */
	@OnClick(R.id.send) public void onSendPressed(View v)
	{	String message = messageEditText.getText().toString().trim();
		if(message.isEmpty() || review == null) return;
		dismissKeyboard();
		getDialogHelper().showLoadingDialog(getContext(), "Commenting");
		new CompanyManager(getContext()).addCommentToReview(review.getId(), message, this);
	}
	@Override
	public void onCommentAdded(Comment comment, boolean success, String message)
	{	getDialogHelper().hideLoadingDialog();
		// On failure the field is not cleared, so the typed text remains for another attempt.
		if(!success || comment == null)
		{	MyToasty.error(getContext(), message);
			return;
		}
		MessageEvent event;
		messageEditText.setText(null);
		adapter.add(comment);
		adapter.notifyDataSetChanged();
		recyclerView.scrollToPosition(adapter.getItemCount() - 1);
		showNoData(adapter.isEmpty());
		event = new MessageEvent(MessageEvent.REVIEW_UPDATED);
		// The event carries the review itself under "ITEM", not the new comment.
		event.put("ITEM", review);
		EventBus.getDefault().post(event);
	}
	public ReviewCommentsDialog setReview(Review review)
	{	this.review = review;
		return this;
	}
}
