package com.alvorix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import networking.beans.ChargePackage;
import networking.beans.Company;
import networking.beans.ContactsList;
import networking.managers.APIManager;
import networking.queries.ContactActionRequest;
import networking.queries.CreateCompanyRequest;

import org.robolectric.shadows.ShadowDialog;

/** Data set-up for the commerce tests through the app's own API against the backend stand-in. */
public abstract class CommerceTestCase extends BackendTestCase {

    protected static APIManager api() {
        return APIManager.retrofit.create(APIManager.class);
    }

    protected static ChargePackage chargePackage(String name) {
        try {
            for (ChargePackage p : api().getPackages().execute().body().data)
                if (p.getName().equals(name)) return p;
            throw new AssertionError("no package " + name);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Buys credits of a package for the signed-in user and marks the payment paid (tests only). */
    protected static void buyPaidCredits(String packageName, int count) {
        try {
            Map<String, Object> body = new HashMap<>();
            body.put("serviceName", "stripe");
            body.put("packageId", chargePackage(packageName).getId());
            body.put("itemsCount", count);
            String secret = api().getStripeClientSecret(body).execute().body().data.clientSecret;
            server.markPaid(secret);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static Company createCompany(String name) {
        try {
            CreateCompanyRequest request = new CreateCompanyRequest();
            request.name = request.companyName = name;
            return api().createCompany(request).execute().body().data;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A contact list of the signed-in user with contacts given as {name, email, phone}. */
    protected static ContactsList createList(String title, String[]... contacts) {
        try {
            Map<String, Object> body = new HashMap<>();
            body.put("title", title);
            body.put("categoryName", "Customers");
            ContactsList list = api().createList(body).execute().body().data;
            for (String[] c : contacts) {
                ContactActionRequest request = new ContactActionRequest();
                request.name = c[0];
                request.email = c[1];
                request.phone = c[2];
                api().createContact(list.getId(), request).execute();
            }
            return list;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Texts of the dialog shown last, once one shows one of the given texts. */
    protected static String dialogTexts(String expected) {
        String[] out = {""};
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            out[0] = d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
            return out[0].contains(expected);
        });
        return out[0];
    }

    /** Runs the started activity to its result and hands that result back to its caller. */
    protected static void returnResult(Activity caller, Intent started, Class<? extends Activity> type) {
        Activity callee = org.robolectric.Robolectric.buildActivity(type, started).setup().get();
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }
}
