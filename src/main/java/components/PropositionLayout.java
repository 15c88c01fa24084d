/*
 * Shows one proposition as a swipeable row whose right-side options hold a delete action.
 * setProposition stores the proposition, and refreshInfo fills the text, date, background and
 * short-link button from it. Delete closes the row, shows a loading dialog and asks CompanyManager
 * to delete the proposition, with this view as the callback. onPropositionDeleted hides the dialog
 * and, on success, posts an EventBus event carrying the id.
 */
package components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvorix.app.R;
import com.daimajia.swipe.SwipeLayout;

import global.CustomViews.CSwipeLayout;
import global.CustomViews.SwipeItem;

import helpers.DialogHelper;
import helpers.IntentLaunchers;

import networking.beans.MessageEvent;
import networking.beans.Proposition;
import networking.interfaces.PropositionDeleted;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

public class PropositionLayout extends LinearLayout implements PropositionDeleted {
    String TAG = "PropositionLayout";

    CSwipeLayout swipeLayout;

    TextView date;
    TextView propositionText;
    View shortLink;

    SwipeItem delete;

    DialogHelper dialogHelper;
    Proposition proposition;

    public PropositionLayout(Context context) {
        super(context);
        init(context);
    }

    public PropositionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        dialogHelper = DialogHelper.getInstance();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.proposition_item_layout, this);

        swipeLayout = (CSwipeLayout) findViewById(R.id.swipe);
        // Only the right edge is registered, so only that swipe reveals the options.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, findViewById(R.id.options));

        propositionText = (TextView) findViewById(R.id.propositionText);
        date = (TextView) findViewById(R.id.date);
        shortLink = findViewById(R.id.shortLink);
        delete = (SwipeItem) findViewById(R.id.delete);
    }

    public void setProposition(Proposition proposition) {
        this.proposition = proposition;

        refreshInfo();
    }

    public void refreshInfo() {
        // With no proposition, the text shows "~", the link button is hidden, both listeners are
        // cleared and the background becomes transparent.
        if(proposition == null) {
            propositionText.setText("~");
            date.setText("");
            shortLink.setVisibility(GONE);
            shortLink.setOnClickListener(null);
            delete.setOnClickListener(null);
            setBackgroundColor(0);
            return;
        }

        propositionText.setText(proposition.getProposition());
        date.setText(proposition.getDateTime());

        // The link button is shown only for a non-null, non-empty link.
        shortLink.setVisibility(proposition.getShortLink() == null || proposition.getShortLink().isEmpty() ? GONE : VISIBLE);

        // Replaces the row's background with the one carried by the proposition.
        setBackground(proposition.getBackground());

        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.close(true);

                // The dialog shown here stays up until onPropositionDeleted hides it, either
                // plainly or with an error.
                dialogHelper.showLoadingDialog(getContext(), "Deleting");

                CompanyManager mgr = new CompanyManager(getContext());
                mgr.deleteProposition(proposition.getId(), PropositionLayout.this);
            }
        });

        shortLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read again at click time, so the check guards the current value.
                if(proposition.getShortLink() != null)
                    IntentLaunchers.openBrowserActivity(getContext(), proposition.getShortLink());
            }
        });
    }

    @Override
    public void onPropositionDeleted(int propositionId, boolean success, String errorMessage) {
        if (!success) {
            dialogHelper.hideLoadingDialogError(getContext(), "Delete Failed", errorMessage);
            return;
        }

        dialogHelper.hideLoadingDialog();

        // The row does not remove itself; listeners drop it using the id posted under "ID".
        MessageEvent message = new MessageEvent(MessageEvent.PROPOSITION_DELETED);
        message.put("ID", propositionId);
        EventBus.getDefault().post(message);
    }

    /**
     * Clicks go to the swipe layout that wraps the item, not to this LinearLayout.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        swipeLayout.setOnClickListener(l);
    }

    public void setSwipeEnabled(boolean leftSwipe, boolean rightSwipe, boolean topSwipe, boolean bottomSwipe) {
        swipeLayout.setTopSwipeEnabled(topSwipe);
        swipeLayout.setBottomSwipeEnabled(bottomSwipe);
        swipeLayout.setLeftSwipeEnabled(leftSwipe);
        swipeLayout.setRightSwipeEnabled(rightSwipe);
    }
}
