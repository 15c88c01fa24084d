/*
 * Drives the status screen of the signed-in user's home activity end to end against the test
 * backend. It opens the screen from the drawer and checks that a too-short status is refused with
 * an error on the field. It then picks a colour swatch, saves a longer status, and reads the user
 * back from the server to confirm that both the text and the colour were stored.
 */
package com.alvorix.app.User.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.R;
import com.alvorix.app.User.ManageUserActivity;

import networking.beans.User;
import networking.managers.APIManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MyStatusFragmentTest extends BackendTestCase {

    @Test
    public void statusTextAndColourAreSavedFromTheDrawerItem() throws Exception {
        signIn("msStatus");
        ManageUserActivity home = Robolectric.buildActivity(ManageUserActivity.class).setup().get();
        // The home activity first shows the profile screen in its container; waiting for it means
        // the drawer click below acts on a settled container.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.userContainer) instanceof MyProfileFragment);

        home.findViewById(R.id.nav_my_status).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.userContainer) instanceof MyStatusFragment);
        assertEquals("My Status", home.getSupportActionBar().getTitle());
        Fragment status = home.getSupportFragmentManager().findFragmentById(R.id.userContainer);
        View view = status.getView();
        EditText text = view.findViewById(R.id.status);

        text.setText("Too few");
        view.findViewById(R.id.save).performClick();
        // The error is on the field right after the click, with no wait for the server.
        assertEquals("Too short", text.getError().toString());

        // Takes the second child of the first row in the colour layout; its tag is the value later
        // expected as the stored colour.
        View swatch = ((ViewGroup) ((ViewGroup) view.findViewById(R.id.colorsLayout)).getChildAt(0)).getChildAt(1);
        swatch.performClick();
        text.setText("Out testing new espresso bars");
        // Runs queued main-thread work so the swatch choice and the new text are applied before
        // saving.
        shadowOf(Looper.getMainLooper()).idle();
        view.findViewById(R.id.save).performClick();

        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("Saved");
        });
        // Reads the signed-in user back through the API with no id, so it sees what the save
        // wrote.
        User stored = APIManager.retrofit.create(APIManager.class).getUser().execute().body().data;
        assertEquals("Out testing new espresso bars", stored.getStatus());
        assertEquals(swatch.getTag().toString(), stored.getStatusColor());
    }
}
