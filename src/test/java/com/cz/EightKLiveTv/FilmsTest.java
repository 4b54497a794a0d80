/*
 * Drives the films grid and the film detail screen under Robolectric against the playlist that
 * TestSupport.usePlaylist sets up for demo/demo123, which serves three films in Action and Comedy.
 * Tests that set playerListType to "general" and fill Constant.movies_listCatChannel feed the
 * screens an in-memory list instead. openFilms opens the grid and waits until it is bound.
 * posterIntent then clicks one poster and captures the detail Intent, which each detail test
 * launches itself. Results arrive asynchronously, so assertions wait on the grid adapter's count
 * through count.
 */
package com.cz.EightKLiveTv;

import static com.cz.EightKLiveTv.TestSupport.names;
import static com.cz.EightKLiveTv.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Activity.FilmDetailActivity;
import com.cz.EightKLiveTv.Activity.FilmsActivity;
import com.cz.EightKLiveTv.Activity.VideoPlayActivity;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Movies;
import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.Model.MDMovies;
import com.cz.EightKLiveTv.RoomDatabse.RoomDB;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Films: categories and posters from the stand-in panel, search, detail and Play, favourites. */
@RunWith(RobolectricTestRunner.class)
public class FilmsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Screens keep their film lists in Constant statics, which outlive a test. Clearing them,
        // and nulling movies_listCatChannel, starts each screen with no films from an earlier
        // test. posterIntent also relies on that null to expect the three panel films.
        Constant.clearConstantData();
        Constant.movies_listCatChannel = null;
        TestSupport.usePlaylist(ctx, "demo", "demo123");
    }

    @Test
    public void listsCategoriesAndFilmsFiltersByCategoryAndSearches() throws Exception {
        FilmsActivity films = openFilms(3);
        RecyclerView categories = films.findViewById(R.id.rvFilmsCategory);
        assertEquals(List.of("Action", "Comedy"), names(categories, R.id.txtCategory));
        assertEquals(List.of("Demo Chase", "Demo Heist", "Demo Laughs"), names(films.findViewById(R.id.rvFilms), R.id.txtName));

        // A category asks the panel for that category's films only.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The category click answers asynchronously, so the test waits for the adapter to shrink
        // to the one Comedy film before reading names.
        TestSupport.waitUntil(() -> count(films) == 1);
        assertEquals(List.of("Demo Laughs"), names(films.findViewById(R.id.rvFilms), R.id.txtName));

        films.findViewById(R.id.txtAll).performClick();
        TestSupport.waitUntil(() -> count(films) == 3);
        ((EditText) films.findViewById(R.id.edtSearch)).setText("HEIST");
        TestSupport.waitUntil(() -> count(films) == 1);
        assertEquals(List.of("Demo Heist"), names(films.findViewById(R.id.rvFilms), R.id.txtName));
    }

    @Test
    public void filmsArrivingAfterTheScreenWasSentToTheBackgroundCloseTheLoader() throws Exception {
        // Built through a kept controller, not openFilms, because the test has to pause, stop and
        // resume this activity itself.
        ActivityController<FilmsActivity> controller = Robolectric.buildActivity(FilmsActivity.class, new Intent(ctx, FilmsActivity.class)).setup();
        FilmsActivity films = controller.get();
        TestSupport.waitUntil(() -> count(films) == 3);
        ((RecyclerView) films.findViewById(R.id.rvFilmsCategory)).findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.waitUntil(() -> count(films) == 1);

        // "All" reloads every film behind the loader; the user leaves the app before the answer comes.
        films.findViewById(R.id.txtAll).performClick();
        // The screen is stopped right after the click, before the reload's answer can arrive.
        controller.pause().stop();
        // All three films and a focusable "All" again show that the answer was handled while the
        // screen was stopped.
        TestSupport.waitUntil(() -> count(films) == 3 && films.findViewById(R.id.txtAll).isFocusable());
        controller.start().resume();
        // The test passes only once no fragment tagged showLoadingDialog is left after the screen
        // is back in front.
        TestSupport.waitUntil(() -> films.getSupportFragmentManager().findFragmentByTag("showLoadingDialog") == null);
    }

    @Test
    public void hiddenCategoriesAreLeftOut() throws Exception {
        // The hidden list holds lower-case "action" yet hides "Action", so hidden names are
        // matched ignoring case.
        new TinyDB(ctx).putListString("filmsList", new ArrayList<>(List.of("action")));
        FilmsActivity films = openFilms(3);
        assertEquals(List.of("Comedy"), names(films.findViewById(R.id.rvFilmsCategory), R.id.txtCategory));
    }

    @Test
    public void detailShowsThePanelInfoAndPlayStartsThePlayerWithTheStream() throws Exception {
        FilmDetailActivity detail = Robolectric.buildActivity(FilmDetailActivity.class, posterIntent(0)).setup().get();
        // The detail info arrives asynchronously. A non-empty cast line marks that it has been
        // applied.
        TestSupport.waitUntil(() -> text(detail, R.id.txtCast).length() > 0);
        assertEquals("Demo Chase", text(detail, R.id.txtName));
        assertEquals("A. Actor, B. Actress", text(detail, R.id.txtCast));
        assertEquals("C. Director", text(detail, R.id.txtDirector));
        assertEquals("A courier outruns a city.", text(detail, R.id.txtPlot));
        assertEquals("7.4", text(detail, R.id.txtRating));
        assertEquals("PG-13", text(detail, R.id.txtAge));

        detail.findViewById(R.id.txtPlay).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("movie", play.getStringExtra("videoType"));
        // For panel films the extension is passed with a leading dot and direct_source is empty.
        // In the M3U test below, direct_source carries the URL.
        assertEquals(1001, play.getIntExtra("stream_id", -1));
        assertEquals(".mp4", play.getStringExtra("extension"));
        assertEquals("", play.getStringExtra("direct_source"));
    }

    @Test
    public void aRatingThatIsNullLeavesTheBarEmptyAndTheOtherFieldsShown() throws Exception {
        FilmDetailActivity detail = Robolectric.buildActivity(FilmDetailActivity.class, posterIntent(0)).setup().get();
        TestSupport.waitUntil(() -> text(detail, R.id.txtCast).length() > 0);
        // The get_vod_info answer as a panel gives it for a film nobody has rated.
        FilmDetailActivity.onInfoResponse(detail, "{\"info\":{\"movie_image\":\"\",\"cast\":\"A. Actor\",\"director\":\"C. Director\",\"duration\":\"01:42:00\","
                + "\"releasedate\":\"2021-05-14\",\"plot\":\"A courier outruns a city.\",\"rating\":null,\"mpaa\":\"PG\"},"
                + "\"movie_data\":{\"name\":\"Demo Chase\",\"stream_id\":1001,\"container_extension\":\"mp4\",\"direct_source\":\"\"}}");
        // A null rating leaves the bar at 0, while mpaa still fills the age line.
        assertEquals(0f, ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals("PG", text(detail, R.id.txtAge));
    }

    @Test
    public void searchPassesOverAFilmWithNoName() throws Exception {
        // "general" makes the screens read Constant.movies_listCatChannel. Its first film has a
        // null name, which search must step over.
        SharedPrefs.save(ctx, "playerListType", "general");
        Constant.movies_listCatChannel = new ArrayList<>(List.of(new CombineModel_Movies(new MDFilmCategory("Drama", "movie"), new ArrayList<>(List.of(
                new MDMovies(null, "movie", null, "http://m3u.example/movie/u/p/6.mkv", 16),
                new MDMovies("Local Film", "movie", null, "http://m3u.example/movie/u/p/7.mkv", 17))))));
        // Both films are in the grid, including the nameless one, before the search narrows it to
        // one.
        FilmsActivity films = openFilms(2);
        ((EditText) films.findViewById(R.id.edtSearch)).setText("local");
        TestSupport.waitUntil(() -> count(films) == 1);
        assertEquals(List.of("Local Film"), names(films.findViewById(R.id.rvFilms), R.id.txtName));
    }

    @Test
    public void m3uFilmPlaysItsOwnUrlWithAnIntStreamId() throws Exception {
        SharedPrefs.save(ctx, "playerListType", "general");
        String url = "http://m3u.example/movie/u/p/7.mkv";
        Constant.movies_listCatChannel = new ArrayList<>(List.of(new CombineModel_Movies(new MDFilmCategory("Drama", "movie"),
                new ArrayList<>(List.of(new MDMovies("Local Film", "movie", null, url, 17))))));
        FilmDetailActivity detail = Robolectric.buildActivity(FilmDetailActivity.class, posterIntent(0)).setup().get();
        // The playlist-type row is hidden for a general playlist.
        assertEquals(View.GONE, detail.findViewById(R.id.layPlayListType).getVisibility());

        detail.findViewById(R.id.txtPlay).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        // For an M3U film the URL itself goes in direct_source and the int stream_id is passed
        // through. With no container extension, only the dot is sent.
        assertEquals(url, play.getStringExtra("direct_source"));
        assertEquals(17, play.getIntExtra("stream_id", -1));
        assertEquals(".", play.getStringExtra("extension"));
    }

    @Test
    public void favouriteIsSavedListedAndRemoved() throws Exception {
        // Position 1 in the panel grid is "Demo Heist", the film this test stars.
        FilmDetailActivity detail = Robolectric.buildActivity(FilmDetailActivity.class, posterIntent(1)).setup().get();
        View heart = detail.findViewById(R.id.txtFavourite);
        assertFalse(heart.isSelected());
        heart.performClick();
        assertTrue(heart.isSelected());

        FilmsActivity films = openFilms(3);
        films.findViewById(R.id.lyFavourite).performClick();
        // The favourites tab reads Room, so only the starred film is listed.
        TestSupport.waitUntil(() -> count(films) == 1);
        assertEquals(List.of("Demo Heist"), names(films.findViewById(R.id.rvFilms), R.id.txtName));

        heart.performClick();
        assertFalse(heart.isSelected());
        // getList takes the playlist id, 1 here. Un-starring must leave no film stored for it.
        assertTrue(RoomDB.getInstance(ctx).mainDao().getList(1).isEmpty());
        // A freshly opened detail screen shows the heart from stored state, so it must be
        // unselected after removal.
        FilmDetailActivity again = Robolectric.buildActivity(FilmDetailActivity.class, posterIntent(1)).setup().get();
        assertFalse(again.findViewById(R.id.txtFavourite).isSelected());
    }

    /** Opens the films screen and waits until its grid holds the given number of films. */
    private FilmsActivity openFilms(int films) throws Exception {
        FilmsActivity activity = Robolectric.buildActivity(FilmsActivity.class, new Intent(ctx, FilmsActivity.class)).setup().get();
        // The wait covers both the adapter count and the laid-out child count.
        // findViewHolderForAdapterPosition only returns a holder for a row that is already laid
        // out, so a click made too early would hit null.
        TestSupport.waitUntil(() -> count(activity) == films && ((RecyclerView) activity.findViewById(R.id.rvFilms)).getChildCount() == films);
        return activity;
    }

    /** The Intent a click on the poster at this position starts. */
    private Intent posterIntent(int position) throws Exception {
        // The panel grid holds three films. The in-memory list that the one test calling
        // posterIntent sets holds a single film.
        FilmsActivity films = openFilms(Constant.movies_listCatChannel == null ? 3 : 1);
        ((RecyclerView) films.findViewById(R.id.rvFilms)).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(films).getNextStartedActivity();
        assertEquals(FilmDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int count(FilmsActivity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.rvFilms)).getAdapter();
        // -1 before any adapter is attached, so a wait for 0 films cannot pass before the grid
        // exists.
        return adapter == null ? -1 : adapter.getItemCount();
    }
}
