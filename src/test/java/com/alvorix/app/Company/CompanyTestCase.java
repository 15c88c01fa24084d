package com.alvorix.app.Company;

import com.alvorix.app.BackendTestCase;

import java.io.IOException;

import networking.beans.Company;
import networking.managers.APIManager;
import networking.queries.CreateCompanyRequest;
import networking.queries.PropositionRequest;

/** Sets up companies through the app's own API, synchronously, as the signed-in user. */
public abstract class CompanyTestCase extends BackendTestCase {

    protected static APIManager api() {
        return APIManager.retrofit.create(APIManager.class);
    }

    /** Creates a company owned by the signed-in user (who becomes its representative). */
    protected static Company createCompany(String name, String website) {
        CreateCompanyRequest request = new CreateCompanyRequest();
        request.name = request.companyName = name;
        request.website = website;
        request.about = "About " + name;
        request.jobTitle = "Founder";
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

    /** The company as the backend now shows it to the signed-in user. */
    protected static Company fetch(int id) {
        try {
            return api().getCompany(id).execute().body().data;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
