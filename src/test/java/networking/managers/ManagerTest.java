/*
 * Tests the layer that every screen's network calls share, against the backend set up by
 * BackendTestCase. A 401 response signs the user out and sends them to login, and the backend's
 * search and notification JSON is read into beans. Each test signs in first, and signIn changes
 * which account the following APIManager calls act for.
 */
package networking.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.Startup.CompleteEmailActivity;
import com.alvorix.app.Startup.LoginActivity;

import java.util.ArrayList;

import helpers.SharedPreferencesManager;
import networking.beans.Notification;
import networking.beans.SearchResult;
import networking.beans.User;
import networking.queries.CreateCompanyRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * What every screen's network call rests on: a 401 signs the user out and opens the login screen
 * without the screen's callback, and the registered deserializers read the JSON the backend sends.
 */
public class ManagerTest extends BackendTestCase {

    @Test
    public void anExpiredSessionSignsOutAndOpensLogin() {
        signIn("mg_expired");
        // Replacing the stored token with one the backend does not know makes the first call
        // CompleteEmailActivity makes on start come back as 401.
        SharedPreferencesManager.getInstance(CApp.getInstance()).setAccessToken("expired-token");

        CompleteEmailActivity screen = Robolectric.buildActivity(CompleteEmailActivity.class).setup().get();
        // The next intent the screen starts must be LoginActivity, and the screen itself must
        // finish.
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Signing out clears both the stored token and the app's signed-in user.
        assertNull(SharedPreferencesManager.getInstance(CApp.getInstance()).getAccessToken());
        assertNull(CApp.getInstance().getSignedInUser());
    }

    @Test
    public void searchHitsBecomeAUserOrACompany() throws Exception {
        signIn("mg_zebrafinch");
        APIManager api = APIManager.retrofit.create(APIManager.class);
        CreateCompanyRequest company = new CreateCompanyRequest();
        company.name = company.companyName = "Zebrafinch Bakery";
        api.createCompany(company).execute();

        // The signed-in user, whose username contains "zebrafinch", and the new company both
        // match, giving exactly two hits. Their order is not fixed, so each hit is picked by
        // whether it holds a company.
        ArrayList<SearchResult> hits = api.getSearchResults("zebrafinch").execute().body().data;
        assertEquals(2, hits.size());
        SearchResult companyHit = hits.get(0).getCompany() != null ? hits.get(0) : hits.get(1);
        SearchResult userHit = hits.get(0).getCompany() != null ? hits.get(1) : hits.get(0);
        assertEquals("Zebrafinch Bakery", companyHit.getCompany().getName());
        assertNull(companyHit.getUser());
        assertEquals("mg_zebrafinch", userHit.getUser().getUsername());
        assertNull(userHit.getCompany());
    }

    @Test
    public void notificationsAreReadWithTheirReadFlag() throws Exception {
        User followed = signIn("mg_noted");
        // mg_noted is signed in first only to create that account and get its id. mg_noter then
        // follows it, and signing back in as mg_noted lets it read the notification the follow
        // produced. The same api instance serves all three sessions.
        signIn("mg_noter");
        APIManager api = APIManager.retrofit.create(APIManager.class);
        api.followUser(followed.getId()).execute();
        signIn("mg_noted");

        Notification note = api.getNotifications(1).execute().body().data.get(0);
        assertTrue(note.getTitle().contains("started following you"));
        assertFalse(note.isRead());
        // The list shows the notification as unread, and after one fetch by id the second fetch
        // must report it as read.
        assertNotNull(api.getNotification(note.getId()).execute().body().data);
        assertTrue(api.getNotification(note.getId()).execute().body().data.isRead());
    }
}
