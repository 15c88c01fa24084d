package com.alvorix.app.Company;

import com.alvorix.app.BackendTestCase;

import java.io.IOException;

import networking.beans.Company;
import networking.managers.APIManager;
import networking.queries.CreateCompanyRequest;
import networking.queries.PropositionRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Sets up companies through the app's own API, synchronously, as the signed-in user. */
public abstract class CompanyTestCase extends BackendTestCase {

    protected static APIManager api() {
        return APIManager.retrofit.create(APIManager.class);
    }

    /** Creates a company owned by the signed-in user (who becomes its representative). */
    protected static Company createCompany(String name, String website) {
        return createCompany(request(name, website));
    }

    protected static CreateCompanyRequest request(String name, String website) {
        CreateCompanyRequest request = new CreateCompanyRequest();
        request.name = request.companyName = name;
        request.website = website;
        request.about = "About " + name;
        request.jobTitle = "Founder";
        return request;
    }

    protected static Company createCompany(CreateCompanyRequest request) {
        try {
            return api().createCompany(request).execute().body().data;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static void addProposition(Company company, String text) {
        try {
            api().addProposition(company.getId(), new PropositionRequest(text, "#FF0000", null)).execute();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts a video review of the company as the signed-in user. */
    protected static void postReview(Company company, String title, float rate) {
        try {
            api().uploadReview(company.getId(),
                    MultipartBody.Part.createFormData("videoTitle", title),
                    MultipartBody.Part.createFormData("videoDescription", "About " + title),
                    MultipartBody.Part.createFormData("type", "review"),
                    MultipartBody.Part.createFormData("rate", String.valueOf(rate)),
                    MultipartBody.Part.createFormData("video", "v.mp4", RequestBody.create(new byte[64], MediaType.parse("video/mp4"))),
                    MultipartBody.Part.createFormData("image", "v.jpg", RequestBody.create(new byte[16], MediaType.parse("image/*"))))
                    .execute();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds the signed-in user of another session as a representative with the given permissions. */
    protected static networking.beans.User addRepresentative(Company company, String name, String email, String... permissions) {
        MultipartBody.Part[] granted = new MultipartBody.Part[permissions.length];
        for (int i = 0; i < permissions.length; i++) granted[i] = MultipartBody.Part.createFormData("permissions[]", permissions[i]);
        try {
            return api().addRepresentative(company.getId(), MultipartBody.Part.createFormData("name", name),
                    MultipartBody.Part.createFormData("email", email), MultipartBody.Part.createFormData("position", "Manager"),
                    granted).execute().body().data;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks a view the way a finger would: the app's ShadowButton hands its listener to an inner
     * button, so the click goes to the first view of the tree that listens. Then the looper runs.
     */
    protected static void tap(android.view.View v) {
        listening(v).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static android.view.View listening(android.view.View v) {
        if (v.hasOnClickListeners() || !(v instanceof android.view.ViewGroup)) return v;
        android.view.ViewGroup group = (android.view.ViewGroup) v;
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View found = listening(group.getChildAt(i));
            if (found.hasOnClickListeners()) return found;
        }
        return v;
    }

    /** The company as the backend now shows it to the signed-in user. */
    protected static Company fetch(int id) {
        try {
            return api().getCompany(id).execute().body().data;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
