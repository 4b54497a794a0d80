/*
 * Drives the splash and home screens against the server from TestSupport.server(). The assertions
 * check the device panel, the login, the account check and the exit prompt. The app shows
 * ANDROID_ID as the device's MAC and keeps account and playlist state in Constant statics, so
 * setUp writes an ANDROID_ID and resets those statics. resetAppState runs again after each test.
 * The helpers click, then idle the main looper so that posted work such as fragments, toasts and
 * overlays has run before anything is asserted.
 */
package com.cz.EightKLiveTv;

import static com.cz.EightKLiveTv.TestSupport.text;
import static com.cz.EightKLiveTv.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cz.EightKLiveTv.Activity.MainActivity;
import com.cz.EightKLiveTv.Activity.SettingsActivity;
import com.cz.EightKLiveTv.Activity.SplashActivity;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/** Splash's device panel and login, Home's account check and cards, and the exit prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Title of the overlay Home shows while Constant.isAccountExpired is true.
     */
    private static final String ACCOUNT_TITLE = "Account Expired / In-Active";
    private final Context ctx = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // Robolectric's device has no ANDROID_ID (the app's "MAC"); a real one always has.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6789");
        // Called here as well as after each test, so a test starts from cleared statics even if
        // the previous class left them set.
        resetAppState();
    }

    /** The app keeps its account and playlist state in statics, which outlive a test. */
    @After
    public void resetAppState() {
        Constant.clearConstantData();
        Constant.isAccountExpired = false;
        Constant.live_listCatChannel = null;
    }

    private SplashActivity splashWithDevicePanel() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The device panel appears only after the server answers, hence the wait on layNoDataUi.
        waitUntil(() -> splash.findViewById(R.id.layNoDataUi).getVisibility() == View.VISIBLE);
        return splash;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, such as fragment transactions, toasts
        // and started activities, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickExitPrompt(FragmentActivity activity, int button) {
        // requireView throws if no exitDialog is showing, which fails the test at that point.
        activity.getSupportFragmentManager().findFragmentByTag("exitDialog").requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newDeviceGetsItsKeyAndTheDevicePanelAndOkayOpensHome() throws Exception {
        SplashActivity splash = splashWithDevicePanel();

        assertEquals("0a1b2c3d4e5f6789", text(splash, R.id.tvMacAddress));
        // The key is six digits and matches what was stored under device_key, so Splash shows the
        // stored key.
        assertTrue(text(splash, R.id.tvDeviceKey).matches("\\d{6}"));
        assertEquals(SharedPrefs.getString(ctx, "device_key"), text(splash, R.id.tvDeviceKey));
        assertTrue(text(splash, R.id.tvExpireText).contains("ended in 31-12-2030"));
        assertEquals("https://support.example", text(splash, R.id.tvWebsite2));
        assertEquals("Customer Care Whatsapp No. +1 555 0100", text(splash, R.id.textView2));
        // The first playlist (Xtream, id 1) is chosen, and its server keeps its port.
        assertEquals(server.url() + "/player_api.php?username=demo&password=demo123", SharedPrefs.getString(ctx, "url"));
        assertEquals(server.url(), SharedPrefs.getString(ctx, "base"));
        assertEquals(1, SharedPrefs.getInt(ctx, "playListId"));

        click(splash, R.id.btnOkay);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With no playlist chosen, Home's cards tell how to add one, with the key Splash showed.
        SharedPrefs.save(ctx, "url", "");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        click(home, R.id.btnFilms);
        // The message joins the support site, the ANDROID_ID and the same key Splash showed.
        assertEquals("Please add your playlist from https://support.example\nYour MAC Address: 0a1b2c3d4e5f6789\nDevice Key: "
                + text(splash, R.id.tvDeviceKey), text(home, R.id.tvMsg));
    }

    @Test
    public void aPlaylistAddressWithoutSchemeStillShowsTheDevicePanel() throws Exception {
        // A different ANDROID_ID, for which the test's name expects a playlist address without a
        // scheme: the panel must still show, while url stays empty.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "0a0b0c0d0e0f0001");
        splashWithDevicePanel();
        assertEquals("", SharedPrefs.getString(ctx, "url", ""));
    }

    @Test
    public void homeWithNoPlaylistAndNoStoredConfigAsksForOne() throws Exception {
        // Only the base address is stored and no playlist url, so a card click asks for a playlist
        // by toast.
        SharedPrefs.save(ctx, Constant.STR_DynamicBaseUrl, server.url() + "/");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.btnFilms);
        assertEquals("Please Select a play list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeviceAnswerAfterHomeIsStoppedDoesNotCrashIt() throws Exception {
        TestSupport.usePlaylist(ctx, "demo", "demo123");
        SharedPrefs.save(ctx, Constant.STR_DynamicBaseUrl, server.url() + "/");
        // Home is left while its device call is on the way.
        Robolectric.buildActivity(MainActivity.class).create().start().resume().pause().stop();
        // isAccountExpired turning true shows the late answer was processed. The test passes if
        // that happens without a crash.
        waitUntil(() -> Constant.isAccountExpired);
    }

    @Test
    public void loginRefusesAnEmptyUserIdAndAWrongPasswordAndTheRightOneOpensHome() throws Exception {
        SplashActivity splash = splashWithDevicePanel();
        click(splash, R.id.btnLogin);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layLogin).getVisibility());

        click(splash, R.id.login);
        // An empty user id is refused locally with a toast.
        assertEquals("Please Enter User ID First !", ShadowToast.getTextOfLatestToast());

        ((EditText) splash.findViewById(R.id.editTextUserId)).setText("demo");
        ((EditText) splash.findViewById(R.id.editTextPassword)).setText("wrong");
        click(splash, R.id.login);
        // The wrong password is answered by an alert dialog and must not start any activity.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Wrong user id or password", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        alert.dismiss();

        ((EditText) splash.findViewById(R.id.editTextPassword)).setText("demo123");
        click(splash, R.id.login);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A successful login stores the user id under STR_DynamicBaseUrl_USER_ID.
        assertEquals("demo", SharedPrefs.getString(ctx, Constant.STR_DynamicBaseUrl_USER_ID));
    }

    @Test
    public void homeShowsTheAccountOverlayOnEveryContentCardAndSettingsOpensAndExitFinishes() throws Exception {
        TestSupport.usePlaylist(ctx, "demo", "demo123");
        SharedPrefs.save(ctx, Constant.STR_DynamicBaseUrl, server.url() + "/");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // isDateShowing marks that the account check has finished. For demo it finds the account
        // expired.
        waitUntil(() -> Constant.isDateShowing);
        assertTrue(Constant.isAccountExpired);
        assertEquals(ACCOUNT_TITLE, text(home, R.id.tvTitle));

        // For each card: OK removes the overlay, so tvTitle is no longer in the layout; the card
        // click brings the overlay back and starts nothing.
        for (int card : new int[]{R.id.btnLiveTv, R.id.btnFilms, R.id.btnSeries}) {
            click(home, R.id.btnOk);
            assertNull(home.findViewById(R.id.tvTitle));
            click(home, card);
            assertEquals(ACCOUNT_TITLE, text(home, R.id.tvTitle));
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        click(home, R.id.btnOk);
        // Settings still opens while the account is expired.
        click(home, R.id.btnSettings);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        // Back shows the exitDialog fragment, and its OK finishes Home.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        clickExitPrompt(home, R.id.btnOk);
        assertTrue(home.isFinishing());
    }

    @Test
    public void splashExitPromptStaysOnNoAndFinishesOnYes() throws Exception {
        SplashActivity splash = splashWithDevicePanel();
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel must remove the prompt fragment and leave the activity running, so Back can show
        // it again.
        clickExitPrompt(splash, R.id.btnCancel);
        assertFalse(splash.isFinishing());
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("exitDialog"));

        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        clickExitPrompt(splash, R.id.btnOk);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void generalPlaylistStreamIdsStartWithThePlaylistId() throws Exception {
        TestSupport.usePlaylist(ctx, "demo", "demo123");
        SharedPrefs.save(ctx, Constant.STR_DynamicBaseUrl, server.url() + "/");
        // A general (M3U) playlist with id 2, whose url is the server's get.php in m3u_plus form.
        SharedPrefs.save(ctx, "playerListType", "general");
        SharedPrefs.save(ctx, "playerListTypeName", "demo_m3u");
        SharedPrefs.save(ctx, "playListId", 2);
        SharedPrefs.save(ctx, "url", server.url() + "/get.php?username=demo&password=demo123&type=m3u_plus&output=ts");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> Constant.live_listCatChannel != null
                && home.getSupportFragmentManager().findFragmentByTag("showLoadingDialog") == null);

        // Expected 20 for the first live channel. The test's name ties its leading digit to
        // playlist id 2.
        assertEquals(20, Constant.live_listCatChannel.get(0).getMdlIveTv().get(0).stream_id);
    }

    @Test
    public void aFailedDeviceCallStillLoadsTheGeneralPlaylistAndRemovesTheLoadingOverlay() throws Exception {
        TestSupport.usePlaylist(ctx, "demo", "demo123");
        // The device call goes to port 1 on the local host, which fails, while the playlist url
        // still points at the working server.
        SharedPrefs.save(ctx, Constant.STR_DynamicBaseUrl, "http://127.0.0.1:1/");
        SharedPrefs.save(ctx, "playerListType", "general");
        SharedPrefs.save(ctx, "url", server.url() + "/get.php?username=demo&password=demo123&type=m3u_plus&output=ts");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> Constant.live_listCatChannel != null
                && home.getSupportFragmentManager().findFragmentByTag("showLoadingDialog") == null);
        // The failed device call only raises this toast. The M3U list still loads, and the loading
        // fragment is removed.
        assertEquals("No response from server", ShadowToast.getTextOfLatestToast());
    }
}
