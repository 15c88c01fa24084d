/*
 * Shows the checklist a company must pass before the user can apply to promote it, and sends that
 * application. When the view is created it binds its rows and asks UserManager for the promote
 * requirements. The answer arrives in onPromoteRequirementsRetrieved, which paints each row green
 * with a check or red with a close icon and stores that verdict as the row's tag. The click
 * handlers read those tags to send the user to the profile, contacts or payment screen for an
 * unmet row. Next is shown only when every group passes; it posts the application, whose result
 * comes back through onAppliedAsPromoter.
 */
package com.alvorix.app.Company.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.BuyCredits.PaymentSettingsActivity;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.R;

import networking.beans.Company;
import networking.beans.PromoteRequirements;
import networking.interfaces.AppliedAsPromoter;
import networking.interfaces.PromoteRequirementsRetrieved;
import networking.managers.UserManager;

public class PromoteCompanyDialog extends PopUpDialogFragment implements PromoteRequirementsRetrieved, AppliedAsPromoter {

    @BindView(R.id.facebook)
    FrameLayout facebook;
    @BindView(R.id.twitter)
    FrameLayout twitter;
    @BindView(R.id.instagram)
    FrameLayout instagram;
    @BindView(R.id.linkedin)
    FrameLayout linkedin;
    @BindView(R.id.phoneList)
    FrameLayout phoneList;
    @BindView(R.id.emailList)
    FrameLayout emailList;
    @BindView(R.id.paypalConnect)
    FrameLayout paypalConnect;
    @BindView(R.id.bankAccount)
    FrameLayout bankAccount;
    @BindView(R.id.stripeConnect)
    FrameLayout stripeConnect;
    @BindView(R.id.missingFieldsWarning)
    View missingFieldsWarning;
    @BindView(R.id.completeSettings)
    View completeSettings;
    @BindView(R.id.next)
    View next;
    /**
     * Null until a load succeeds; onCompleteSettingsPressed returns at once while it is null.
     */
    PromoteRequirements promoteRequirements;
    Company company;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_promote_company, container, false);
        ButterKnife.bind(this, view);

        // Loading starts only after ButterKnife.bind, because the callback paints the bound row
        // views.
        getPromoteRequirements();

        return view;
    }

    private void getPromoteRequirements() {
        // Registering this on every attempt lets the load manager's retry button run the same
        // request again after a failure.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPromoteRequirements();
            }
        });
        getLoadManager().startProgress();
        // The answer is delivered to onPromoteRequirementsRetrieved, which this dialog implements.
        new UserManager(getContext()).getPromoteRequirements(this);
    }

    @Override
    public void onPromoteRequirementsRetrieved(PromoteRequirements promoteRequirements, boolean status, String message) {
        // On failure or a null body the load manager shows the message and no row gets a tag, so
        // every row tap is ignored until a retry succeeds.
        if (!status || promoteRequirements == null) {
            getLoadManager().finishProgress(false, message);
            return;
        }
        getLoadManager().finishProgress(true);

        this.promoteRequirements = promoteRequirements;

        // Each group passes when any one of its rows is verified, and a null sub-object counts as
        // all its rows unverified. The non-short-circuit | makes verifySettings run for every row,
        // so all rows get painted and tagged even after one has passed; || would leave later rows
        // untouched. For example, SMS false and email true give a passing contacts group, but four
        // false social flags make requirementPassed false. Because paypalConnect is always passed
        // true, the payment group always passes.
        boolean requirementPassed = true;
        //Contacts
        requirementPassed &= (verifySettings(phoneList, (promoteRequirements.getContactLists() != null)? promoteRequirements.getContactLists().isSMSList(): false) |
                verifySettings(emailList, (promoteRequirements.getContactLists() != null)? promoteRequirements.getContactLists().isEmailList(): false))
                & requirementPassed;

        //Social
        requirementPassed &= (verifySettings(facebook, (promoteRequirements.getSocial() != null)? promoteRequirements.getSocial().isFacebook(): false) |
                verifySettings(twitter, (promoteRequirements.getSocial() != null)? promoteRequirements.getSocial().isTwitter(): false) |
                verifySettings(instagram, (promoteRequirements.getSocial() != null)? promoteRequirements.getSocial().isInstagram(): false) |
                verifySettings(linkedin, (promoteRequirements.getSocial() != null)? promoteRequirements.getSocial().isLinkedin(): false))
                & requirementPassed;

        //Payment & Other Settings (PayPal is always shown as connected)
        requirementPassed &= (verifySettings(stripeConnect, (promoteRequirements.getPaymentAccount() != null)? promoteRequirements.getPaymentAccount().isStripeConnect(): false) |
                verifySettings(paypalConnect, true))
                & requirementPassed;

        // Next and the warning with its complete-settings button are shown in turn, never
        // together, so the application can be sent only when all three groups pass.
        missingFieldsWarning.setVisibility(requirementPassed? View.GONE: View.VISIBLE);
        next.setVisibility(requirementPassed? View.VISIBLE: View.GONE);
        completeSettings.setVisibility(requirementPassed? View.GONE: View.VISIBLE);
    }

    private boolean verifySettings(FrameLayout settings, boolean verified) {
        // Assumes each row's second child is an ImageView; a row with fewer children or another
        // view type there throws here.
        ImageView checkOrClose = (ImageView) settings.getChildAt(1);
        if (verified) {
            settings.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSchema11));
            checkOrClose.setImageResource(R.drawable.checked);
        } else {
            settings.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSchema18));
            checkOrClose.setImageResource(R.drawable.ic_close);
        }
        // The click handlers and the complete* helpers read this Boolean tag; a row never passed
        // to this method keeps a null tag.
        settings.setTag(verified);
        // Returned so the caller can combine the rows of one group.
        return verified;
    }

    @OnClick({R.id.facebook, R.id.twitter, R.id.instagram, R.id.linkedin})
    public void onCompleteProfilePressed(View v) {
        // Acts only on a row painted as unverified; verified rows, and rows without a tag because
        // loading has not finished, do nothing.
        if (v.getTag() != null && !(Boolean) v.getTag()) {
            Intent profile = new Intent(getContext(), ContainerActivity.class);
            profile.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.MY_PROFILE);
            startActivity(profile);
            dismiss();
        }
    }

    @OnClick({R.id.paypalConnect, R.id.bankAccount, R.id.stripeConnect})
    public void onCompletePaymentPressed(View v) {
        // Follows the same tag rule; SCROLL_TO_END is passed to the payment settings screen.
        if (v.getTag() != null && !(Boolean) v.getTag()) {
            Intent paymentSettings = new Intent(getContext(), PaymentSettingsActivity.class);
            paymentSettings.putExtra("SCROLL_TO_END", true);
            startActivity(paymentSettings);
            dismiss();
        }
    }

    @OnClick({R.id.phoneList, R.id.emailList})
    public void onCompleteContactsPressed(View v) {
        // Follows the same tag rule, opening the contact import screen instead.
        if (v.getTag() != null && !(Boolean) v.getTag()) {
            Intent contacts = new Intent(getContext(), ContainerActivity.class);
            contacts.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.IMPORT_CONTACTS);
            startActivity(contacts);
            dismiss();
        }
    }

    @OnClick(R.id.next)
    public void onNextPressed(View v) {
        // The loading dialog stays up until onAppliedAsPromoter hides it in a success or error
        // state.
        getDialogHelper().showLoadingDialog(getContext(), "Requesting...");
        UserManager userManager = new UserManager(getContext());
        // company must have been set through setCompany before Next is tapped, because its id is
        // read here without a null check.
        userManager.promoteCompany(company.getId(), this);
    }

    @OnClick(R.id.completeSettings)
    public void onCompleteSettingsPressed(View v) {
        // Before the requirements load nothing is known, so the button does nothing.
        if (promoteRequirements == null) {
            return;
        }

        // Groups are checked in a fixed order, contacts, then social, then payment, and the first
        // unverified row of a failing group is opened. A group is inspected only when none of its
        // flags is set, which matches the any-row rule used for painting.
        if ((promoteRequirements.getContactLists() == null) ||
                (!promoteRequirements.getContactLists().isEmailList() &&
                        !promoteRequirements.getContactLists().isSMSList())) {
            if (completeContacts(R.id.phoneList)) {
                return;
            }

            if (completeContacts(R.id.emailList)) {
                return;
            }
        }

        if ((promoteRequirements.getSocial() == null) ||
                (!promoteRequirements.getSocial().isFacebook() &&
                        !promoteRequirements.getSocial().isTwitter() &&
                        !promoteRequirements.getSocial().isInstagram() &&
                        !promoteRequirements.getSocial().isLinkedin())) {

            if (completeSocial(R.id.facebook)) {
                return;
            }

            if (completeSocial(R.id.twitter)) {
                return;
            }

            if (completeSocial(R.id.instagram)) {
                return;
            }

            if (completeSocial(R.id.linkedin)) {
                return;
            }
        }

        if ((promoteRequirements.getPaymentAccount() == null) ||
                (!promoteRequirements.getPaymentAccount().isStripeConnect() &&
                        !promoteRequirements.getPaymentAccount().isPaypal())) {

            // Here PayPal is judged by the server's isPaypal, while its row is always tagged true.
            // So completePayment(R.id.paypalConnect) never opens anything, and with no Stripe
            // connection it is the stripeConnect row that opens.
            if (completePayment(R.id.stripeConnect)) {
                return;
            }

            if (completePayment(R.id.paypalConnect)) {
                return;
            }
        }

        // Reached when no failing group has an unverified row to open; the profile screen is the
        // fallback.
        Intent profile = new Intent(getContext(), ContainerActivity.class);
        profile.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.MY_PROFILE);
        startActivity(profile);
        dismiss();
    }

    /**
     * Finds the row in the dialog's view. If its tag says unverified, the row goes to the matching
     * click handler and true is returned so the caller stops; a missing view or a null tag yields
     * false.
     */
    private boolean completeSocial(int containerId) {
        View container = getView().findViewById(containerId);
        if (container != null) {
            if (container.getTag() != null) {
                if (!(Boolean) container.getTag()) {
                    onCompleteProfilePressed(container);
                    dismiss();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses the same pattern as completeSocial, for the contact rows.
     */
    private boolean completeContacts(int containerId) {
        View container = getView().findViewById(containerId);
        if (container != null) {
            if (container.getTag() != null) {
                if (!(Boolean) container.getTag()) {
                    onCompleteContactsPressed(container);
                    dismiss();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses the same pattern as completeSocial, for the payment rows.
     */
    private boolean completePayment(int containerId) {
        View container = getView().findViewById(containerId);
        if (container != null) {
            if (container.getTag() != null) {
                if (!(Boolean) container.getTag()) {
                    onCompletePaymentPressed(container);
                    dismiss();
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onAppliedAsPromoter(boolean status, String message) {
        // On failure the error is shown and the dialog stays open, so the user can tap Next again.
        if (!status) {
            getDialogHelper().hideLoadingDialogError(getContext(), "Request Failed", message);
            return;
        }
        // On success the loading dialog turns into a confirmation message and this dialog closes.
        getDialogHelper().hideLoadingDialogSuccess(getContext(), "Application Sent", "A business representative\nwill get back to you\nif there is an interest.", 3);
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View v) {
        dismiss();
    }

    /**
     * Returns this so the call can be chained when the dialog is built.
     */
    public PromoteCompanyDialog setCompany(Company company) {
        this.company = company;
        return this;
    }
}
