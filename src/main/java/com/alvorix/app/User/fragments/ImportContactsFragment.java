/*
 * Offers two ways to import contacts: from a Google account or from the phone book. When the view
 * is created, it builds a Google sign-in client that asks for read-only contacts access, a server
 * auth code, an ID token and the email. The Gmail button launches sign-in, onActivityResult passes
 * the outcome to handleGoogleSignInResult, and on success the account's server auth code and email
 * go to an ImportGmailContactsFragment added in the child container. The phone button adds an
 * ImportPhoneBookContactsFragment the same way.
 */
package com.alvorix.app.User.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

import global.Helpers.CLog;
import global.Helpers.MyToasty;

public class ImportContactsFragment extends BaseFragment {

    /**
     * Ties the sign-in result back in onActivityResult; results with other codes are ignored here.
     */
    private final int GOOGLE_LOGIN_REQUEST = 301;
    GoogleSignInClient googleSignInClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import_contacts, container, false);
        ButterKnife.bind(this, view);

        initializeViews();
        return view;
    }

    private void initializeViews() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/contacts.readonly"))
                .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(getContext(), gso);
        // Clears any account kept from an earlier sign-in.
        googleSignInClient.signOut();
    }

    @OnClick(R.id.importGmailContacts)
    public void onImportGmailContactsPressed(View view) {
        // Signing out first makes the account chooser appear again instead of reusing the last
        // account.
        googleSignInClient.signOut();
        Intent intent = googleSignInClient.getSignInIntent();
        startActivityForResult(intent, GOOGLE_LOGIN_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == GOOGLE_LOGIN_REQUEST) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed, which sends control to the catch
            // block.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // Signed in successfully, open the Gmail contacts import.
            CLog.e(TAG, account.getDisplayName() + " Success " + account.getServerAuthCode());
            CLog.e(TAG, account.getEmail());
            openImportGmailContacts(account.getServerAuthCode(), account.getEmail());
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            CLog.e(TAG, "signInResult:failed code=" + e.getStatusCode());
            // A cancelled sign-in stays silent; any other failure shows a toast.
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                MyToasty.error(getContext(), "Google sign-in failed, please try again");
        }
    }

    private void openImportGmailContacts(String serverAuthCode, String email) {
        // The child fragment manager places the import screen inside this fragment's container
        // view.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.container, new ImportGmailContactsFragment()
                .setServerAuthCode(serverAuthCode).setEmail(email));
        // Back removes the import screen and returns to the two buttons.
        transaction.addToBackStack(null);
        // This also commits after the state is saved, as can happen when called from
        // onActivityResult, at the cost that the transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.importPhoneContacts)
    public void onImportPhoneContactsPressed(View view) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.container, new ImportPhoneBookContactsFragment());
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public String getTitle() {
        return "Import Contacts";
    }
}
