/*
 * Drives the Java side through a real activity lifecycle and checks three kinds of effect: text
 * printed to System.out, intents and dialogs that Robolectric records, and static state such as
 * OpMain.getOpMain() and GooglePlaySocial.launch. Online parameters are fed by writing the
 * online_params preferences that SDKAgent reads. Each test begins with start() and reads output
 * through printed().
 */
package com.melnonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;

import com.appgo.lib.AdListener;
import com.appgo.lib.SDKAgent;
import com.appgo.lib.TaskActiveListener;
import com.appgo.lib.model.AdBase;
import com.common.utils.GooglePlaySocial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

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
        // The real stream goes back first, then the captured text is echoed so it still shows in
        // the test log.
        System.setOut(stdout);
        System.out.print(printed);
    }

    private MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so OpMain has already had
        // onResume when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private String printed() {
        // Pending main-looper tasks run first, so output from work posted to the main thread is
        // included.
        shadowOf(Looper.getMainLooper()).idle();
        return printed.toString();
    }

    private static SharedPreferences.Editor onlineParams(Context context) {
        // This is the file SDKAgent reads; commit() writes at once, so the next read sees the
        // value.
        return context.getSharedPreferences("online_params", Context.MODE_PRIVATE).edit();
    }

    @Test
    public void startCreatesOpMainForTheActivity() {
        MainActivity activity = start();

        assertSame(activity, OpMain.getOpMain().getMainActivity());
        assertTrue(GooglePlaySocial.launch);
        assertTrue(printed().contains("Opmain create is finish"));
        assertFalse(printed().contains("GooglePlayBillingUtil init"));
    }

    @Test
    public void gmsVersionZeroTurnsSocialOff() {
        // The meta-data must change before start(), since launch is expected to be settled while
        // the activity is created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.melnonor")
                .applicationInfo.metaData.putInt("com.google.android.gms.version", 0);
        start();

        assertFalse(GooglePlaySocial.launch);
    }

    @Test
    public void onlineParamsComeFromTheSdk() {
        MainActivity activity = start();
        onlineParams(activity).putString("speed", "0.8").putString("big_banner_distance", "{10,100,20,200}").commit();

        // The expected values fit reading the list as threshold, value pairs (10,100) and
        // (20,200): 25 exceeds 20 and gives 200, 15 exceeds only 10 and gives 100, and 10 equals
        // its threshold without exceeding it, so 0.
        assertEquals(0.8f, OpMain.getOnlineParamByName("speed"), 0f);
        assertEquals(200, OpMain.getOnlineParam(25));
        assertEquals(100, OpMain.getOnlineParam(15));
        assertEquals(0, OpMain.getOnlineParam(10));
    }

    @Test
    public void emptyOrMissingOnlineParamsGiveDefaults() {
        MainActivity activity = start();
        onlineParams(activity).putString("speed", "").commit();

        // An empty string falls back to the same 0.5 as a missing key.
        assertEquals(0.5f, OpMain.getOnlineParamByName("speed"), 0f);
        assertEquals(0.5f, OpMain.getOnlineParamByName("missing"), 0f);
        assertEquals(0, OpMain.getOnlineParam(25));
        onlineParams(activity).putString("big_banner_distance", "").commit();
        assertEquals(0, OpMain.getOnlineParam(25));
        // One non-numeric entry spoils the whole list, not just its own pair.
        onlineParams(activity).putString("big_banner_distance", "{10,100,x,200}").commit();
        assertEquals(0, OpMain.getOnlineParam(25));
        // An odd count gives 0 too, although the complete first pair alone would give 100 for 25.
        onlineParams(activity).putString("big_banner_distance", "{10,100,20}").commit();
        assertEquals(0, OpMain.getOnlineParam(25));
    }

    @Test
    public void rateOpensTheMarketPage() {
        MainActivity activity = start();
        OpMain.callViewInMarket();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.melnonor", intent.getDataString());
    }

    @Test
    public void shareSendsTheLabelAndMarketLink() {
        MainActivity activity = start();
        OpMain.callShare();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("Melnonor", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The label Melnonor fills %s in title and text, and the same market link as in the rate
        // test fills %u.
        assertEquals("I am playing Melnonor, get it here: market://details?id=com.melnonor",
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void videoAndOfferWallAskForTheAdAndPayCoins() {
        start();
        OpMain.callVideoPlay();
        OpMain.callOferrwallPlay();

        // Each request is expected to pay its native coins at once: 50 for a video, 5 for the
        // offer wall.
        assertTrue(printed().contains("AdManager showVideo\nnative coinsReward 50\n"));
        assertTrue(printed().contains("AdManager showAdCb\nnative coinsReward 5\n"));
    }

    @Test
    public void sdkRewardsReachNative() {
        MainActivity activity = start();
        onlineParams(activity).putFloat("coin_currency", 1.5f).commit();
        // Both listener fields are private, so the test pulls out what MainActivity registered by
        // reflection and calls it as the SDK would.
        ReflectionHelpers.<TaskActiveListener>getStaticField(SDKAgent.class, "taskActiveListener").onReward(activity, 30);
        // 75 matches the video's 50 times the coin_currency of 1.5, while the task reward of 30
        // above is paid unscaled.
        ReflectionHelpers.<AdListener>getStaticField(SDKAgent.class, "adListener").rewarded(new AdBase());
        // Pause, stop and restart run onRestart, which registers a new task listener, so the field
        // is read again afterwards.
        controller.pause().stop().restart();
        ReflectionHelpers.<TaskActiveListener>getStaticField(SDKAgent.class, "taskActiveListener").onReward(activity, 40);

        assertTrue(printed().contains("native coinsReward 30\n"));
        assertTrue(printed().contains("native coinsReward 75\n"));
        assertTrue(printed().contains(" restart coins is 40\nnative coinsReward 40\n"));
    }

    @Test
    public void resultAdIsAskedFor() {
        start();
        OpMain.gameResultAd(1f, 0);

        assertTrue(printed().contains("AdManager showMobFullAd"));
    }

    @Test
    public void backPressExitsThroughThePrompt() {
        start().onBackPressed();
        // The positive button calls ExitListener.exit(); ShadowProcess records the process kill
        // instead of ending the test run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(printed().contains("SDKAgent exit"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void noAtThePromptKeepsTheGameGoing() {
        start().onBackPressed();
        // The negative button calls no(), which is expected neither to exit the SDK nor to kill
        // the process.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertFalse(printed().contains("SDKAgent exit"));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycleReachesSdkBillingAndNativeThenClearsOpMain() {
        MainActivity activity = start();
        controller.pause().stop().destroy();
        // These calls come after destroy has cleared OpMain, and must start no activity.
        OpMain.callViewInMarket();
        OpMain.callShare();

        // The onResume printed during setup is followed directly by the onPause from pause().
        assertTrue(printed().contains("SDKAgent onResume\nSDKAgent onPause\n"));
        assertTrue(printed().contains("GooglePlayBillingUtil onDestroy\nnative exitApp\n"));
        assertNull(OpMain.getOpMain());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void iconClickReachesTheSdk() {
        start();
        OpMain.clickIcon();

        assertTrue(printed().contains("SDKAgent iconClick"));
    }
}
