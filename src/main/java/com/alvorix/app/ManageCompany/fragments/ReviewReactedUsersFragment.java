/*
 * Lists the users who liked or disliked one review and opens a user's profile when an entry is
 * tapped. The caller sets the review and, if needed, the ActionType through the chained setters
 * before the view is created. onCreateView then sets up the list and calls getUsers, which
 * requests the reactions from CompanyManager and receives them in onReviewReactionsRetrieved.
 */
package com.alvorix.app.ManageCompany.fragments;

import android.content.Intent;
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

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.adapters.ReactedUsersAdapter;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.UserProfileActivity;

import java.util.ArrayList;

import networking.beans.Review;
import networking.beans.ReviewReaction;
import networking.interfaces.ReviewReactionsRetrieved;
import networking.managers.CompanyManager;

public class ReviewReactedUsersFragment extends BaseFragment implements ReviewReactionsRetrieved {
    /**
     * Selects which reaction list is requested; getUsers maps LIKES to "likes" and DISLIKES to
     * "dislikes".
     */
    public static enum ActionType {
        LIKES, DISLIKES
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    Review review;
    ReactedUsersAdapter adapter;
    /**
     * Stays LIKES when setActionType is never called.
     */
    ActionType actionType = ActionType.LIKES;

    public ReviewReactedUsersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_review_reacted_users, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        getUsers();
        return view;
    }

    private void initializeViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new ReactedUsersAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the profile of the user behind the tapped reaction, passed to
                // UserProfileActivity under the extra key "USER".
                ReviewReaction reviewReaction = adapter.getItem(position);

                Intent intent = new Intent(getContext(), UserProfileActivity.class);
                intent.putExtra("USER", reviewReaction.getUser());
                getContext().startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void getUsers() {
        // Retry re-runs this method, which registers the same listener again.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUsers();
            }
        });
        showNoData(false);
        // Unlike the comments and views lists, a missing review shows the no-data state at once,
        // and progress is never started.
        if (review == null) {
            showNoData(true);
            return;
        }
        getLoadManager().startProgress();
        CompanyManager companyManager = new CompanyManager(getContext());
        // For example, DISLIKES sends "dislikes" together with the review id; the result arrives
        // in onReviewReactionsRetrieved.
        companyManager.getReviewReactedUser(review.getId(), actionType == ActionType.LIKES ? "likes" : "dislikes", this);
    }

    @Override
    public void onReviewReactionsRetrieved(ArrayList<ReviewReaction> reviewReactions, boolean success, String message) {
        // A null list counts as failure and its message goes to the load manager; otherwise the
        // list is replaced and the no-data state is shown only if it is empty.
        if (success && reviewReactions != null) {
            getLoadManager().finishProgress(true);

            adapter.setList(reviewReactions);
            adapter.notifyDataSetChanged();

            showNoData(adapter.isEmpty());
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    public ReviewReactedUsersFragment setReview(Review review) {
        this.review = review;
        return this;
    }

    /**
     * Chainable like setReview; it takes effect only on the next load, since getUsers reads it
     * when it runs.
     */
    public ReviewReactedUsersFragment setActionType(ActionType actionType) {
        this.actionType = actionType;
        return this;
    }
}
