/*
 * Drives the series screens under Robolectric, in a landscape TV-size configuration, against the
 * StubServer playlist that setUp selects. Each test opens SeriesActivity and uses
 * TestSupport.waitUntil to wait until the grid's adapter reaches an expected count. It then clicks
 * rows and takes the Intent the app started from the shadow application, to open
 * SeriesDetailsActivity or VideoPlayActivity by hand. Constant fields, SharedPrefs, TinyDB and
 * Room outlive each activity, so setUp resets Constant and the playlist before every test.
 * seriesIntent picks its expected grid size from whether a test seeded
 * Constant.series_listCatChannel.
 */
package com.cz.EightKLiveTv;

import static com.cz.EightKLiveTv.TestSupport.names;
import static com.cz.EightKLiveTv.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Activity.SeriesActivity;
import com.cz.EightKLiveTv.Activity.SeriesDetailsActivity;
import com.cz.EightKLiveTv.Activity.VideoPlayActivity;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Series;
import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.Model.MDSeries;
import com.cz.EightKLiveTv.RoomDatabse.RoomDB;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.TinyDB;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Series: categories and series from the stand-in panel, seasons and episodes, play, favourites, M3U series. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SeriesTest {

    /**
     * Application context shared by SharedPrefs, TinyDB and RoomDB, so what one activity saves the
     * next one reads.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The clear comes first and the M3U list is nulled after it, so a list seeded by the M3U
        // test cannot carry over and seriesIntent expects the two panel series.
        Constant.clearConstantData();
        Constant.series_listCatChannel = null;
        // Saves an "xc" playlist for demo/demo123 whose base URL is the StubServer, so both series
        // and episodes come from it.
        TestSupport.usePlaylist(ctx, "demo", "demo123");
    }

    @Test
    public void listsCategoriesAndTheSeriesOfACategory() throws Exception {
        // Waits for the two series of the "All" view before reading either list.
        SeriesActivity series = openSeries(2);
        RecyclerView categories = series.findViewById(R.id.rvFilmsCategory);
        assertEquals(List.of("Drama", "Documentary"), names(categories, R.id.txtCategory));
        assertEquals(List.of("Demo Hospital", "Demo Planet"), names(series.findViewById(R.id.rvSeries), R.id.txtName));

        // Position 1 is Documentary; the grid reloads asynchronously, so the test waits for the
        // count to drop to 1 before reading names.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.waitUntil(() -> count(series.findViewById(R.id.rvSeries)) == 1);
        assertEquals(List.of("Demo Planet"), names(series.findViewById(R.id.rvSeries), R.id.txtName));
    }

    @Test
    public void seriesArrivingAfterTheScreenWasSentToTheBackgroundCloseTheLoader() throws Exception {
        // The controller is kept so the test can drive pause, stop, start and resume itself.
        ActivityController<SeriesActivity> controller = Robolectric.buildActivity(SeriesActivity.class, new Intent(ctx, SeriesActivity.class)).setup();
        SeriesActivity series = controller.get();
        RecyclerView grid = series.findViewById(R.id.rvSeries);
        TestSupport.waitUntil(() -> count(grid) == 2);
        ((RecyclerView) series.findViewById(R.id.rvFilmsCategory)).findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.waitUntil(() -> count(grid) == 1);

        // "All" reloads every series behind the loader; the user leaves the app before the answer comes.
        series.findViewById(R.id.txtAll).performClick();
        // The screen goes to the background while the "All" request is still out.
        controller.pause().stop();
        // Waits both for the two series and for "All" to be focusable again, which the screen sets
        // once loading ends.
        TestSupport.waitUntil(() -> count(grid) == 2 && series.findViewById(R.id.txtAll).isFocusable());
        controller.start().resume();
        // After resuming, the loading dialog fragment must be gone even though the answer arrived
        // while the screen was stopped.
        TestSupport.waitUntil(() -> series.getSupportFragmentManager().findFragmentByTag("showLoadingDialog") == null);
    }

    @Test
    public void hiddenCategoryIsLeftOut() throws Exception {
        // The stored name is lowercase, yet the test expects the "Drama" category to be hidden.
        new TinyDB(ctx).putListString("seriesHideList", new ArrayList<>(List.of("drama")));
        SeriesActivity series = openSeries(2);
        assertEquals(List.of("Documentary"), names(series.findViewById(R.id.rvFilmsCategory), R.id.txtCategory));
    }

    @Test
    public void seasonsAndEpisodesShowAndAnEpisodeStartsThePlayerWithItsStream() throws Exception {
        // Position 0 of the "All" grid is Demo Hospital.
        SeriesDetailsActivity detail = Robolectric.buildActivity(SeriesDetailsActivity.class, seriesIntent(0)).setup().get();
        Spinner seasons = detail.findViewById(R.id.spSessions);
        RecyclerView episodes = detail.findViewById(R.id.rvEpisode);
        // Waits for the season spinner's adapter and for the two episodes of the first season.
        TestSupport.waitUntil(() -> seasons.getAdapter() != null && count(episodes) == 2);
        assertEquals("Demo Hospital", text(detail, R.id.txtSeriesName));
        assertEquals("Doctors on a night shift.", text(detail, R.id.txtPlot));
        // A decimal rating ("7.9") used to throw in Integer.parseInt and leave the stars unset; it fills 7.9 of ten stars.
        assertEquals("7.9", text(detail, R.id.txtRating));
        RatingBar stars = detail.findViewById(R.id.ratingBar);
        // A ten-star bar, so 7.9 fills 7.9 stars; the 0.1 tolerance absorbs the bar's step size.
        assertEquals(10, stars.getNumStars());
        assertEquals(7.9f, stars.getRating(), 0.1f);
        assertEquals(2, seasons.getCount());
        // Reads the label row the spinner adapter builds for index 1, the second season.
        assertEquals("Season 2", ((TextView) seasons.getAdapter().getView(1, null, seasons).findViewById(android.R.id.text1)).getText().toString());
        assertEquals(List.of("Demo Hospital - S01E01 - Pilot", "Demo Hospital - S01E02 - Night Shift"), names(episodes, R.id.txtName));

        // Choosing the second season reloads the episode list, which then has one entry.
        seasons.setSelection(1);
        TestSupport.waitUntil(() -> count(episodes) == 1);
        assertEquals(List.of("Demo Hospital - S02E01 - Return"), names(episodes, R.id.txtName));

        episodes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the Intent from the queue, so each click's Intent can be
        // read only once.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("series", play.getStringExtra("videoType"));
        assertEquals("301201", play.getStringExtra("streamId"));
        // The stream id travels both as a String and as an int extra.
        assertEquals(301201, play.getIntExtra("stream_id", -1));
        assertEquals(".mp4", play.getStringExtra("extension"));
        // Panel episodes carry an empty direct_source; the player builds the URL from the saved
        // playlist instead.
        assertEquals("", play.getStringExtra("direct_source"));

        // The player builds the episode's stream from the saved playlist, and the stand-in serves it.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        Player exo = ((PlayerView) player.findViewById(R.id.exoplayer_view)).getPlayer();
        // usePlaylist saves the base with a trailing slash, so base plus
        // "/series/demo/demo123/301201.mp4" yields the double slash.
        assertEquals(TestSupport.server().url() + "//series/demo/demo123/301201.mp4", exo.getCurrentMediaItem().localConfiguration.uri.toString());
        // Any of the three outcomes ends the wait; the next line then requires that no error
        // occurred.
        TestSupport.waitUntil(() -> exo.getPlaybackState() == Player.STATE_READY
                || exo.getPlaybackState() == Player.STATE_ENDED || exo.getPlayerError() != null);
        assertNull(exo.getPlayerError());
        // Releases the player so it does not keep running after the test.
        exo.release();
    }

    @Test
    public void favouriteSeriesIsSavedListedAndRemoved() throws Exception {
        // Position 1 is Demo Planet; the same Intent later opens a second detail screen.
        Intent open = seriesIntent(1);
        SeriesDetailsActivity detail = Robolectric.buildActivity(SeriesDetailsActivity.class, open).setup().get();
        TextView favourite = detail.findViewById(R.id.txtFavourite);
        assertFalse(favourite.isSelected());
        favourite.performClick();
        assertTrue(favourite.isSelected());
        // A freshly built detail screen shows the star selected, so the favourite was persisted
        // and not only kept in the view.
        assertTrue(Robolectric.buildActivity(SeriesDetailsActivity.class, open).setup().get().findViewById(R.id.txtFavourite).isSelected());

        SeriesActivity series = openSeries(2);
        // The favourites card filters the grid to saved series only.
        series.findViewById(R.id.lyFavourite).performClick();
        TestSupport.waitUntil(() -> count(series.findViewById(R.id.rvSeries)) == 1);
        assertEquals(List.of("Demo Planet"), names(series.findViewById(R.id.rvSeries), R.id.txtName));

        favourite.performClick();
        assertFalse(favourite.isSelected());
        // Unselecting deletes the stored row, so the Room query for id 1 comes back empty.
        assertTrue(RoomDB.getInstance(ctx).mainDao().getSeries(1).isEmpty());
    }

    @Test
    public void m3uSeriesListsItsGroupAndPlaysTheEpisodeUrls() throws Exception {
        // "general" selects the M3U path instead of the panel one.
        SharedPrefs.save(ctx, "playerListType", "general");
        String episode2 = "http://m3u.example/series/u/p/12.mkv";
        // The last argument is a JSON array of two episode URLs, which the detail screen turns
        // into Episode 1 and Episode 2.
        MDSeries show = new MDSeries("Local Show", "series", null, "http://m3u.example/series/u/p/11.mkv", 11, "1", 2,
                "[\"http://m3u.example/series/u/p/11.mkv\",\"" + episode2 + "\"]");
        // One Drama group holding one series; with this list seeded, seriesIntent expects a grid
        // of one.
        Constant.series_listCatChannel = new ArrayList<>(List.of(new CombineModel_Series(new MDFilmCategory("Drama", "series"),
                new ArrayList<>(List.of(show)))));
        Intent open = seriesIntent(0);
        // The detail Intent flags the M3U source with a true boolean extra.
        assertTrue(open.getBooleanExtra("playerListType", false));

        SeriesDetailsActivity detail = Robolectric.buildActivity(SeriesDetailsActivity.class, open).setup().get();
        RecyclerView episodes = detail.findViewById(R.id.rvEpisode);
        // The M3U series is shown as a single season.
        assertEquals(1, ((Spinner) detail.findViewById(R.id.spSessions)).getCount());
        assertEquals(List.of("Episode 1", "Episode 2"), names(episodes, R.id.txtName));

        episodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The player gets the second URL of the JSON array directly.
        assertEquals(episode2, play.getStringExtra("direct_source"));
        assertEquals("11_1", play.getStringExtra("streamId"));
        // The extra is present with -1, since the default of 0 is not what comes back.
        assertEquals(-1, play.getIntExtra("stream_id", 0));
    }

    /** Opens the series screen and waits until its grid shows the given number of series. */
    private SeriesActivity openSeries(int shown) throws Exception {
        // setup() runs create, start and resume.
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class, new Intent(ctx, SeriesActivity.class)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvSeries);
        // Requires both the adapter count and the laid-out children, so every row can be read
        // right after.
        TestSupport.waitUntil(() -> count(grid) == shown && grid.getChildCount() == shown);
        return activity;
    }

    /** The Intent a click on the series at this position of the "All" grid starts. */
    private Intent seriesIntent(int position) throws Exception {
        // Two series come from the panel; a seeded M3U list holds one.
        SeriesActivity series = openSeries(Constant.series_listCatChannel == null ? 2 : 1);
        ((RecyclerView) series.findViewById(R.id.rvSeries)).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SeriesDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int count(RecyclerView list) {
        // -1 when no adapter is set yet, so a wait for a count of 0 or more cannot pass early.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
