/*
 * Support form that checks an email address and a question, then sends both through UserManager
 * and reports the outcome in a dialog. onSendPressed checks, in order, that the email is present,
 * that it is well formed and that the question is present; the first failure marks that field,
 * focuses it and sends nothing. The loading dialog shown before the request is hidden with an
 * error or success message in onContactUsSent.
 */
package com.alvorix.app.User.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;

import helpers.EmailValidator;

import networking.interfaces.ContactUsSent;
import networking.managers.UserManager;

public class SupportFragment extends BaseFragment implements ContactUsSent {

    @BindView(R.id.email)
    EditText emailInput;

    @BindView(R.id.question)
    EditText questionInput;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_support, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.send)
    public void onSendPressed(View view) {
        // Both inputs are trimmed, so text made only of spaces counts as empty.
        final String email = emailInput.getText().toString().trim();
        final String question = questionInput.getText().toString().trim();

        if (email.isEmpty()) {
            emailInput.setError("Required");
            emailInput.requestFocus();
            return;
        }
        // The format check comes after the emptiness check, so an empty field shows "Required"
        // rather than "Invalid".
        if (!new EmailValidator().validate(email)) {
            emailInput.setError("Invalid");
            emailInput.requestFocus();
            return;
        }

        if (question.isEmpty()) {
            questionInput.setError("Required");
            questionInput.requestFocus();
            return;
        }

        // The loading dialog is shown before the request starts; onContactUsSent must hide it on
        // both outcomes.
        getDialogHelper().showLoadingDialog(getContext());
        new UserManager(getContext()).sendContactUs(email, question, this);
    }

    @Override
    public void onContactUsSent(boolean success, String errorCode) {
        if (!success) {
            // The server's error code is passed to the dialog, and the inputs keep their text on
            // either outcome.
            getDialogHelper().hideLoadingDialogError(getContext(), errorCode, "");
            return;
        }
        getDialogHelper().hideLoadingDialogSuccess(getContext(), null, "We will get back to you shortly");
    }

    @Override
    public String getTitle() {
        return "Support";
    }
}
