package com.alvorix.app.Startup;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alvorix.app.BackendTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends BackendTestCase {

    @Test
    public void currentVersionLeadsToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        System.out.println(texts(login.getWindow().getDecorView()));
    }
}
