/*
 * Pop-up dialog that collects the local part of an email address, appends a domain supplied by the
 * caller, and asks the server to send a verification code for claiming a company page. Callers set
 * the company and the domain through the chained setters before the dialog is shown, because
 * onCreateView copies the domain into its field and the submit handler reads both. On a successful
 * send it opens the verification screen with the company and the full address; on failure it shows
 * the server's message.
 */
package com.alvorix.app.Company.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.Company.ClaimPageVerificationActivity;
import com.alvorix.app.R;

import helpers.EmailValidator;

import networking.beans.Company;
import networking.interfaces.ClaimPageCodeSent;
import networking.managers.CompanyManager;

public class ClaimPageDialog extends PopUpDialogFragment {
    @BindView(R.id.email)
    EditText emailInput;

    @BindView(R.id.emailDomain)
    EditText emailDomainInput;

    Company company;
    String emailDomain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_claim_page, container, false);
        ButterKnife.bind(this, view);

        // Runs after binding, so emailDomainInput already points at the inflated view.
        loadInfo();

        return view;
    }

    private void loadInfo() {
        emailDomainInput.setText(emailDomain);
    }

    @OnClick(R.id.claimPage)
    public void onClaimPagePressed(View view) {
        // Trimmed, so input made only of spaces counts as empty and gets the "Required" error.
        String email = emailInput.getText().toString().trim();
        if (email.isEmpty()) {
            emailInput.setError("Required");
            emailInput.requestFocus();
            return;
        }
        // Validation runs on the full address, local part plus domain, not on the typed text
        // alone.
        if (!new EmailValidator().validate(email + emailDomain)) {
            emailInput.setError("Invalid");
            emailInput.requestFocus();
            return;
        }
        // Clears any error left from an earlier failed attempt once the input passes both checks.
        emailInput.setError(null);

        // Both branches of the callback hide this loading dialog, either with the error message or
        // plainly before navigating.
        getDialogHelper().showLoadingDialog(getContext());
        new CompanyManager(getContext()).sendClaimPageVerificationCode(company.getId(), email + emailDomain, new ClaimPageCodeSent() {
            @Override
            public void onClaimPageCodeSent(boolean success, String message) {
                if (!success) {
                    getDialogHelper().hideLoadingDialogError(getContext(), "Failed", message);
                    return;
                }
                getDialogHelper().hideLoadingDialog();
                // The dialog is not dismissed here, so it stays in its host beneath the new
                // activity.
                Intent intent = new Intent(getContext(), ClaimPageVerificationActivity.class);
                // putExtra accepts this only because Company is Serializable or Parcelable.
                intent.putExtra("COMPANY", company);
                intent.putExtra("EMAIL", email + emailDomain);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    public ClaimPageDialog setEmailDomain(String emailDomain) {
        this.emailDomain = emailDomain;
        return this;
    }

    public ClaimPageDialog setCompany(Company company) {
        this.company = company;
        return this;
    }
}
