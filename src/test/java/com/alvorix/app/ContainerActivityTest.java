/*
 * Drives ContainerActivity through Robolectric with intents that pick its sub-screen by the
 * FRAGMENT_TYPE extra, checking which toolbar action each type shows and which activity that
 * action starts. Every test builds the screen through start, which runs the full setup lifecycle
 * so the views exist before any lookup.
 */
package com.alvorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alvorix.app.BuyCredits.RechargeCreditsActivity;

import networking.beans.User;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The container screen hosting a sub-screen chosen by type, with its toolbar actions. */
public class ContainerActivityTest extends BackendTestCase {

    @Test
    public void ownRatesOfferEditWhichOpensTheInfluencerProfileScrolledToTheEnd() {
        User me = signIn("ct_rates");
        // The signed-in user is passed as ITEM, so these are the user's own rates; in that case
        // the assertions below expect edit to be shown and buyCredits to be hidden.
        ContainerActivity screen = start(new Intent().putExtra(ContainerActivity.FRAGMENT_TYPE, ContainerActivity.FragmentType.USER_SERVICE_RATES)
                .putExtra(ContainerActivity.ITEM, me));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.buyCredits).getVisibility());

        screen.findViewById(R.id.edit).performClick();
        Intent next = nextStarted(screen);
        assertEquals(ContainerActivity.FragmentType.INFLUENCER_PROFILE, next.getSerializableExtra(ContainerActivity.FRAGMENT_TYPE));
        // SCROLL_TO_END travels on the started intent, so the profile screen, not this one, does
        // the scrolling.
        assertTrue(next.getBooleanExtra(ContainerActivity.SCROLL_TO_END, false));
    }

    @Test
    public void sendBlastOffersBuyingCredits() {
        signIn("ct_blast");
        ContainerActivity screen = start(new Intent().putExtra(ContainerActivity.FRAGMENT_TYPE, ContainerActivity.FragmentType.SEND_BLAST));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buyCredits).getVisibility());
        screen.findViewById(R.id.buyCredits).performClick();
        assertEquals(RechargeCreditsActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void noTypeClosesTheScreen() {
        // With no FRAGMENT_TYPE extra, the activity is expected to finish itself during setup
        // rather than show an empty container.
        assertTrue(start(new Intent()).isFinishing());
    }

    private static ContainerActivity start(Intent extras) {
        // putExtras copies the caller's extras onto an intent that names ContainerActivity
        // explicitly, so tests pass only the extras that matter to them.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }
}
