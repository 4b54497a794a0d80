/*
 * Runs ChangeServerActivity under Robolectric against the TestSupport server, with the device id
 * and the dynamic base URL set before each test. Each test opens the screen through openRefused,
 * which waits until the expiry dialog fragment appears. The first test checks that state; the
 * others call listBehindTheCheck, which loads the playlists through the activity's own getUserList
 * while the dialog is still up. pick then clicks a row by its shown name, and the tests check the
 * saved preferences, the activity result and the Constant lists that the choice fills.
 */
package com.cz.EightKLiveTv;

import static com.cz.EightKLiveTv.TestSupport.names;
import static com.cz.EightKLiveTv.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Activity.ChangeServerActivity;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Live;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Movies;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Series;
import com.cz.EightKLiveTv.Model.MDLiveCategory;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Choosing the playlist on ChangeServerActivity, with the M3U import. */
@RunWith(RobolectricTestRunner.class)
public class ChangeServerTest {
    /**
     * Written as ANDROID_ID in setUp. The screen shows and copies this value, so the first test
     * compares against it.
     */
    private static final String DEVICE = "0123456789abcdef";

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The server's URL without a trailing slash; the tests build expected URLs by appending paths
     * to it.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server().url();
        // Both values are set before any test builds the activity, so the screen starts with this
        // device id and this base URL.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        SharedPrefs.save(ctx, Constant.STR_DynamicBaseUrl, server + "/");
    }

    private ChangeServerActivity openRefused() throws InterruptedException {
        ChangeServerActivity activity = Robolectric.buildActivity(ChangeServerActivity.class).setup().get();
        // Polls until a fragment with this tag has been added, so returning means the account
        // check's answer has been handled. The tag must match the one the activity uses when it
        // shows the dialog.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("showAccountExpireDialog") != null);
        return activity;
    }

    /** The list, loaded by the screen's own getUserList once the refused check is up. */
    private RecyclerView listBehindTheCheck(ChangeServerActivity activity) throws InterruptedException {
        // Called directly because the refused check leaves the list unloaded, as the first test
        // asserts with a null adapter.
        activity.getUserList(false);
        RecyclerView rv = activity.findViewById(R.id.rvPlayList);
        // Waits for an adapter and a laid-out first row, because pick reads a view holder's
        // itemView.
        waitUntil(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    private static void pick(RecyclerView rv, String name) throws InterruptedException {
        // If name is not in the returned names, indexOf gives -1 and no view holder exists at that
        // position. The next line then throws NullPointerException, which fails the test.
        int position = names(rv, R.id.txtName).indexOf(name);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void refusedAccountShowsTheExpiryDialogAndLoadsNoList() throws Exception {
        ChangeServerActivity activity = openRefused();

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("showAccountExpireDialog");
        assertEquals("Account Expired / In-Active", ((TextView) dialog.requireView().findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rvPlayList);
        assertNull(rv.getAdapter());
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyInstructions).getVisibility());

        TextView mac = activity.findViewById(R.id.txtMacAddress);
        assertEquals(DEVICE, mac.getText().toString());
        // Clicking the id copies it to the clipboard and shows a toast; the lines below check
        // both.
        mac.performClick();
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(DEVICE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to Clip board", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void behindTheCheckTheDevicePlaylistsAreListedAndSearchFiltersThem() throws Exception {
        ChangeServerActivity activity = openRefused();
        RecyclerView rv = listBehindTheCheck(activity);

        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lyInstructions).getVisibility());
        assertEquals(List.of("Demo Xtream", "Demo M3U"), names(rv, R.id.txtName));
        int all = rv.getAdapter().getItemCount();

        ((TextView) activity.findViewById(R.id.edtSearch)).setText("m3u");
        // Waits rather than asserting at once, until the count drops and a first row is laid out.
        // Lowercase m3u still matches Demo M3U, so the filter ignores case.
        waitUntil(() -> rv.getAdapter().getItemCount() < all && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(List.of("Demo M3U"), names(rv, R.id.txtName));

        ((TextView) activity.findViewById(R.id.edtSearch)).setText("");
        waitUntil(() -> rv.getAdapter().getItemCount() == all);
    }

    @Test
    public void pickingAnXtreamPlaylistSavesItsPlayerApiUrlAndReturnsOk() throws Exception {
        ChangeServerActivity activity = openRefused();
        RecyclerView rv = listBehindTheCheck(activity);
        // Seeds a stale category so the assertion below can show that picking a playlist empties
        // the live category list.
        Constant.liveCategoryArrayList.add(new MDLiveCategory("from the old playlist"));

        pick(rv, "Demo Xtream");

        // Example: Demo Xtream with user demo and password demo123 gives the server URL plus
        // /player_api.php?username=demo&password=demo123. The base is saved separately, with its
        // trailing slash.
        assertEquals(server + "/player_api.php?username=demo&password=demo123", SharedPrefs.getString(ctx, "url"));
        assertEquals(server + "/", SharedPrefs.getString(ctx, "base"));
        assertEquals("xc", SharedPrefs.getString(ctx, "playerListType"));
        assertEquals(1, SharedPrefs.getInt(ctx, "playListId"));
        assertTrue(Constant.liveCategoryArrayList.isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingAGeneralPlaylistDownloadsAndParsesItIntoTheConstantLists() throws Exception {
        ChangeServerActivity activity = openRefused();
        RecyclerView rv = listBehindTheCheck(activity);
        // Nulling the three lists first lets the wait below tell a fresh parse from data left by
        // earlier tests.
        Constant.live_listCatChannel = null;
        Constant.movies_listCatChannel = null;
        Constant.series_listCatChannel = null;

        pick(rv, "Demo M3U");
        // The import is not complete when the click returns. The test therefore waits until the
        // screen is finishing and the series list, the last one checked here, has been set.
        waitUntil(() -> activity.isFinishing() && Constant.series_listCatChannel != null);

        assertEquals("general", SharedPrefs.getString(ctx, "playerListType"));
        assertTrue(SharedPrefs.getString(ctx, "url").startsWith(server + "/get.php?"));
        assertEquals(List.of("News", "Sports"), Constant.live_listCatChannel.stream()
                .map(c -> c.getMdLiveCategory().getCategory_name()).collect(Collectors.toList()));
        CombineModel_Live news = Constant.live_listCatChannel.get(0);
        assertEquals("Demo News", news.getMdlIveTv().get(0).name);
        // the playlist id (2) leads every stream id built from it
        assertEquals(20, news.getMdlIveTv().get(0).stream_id);
        // direct_source joins the server, the live path, the credentials and the stream's own
        // number 101, with a .ts suffix.
        assertEquals(server + "/live/demo/demo123/101.ts", news.getMdlIveTv().get(0).direct_source);
        assertEquals(List.of("Action", "Comedy"), Constant.movies_listCatChannel.stream()
                .map(c -> c.getMdFilmCategory().getCategory_name()).collect(Collectors.toList()));
        CombineModel_Movies action = Constant.movies_listCatChannel.get(0);
        assertEquals(2, action.getMoviesList().size());
        CombineModel_Series drama = Constant.series_listCatChannel.get(0);
        assertEquals("Drama", drama.getMdFilmCategory().getCategory_name());
    }
}
