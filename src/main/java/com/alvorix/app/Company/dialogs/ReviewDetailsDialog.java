/*
 * Collects a title and a description and passes them, trimmed, to a NextPressed callback when Next
 * is tapped; Close only dismisses.
 */
package com.alvorix.app.Company.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;

public class ReviewDetailsDialog extends PopUpDialogFragment {

    @BindView(R.id.videoTitle)
    EditText videoTitle;
    @BindView(R.id.videoDescription)
    EditText videoDescription;
    /**
     * Optional; when unset, Next only closes the dialog.
     */
    NextPressed nextPressed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_review_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.next)
    public void onCancelPressed(View v) {
        dismiss();
        if (nextPressed != null) {
            // Both strings are trimmed, so whitespace-only input reaches the callback as empty
            // strings.
            nextPressed.onNextPressed(videoTitle.getText().toString().trim(), videoDescription.getText().toString().trim());
        }
    }

    @OnClick(R.id.close)
    public void onClosePressed(View v) {
        dismiss();
    }

    /**
     * Returns this so the callback can be set in a chained call.
     */
    public ReviewDetailsDialog setNextPressed(NextPressed nextPressed) {
        this.nextPressed = nextPressed;
        return this;
    }

    public interface NextPressed {
        void onNextPressed(String title, String description);
    }
}
