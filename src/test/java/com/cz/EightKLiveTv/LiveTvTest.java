/*
 * Drives the live list screen and the single-channel player under Robolectric against the
 * demo/demo123 playlist. The checks cover categories, channel lists, EPG, search, favourites and
 * playback. setUp clears Constant statics and deletes the Room favourites these tests star, so
 * counts start at zero. start keeps the activity controller so a test can carry the lifecycle
 * through to destroy. Row names are read through TestSupport.rows. await and assertStreamServed
 * wrap waits so that failures report values or player errors.
 */
package com.cz.EightKLiveTv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Activity.LiveTvActivity;
import com.cz.EightKLiveTv.Activity.LiveTvListActivity;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Live;
import com.cz.EightKLiveTv.Model.MDLIveTv;
import com.cz.EightKLiveTv.Model.MDLiveCategory;
import com.cz.EightKLiveTv.RoomDatabse.RoomDB;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.TinyDB;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.potyvideo.library.AndExoPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/** Live TV: categories and channels from the stand-in panel, playback with EPG, search, favourites, the single-channel player. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private String base;

    @Before
    public void setUp() throws Exception {
        Constant.clearConstantData();
        Constant.live_listCatChannel = null;
        TestSupport.usePlaylist(ctx, "demo", "demo123");
        // Panel address as usePlaylist stored it. Stream URLs below are built on it.
        base = SharedPrefs.getString(ctx, "base");
        // Favourites are stored by stream id. Removing 101, 102 and 13, the ids starred here,
        // gives each test an empty favourites list.
        RoomDB.getInstance(ctx).mainDao().deleteLive(101);
        RoomDB.getInstance(ctx).mainDao().deleteLive(102);
        RoomDB.getInstance(ctx).mainDao().deleteLive(13);
    }

    /**
     * Kept so a test can pause, stop and destroy the same activity it started.
     */
    private ActivityController<LiveTvListActivity> controller;

    private LiveTvListActivity start() {
        controller = Robolectric.buildActivity(LiveTvListActivity.class).setup();
        return controller.get();
    }

    /** The names a list shows (category rows and channel rows share one row layout). */
    private static List<String> rows(LiveTvListActivity a, int list) {
        return TestSupport.rows(a.findViewById(list), R.id.txtCategory);
    }

    /**
     * If waitUntil gives up with an AssertionError, the repeated assertEquals reports the expected
     * and actual values instead of a bare timeout.
     */
    private static <T> void await(T expected, Supplier<T> actual) throws InterruptedException {
        try {
            TestSupport.waitUntil(() -> expected.equals(actual.get()));
        } catch (AssertionError timedOut) {
            assertEquals(expected, actual.get());
        }
    }

    private static void clickRow(LiveTvListActivity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The player was given the stream URL and the stand-in panel served it (a refused stream ends in a player error). */
    private static void assertStreamServed(Player player, String url) throws InterruptedException {
        // The current media item's URI must equal the expected stream URL exactly.
        assertEquals(url, player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The wait ends on an error, READY or ENDED. Only the error case fails, so a stream that
        // plays or ends counts as served.
        TestSupport.waitUntil(() -> player.getPlayerError() != null
                || player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_ENDED);
        assertNull(player.getPlayerError());
    }

    @Test
    public void listsCategoriesAndTheFirstCategorysChannelsThenAllChannels() throws Exception {
        LiveTvListActivity a = start();

        // Before any category is clicked, the channel list shows the first category's channels.
        await(List.of("Demo News", "Demo Business"), () -> rows(a, R.id.rvLiveTVList));
        assertEquals(List.of("News", "Sports"), rows(a, R.id.rvLiveCategory));

        clickRow(a, R.id.rvLiveCategory, 1);
        await(List.of("Demo Sports"), () -> rows(a, R.id.rvLiveTVList));

        a.findViewById(R.id.txtAll).performClick();
        await(List.of("Demo News", "Demo Business", "Demo Sports"), () -> rows(a, R.id.rvLiveTVList));
    }

    @Test
    public void hiddenCategoryIsLeftOut() throws Exception {
        // Lower-case "news" hides the "News" category, so its channels are left out too and
        // Sports' channel comes first.
        new TinyDB(ctx).putListString("liveList", new ArrayList<>(List.of("news")));
        LiveTvListActivity a = start();

        await(List.of("Demo Sports"), () -> rows(a, R.id.rvLiveTVList));
        assertEquals(List.of("Sports"), rows(a, R.id.rvLiveCategory));
    }

    @Test
    public void expiredPlaylistShowsNoResponseToast() throws Exception {
        TestSupport.usePlaylist(ctx, "expired", "expired123");
        LiveTvListActivity a = start();

        // The expired account's answer ends in this toast, and no channel rows are shown.
        TestSupport.waitUntil(() -> "No response from server".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows(a, R.id.rvLiveTVList).isEmpty());
    }

    @Test
    public void channelClickPlaysItsStreamShowsEpgAndPlayerGoesFullScreenUntilBack() throws Exception {
        LiveTvListActivity a = start();
        await(List.of("Demo News", "Demo Business"), () -> rows(a, R.id.rvLiveTVList));

        clickRow(a, R.id.rvLiveTVList, 0);
        assertEquals("Demo News", ((TextView) a.findViewById(R.id.txtChannelName)).getText().toString());
        TextView epg = a.findViewById(R.id.txtEpg);
        TestSupport.waitUntil(() -> epg.getText().toString().contains("Morning Headlines"));
        // EPG text is a start and end time, the programme title, a blank line, then further text.
        assertTrue(epg.getText().toString(), epg.getText().toString().matches(
                "(?s)\\d{1,2}:\\d{2} - \\d{1,2}:\\d{2} (Morning Headlines|World Report)\n\n.*"));
        // The expected URL has an empty segment after live, so the screen builds panel stream
        // paths with that double slash.
        assertStreamServed(((PlayerView) a.findViewById(R.id.exoplayerView)).getPlayer(), base + "/live//demo/demo123/101.ts");

        // A click on the player hides the list and shows the channel info, as full screen. Back
        // returns to the list without finishing.
        a.findViewById(R.id.lyPlayer).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.lyLiveList).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lyChannelInfoBasic).getVisibility());
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.findViewById(R.id.lyLiveList).getVisibility());
        assertFalse(a.isFinishing());

        // Back again closes the screen, and the closed screen's player is released (its playback thread ends).
        ExoPlayer player = (ExoPlayer) ((PlayerView) a.findViewById(R.id.exoplayerView)).getPlayer();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        controller.pause().stop().destroy();
        TestSupport.waitUntil(() -> !player.getPlaybackLooper().getThread().isAlive());
    }

    @Test
    public void searchFiltersChannelsByNameAndCancelKeepsTheScreen() throws Exception {
        LiveTvListActivity a = start();
        await(List.of("Demo News", "Demo Business"), () -> rows(a, R.id.rvLiveTVList));

        a.findViewById(R.id.btnSearch).performClick();
        TestSupport.waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("showSearchDialog") != null
                && a.getSupportFragmentManager().findFragmentByTag("showSearchDialog").getView() != null);
        View dialog = a.getSupportFragmentManager().findFragmentByTag("showSearchDialog").getView();
        ((EditText) dialog.findViewById(R.id.edtSearch)).setText("BUSINESS ");
        dialog.findViewById(R.id.btnSearch).performClick();
        await(List.of("Demo Business"), () -> rows(a, R.id.rvLiveTVList));
        assertFalse(a.isFinishing());

        a.findViewById(R.id.btnSearch).performClick();
        TestSupport.waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("showSearchDialog") != null
                && a.getSupportFragmentManager().findFragmentByTag("showSearchDialog").getView() != null);
        Fragment search = a.getSupportFragmentManager().findFragmentByTag("showSearchDialog");
        // Cancel must remove the search dialog fragment and leave the activity open.
        search.getView().findViewById(R.id.btnCancel).performClick();
        TestSupport.waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("showSearchDialog") == null);
        assertFalse(a.isFinishing());
    }

    @Test
    public void starSavesAndRemovesTheFavouriteOfThisPlaylist() throws Exception {
        LiveTvListActivity a = start();
        await(List.of("Demo News", "Demo Business"), () -> rows(a, R.id.rvLiveTVList));
        View star = a.findViewById(R.id.btnFavourite);

        star.performClick();
        // With no channel selected, the star only shows this toast.
        assertEquals("Please select a channel", ShadowToast.getTextOfLatestToast());

        // Two channels starred in a row are both stored.
        clickRow(a, R.id.rvLiveTVList, 0);
        star.performClick();
        assertTrue(star.isSelected());
        clickRow(a, R.id.rvLiveTVList, 1);
        star.performClick();
        assertTrue(star.isSelected());
        // Both starred channels are stored under playlist id 1.
        assertEquals(2, RoomDB.getInstance(ctx).mainDao().getLive(1).size());

        a.findViewById(R.id.lyFavourite).performClick();
        await(List.of("Demo News", "Demo Business"), () -> rows(a, R.id.rvLiveTVList));

        // The star acts on the last clicked channel, Demo Business. Removing it leaves only stream
        // 101, Demo News.
        star.performClick();
        assertFalse(star.isSelected());
        assertEquals(1, RoomDB.getInstance(ctx).mainDao().getLive(1).size());
        assertEquals(101, RoomDB.getInstance(ctx).mainDao().getLive(1).get(0).stream_id);
    }

    @Test
    public void generalPlaylistListsItsParsedCategoriesWithoutTheHiddenOnesAndEachClickShowsItsOwn() throws Exception {
        SharedPrefs.save(ctx, "playerListType", "general");
        new TinyDB(ctx).putListString("liveList", new ArrayList<>(List.of("Sports", "All")));
        Constant.live_listCatChannel = new ArrayList<>(List.of(
                new CombineModel_Live(new MDLiveCategory("News", "live"), new ArrayList<>(List.of(
                        new MDLIveTv("M3U News", "live", "", base + "live/demo/demo123/102.ts", 11)))),
                new CombineModel_Live(new MDLiveCategory("Sports", "live"), new ArrayList<>(List.of(
                        new MDLIveTv("M3U Sports", "live", "", base + "live/demo/demo123/201.ts", 12)))),
                // Kids has no logo (no tvg-logo in its #EXTINF line).
                new CombineModel_Live(new MDLiveCategory("Kids", "live"), new ArrayList<>(List.of(
                        new MDLIveTv("M3U Kids", "live", null, base + "live/demo/demo123/101.ts", 13))))));
        LiveTvListActivity a = start();

        // The first list shows the channels of every category not hidden, not only the first
        // category's.
        await(List.of("M3U News", "M3U Kids"), () -> rows(a, R.id.rvLiveTVList));
        assertEquals(List.of("News", "Kids"), rows(a, R.id.rvLiveCategory));
        assertEquals(View.GONE, a.findViewById(R.id.txtAll).getVisibility());

        // Kids, shown after the hidden Sports, shows its own channels.
        clickRow(a, R.id.rvLiveCategory, 1);
        await(List.of("M3U Kids"), () -> rows(a, R.id.rvLiveTVList));

        clickRow(a, R.id.rvLiveTVList, 0);
        assertEquals("M3U Kids", ((TextView) a.findViewById(R.id.txtChannelName)).getText().toString());
        assertStreamServed(((PlayerView) a.findViewById(R.id.exoplayerView)).getPlayer(), base + "live/demo/demo123/101.ts");
        // A general playlist's channel gets no EPG text.
        assertEquals("", ((TextView) a.findViewById(R.id.txtEpg)).getText().toString());

        // The star stores the channel on screen.
        a.findViewById(R.id.btnFavourite).performClick();
        // The star stores the M3U channel with its stream id 13 under playlist 1.
        assertEquals(List.of(13), RoomDB.getInstance(ctx).mainDao().getLive(1).stream().map(c -> c.stream_id).collect(Collectors.toList()));
    }

    @Test
    public void singleChannelPlayerRequestsTheGivenChannelFromTheSavedPlaylist() throws Exception {
        // The extra carries only the name and stream id 201, with an empty URL. The URL must come
        // from the saved playlist.
        Intent intent = new Intent(ctx, LiveTvActivity.class).putExtra("data", new MDLIveTv("Demo Sports", "live", "", "", 201));
        LiveTvActivity a = Robolectric.buildActivity(LiveTvActivity.class, intent).setup().get();

        AndExoPlayerView view = a.findViewById(R.id.andExoPlayerView);
        assertStreamServed(view.getPlayerView().getPlayer(), base + "/live//demo/demo123/201.ts");
    }
}
