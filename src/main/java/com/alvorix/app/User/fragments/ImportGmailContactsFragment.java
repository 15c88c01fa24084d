/*
 * Imports the contacts of the Google account the user just signed in with (ImportContactsFragment
 * passes the account's email and server auth code). The contacts are read from Google's People
 * API with a token for the contacts.readonly scope the sign-in granted, off the main thread, and
 * listed with check boxes; the search bar filters them by name, phone or email. "Import & Sync"
 * uploads the checked contacts into a list the user picks, through SegmentContactsService, as the
 * phone book import does.
 */
package com.alvorix.app.User.fragments;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.adapters.ImportedContactsAdapter;
import com.alvorix.app.R;
import com.alvorix.app.User.SegmentContactsService;
import com.alvorix.app.User.dialogs.SelectListDialog;
import com.google.android.gms.auth.GoogleAuthUtil;

import es.dmoral.toasty.Toasty;

import global.CustomViews.SearchBar;

import helpers.CLog;
import helpers.MyToasty;

import java.net.URLEncoder;
import java.util.ArrayList;

import networking.beans.ContactsList;
import networking.beans.ImportedContact;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImportGmailContactsFragment extends BaseFragment {

    /**
     * The oauth2: prefix is the scope-string form that GoogleAuthUtil.getToken takes. This scope
     * only grants reading the account's contacts.
     */
    private static final String CONTACTS_SCOPE = "oauth2:https://www.googleapis.com/auth/contacts.readonly";
    /**
     * pageSize=1000 asks for up to 1000 connections per page, and personFields limits each person
     * to the fields read below. Later pages append a pageToken.
     */
    private static final String CONNECTIONS_URL = "https://people.googleapis.com/v1/people/me/connections?pageSize=1000&personFields=names,emailAddresses,phoneNumbers,photos";

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.selectedCount)
    TextView selectedCount;

    ImportedContactsAdapter adapter;
    /**
     * The full fetched list, never narrowed by search. The adapter is given these same objects, so
     * check marks are read back from here for the count and the import.
     */
    ArrayList<ImportedContact> allContacts = new ArrayList<>();
    String serverAuthCode;
    /**
     * The Google account whose contacts are read. It must be set before the view is created,
     * because onCreateView starts the fetch.
     */
    String email;

    public ImportGmailContactsFragment setServerAuthCode(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
        return this;
    }

    public ImportGmailContactsFragment setEmail(String email) {
        this.email = email;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import_gmail_contacts, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        getGmailContacts();
        return view;
    }

    private void initializeViews() {
        // A pull refetches everything. The new contacts are new objects, so earlier check marks
        // don't carry over.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getGmailContacts();
            }
        });

        adapter = new ImportedContactsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        adapter.setContactCheckedChange(new ImportedContactsAdapter.ContactCheckedChange() {
            @Override
            public void onContactCheckChanged() {
                updateSelectedCount();
            }
        });

        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                filterContacts(text);
            }
        });
    }

    /**
     * Counts over allContacts, not the adapter, so checked contacts hidden by the search still
     * count: 3 checked with 2 filtered out still shows 3.
     */
    private void updateSelectedCount() {
        int count = 0;
        for (ImportedContact contact : allContacts)
            if (contact.isChecked())
                count++;
        selectedCount.setText(String.valueOf(count));
    }

    private void filterContacts(String query) {
        // A null query acts as empty and shows all contacts. Otherwise the query is trimmed and
        // lowercased, so "  WORK " matches "Coworker".
        String text = query == null ? "" : query.trim().toLowerCase();
        // The adapter is rebuilt from scratch on every call, keeping the order of allContacts.
        adapter.clear();
        for (ImportedContact contact : allContacts) {
            if (text.isEmpty() || contains(contact.getName(), text) || contains(contact.getPhone(), text) || contains(contact.getEmail(), text))
                adapter.add(contact);
        }
        adapter.notifyDataSetChanged();
        showNoData(adapter.isEmpty());
    }

    private boolean contains(String value, String text) {
        return value != null && value.toLowerCase().contains(text);
    }

    private void getGmailContacts() {
        // Set on each fetch so the load manager's retry button runs this same fetch again.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGmailContacts();
            }
        });
        getLoadManager().startProgress();
        showNoData(false);

        // Taken on the main thread before the worker starts, so the worker does not need the
        // fragment to still be attached.
        final Context context = getContext().getApplicationContext();
        // Bound to the main looper so the result is handled on the UI thread, where the views may
        // be touched.
        final Handler handler = new Handler(Looper.getMainLooper());
        // getToken and the HTTP calls block, and getToken may not be called on the main thread, so
        // the read runs on a plain background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ImportedContact> contacts = null;
                String error = null;
                try {
                    contacts = readGmailContacts(context);
                } catch (Exception e) {
                    CLog.e(TAG, e.getMessage(), e);
                    error = "Couldn't read the contacts of " + email;
                }
                final ArrayList<ImportedContact> result = contacts;
                final String message = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onGmailContactsRetrieved(result, message);
                    }
                });
            }
        }).start();
    }

    /**
     * Runs off the main thread: asks Google Play services for a token of the signed-in account,
     * then reads its connections from the People API.
     */
    private ArrayList<ImportedContact> readGmailContacts(Context context) throws Exception {
        // The account is named by email with type com.google. Token failures surface as exceptions
        // caught by the caller.
        String token = GoogleAuthUtil.getToken(context, new Account(email, "com.google"), CONTACTS_SCOPE);

        ArrayList<ImportedContact> contacts = new ArrayList<>();
        String pageToken = null;
        do {
            // The page token is URL-encoded before being appended, as it is an opaque value that
            // may hold reserved characters.
            Request request = new Request.Builder()
                    .url(pageToken == null ? CONNECTIONS_URL : CONNECTIONS_URL + "&pageToken=" + URLEncoder.encode(pageToken, "UTF-8"))
                    .header("Authorization", "Bearer " + token)
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // A failed status or missing body aborts the whole read, discarding contacts
                // gathered from earlier pages.
                if (!response.isSuccessful() || response.body() == null)
                    throw new Exception("People API answered " + response.code());

                JSONObject page = new JSONObject(response.body().string());
                pageToken = page.optString("nextPageToken", null);
                JSONArray connections = page.optJSONArray("connections");
                // In a do-while, continue jumps to the loop condition, so a page without
                // connections still follows its next page token.
                if (connections == null)
                    continue;
                for (int i = 0; i < connections.length(); i++) {
                    JSONObject person = connections.getJSONObject(i);
                    // Only the first name, phone and email of each person are kept; extra numbers
                    // and addresses are ignored.
                    String name = first(person, "names", "displayName");
                    String phone = first(person, "phoneNumbers", "value");
                    String mail = first(person, "emailAddresses", "value");
                    // A person with neither a phone nor an email is skipped.
                    if (phone == null && mail == null)
                        continue;
                    // The shown name falls back to the email, then the phone: a person with only a
                    // phone number is listed under that number.
                    ImportedContact contact = new ImportedContact(name != null ? name : (mail != null ? mail : phone), phone, mail, null);
                    // resourceName serves as the id. Without it, the id is the count of contacts
                    // kept so far, so the third kept contact gets "2".
                    contact.setId(person.optString("resourceName", String.valueOf(contacts.size())));
                    contact.setPhotoLink(first(person, "photos", "url"));
                    contacts.add(contact);
                }
            }
        } while (pageToken != null && !pageToken.isEmpty());
        return contacts;
    }

    /**
     * Returns the field from the first object of the named array, trimmed. A missing or empty
     * array, a non-object first entry, a missing field or a blank value all give null. Example:
     * names [{displayName: " Office Desk "}] gives "Office Desk".
     */
    private String first(JSONObject person, String array, String field) {
        JSONArray values = person.optJSONArray(array);
        if (values == null || values.length() == 0)
            return null;
        String value = values.optJSONObject(0) != null ? values.optJSONObject(0).optString(field, null) : null;
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private void onGmailContactsRetrieved(ArrayList<ImportedContact> contacts, String error) {
        // The worker may finish after the fragment is detached. In that case the result is dropped
        // instead of touching released views.
        if (!isAdded())
            return;
        swipeRefreshLayout.setRefreshing(false);
        // Null means the read failed. An empty list counts as success and ends in the no-data
        // view.
        if (contacts == null) {
            getLoadManager().finishProgress(false, error);
            return;
        }
        getLoadManager().finishProgress(true);
        allContacts = contacts;
        filterContacts(searchBar.getText());
        updateSelectedCount();
    }

    @OnClick(R.id.importAndSyncContacts)
    public void onImportAndSyncPressed(View view) {
        // Gathered from allContacts, so checked contacts hidden by the current search are imported
        // too.
        final ArrayList<ImportedContact> selectedContacts = new ArrayList<>();
        for (ImportedContact contact : allContacts)
            if (contact.isChecked())
                selectedContacts.add(contact.clone());

        if (selectedContacts.isEmpty()) {
            Toasty.info(getActivity(), "Select Contacts", Toast.LENGTH_SHORT).show();
            return;
        }

        // The upload starts only from the dialog's callback, once the user picks a target list.
        // The dialog is shown through the child fragment manager.
        new SelectListDialog().setContactsListSelected(new SelectListDialog.ContactsListSelected() {
            @Override
            public void onContactsListSelected(ContactsList list) {
                // The contacts travel through the app's pending-sync map under a key made from the
                // current time in milliseconds. The service gets only that key and the chosen list
                // through the intent.
                String key = String.valueOf(System.currentTimeMillis());
                getCApp().getPendingSync().put(key, selectedContacts);

                Intent intent = new Intent(getContext(), SegmentContactsService.class);
                intent.putExtra("KEY", key);
                intent.putExtra("LIST", list);
                getActivity().startService(intent);
                MyToasty.success(getContext(), "Syncing contacts to " + list.getTitle(), Toast.LENGTH_LONG);
            }
        }).setCategoryName("Gmail").show(getChildFragmentManager());
    }

    @Override
    public String getTitle() {
        return "Gmail Contacts";
    }
}
