/*
 * Checks three data layers every screen uses, under Robolectric with the application context: M3U
 * text parsed into typed playlist items, resume positions kept through SharedPrefs, and Room
 * favourites filtered by playlist. Each test builds its own input and shares only the context. The
 * resume test first expects no entry for id 7, so it relies on preferences that start without one.
 */
package com.cz.EightKLiveTv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cz.EightKLiveTv.Model.M3U.M3UItem;
import com.cz.EightKLiveTv.Model.M3U.M3UParser;
import com.cz.EightKLiveTv.Model.MDLIveTv;
import com.cz.EightKLiveTv.Model.MDMovies;
import com.cz.EightKLiveTv.Model.ResumeVideoModel;
import com.cz.EightKLiveTv.RoomDatabse.MainDao;
import com.cz.EightKLiveTv.RoomDatabse.RoomDB;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The core every screen rests on: the M3U import, the resume store and the Room favourites. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void m3uParserSortsLiveMoviesAndSeriesWithTheirGroupsAndEpisodes() throws Exception {
        // One live, one movie and two series entries. Each URL's path segment (live, movie,
        // series) matches the stream type asserted below. The Drama episodes come in reverse
        // order, E02 before E01.
        String m3u = "#EXTM3U\n"
                + "#EXTINF:-1 tvg-logo=\"http://h/n.png\" group-title=\"News\",News 24\n"
                + "http://h/live/u/p/1.ts\n"
                + "#EXTINF:-1 group-title=\"Action\",Big Film\n"
                + "http://h/movie/u/p/2.mp4\n"
                + "#EXTINF:-1 group-title=\"Drama\",Show S01 E02\n"
                + "http://h/series/u/p/12.mkv\n"
                + "#EXTINF:-1 group-title=\"Drama\",Show S01 E01\n"
                + "http://h/series/u/p/11.mkv\n";
        List<M3UItem> items = new M3UParser().parseFile(new ByteArrayInputStream(m3u.getBytes(StandardCharsets.UTF_8))).getPlaylistItems();

        // Four entries give three items, because both "Show" episodes fold into one series item.
        assertEquals(3, items.size());
        M3UItem live = items.get(0), movie = items.get(1), series = items.get(2);
        assertEquals("live", live.getStreamType());
        assertEquals("News", live.getCategory());
        assertEquals("News 24", live.getItemName());
        assertEquals("http://h/n.png", live.getItemIcon());
        assertEquals("movie", movie.getStreamType());
        assertEquals("Action", movie.getCategory());
        assertEquals("series", series.getStreamType());
        assertEquals("Drama", series.getCategory());
        // The episode list is held as a JSON string. Parsed with Gson, it must list E01's URL
        // first even though E01 came last in the input.
        assertEquals(2, series.getSeriesEpisodeCount());
        List<?> episodes = new Gson().fromJson(series.getSeriesEpisodesList(), List.class);
        assertEquals(List.of("http://h/series/u/p/11.mkv", "http://h/series/u/p/12.mkv"), episodes);
    }

    @Test
    public void resumeStoreFindsReplacesAndAppends() {
        ResumeVideoModel film = new ResumeVideoModel(7, 0, "http://h/movie/u/p/7.mkv");
        assertEquals(-1, SharedPrefs.find(ctx, film));

        // Index -1 appends. These two saves put film 7 at index 0 and film 8 at index 1.
        SharedPrefs.save(ctx, -1, new ResumeVideoModel(7, 15000, film.url));
        SharedPrefs.save(ctx, -1, new ResumeVideoModel(8, 20000, "http://h/movie/u/p/8.mkv"));
        int index = SharedPrefs.find(ctx, film);
        assertEquals(0, index);
        assertEquals(15000, SharedPrefs.finds(ctx, index).startTime);

        // An existing index replaces that entry in place. Film 7 keeps index 0 with 42000, and
        // film 8 stays at index 1.
        SharedPrefs.save(ctx, index, new ResumeVideoModel(7, 42000, film.url));
        assertEquals(42000, SharedPrefs.finds(ctx, SharedPrefs.find(ctx, film)).startTime);
        assertEquals(1, SharedPrefs.find(ctx, new ResumeVideoModel(8, 0, "http://h/movie/u/p/8.mkv")));
        assertEquals(-1, SharedPrefs.find(ctx, new ResumeVideoModel(7, 0, "http://other/7.mkv")));
        // With two entries stored, index 2 is past the end, and finds is expected to answer null
        // rather than throw.
        assertNull(SharedPrefs.finds(ctx, 2));
    }

    @Test
    public void favouritesAreSavedListedPerPlaylistAndDeleted() {
        MainDao dao = RoomDB.getInstance(ctx).mainDao();
        // The last constructor argument becomes stream_id: 2 for the film, 1 for the channel.
        // getList(2) finds nothing although the film's stream id is 2, so getList and getLive
        // filter by playlist id, while delete and deleteLive take the stream id.
        MDMovies film = new MDMovies("Big Film", "movie", "http://h/p.png", "", 2);
        film.setPlayListId(1);
        dao.insert(film);
        MDLIveTv channel = new MDLIveTv("News 24", "live", "http://h/n.png", "", 1);
        channel.setPlayListId(1);
        dao.insertLive(channel);

        assertEquals("Big Film", dao.getList(1).get(0).getName());
        assertTrue(dao.getList(2).isEmpty());
        assertEquals(1, dao.getLive(1).get(0).stream_id);

        dao.delete(2);
        dao.deleteLive(1);
        assertTrue(dao.getList(1).isEmpty());
        assertTrue(dao.getLive(1).isEmpty());
    }
}
