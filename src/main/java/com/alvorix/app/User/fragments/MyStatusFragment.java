/*
 * Lets the signed-in user edit a status text, pick a color for it and send both to the server.
 * initializeViews marks the user's saved color and fills in the text. onClick moves the selection
 * to the tapped swatch, and onSavePressed validates the text and sends an UpdateUserRequest, whose
 * reply arrives in onUserUpdated. The status input's tag carries the chosen color key from the
 * color grid into the request.
 */
package com.alvorix.app.User.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;

import global.CustomViews.CountTextView;

import helpers.Util;

import networking.beans.Proposition;
import networking.beans.User;
import networking.interfaces.UserUpdated;
import networking.managers.UserManager;
import networking.queries.UpdateUserRequest;

public class MyStatusFragment extends BaseFragment implements View.OnClickListener, UserUpdated {

    @BindView(R.id.status)
    EditText statusInput;
    @BindView(R.id.statusCount)
    CountTextView statusCount;
    @BindView(R.id.colorsLayout)
    LinearLayout colorsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_status, container, false);
        // Binding must run before initializeViews, because the bound fields stay null until bind
        // assigns them.
        ButterKnife.bind(this, view);
        initializeViews();
        return view;
    }

    private void initializeViews() {
        // Relies on a signed-in user being present: its saved color and status set up the screen,
        // and a null user would fail on the first dereference.
        User user = getCApp().getSignedInUser();
        statusCount.setEditText(statusInput,200);

        // colorsLayout must hold rows that are LinearLayouts, each holding only ImageViews whose
        // tag is a color key. Any other child type fails the casts, and a swatch without a tag
        // fails on toString.
        for (int x = 0; x < colorsLayout.getChildCount(); x++) {
            LinearLayout v = (LinearLayout) colorsLayout.getChildAt(x);
            for (int y = 0; y < v.getChildCount(); y++) {
                ImageView colorImageView = (ImageView) v.getChildAt(y);
                colorImageView.setOnClickListener(this);
                colorImageView.setBackground(Proposition.getBackground(colorImageView.getTag().toString()));
                // Only a swatch whose tag equals the saved color gets the check mark and copies
                // its background and tag onto the input. With no saved color, every swatch is
                // cleared and the input's tag stays unset.
                if(user.getStatusColor() != null && user.getStatusColor().equals(colorImageView.getTag().toString())) {
                    statusInput.setBackground(Proposition.getBackground(colorImageView.getTag().toString()));
                    statusInput.setTag(colorImageView.getTag());
                    colorImageView.setImageResource(R.drawable.checked);
                }
                else {
                    colorImageView.setImageResource(0);
                }
            }
        }

        statusInput.setText(user.getStatus());
    }

    @Override
    public void onClick(View view) {
        // The cast holds because initializeViews registers this listener only on the color
        // swatches.
        ImageView imageView = (ImageView) view;
        statusInput.setBackground(Proposition.getBackground(imageView.getTag().toString()));
        statusInput.setTag(imageView.getTag());
        for (int x = 0; x < colorsLayout.getChildCount(); x++) {
            LinearLayout v = (LinearLayout) colorsLayout.getChildAt(x);
            for (int y = 0; y < v.getChildCount(); y++) {
                ImageView colorImageView = (ImageView) v.getChildAt(y);
                // The identity comparison leaves exactly the tapped swatch checked and clears
                // every other one.
                colorImageView.setImageResource(imageView == colorImageView ? R.drawable.checked : 0);
            }
        }
    }

    @OnClick(R.id.save)
    public void onSavePressed(View view) {
        String status = statusInput.getText().toString().trim();

        // Stops without sending when Util.isEmpty reports the trimmed text as empty.
        if(Util.isEmpty(status, statusInput))
            return;
        // Length is measured after trimming, so nine characters padded with spaces still count as
        // too short.
        if(status.length() < 10) {
            statusInput.setError("Too short");
            statusInput.requestFocus();
            return;
        }
        getDialogHelper().showLoadingDialog(getContext(), "Saving");
        UpdateUserRequest request = new UpdateUserRequest();
        request.status = status;
        // Null when no swatch was ever selected, either from the saved color or by a tap.
        request.status_color = statusInput.getTag() != null ? statusInput.getTag().toString() : null;
        new UserManager(getContext()).updateUser(request, this);
    }

    @Override
    public void onUserUpdated(User user, boolean success, String error) {
        // The loading dialog opened in onSavePressed is closed first, whatever the outcome.
        getDialogHelper().hideLoadingDialog();
        // A success flag without a user object takes the failure branch.
        if(success && user != null) {
            // Replaces the app's signed-in user with the returned one, so a later initializeViews
            // shows the saved values.
            getCApp().setUser(user);
            getDialogHelper().showSuccessDialog(getContext(), "Saved", null);
        }
        else {
            getDialogHelper().hideLoadingDialogError(getContext(), "Update Failed", error);
        }
    }

    @Override
    public String getTitle() {
        return "My Status";
    }
}
