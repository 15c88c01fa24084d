/*
 * Loads the device phone book into a searchable, checkable list and hands contacts to
 * SegmentContactsService for syncing into a "Phone Book" contacts list. Loading first checks
 * READ_CONTACTS, then GetLocalPhoneBookContactsTask reads the contacts provider or reuses the
 * app-wide cached copy, fills allContacts and asks for a new list name. Creating that list through
 * UserManager calls back onContactsListCreated, which leads to segmentContactsToList: contacts are
 * copied with photos turned into Base64, parked in the app's pending-sync map under a timestamp
 * key, and the service is started with that key. A second path uploads pendingContacts in batches
 * of MAX_PER_SEGMENT, with onContactsListUpdated sending each next batch. The adapter holds the
 * filtered view, while allContacts keeps the full loaded set.
 */
package com.alvorix.app.User.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.alvorix.app.User.ManageContactsCategoriesActivity;
import com.alvorix.app.User.SegmentContactsService;
import com.alvorix.app.User.dialogs.SelectListDialog;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import es.dmoral.toasty.Toasty;

import global.CustomViews.SearchBar;
import global.CustomViews.ShadowButton;
import global.CustomViews.StylishDialog.StylishDialog;
import global.Helpers.MyToasty;

import helpers.ImageCompressor;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.ContactsList;
import networking.beans.ImportedContact;
import networking.interfaces.ContactsListCreated;
import networking.interfaces.ContactsListUpdated;
import networking.managers.UserManager;

/**
 * The inner and anonymous AsyncTask classes keep a reference to this fragment; the lint warning
 * about that is silenced for the whole class.
 */
@SuppressLint("StaticFieldLeak")
public class ImportPhoneBookContactsFragment extends BaseFragment implements ContactsListUpdated, ContactsListCreated {


    /**
     * Only onRequestPermissionsResult checks this code; the Permissions library call in
     * getLocalContacts reports through its own onGranted and onDenied callbacks.
     */
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 100;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.importAndSyncContacts)
    ShadowButton importAndSyncContactsButton;
    @BindView(R.id.selectedCount)
    TextView selectedCount;

    ImportedContactsAdapter adapter;
    Company company;

    /**
     * Full, unfiltered result of the last load; filterContacts always searches this list, never
     * the adapter's current subset.
     */
    ArrayList<ImportedContact> allContacts = new ArrayList<>();

    /**
     * Flips on every press of the select-all row and is applied to whatever list the adapter shows
     * at that moment.
     */
    boolean selectAll = false;
    /**
     * Progress dialog for the batched upload, separate from the one GetLocalPhoneBookContactsTask
     * creates; nothing in this class calls show() on it.
     */
    private ProgressDialog progressDialog;
    /**
     * Batch size for addContactsToList: 40 pending contacts go out as 15, 15 and then 10.
     */
    private final int MAX_PER_SEGMENT = 15;
    /**
     * Shrinks by one batch per addContactsToList call; when it is empty, onContactsListUpdated
     * treats the upload as finished.
     */
    ArrayList<ImportedContact> pendingContacts = new ArrayList<>();
    String pendingListId = null;
    /**
     * Count at the start of the upload, kept so the percentage can be worked out while
     * pendingContacts shrinks.
     */
    Integer pendingSize = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import_gmail_contacts,container,false);
        ButterKnife.bind(this,view);
        initializeViews();
        return view;
    }


    private void initializeViews() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull-to-refresh spinner is stopped at once because the load manager and the
                // import dialog show progress instead.
                swipeRefreshLayout.setRefreshing(false);
                // A refresh hits the app-level cache first, so once contacts are cached it returns
                // the same list without requerying the provider.
                getLocalContacts();
            }
        });
        swipeRefreshLayout.setEnabled(true);
        adapter = new ImportedContactsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        adapter.setContactCheckedChange(new ImportedContactsAdapter.ContactCheckedChange() {
            @Override
            public void onContactCheckChanged() {
                // Counts checked items in the adapter's current list, so checked contacts hidden
                // by a search are not included.
                int length = 0;
                for(ImportedContact c: adapter.getList()){
                    if(c.isChecked()){
                        length++;
                    }
                }
                selectedCount.setText(String.valueOf(length));
            }
        });

        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                filterContacts(text);
            }
        });


        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setTitle("Segmenting Contacts");
        progressDialog.setMessage("Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setProgress(0);




        // First load starts as soon as the views and the adapter are wired.
        getLocalContacts();

    }


    private void filterContacts(String query) {
        // Case-insensitive substring match: the query " Ann " becomes "ann" and matches the name
        // "Joanna"; an empty query matches every contact.
        query = query.trim().toLowerCase();
        ArrayList<ImportedContact> filtered = new ArrayList<>();
        if(allContacts == null){
            adapter.setList(filtered);
            adapter.notifyDataSetChanged();
            return;
        }
        for(ImportedContact ex : allContacts){

            // Null fields become "", so a contact with no email matches through its name or phone,
            // or an empty query.
            String name = ex.getName() != null ? ex.getName().toLowerCase() : "";
            String phone = ex.getPhone() != null ? ex.getPhone().toLowerCase() : "";
            String email = ex.getEmail() != null ? ex.getEmail().trim().toLowerCase() : "";
            if(name.contains(query) || phone.contains(query) || email.contains(query)){
                filtered.add(ex);
            }
        }
        adapter.setList(filtered);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads contacts off the UI thread and reports progress as a percentage; the result goes into
     * the app cache and allContacts, then opens the list-name prompt.
     */
    class GetLocalPhoneBookContactsTask extends AsyncTask<String, Integer, ArrayList<ImportedContact>> {

        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getLoadManager().startProgress();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMax(100);
            progressDialog.setTitle("Importing Contacts");
            progressDialog.setMessage("Please wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setProgress(0);
            progressDialog.show();
            // Disabled until onPostExecute, so the sync button cannot act on a half-loaded list.
            importAndSyncContactsButton.setEnabled(false);
        }

        @SuppressLint("Range")
        @Override
        protected ArrayList<ImportedContact> doInBackground(String... strings) {
            // Cache hit returns at once; no progress is published, so the dialog stays at 0 until
            // it is dismissed.
            if (getCApp().getPhoneBookContacts() != null) {
                return getCApp().getPhoneBookContacts();
            }
            ContentResolver contentResolver = getActivity().getContentResolver();
            Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null);
            // Row count of every contact, used as the denominator of the progress percentage.
            int total = cursor.getCount();
            ArrayList<ImportedContact> contacts = new ArrayList<>();
            int progress = 0;
            if (cursor.moveToFirst()) {
                do {
                    // get the contact's information
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    // HAS_PHONE_NUMBER is "0" or "1"; contacts without a phone are skipped but
                    // still counted toward progress.
                    if (Integer.parseInt(hasPhone) > 0) {
                        // Only the first phone number of the contact is used
                        Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, "contact_id = ?", new String[]{id}, null);
                        if (phoneCursor.moveToNext()) {
                            String phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            String name = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            // Runs one more provider query per contact; the contact gets a null
                            // email when there is none.
                            String email = getEmail(getContext(), id);
                            String uriString = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                            ImportedContact contact = new ImportedContact(name, phoneNo, email,uriString);
                            contact.setPhotoUri(uriString);
                            contact.setId(id);
                            contacts.add(contact);
                        }
                        phoneCursor.close();
                    }
                    // Counts every contact row, not only imported ones, so the bar reaches 100
                    // even when some are skipped.
                    progress++;
                    publishProgress(total, progress);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return contacts;
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            float total = values[0];
            float current = values[1];
            // Float division avoids integer truncation to 0: total 200 and current 50 give 25.
            int progress = (int) ((current / total) * 100);
            progressDialog.setProgress(progress);
        }

        @Override
        protected void onPostExecute(ArrayList<ImportedContact> result) {
            super.onPostExecute(result);


            // Fragment already detached: the UI steps below would need a context, so they are
            // skipped.
            if (getActivity() == null) return;
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The result can be the cached list from an earlier load, whose items may still be
            // checked, so every check is cleared.
            for (ImportedContact c : result) {
                c.setChecked(false);
            }

            // Later loads, including refreshes, return this list from doInBackground without
            // querying the provider.
            getCApp().setPhoneBookContacts(result);
            importAndSyncContactsButton.setEnabled(true);

            // Cleared and refilled rather than reassigned, so the same allContacts instance is
            // kept.
            allContacts.clear();
            allContacts.addAll(result);
            filterContacts(searchBar.getText());

            // Asks for a name for a new list; confirming creates it through createList, cancelling
            // closes the dialog and leaves this screen.
            new StylishDialog(getContext()).setIconRes(R.drawable.data_name)
                    .setTitle("Create List").setBody("Type list name").setPositiveButton("Create", new StylishDialog.OnPositiveButtonClickListener() {
                @Override
                public void onPositiveButtonClicked(StylishDialog dialog, View inputView) {

                }
            }).setNegativeButton("Cancel", new StylishDialog.OnNegativeButtonClickListener() {
                @Override
                public void onNegativeButtonClicked(StylishDialog dialog, View inputView) {
                    dialog.dismiss();
                    goBack();
                }
            }).setInput("", "Required", new StylishDialog.InputListener() {
                @Override
                public boolean check(String text) {
                    // Blank or whitespace-only names are rejected before onConfirmClicked runs.
                    return !text.trim().isEmpty();
                }

                @Override
                public void onConfirmClicked(StylishDialog dialog, String inputText) {
                    dialog.dismiss();
                    createList(inputText);
                }
            }).show();
        }
    }


    private void getLocalContacts() {
        // Retry from the load manager's error state reruns the whole permission check and load.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocalContacts();
            }
        });
        getLoadManager().startProgress();

        String[] permissions = {Manifest.permission.READ_CONTACTS};
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(getContext(), permissions, "Allow access for contacts", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                new GetLocalPhoneBookContactsTask().execute();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // Ends the loading state with an error and leaves the retry listener set above in
                // place.
                getLoadManager().finishProgress(false,"Allow permissions to continue");
            }
        });

    }

    /**
     * Returns the first email of the contact in ascending address order under localized collation,
     * or null when the contact has none.
     */
    public static String getEmail(Context context, String contactId) {
        // getting Email ID
        Uri uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
        String[] projection = {ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.TYPE};
        String selection = ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?";
        String sortOrder = ContactsContract.CommonDataKinds.Email.DATA + " COLLATE LOCALIZED ASC";
        @SuppressLint("Recycle")
        Cursor mCursor = context.getContentResolver().query(uri, projection, selection, new String[]{contactId}, sortOrder);
        // Looked up by literal column name, which is the column Email.DATA selects in the
        // projection above.
        int emailIndex = mCursor.getColumnIndex("data1");

        String email = null;
        if (mCursor.moveToNext()) {
            // Getting Email ID
            email = mCursor.getString(emailIndex);
        }
        mCursor.close();
        return email;
    }


    private void createList(String listName) {
        // Retry repeats the request with the same name the user typed.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createList(listName);
            }
        });
        getLoadManager().startProgress();
        // The result arrives in onContactsListCreated through the ContactsListCreated interface
        // this fragment implements.
        new UserManager(getContext()).createList("Phone Book", listName, this);
    }

    @Override
    public void onContactsListCreated(ContactsList list, boolean success, String message) {
        // A failed call, or a success with no list, ends loading with the server message and
        // leaves the retry in place.
        if (!success || list == null) {
            getLoadManager().finishProgress(false, message);
        } else {
            segmentContactsToList(list, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_CONTACTS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new GetLocalPhoneBookContactsTask().execute();
                } else {
                    Toasty.error(getActivity(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick(R.id.importAndSyncContacts)
    public void onSegmentContactsPressed(View view) {
        boolean selected = false;
        // At least one checked contact among the adapter's current items is required before a
        // target list is picked.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).isChecked()) {
                selected = true;
                break;
            }
        }

        if (!selected) {
            Toasty.info(getActivity(), "Select Contacts", Toast.LENGTH_SHORT).show();
            return;
        }

        // The user picks an existing list here instead of creating one.
        new SelectListDialog().setContactsListSelected(new SelectListDialog.ContactsListSelected() {
            @Override
            public void onContactsListSelected(ContactsList list) {
                segmentContactsToList(list, true);
            }
        }).setCategoryName("Phone Book").show(getChildFragmentManager());
    }

    private void segmentContactsToList(ContactsList list, boolean checkedOnly) {

        // The list-name prompt uploads every contact read; Import & Sync only the checked ones.
        ArrayList<ImportedContact> selectedContacts = new ArrayList<>();
        for (ImportedContact c : allContacts)
            if (!checkedOnly || c.isChecked())
                selectedContacts.add(c);

        new AsyncTask<Void, Void, ArrayList<ImportedContact>>() {
            @Override
            protected ArrayList<ImportedContact> doInBackground(Void... voids) {
                ArrayList<ImportedContact> nlist = new ArrayList<>();
                for (ImportedContact c : selectedContacts) {
                    // Works on a clone so the cached originals keep their photo URI; only the copy
                    // gets Base64 and loses its URI and link.
                    ImportedContact contact = c.clone();
                    if(c.getPhotoUri() != null){
                        contact.setPhotoBase64(ImageCompressor.compressAndGetBase64(getContext(), c.getPhotoUri()));
                        contact.setPhotoUri(null);
                        contact.setPhotoLink(null);
                    }
                    nlist.add(contact);
                }
                return nlist;
            }

            @Override
            protected void onPostExecute(ArrayList<ImportedContact> imported) {
                super.onPostExecute(imported);

                // Current time in milliseconds as a key; only the key and the list go into the
                // Intent, while the contacts stay in the app-wide map for the service to pick up.
                String key = String.valueOf(System.currentTimeMillis());
                //SegmentContactsService holds this for processing
                getCApp().getPendingSync().put(key, imported);

                Intent intent = new Intent(getContext(), SegmentContactsService.class);
                intent.putExtra("KEY", key);
                intent.putExtra("LIST", list);
                getActivity().startService(intent);
                MyToasty.success(getContext(), "Syncing contacts to Phone Book list", Toast.LENGTH_LONG);

                // Go to managecontacts activity
                startActivity(new Intent(getActivity(), ManageContactsCategoriesActivity.class));
                goBack();

            }
        }.execute();
    }


    private void addContactsToList() {
        // Nothing pending or no target list: the upload ends and the progress dialog is dismissed.
        if (pendingContacts == null || pendingContacts.isEmpty() || pendingListId == null || pendingSize == -1) {
            progressDialog.dismiss();
            return;
        }

        ArrayList<ImportedContact> submit = new ArrayList<>();
        // Takes the first 15 and keeps the rest: 40 pending gives a batch of 15 with 25 left.
        if (pendingContacts.size() > MAX_PER_SEGMENT) {
            submit = new ArrayList<>(pendingContacts.subList(0, MAX_PER_SEGMENT));
            pendingContacts = new ArrayList<>(pendingContacts.subList(MAX_PER_SEGMENT, pendingContacts.size()));
        } else {
            // The last batch of at most 15 is sent whole, and pending is emptied so the next
            // callback sees completion.
            submit = pendingContacts;
            pendingContacts = new ArrayList<>();
        }
        Context context = getContext();
        UserManager users = new UserManager(context);
        // The reply comes back through onContactsListUpdated, which sends the next batch.
        users.addContactsToList(pendingListId, submit, this);
    }

    @Override
    public void onContactsListUpdated(ContactsList list, boolean success, String message) {
        getDialogHelper().hideLoadingDialog();
        if (!success) {
            MyToasty.error(getContext(), message);
        } else {

            // All batches acknowledged: the target list and size are cleared so a later upload
            // starts fresh.
            if (pendingContacts.isEmpty()) {
                progressDialog.dismiss();
                MyToasty.success(getContext(), "Contacts were added to list");
                pendingListId = null;
                pendingSize = null;
            } else {
                // With pendingSize 40 and 25 left, current is 15, giving 37 percent.
                float total = pendingSize;
                float current = pendingSize - pendingContacts.size();
                int progress = (int) ((current / total) * 100);
                progressDialog.setProgress(progress);
                addContactsToList();
            }

        }
    }

    @OnClick(R.id.selectAllLayout)
    public void onSelectAllPressed(View view) {
        // Checks or unchecks only the adapter's current list; contacts filtered out by a search
        // keep their state.
        selectAll = !selectAll;
        for (ImportedContact c : adapter.getList()) {
            c.setChecked(selectAll);
        }

        adapter.notifyDataSetChanged();

        // The count is set directly rather than through the check-change callback, which is not
        // called here.
        selectedCount.setText(selectAll ? String.valueOf(adapter.getItemCount()) : "0");
    }

    /**
     * Returns this so the call can be chained when the fragment is built.
     */
    public ImportPhoneBookContactsFragment setCompany(Company company) {
        this.company = company;
        return this;
    }
}
