package com.alvorix.app;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import networking.beans.Category;
import networking.beans.ImportedContact;
import networking.beans.User;
import networking.queries.SubmitCustomerDataRequest;

/**
 * The application object. It holds the app-wide state that lives only in memory while the process
 * runs: the signed-in user, the credit balances, the cached categories and phone-book contacts,
 * the contact uploads waiting for SegmentContactsService and their progress, the customer-data
 * uploads waiting for PostReviewService, and the conversations that are open on screen (no chat
 * notification is shown for those). {@link #logout()} clears it all.
 */
public class CApp extends Application {

    private static CApp instance;

    private User user;

    private int emailsBalance;
    private int smsBalance;
    private int syncBalance;

    private ArrayList<Category> categories;
    private ArrayList<ImportedContact> phoneBookContacts;

    // Filled on the main thread and read by background services, hence the concurrent types.
    private final Map<String, ArrayList<ImportedContact>> pendingSync = new ConcurrentHashMap<>();
    private final Map<Object, Integer> syncPercentage = new ConcurrentHashMap<>();
    private final List<SubmitCustomerDataRequest> submitCustomerDataRequests = new CopyOnWriteArrayList<>();
    private final List<Integer> activeConversations = new CopyOnWriteArrayList<>();

    public static CApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The signed-in user. (It cannot be named getUser(): Context already declares getUser(),
     * which answers the Android user the process runs as.)
     */
    public User getSignedInUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getEmailsBalance() {
        return emailsBalance;
    }

    public void setEmailsBalance(int emailsBalance) {
        this.emailsBalance = emailsBalance;
    }

    public int getSmsBalance() {
        return smsBalance;
    }

    public void setSmsBalance(int smsBalance) {
        this.smsBalance = smsBalance;
    }

    public int getSyncBalance() {
        return syncBalance;
    }

    public void setSyncBalance(int syncBalance) {
        this.syncBalance = syncBalance;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public ArrayList<ImportedContact> getPhoneBookContacts() {
        return phoneBookContacts;
    }

    public void setPhoneBookContacts(ArrayList<ImportedContact> phoneBookContacts) {
        this.phoneBookContacts = phoneBookContacts;
    }

    /** Contacts waiting to be uploaded by SegmentContactsService, by the key passed in its intent. */
    public Map<String, ArrayList<ImportedContact>> getPendingSync() {
        return pendingSync;
    }

    /** Upload progress (0-100) of the lists being synced, by list id. */
    public Map<Object, Integer> getSyncPercentage() {
        return syncPercentage;
    }

    /** Collected customer reviews waiting to be uploaded by PostReviewService, oldest first. */
    public List<SubmitCustomerDataRequest> getSubmitCustomerDataRequests() {
        return submitCustomerDataRequests;
    }

    /** Ids of the conversations open on screen. */
    public List<Integer> getActiveConversations() {
        return activeConversations;
    }

    public void logout() {
        user = null;
        emailsBalance = 0;
        smsBalance = 0;
        syncBalance = 0;
        categories = null;
        phoneBookContacts = null;
        pendingSync.clear();
        syncPercentage.clear();
        submitCustomerDataRequests.clear();
        activeConversations.clear();
    }
}
