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
            api().addProposition(company.getId(), new PropositionRequest(text, "right#FF512F#DD2476", null)).execute();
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

    /** Opens a company page by id, as search results do, and waits for its profile page. */
    protected static HomeActivity openPage(Company company) {
        android.content.Intent intent = new android.content.Intent(com.alvorix.app.CApp.getInstance(), HomeActivity.class)
                .putExtra("COMPANY_ID", company.getId());
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitFor(() -> find(home.getSupportFragmentManager(), com.alvorix.app.Company.fragments.HomeFragment.class) != null);
        return home;
    }

    /** The fragment of the given type among a fragment manager's fragments and their children. */
    @SuppressWarnings("unchecked")
    protected static <T extends androidx.fragment.app.Fragment> T find(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return (T) f;
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** Taps a list row whose own views take the tap (a row that hands its listener to an inner layout). */
    protected static void tapRow(android.view.View row) {
        tap(listening(row));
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

    /** The rows of a list that answer a tap, in order (header and footer views left out). */
    protected static java.util.List<android.view.View> rows(androidx.recyclerview.widget.RecyclerView list) {
        java.util.List<android.view.View> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).hasOnClickListeners()) out.add(list.getChildAt(i));
        return out;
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
