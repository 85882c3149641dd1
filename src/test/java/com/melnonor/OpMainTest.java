package com.melnonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.common.utils.GooglePlaySocial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Starts MainActivity under Robolectric and reads what reaches the SDK and native stand-ins from
 * System.out.
 */
@RunWith(RobolectricTestRunner.class)
public class OpMainTest {
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private ActivityController<MainActivity> controller;

    @Before
    public void capture() {
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void release() {
        System.setOut(stdout);
        System.out.print(printed);
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private String printed() {
        shadowOf(Looper.getMainLooper()).idle();
        return printed.toString();
    }

    private static void onlineParam(MainActivity activity, String name, String value) {
        activity.getSharedPreferences("online_params", Context.MODE_PRIVATE).edit().putString(name, value).commit();
    }

    @Test
    public void startCreatesOpMainForTheActivity() {
        MainActivity activity = start();

        assertSame(activity, OpMain.getOpMain().getMainActivity());
        assertTrue(GooglePlaySocial.launch);
        assertTrue(printed().contains("Opmain create is finish"));
        assertFalse(printed().contains("GooglePlayBillingUtil init"));
    }
}
