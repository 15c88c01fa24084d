/*
 * Shows a vertical list of reviews handed in by the caller, with pull-to-refresh and paging turned
 * off, scrolls to a chosen one and lets the user delete a post. onCreate reads the list, start
 * position and optional title from the intent, builds the list and adapter in initializeViews and
 * then fills it in loadInfo; loadInfo needs the adapter, so that order must hold. Pause and resume
 * are passed on to the adapter. A deletion goes through CompanyManager with this activity as the
 * callback, which posts REVIEW_DELETED and removes the post from the adapter.
 */
package com.alvorix.app;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.UserProfile.adapters.WallPostsAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import networking.beans.MessageEvent;
import networking.beans.Review;
import networking.interfaces.ReviewDeleted;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

public class WallActivity extends BaseActivity implements ReviewDeleted {

    /**
     * Intent extra keys: REVIEWS must hold a serializable ArrayList of Review, POSITION an index
     * into it (default 0), and TITLE an optional screen title.
     */
    public static final String TITLE = "TITLE";
    public static final String REVIEWS = "REVIEWS";
    public static final String POSITION = "POSITION";
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    WallPostsAdapter adapter;
    int position = 0;
    ArrayList<Review> reviews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall);
        ButterKnife.bind(this);

        // The list from the intent replaces the empty initial one.
        reviews = (ArrayList)getIntent().getSerializableExtra(REVIEWS);
        position = getIntent().getIntExtra(POSITION, 0);

        String title = getIntent().getStringExtra(TITLE);
        if (title != null) {
            setTitle(title);
        }
        initializeViews();
        loadInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the lifecycle on to the adapter; the null check covers calls made before
        // initializeViews has created it.
        if (adapter != null) {
            adapter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.onResume();
        }
    }

    private void initializeViews() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        adapter = new WallPostsAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        adapter.setPostActionListener(new WallPostsAdapter.PostActionListener() {
            @Override
            public void onDeletePressed(Review review) {
                getDialogHelper().showLoadingDialog(WallActivity.this,"Deleting");
                new CompanyManager(WallActivity.this).deleteReview(review.getId(), WallActivity.this);
            }
        });

        // Rows start muted here, unlike the full-screen player, which unmutes.
        adapter.setDefaultMute(true);
    }

    private void loadInfo() {
        adapter.setList(reviews);
        adapter.notifyDataSetChanged();

        // The target row is one past the intent index, so POSITION 0 scrolls to row 1.
        recyclerView.scrollToPosition(position + 1);
    }

    @Override
    public void onReviewDeleted(int id, boolean success, String message) {
        // Same handling as the full-screen player, except that on success this screen stays open
        // and only drops the post.
        if (!success) {
            getDialogHelper().hideLoadingDialogError(this, "Delete Failed", message);
            return;
        }

        getDialogHelper().hideLoadingDialog();
        MessageEvent messageEvent = new MessageEvent(MessageEvent.REVIEW_DELETED);
        messageEvent.put("ID", id);
        EventBus.getDefault().post(messageEvent);

        // Removes the first post with the deleted id and stops; if getList returns the adapter's
        // own list, going on after remove would throw ConcurrentModificationException.
        for (Review review : adapter.getList()) {
            if (review.getId() == id) {
                adapter.remove(review);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
