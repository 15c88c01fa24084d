/*
 * Checks the search screen opened from the drawer. Typing a word finds both a business and a user,
 * and tapping each starts the business home or the user profile activity with that one's id. A
 * query with no matches shows the no-results text and drops the earlier rows.
 */
package com.alvorix.app.User.fragments;

import static com.alvorix.app.User.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.Company.HomeActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;
import com.alvorix.app.UserProfile.UserProfileActivity;

import networking.beans.Company;
import networking.beans.User;
import networking.queries.CreateCompanyRequest;

import org.junit.Test;

public class SearchFragmentTest extends BackendTestCase {

    @Test
    public void typedTextFindsBusinessesAndUsersThatOpenTheirPages() throws Exception {
        // The same username drives the business name and the user's display name, so one query
        // finds both rows.
        User maker = signIn("zebrafinder");
        CreateCompanyRequest c = new CreateCompanyRequest();
        c.name = c.companyName = "Zebrafinder Roasters";
        c.slug = "zebrafinder-roasters";
        Company company = api().createCompany(c).execute().body().data;
        signIn("sfSearcher");

        ManageUserActivity home = home();
        SearchFragment search = menu(home, R.id.nav_search_brands, SearchFragment.class);
        assertEquals("Search", home.getSupportActionBar().getTitle());
        View view = search.getView();
        RecyclerView list = view.findViewById(R.id.recyclerView);

        ((EditText) view.findViewById(R.id.searchEditText)).setText("zebrafinder");
        row(list, "Zebrafinder Roasters").performClick();
        Intent business = nextStarted(home);
        assertEquals(HomeActivity.class.getName(), business.getComponent().getClassName());
        assertEquals(company.getId(), business.getIntExtra("COMPANY_ID", 0));

        // The user row appears under the display name "zebrafinder Tester", in lower case as in
        // the username.
        row(list, "zebrafinder Tester").performClick();
        Intent person = nextStarted(home);
        assertEquals(UserProfileActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(maker.getId(), person.getIntExtra("USER_ID", 0));

        ((EditText) view.findViewById(R.id.searchEditText)).setText("qqxnothingqq");
        // Waiting on the result text gives the new query time to replace the list before the
        // absence check.
        waitFor(() -> ((TextView) view.findViewById(R.id.result)).getText().toString().equals("No results found"));
        assertTrue(!shows(list, "Zebrafinder"));
    }
}
