package com.alvorix.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import androidx.core.content.FileProvider;
import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import com.alvorix.app.User.ManageUserActivity;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;
import helpers.SharedPreferencesManager;
import networking.beans.User;
import networking.managers.APIManager;
import networking.queries.LoginRequest;
import networking.queries.RegisterRequest;
import networking.responses.LoginResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free port of
 * 127.0.0.1; the app's base URL setting points at it before the app's networking is first used.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {
    protected static final BackendServer server = start();

    private static BackendServer start() {
        // Retrofit hands its answers to Android's main thread only where it sees the Android VM
        System.setProperty("java.vm.name", "Dalvik");
        try {
            BackendServer s = new BackendServer(new BackendServer.Settings()).start();
            System.setProperty("api.base.url", s.getBaseUrl());
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each test starts signed out: the preferences singleton would keep an earlier test's context.
     * Firebase, Picasso and Facebook start as their manifest providers start them on a device, with
     * INTERNET granted and the portrait screen the bank-link SDK checks for, as a device has them
     * (Robolectric starts no provider, grants nothing and declares no screen feature). The
     * static click debouncer and event bus would carry an earlier test's state: a click left closed
     * (Robolectric drops queued runnables between tests), screens still registered for events, the
     * user screen marked as running, the file provider's roots (under an earlier test's folders).
     */
    @Before
    public void freshStart() throws Exception {
        FirebaseApp.initializeApp(CApp.getInstance());
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        shadowOf(CApp.getInstance()).grantPermissions(Manifest.permission.INTERNET);
        shadowOf(CApp.getInstance().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SCREEN_PORTRAIT, true);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ManageUserActivity.isRunning = false;
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Field instance = SharedPreferencesManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Registers a user through the app's API (the e-mail verified at the server, as its link would
     * do) and signs the app in as that user, the way the login screen leaves it: token stored and
     * the profile in CApp. The password is "secret123".
     */
    protected static User signIn(String username) {
        try {
            APIManager api = APIManager.retrofit.create(APIManager.class);
            RegisterRequest request = new RegisterRequest();
            request.name = username + " Tester";
            request.username = username;
            request.email = username + "@mail.test";
            request.phone = "+12025550100";
            request.gender = "Female";
            request.birthday = "01/02/1990";
            request.password = request.password_confirmation = "secret123";
            api.register(request).execute();
            server.verifyUser(request.email);
            LoginResponse login = api.login(new LoginRequest(request.email, request.password)).execute().body().data;
            SharedPreferencesManager.getInstance(CApp.getInstance()).setAccessToken(login.accessToken);
            User user = api.getUser().execute().body().data;
            SharedPreferencesManager.getInstance(CApp.getInstance()).setUserId(user.getId());
            CApp.getInstance().setUser(user);
            return user;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (where the app's network answers arrive) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps a view as a finger would: on the app's ShadowButton (a frame around its button) the tap
     * lands on the inner button. The looper runs after it, as ButterKnife's click debouncer needs.
     */
    protected static void tap(View view) {
        if (!view.hasOnClickListeners() && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).hasOnClickListeners()) {
                    view = group.getChildAt(i);
                    break;
                }
            }
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given one starts, once it has started it. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Every visible text of a view tree, joined by new lines. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
