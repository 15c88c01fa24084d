/*
 * Starts a server-side sync for the contact ids and list id passed in the launching intent. It
 * then polls the sync status once a second and shows totals, credit figures and the returned
 * contacts in a three-column grid. syncContacts sends the request, and onContactsSynced stores the
 * returned sync id and starts the polling runnable. That runnable calls getSyncStatus and reposts
 * itself until a completed status arrives or onDestroy removes it. A nested task reads the device
 * phone book (unless a cached copy exists) and caches it on the application object;
 * updateLocalContacts then matches returned contacts by phone or email and writes their downloaded
 * images onto the local contacts.
 */
package com.alvorix.app.User;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.BuyCredits.RechargeCreditsActivity;
import com.alvorix.app.ContactActionActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.GridContactsAdapter;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import helpers.MyToasty;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import networking.beans.Contact;
import networking.beans.ImportedContact;
import networking.beans.MessageEvent;
import networking.beans.SyncStatus;
import networking.interfaces.ContactsSyncStatusRetrieved;
import networking.interfaces.ContactsSynced;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;

public class SyncContactsActivity extends BaseActivity implements ContactsSynced, ContactsSyncStatusRetrieved {
    /**
     * Intent extra keys read in onCreate; a caller that omits them starts the activity with null
     * ids, a null list id and a total of 0.
     */
    public static final String CONTACTS_IDS = "CONTACTS_IDS";
    public static final String LIST_ID = "LIST_ID";
    public static final String TOTAL_COUNT = "TOTAL_COUNT";

    @BindView(R.id.totalNo)
    TextView totalNo;
    @BindView(R.id.successfulNo)
    TextView successfulNo;
    @BindView(R.id.leftNo)
    TextView leftNo;
    @BindView(R.id.scannedNo)
    TextView scannedNo;
    @BindView(R.id.availableCredit)
    TextView availableCredit;
    @BindView(R.id.usedCredit)
    TextView usedCredit;

    @BindView(R.id.noMoreCredit)
    View noMoreCredit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    GridContactsAdapter adapter;

    /**
     * Both stay null until onCreate copies them from the intent, and are sent unchanged on every
     * sync request, including retries.
     */
    ArrayList<Integer> contactsIds = null;
    String listId = null;
    /**
     * Created on the thread that constructs the activity, so the polling runnable and its UI
     * updates run on the main thread.
     */
    Handler handler = new Handler();
    /**
     * Polling loop: each run requests the status and reposts itself, so it keeps running until
     * removeCallbacks in onContactsSyncStatusRetrieved (on completion) or in onDestroy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getSyncStatus();
            // Reposting this same instance, not a new Runnable, is what lets
            // removeCallbacks(runnable) cancel the pending poll.
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Shown only until the first status arrives; after that the server's total replaces it.
     */
    int totalCount = 0;
    /**
     * Stays 0 until onContactsSynced stores the server's id; every poll sends this value.
     */
    int syncId = 0;
    /**
     * Picasso holds Target objects only weakly, so keeping them in this list stops them from being
     * collected before their bitmap arrives.
     */
    ArrayList<Target> targets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_contacts);
        ButterKnife.bind(this);

        contactsIds = getIntent().getIntegerArrayListExtra(CONTACTS_IDS);
        listId = getIntent().getStringExtra(LIST_ID);
        totalCount = getIntent().getIntExtra(TOTAL_COUNT, 0);

        // Views must be bound by ButterKnife.bind before these calls touch them, and the sync
        // request goes out last, once the screen is ready to show its result.
        initializeViews();
        loadInfo();
        syncContacts();
    }

    private void initializeViews() {
        // Hidden until a completed status shows that credit ran out before every contact was
        // scanned.
        noMoreCredit.setVisibility(View.GONE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new GridContactsAdapter(this);
        // Tapping a grid cell opens ContactActionActivity with that contact passed under the
        // "CONTACT" extra.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Contact contact = adapter.getItem(i);
                Intent intent = new Intent(SyncContactsActivity.this, ContactActionActivity.class);
                intent.putExtra("CONTACT", contact);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadInfo() {
        totalNo.setText(String.valueOf(totalCount));
        // Before any status arrives nothing has been scanned, so the count left equals the total.
        leftNo.setText(String.valueOf(totalCount));
        availableCredit.setText(String.valueOf(getCApp().getSyncBalance()));
    }

    private void syncContacts() {
        // Retry re-enters this same method, so a failed request can be resent with the same list
        // id and contact ids.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                syncContacts();
            }
        });
        getLoadManager().startProgress();
        UserManager userManager = new UserManager(this);
        // The result comes back through onContactsSynced, because this activity is passed as the
        // callback.
        userManager.syncContacts(this.listId, this.contactsIds, this);
    }



    @Override
    public void onContactsSynced(Integer id, boolean status, String error) {
        // Both success and a non-null id are needed, since a null id cannot be unboxed into the
        // int syncId.
        if(status && id != null) {
            getLoadManager().finishProgress(true);
            syncId = id;
            // The first poll runs one second later, not immediately.
            handler.postDelayed(runnable, 1000);
        } else {
            // On failure no polling starts; the load manager shows the error and offers retry.
            getLoadManager().finishProgress(false, error);
        }
    }

    private void getSyncStatus() {
        UserManager userManager = new UserManager(this);
        userManager.getSyncStatus(this.syncId, this);
    }

    @Override
    public void onContactsSyncStatusRetrieved(SyncStatus syncStatus, boolean status, String error) {
        // A failed poll changes nothing on screen; the runnable has already rescheduled itself, so
        // the next attempt follows a second later.
        if(!status) {
            return;
        }
        totalNo.setText(String.valueOf(syncStatus.getTotal()));
        // Remaining equals total minus finished, e.g. total 50 and finished 20 shows 30 left.
        leftNo.setText(String.valueOf(syncStatus.getTotal() - syncStatus.getFinished()));

        scannedNo.setText(String.valueOf(syncStatus.getFinished()));
        successfulNo.setText(String.valueOf(syncStatus.getSuccessful()));
        usedCredit.setText(String.valueOf(syncStatus.getUsedBalance()));
        availableCredit.setText(String.valueOf(syncStatus.getAvailableBalance()));

        // The new balance is stored app-wide so loadInfo and other screens read it, and the
        // REFRESH_BALANCE event lets subscribers update their own display.
        getCApp().setSyncBalance(syncStatus.getAvailableBalance());

        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_BALANCE));

        // A null contact list becomes an empty list, so the adapter is never handed null and the
        // grid empties instead.
        adapter.setList(syncStatus.getContacts() != null ? syncStatus.getContacts() : new ArrayList<Contact>());
        adapter.notifyDataSetChanged();

        if(syncStatus.isCompleted()) {
            // Credit ran out only when the balance is 0 and scanning stopped short, e.g. total 50,
            // finished 30, balance 0 shows the banner; any other completion shows the success
            // dialog.
            if(syncStatus.getAvailableBalance() == 0 && syncStatus.getFinished() < syncStatus.getTotal()) {
                noMoreCredit.setVisibility(View.VISIBLE);
            } else {
                getDialogHelper().showSuccessDialog(this, "", "Syncing Finished");
            }
            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_CONTACTS));
            // Polling stops once the server reports completion; later status calls are not made.
            handler.removeCallbacks(runnable);
            if (syncStatus.getContacts() != null) {
                syncStatus.getContacts().isEmpty();
            }
        }

    }

    /**
     * Permission callback holding the activity and a sync status: on grant it runs the phone book
     * task with that status's contacts, and on denial it shows an error toast.
     */
    static class ReadContactsPermissionHandler extends PermissionHandler {
        final SyncContactsActivity syncContactsActivity;
        final SyncStatus syncStatus;
        ReadContactsPermissionHandler(SyncContactsActivity syncContactsActivity, SyncStatus syncStatus) {
            super();
            this.syncContactsActivity = syncContactsActivity;
            this.syncStatus = syncStatus;
        }

        @Override
        public void onGranted() {
            // The handler is static, so it needs the qualified syncContactsActivity.new form to
            // build the inner task bound to that activity.
            syncContactsActivity.new GetLocalPhoneBookContactsTask(syncStatus.getContacts()).execute();
        }

        @Override
        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            // permission denied, block the feature.
            MyToasty.error(syncContactsActivity, "Permissions denied");

        }
    }

    /**
     * Shows a percent progress dialog while the phone book is loaded off the main thread. On
     * completion it caches the list and applies server images to the server contacts given to the
     * constructor.
     */
    class GetLocalPhoneBookContactsTask extends AsyncTask<String, Integer, ArrayList<ImportedContact>>
    {
        private ProgressDialog progressDialog;

        /**
         * Server-side contacts whose images are written to local contacts once the phone book list
         * is ready.
         */
        ArrayList<Contact> contacts;

        public GetLocalPhoneBookContactsTask(ArrayList<Contact> contacts) {
            this.contacts = contacts;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(SyncContactsActivity.this);
            // The maximum of 100 matches the percentage computed in onProgressUpdate.
            progressDialog.setMax(100);
            progressDialog.setTitle("Updating Contacts");
            progressDialog.setMessage("Please wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setProgress(0);
            progressDialog.show();
        }

        @Override
        protected ArrayList<ImportedContact> doInBackground(String... strings) {
            // A cached list is returned without querying, so no progress is published and the
            // dialog stays at 0 until it is dismissed.
            if(getCApp().getPhoneBookContacts() != null) {
                return getCApp().getPhoneBookContacts();
            }
            ArrayList<ImportedContact> contacts = new ArrayList<>();

            ContentResolver cr = getContentResolver();
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            int total = cur.getCount();
            int processed = 0;
            if (cur.moveToFirst()) {
                do {
                    String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                    // Contacts without a phone number are skipped but still counted toward
                    // progress.
                    if (Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        // Only the first phone row is used: the break after adding means each
                        // contact yields at most one entry, carrying its first number.
                        while (pCur.moveToNext()) {
                            String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            String name = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            // getEmail runs a separate query for every contact that is added.
                            String email = getEmail(SyncContactsActivity.this, id);
                            String imageUrl = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                            ImportedContact contact = new ImportedContact(name, phoneNo, email, imageUrl);
                            contact.setPhotoUri(imageUrl);
                            contact.setId(id);
                            contacts.add(contact);
                            break;
                        }
                        pCur.close();
                    }
                    processed++;
                    // Progress is published after every contact row, including skipped ones, so
                    // the last row reaches 100 percent.
                    publishProgress(total, processed);
                } while (cur.moveToNext());
            }
            cur.close();

            return contacts;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int total = values[0];
            int processed = values[1];
            // For example, 37 of 200 gives 18.5, shown as 18. total cannot be 0 here, because an
            // empty cursor fails moveToFirst and publishes nothing.
            double percentage = ((processed * 1.0f)/total) * 100.0;
            progressDialog.setProgress((int)percentage);
        }

        @Override
        protected void onPostExecute(ArrayList<ImportedContact> contacts) {
            super.onPostExecute(contacts);

            // Every entry is unchecked before caching, including entries reused from the cache.
            for(ImportedContact contact: contacts) {
                contact.setChecked(false);
            }
            // The cache is set before updateLocalContacts runs, because that method returns early
            // when the cache is null.
            getCApp().setPhoneBookContacts(contacts);

            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            updateLocalContacts(this.contacts);
        }
    }

    /**
     * Returns the first email address (DATA1) for the contact id in localized ascending order, or
     * null when the contact has none; the cursor is closed on both paths.
     */
    public static String getEmail(Context context, String contactId) {
        Uri uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
        String[] projection = new String[] {
                ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                ContactsContract.CommonDataKinds.Email.DATA1,
                ContactsContract.CommonDataKinds.Email.DATA2 };

        String email = null;

        String selection = ContactsContract.CommonDataKinds.Email.CONTACT_ID
                + " = ?";

        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri, projection, selection,
                new String[]{contactId}, ContactsContract.CommonDataKinds.Email.DATA1
                        + " COLLATE LOCALIZED ASC");

        int columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1);

        // The body returns on the first row, so this loop acts as a single if.
        while (cursor.moveToNext()) { email = cursor.getString(columnIndex); cursor.close(); return email; }

        cursor.close();
        return null;
    }

    /**
     * For each server contact with a non-empty image URL, scans the cached phone book for entries
     * with an equal non-empty phone or email. The image is loaded with Picasso into a Target that
     * writes it onto each match. Nothing happens when either list is null.
     */
    private void updateLocalContacts(ArrayList<Contact> contacts) {
        if(contacts == null || getCApp().getPhoneBookContacts() == null) {
            return;
        }
        // Targets from any earlier run are released before new ones are created.
        targets.clear();
        for(Contact contact: contacts) {
            if(contact.getImage() == null || contact.getImage().isEmpty()) {
                continue;
            }
            for(final ImportedContact importedContact: getCApp().getPhoneBookContacts()) {
                boolean matched = false;
                // Phones must match as exact strings, so "+1 555" and "1555" are different
                // numbers.
                if(contact.getPhone() != null && importedContact.getPhone() != null && !contact.getPhone().isEmpty() && contact.getPhone().equals(importedContact.getPhone())) {
                    matched = true;
                }
                if(contact.getEmail() != null && importedContact.getEmail() != null && !contact.getEmail().isEmpty() && contact.getEmail().equals(importedContact.getEmail())) {
                    matched = true;
                }
                // A phone match or an email match is enough, and one server contact can match
                // several local entries, each with its own image load.
                if(matched) {
                    Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // The local contact id captured from the matched phone book entry
                            // chooses which contact receives the photo.
                            updateLocalContact(importedContact.getId(), bitmap);
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    };
                    targets.add(target);
                    Picasso.get().load(contact.getImage()).into(target);
                }
            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100, finds the first raw contact of the local
     * contact and its existing photo data row, then updates that row or inserts a new one. A null
     * bitmap is ignored.
     */
    private void updateLocalContact(String localId, Bitmap bitmap) {
        if (bitmap != null) {
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                Uri rawContactUri = null;
                String selectionq = ContactsContract.RawContacts.CONTACT_ID + " = " + localId;
                String[] projection = new String[]{ContactsContract.CommonDataKinds.Contactables._ID};
                String sortOrder = null;

                Cursor c = managedQuery(ContactsContract.RawContacts.CONTENT_URI, projection, selectionq, null, sortOrder);
                // Only the first raw contact of the aggregate contact gets the photo.
                if (!c.isAfterLast()) {
                    c.moveToFirst();
                    long rawContactId = c.getLong(0);
                    rawContactUri = ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendPath("" + rawContactId).build();

                }
                c.close();

                ContentValues values = new ContentValues();

                int photoRow = -1;
                String where = ContactsContract.Data.RAW_CONTACT_ID + " == " +
                        ContentUris.parseId(rawContactUri) + " AND " + ContactsContract.Data.MIMETYPE + "=='" +
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'";


                Cursor cursor = managedQuery(ContactsContract.Data.CONTENT_URI, null, where, null, null);

                int idIdx = cursor.getColumnIndexOrThrow(ContactsContract.Data._ID);


                if (cursor.moveToFirst()) {
                    photoRow = cursor.getInt(idIdx);
                }
                cursor.close();

                values.put(ContactsContract.Data.RAW_CONTACT_ID, ContentUris.parseId(rawContactUri));
                // IS_SUPER_PRIMARY 1 marks this photo as the default for the aggregate contact.
                values.put(ContactsContract.Data.IS_SUPER_PRIMARY, 1);
                values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, stream.toByteArray());
                values.put(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);

                if (photoRow >= 0) {
                    getContentResolver().update(
                            ContactsContract.Data.CONTENT_URI,
                            values,
                            ContactsContract.Data._ID + " = " + photoRow, null);
                } else {
                    getContentResolver().insert(
                            ContactsContract.Data.CONTENT_URI,
                            values);
                }
            } catch (Exception e) {
                // Any exception from the queries or the write is logged here and not rethrown.
                Log.e("!_@@Image_Exception", "" + e);
            }
        }
    }

    /**
     * Both buy buttons open the recharge screen.
     */
    @OnClick({R.id.buyCredits, R.id.buyCreditNow})
    public void onBuyCreditsPressed(View view) {
        Intent intent = new Intent(this, RechargeCreditsActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling when the activity is destroyed, so status callbacks stop arriving for
        // views that no longer exist.
        if(handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
