/*
 * Exercises the SettingsActivity cards and the UserAccount screen under Robolectric against the
 * StubServer. Before each test, setUp starts the server, clears Constant and writes a fixed
 * ANDROID_ID, so requests and the account screen carry a known device id. configure stores a base
 * URL, a login and the getDynamicBaseURL answer in SharedPrefs; tests call it before building an
 * activity that reads them. idle drains tasks already posted to the main looper after dialog
 * clicks, while waitUntil covers answers from the server.
 */
package com.cz.EightKLiveTv;

import static com.cz.EightKLiveTv.TestSupport.rows;
import static com.cz.EightKLiveTv.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.API.APIClient;
import com.cz.EightKLiveTv.API.APIInterface;
import com.cz.EightKLiveTv.Activity.FilmsActivity;
import com.cz.EightKLiveTv.Activity.MainActivity;
import com.cz.EightKLiveTv.Activity.SettingsActivity;
import com.cz.EightKLiveTv.Activity.UserAccount;
import com.cz.EightKLiveTv.Model.request.CustomBaseUrlRequest;
import com.cz.EightKLiveTv.Model.request.RequestData;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.LocaleHelper;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.TinyDB;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The Settings cards (hide categories, language, theme, account) and logout, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Written as ANDROID_ID in setUp and expected verbatim in the account screen's MAC address
     * field.
     */
    private static final String DEVICE = "0123456789abcdef";
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // Also resets APIClient.BASE_URL to the server's /api/ path, undoing the bad URL the
        // failed-theme test sets.
        TestSupport.server();
        Constant.clearConstantData();
        // Robolectric's Settings.Secure store keeps this value for the app to read.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    /** Stores the config answer as the Splash screen does (user demo when given), and the login. */
    private void configure(String user, String password) throws Exception {
        SharedPrefs.save(ctx, Constant.STR_DynamicBaseUrl, TestSupport.server().url() + "/");
        SharedPrefs.save(ctx, Constant.STR_DynamicBaseUrl_USER_ID, user);
        SharedPrefs.save(ctx, Constant.STR_DynamicBaseUrl_PASSOWRD, password);
        // Runs synchronously on the test thread. A non-empty user sends "demo123" as the password
        // whatever the caller passed, so configure("demo", "wrong") still gets a config answer
        // while "wrong" stays saved for logout.
        Object config = APIClient.getBaseClient().create(APIInterface.class).getDynamicBaseURL(new CustomBaseUrlRequest(
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD", "YOUR_APP_ID", new RequestData("", DEVICE, "android"),
                user, user.isEmpty() ? "" : "demo123", "")).execute().body();
        // The body is parsed to a generic Object and written back as JSON, the form the response
        // key holds.
        SharedPrefs.save(ctx, Constant.STR_DynamicBaseUrl_RESPONSE, new Gson().toJson(config));
    }

    private SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void idle() {
        // Runs only tasks due now, with no waiting, so it suits clicks whose effects are posted to
        // the looper and not fetched.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void checkingAFilmCategoryLeavesItOutOfTheFilmsScreen() throws Exception {
        TestSupport.usePlaylist(ctx, "demo", "demo123");
        SettingsActivity settings = settings();
        // The categories load into the static Constant list; the hide dialog reads from there, so
        // it must hold both before the card is clicked.
        waitUntil(() -> Constant.filmCategoryArrayList != null && Constant.filmCategoryArrayList.size() == 2);

        settings.findViewById(R.id.cvHideVodCategory).performClick();
        idle();
        RecyclerView list = settings.findViewById(R.id.rv_hide_category);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(List.of("Action", "Comedy"), rows(list, R.id.txtCategory));
        // Checking the first row saves "Action" into TinyDB "filmsList" at once, before the dialog
        // is closed.
        list.getChildAt(0).performClick();
        assertEquals(List.of("Action"), new TinyDB(ctx).getListString("filmsList"));
        // The No button closes the dialog without undoing the saved check.
        settings.findViewById(R.id.btnNoDialogue).performClick();
        idle();
        assertNull(settings.findViewById(R.id.rv_hide_category));

        // A new FilmsActivity reads "filmsList" and leaves Action out.
        FilmsActivity films = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        RecyclerView categories = films.findViewById(R.id.rvFilmsCategory);
        waitUntil(() -> categories.getChildCount() > 0);
        assertEquals(List.of("Comedy"), rows(categories, R.id.txtCategory));
    }

    @Test
    public void aLanguagePickPersistsAndTheRestartedScreenShowsIt() throws Exception {
        // An empty user makes the config request with empty credentials.
        configure("", "");
        SettingsActivity settings = settings();
        // The English label confirms the starting language before the switch.
        assertEquals("Hide Movies", ((TextView) settings.findViewById(R.id.tvHideVOD)).getText().toString());

        settings.findViewById(R.id.lyLanguage).performClick();
        idle();
        settings.findViewById(R.id.txtFrench).performClick();
        idle();
        assertEquals("fr", LocaleHelper.getLanguage(ctx));
        // Picking a new language restarts MainActivity, and the test builds it from that Intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Home restarts in French, and so does every screen after it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The French string shows the restarted screen uses the saved locale.
        assertEquals("Paramètres", home.getString(R.string.settings_title));
        SettingsActivity again = settings();
        assertEquals("Masquer les films", ((TextView) again.findViewById(R.id.tvHideVOD)).getText().toString());
    }

    @Test
    public void theLanguageInUseIsStarredAndPickingItAgainRestartsNothing() {
        // The locale is set before the screen is built, so the language list opens with Malay
        // current.
        LocaleHelper.setLocale(ctx, "ms");
        SettingsActivity settings = settings();
        settings.findViewById(R.id.lyLanguage).performClick();
        idle();
        TextView malay = settings.findViewById(R.id.textMalay);
        // Index 2 is the right-hand compound drawable, which marks only the language in use.
        assertNotNull(malay.getCompoundDrawables()[2]);
        assertNull(((TextView) settings.findViewById(R.id.txtEnglish)).getCompoundDrawables()[2]);

        malay.performClick();
        idle();
        // Picking the current language closes the list, starts no activity and keeps "ms".
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertNull(settings.findViewById(R.id.textMalay));
        assertEquals("ms", LocaleHelper.getLanguage(ctx));
    }

    @Test
    public void aHideListClosedAfterBackingOutOfTheLanguageOrThemeListRestartsNothingAndChangesNoTheme() throws Exception {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.lyLanguage).performClick();
        idle();
        // Backing out of each list before using the hide dialog checks that no pending pick is
        // applied later.
        settings.onBackPressed();
        idle();
        assertNull(settings.findViewById(R.id.txtEnglish));
        settings.findViewById(R.id.lyTheme).performClick();
        // The theme list comes from the server, so it is waited for and not idled.
        waitUntil(() -> settings.findViewById(R.id.rvList) != null);
        settings.onBackPressed();
        idle();
        assertNull(settings.findViewById(R.id.rvList));

        settings.findViewById(R.id.cvHideLiveCategory).performClick();
        idle();
        settings.findViewById(R.id.btnNoDialogue).performClick();
        idle();
        assertNull(settings.findViewById(R.id.rv_hide_category));
        // No restart and a result still at RESULT_CANCELED show neither a language nor a theme
        // choice leaked into the hide dialog.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
    }

    @Test
    public void aThemePickBecomesTheSavedBackground() throws Exception {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.lyTheme).performClick();
        waitUntil(() -> settings.findViewById(R.id.rvList) != null
                && ((RecyclerView) settings.findViewById(R.id.rvList)).getChildCount() == 2);
        RecyclerView themes = settings.findViewById(R.id.rvList);
        assertEquals(List.of("Crimson", "Ocean"), rows(themes, R.id.tv_category));

        // Child 1 is "Ocean".
        themes.getChildAt(1).performClick();
        idle();
        // The saved theme is the server's image URL for Ocean.
        assertEquals(TestSupport.server().url() + "/media/theme_ocean.png", SharedPrefs.getString(ctx, "CURRENT_THEME"));
        // The pick sets RESULT_FIRST_USER as the screen's result and closes the list.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(settings).getResultCode());
        assertNull(settings.findViewById(R.id.rvList));

        // Reopened, the list marks the saved theme.
        settings.findViewById(R.id.lyTheme).performClick();
        waitUntil(() -> settings.findViewById(R.id.rvList) != null
                && ((RecyclerView) settings.findViewById(R.id.rvList)).getChildCount() == 2);
        RecyclerView again = settings.findViewById(R.id.rvList);
        // The tag is hidden on Crimson and shown on Ocean, read back from the saved CURRENT_THEME.
        assertEquals(View.GONE, again.getChildAt(0).findViewById(R.id.selected_tag).getVisibility());
        assertEquals(View.VISIBLE, again.getChildAt(1).findViewById(R.id.selected_tag).getVisibility());
    }

    @Test
    public void aFailedThemeCallGivesTheCardsTheirFocusBack() throws Exception {
        SettingsActivity settings = settings();
        // A path the server does not serve, so the theme request fails.
        APIClient.BASE_URL = TestSupport.server().url() + "/none/";
        settings.findViewById(R.id.lyTheme).performClick();
        // The cards stop being focusable while the request is out.
        assertFalse(settings.findViewById(R.id.lyLanguage).isFocusable());

        // The exact toast text the screen shows on failure.
        waitUntil(() -> "Something when wrong, please retrya again!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(settings.findViewById(R.id.rvList));
        assertTrue(settings.findViewById(R.id.lyLanguage).isFocusable());
        // Focus returns to the theme card that started the request.
        assertTrue(settings.findViewById(R.id.lyTheme).hasFocus());
    }

    @Test
    public void theAccountShowsTheDeviceAndLogoutClearsTheLoginAndReturnsOk() throws Exception {
        configure("demo", "demo123");
        // Both the config login and the playlist are needed: the account screen shows one and
        // logout clears both.
        TestSupport.usePlaylist(ctx, "demo", "demo123");
        SettingsActivity settings = settings();
        settings.findViewById(R.id.lyUserAccount).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserAccount.class.getName(), open.getComponent().getClassName());

        UserAccount account = Robolectric.buildActivity(UserAccount.class, open).setup().get();
        TextView key = account.findViewById(R.id.txtDeviceKey);
        // The device key arrives asynchronously, so the test waits for any text.
        waitUntil(() -> key.getText().length() > 0);
        assertEquals(DEVICE, ((TextView) account.findViewById(R.id.txtMacAddress)).getText().toString());
        // The stand-in licence server activates no device: the status shows as it answers.
        assertEquals("App Status: In-Active", ((TextView) account.findViewById(R.id.txtAppStatus)).getText().toString());
        assertEquals(View.VISIBLE, account.findViewById(R.id.btnLogout).getVisibility());

        account.findViewById(R.id.btnLogout).performClick();
        // Logout answers over the network, so the test waits for the screen to finish.
        waitUntil(account::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        assertEquals("", SharedPrefs.getString(ctx, Constant.STR_DynamicBaseUrl_USER_ID));
        // Both the saved user id and the playlist URL are emptied.
        assertEquals("", SharedPrefs.getString(ctx, "url"));

        // Delivering the OK result makes Settings finish with OK as well.
        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void aRefusedLogoutKeepsTheLogin() throws Exception {
        configure("demo", "wrong");
        // Built without an Intent; it reads the login saved by configure.
        UserAccount account = Robolectric.buildActivity(UserAccount.class).setup().get();
        account.findViewById(R.id.btnLogout).performClick();
        waitUntil(() -> "Wrong user id or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account.isFinishing());
        // The refused logout leaves the saved user id untouched.
        assertEquals("demo", SharedPrefs.getString(ctx, Constant.STR_DynamicBaseUrl_USER_ID));
    }
}
