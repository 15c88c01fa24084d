package com.alvorix.app.User;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.BackendTestCase;
import com.alvorix.app.CApp;
import com.alvorix.app.R;

import helpers.SharedPreferencesManager;
import networking.managers.APIManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the user-area tests: the hub, its drawer, lists and dialogs. */
public final class Screens extends BackendTestCase {

    private Screens() {
    }

    public static APIManager api() {
        return APIManager.retrofit.create(APIManager.class);
    }

    public static String token() {
        return SharedPreferencesManager.getInstance(CApp.getInstance()).getAccessToken();
    }

    public static void useToken(String token) {
        SharedPreferencesManager.getInstance(CApp.getInstance()).setAccessToken(token);
    }

    /** Starts the signed-in home as the app does and waits for its first screen. */
    public static ManageUserActivity home() {
        ManageUserActivity home = Robolectric.buildActivity(ManageUserActivity.class).setup().get();
        waitFor(() -> shown(home) != null && shown(home).getView() != null);
        return home;
    }

    /** Taps a drawer row and returns the fragment it puts in the user container. */
    public static <T extends Fragment> T menu(ManageUserActivity home, int rowId, Class<T> type) {
        idle();
        home.findViewById(rowId).performClick();
        waitFor(() -> type.isInstance(shown(home)) && shown(home).getView() != null);
        return type.cast(shown(home));
    }

    private static Fragment shown(ManageUserActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.userContainer);
    }

    /** The first fragment of that type (with a view) held by the manager or its children. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        Object[] found = new Object[1];
        long end = System.currentTimeMillis() + 14000;
        waitFor(() -> {
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + type.getSimpleName() + " among " + manager.getFragments());
            frame();
            return (found[0] = search(manager, type)) != null;
        });
        return type.cast(found[0]);
    }

    private static Fragment search(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f;
            if (f.isAdded()) {
                Fragment inner = search(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** Lays a list out and returns the row that shows the text, once one does. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        long end = System.currentTimeMillis() + 14000;
        waitFor(() -> {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("no row shows \"" + text + "\"; " + list.getAdapter().getItemCount() + " rows, "
                        + list.getChildCount() + " laid out, list visibility " + list.getVisibility() + ":\n" + texts(list));
            frame();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++)
                if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether the laid-out list shows the text in any row. */
    public static boolean shows(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list).contains(text);
    }

    /** The texts of the dialog on screen, or "". */
    public static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Lets the next frame run (layout passes wait for the frame clock, which idling alone does not move). */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view found under the root, after the looper has run (click debouncer). */
    public static void click(View root, int id) {
        idle();
        tap(root.findViewById(id));
    }

    public static ViewGroup group(View root, int id) {
        return root.findViewById(id);
    }
}
