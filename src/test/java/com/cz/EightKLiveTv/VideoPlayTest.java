/*
 * Runs VideoPlayActivity under Robolectric with the extras a film's Play button sends, then
 * inspects the ExoPlayer behind its PlayerView. The tests check the URL it loads for film 1001 of
 * the demo playlist, the resume prompt that a saved position brings up, how a back press saves the
 * position, and the audio and subtitle track dialogs. Each test calls start() first, which
 * replaces the controller that player() reads, so player() answers for the activity started last;
 * tearDown releases that player. The RealTimeAudioTrack shadow makes the position grow with
 * wall-clock time, and both the waits on isPlaying and the upper bound on the saved position
 * depend on that.
 */
package com.cz.EightKLiveTv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Activity.VideoPlayActivity;
import com.cz.EightKLiveTv.Model.ResumeVideoModel;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The player started the way FilmDetailActivity starts it, against the stand-in panel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoPlayTest.RealTimeAudioTrack.class)
public class VideoPlayTest {

    /** Robolectric's AudioTrack counts each frame as played once it is written; this one plays them in real time, as a device's does. */
    @Implements(AudioTrack.class)
    public static class RealTimeAudioTrack extends ShadowAudioTrack {
        /**
         * The AudioTrack this shadow belongs to; its sample rate turns elapsed time into a frame
         * count.
         */
        @RealObject private AudioTrack track;
        /**
         * Wall-clock moment from which frames count as played; play and flush restart it, so
         * frames written before that moment do not count as already heard.
         */
        private long since = System.nanoTime();

        @Implementation
        protected void play() {
            super.play();
            since = System.nanoTime();
        }

        @Implementation
        protected void flush() {
            super.flush();
            since = System.nanoTime();
        }

        @Implementation
        protected int getPlaybackHeadPosition() {
            // The smaller of the frames written and the frames that real time allows. For example,
            // at 8000 Hz and 1.5 s after play, the result is 1_500_000_000 * 8000 / 1_000_000_000
            // = 12000, even if far more frames were written.
            return (int) Math.min(super.getPlaybackHeadPosition(), (System.nanoTime() - since) * track.getSampleRate() / 1_000_000_000L);
        }
    }

    /**
     * Robolectric's application, used for the intent and for every SharedPrefs call.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ActivityController<VideoPlayActivity> controller;
    private String filmUrl;

    @Before
    public void setUp() throws Exception {
        TestSupport.usePlaylist(ctx, "demo", "demo123");
        // The exact string the activity is expected to build, doubled slash included, because the
        // tests compare URIs as strings.
        filmUrl = TestSupport.server().url() + "//movie/demo/demo123/1001.mp4";
    }

    @After
    public void tearDown() {
        Player player = player();
        if (player != null) {
            player.release();
        }
    }

    /**
     * setup() takes the activity through create, start and resume. Assigning controller here is
     * what later calls to player() and tearDown look at.
     */
    private VideoPlayActivity start() {
        // As FilmDetailActivity's Play button sends it for an Xtream film.
        Intent intent = new Intent(ctx, VideoPlayActivity.class);
        intent.putExtra("extension", ".mp4");
        // An empty direct_source, together with stream_id 1001 and the .mp4 extension, is what
        // yields filmUrl in the first test.
        intent.putExtra("direct_source", "");
        intent.putExtra("stream_id", 1001);
        intent.putExtra("videoType", "movie");
        controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        return controller.get();
    }

    private Player player() {
        // Null before any start(), and also while the resume prompt is showing, as the prompt
        // tests assert.
        return controller == null ? null : ((PlayerView) controller.get().findViewById(R.id.exoplayer_view)).getPlayer();
    }

    @Test
    public void filmIsFetchedFromTheSavedPlaylistAndPrepared() throws Exception {
        start();
        Player player = player();
        assertNotNull(player);
        assertEquals(filmUrl, player.getCurrentMediaItem().localConfiguration.uri.toString());

        // The stand-in serves its stream (30 s of audio) only for a known film of an active account.
        TestSupport.waitUntil(() -> player.getPlaybackState() == Player.STATE_READY || player.getPlayerError() != null);
        // Checking the error first makes a failed load report its cause instead of a wrong
        // duration, because the wait above also ends on an error.
        assertNull(player.getPlayerError());
        // 30_000 ms matches the 30 s of audio that the panel serves for this film.
        assertEquals(30_000, player.getDuration());
    }

    @Test
    public void backKeepsThePositionOnlyAfterTenSecondsOfPlayback() throws Exception {
        VideoPlayActivity early = start();
        Player first = player();
        // Pressing back as soon as playback starts keeps the position near 0.
        TestSupport.waitUntil(first::isPlaying);
        early.onBackPressed();
        // -1 means no entry exists for film 1001 after the early back press.
        assertEquals(-1, SharedPrefs.find(ctx, new ResumeVideoModel(1001, 0, filmUrl)));

        VideoPlayActivity late = start();
        Player player = player();
        TestSupport.waitUntil(player::isPlaying);
        // seekTo returns before the player gets there, so the wait below needs both isPlaying and
        // a position of at least 12_000.
        player.seekTo(12_000);
        TestSupport.waitUntil(() -> player.isPlaying() && player.getCurrentPosition() >= 12_000);
        late.onBackPressed();
        // find returns something other than -1 here, and finds uses that value to read back the
        // stored model.
        ResumeVideoModel saved = SharedPrefs.finds(ctx, SharedPrefs.find(ctx, new ResumeVideoModel(1001, 0, filmUrl)));
        // The message is the saved value, so a failure shows it. The 20_000 bound allows up to 8 s
        // of real-time playback between the seek and the back press.
        assertTrue(String.valueOf(saved.startTime), saved.startTime >= 12_000 && saved.startTime < 20_000);
    }

    @Test
    public void savedPositionIsOfferedAndYesSeeksThere() throws Exception {
        // A resume point of 600 for this film, stored before the activity starts, so the prompt
        // appears when it opens.
        SharedPrefs.save(ctx, -1, new ResumeVideoModel(1001, 600, filmUrl));
        VideoPlayActivity activity = start();

        Fragment prompt = activity.getSupportFragmentManager().findFragmentByTag("Resume");
        assertNotNull(prompt);
        // No player exists until the prompt is answered.
        assertNull(player());
        assertEquals("Resume", ((TextView) prompt.requireView().findViewById(R.id.tvTitle)).getText().toString());

        prompt.requireView().findViewById(R.id.btnOk).performClick();
        // The prompt goes away after the click, not during it, so the test waits before reading
        // the position.
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Resume") == null);
        // A seek target is reported at once, so 600 can be read without waiting for playback.
        assertEquals(600, player().getCurrentPosition());
    }

    @Test
    public void noStartsTheSavedFilmFromTheBeginning() throws Exception {
        SharedPrefs.save(ctx, -1, new ResumeVideoModel(1001, 600, filmUrl));
        VideoPlayActivity activity = start();

        // btnCancel is the prompt's "No" button.
        activity.getSupportFragmentManager().findFragmentByTag("Resume").requireView().findViewById(R.id.btnCancel).performClick();
        assertEquals(0, player().getCurrentPosition());
        assertEquals(filmUrl, player().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void backOnThePromptLeavesThePlayer() throws Exception {
        SharedPrefs.save(ctx, -1, new ResumeVideoModel(1001, 600, filmUrl));
        VideoPlayActivity activity = start();

        // Back while the prompt is still open finishes the activity instead of starting playback.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void trackListsOfferDisableAndTheStreamsTracksAndSwitchTheSelection() throws Exception {
        VideoPlayActivity activity = start();
        Player player = player();
        // Waiting for READY or ENDED means the stream's tracks are known before either dialog
        // lists them.
        TestSupport.waitUntil(() -> player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_BUFFERING);
        // The cast reaches the DefaultTrackSelector, whose parameters record the overrides and
        // disabled renderers that the dialog rows set.
        DefaultTrackSelector selector = (DefaultTrackSelector) ((com.google.android.exoplayer2.ExoPlayer) player).getTrackSelector();

        // The sample has no text track.
        activity.findViewById(R.id.exo_track_selection_view).performClick();
        // With no text track, the subtitle button only shows this toast and opens no dialog.
        assertEquals("No Subtitle Found !", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.exo_audio_track_selection).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Audio Track", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView list = dialog.findViewById(R.id.recyclerViewLocations);
        // The rows are laid out after the dialog shows, so the test waits for both of them: row 0
        // is Disable and row 1 is the stream's only audio track.
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Disable", ((TextView) list.getChildAt(0).findViewById(R.id.txtTrack)).getText().toString());
        assertEquals("Audio Track 1", ((TextView) list.getChildAt(1).findViewById(R.id.txtTrack)).getText().toString());

        list.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        // Renderer 1 is the audio renderer in ExoPlayer's default renderer order, which builds
        // video renderers first.
        assertFalse(selector.getParameters().getRendererDisabled(1));
        assertEquals(1, selector.getParameters().overrides.size());
        // Choosing a track adds exactly one override, and it is for an audio track group.
        assertEquals(C.TRACK_TYPE_AUDIO, selector.getParameters().overrides.values().iterator().next().getType());

        // "Disable" turns the audio renderer off.
        activity.findViewById(R.id.exo_audio_track_selection).performClick();
        // The second tap opens a new dialog, so the test takes the latest one instead of reusing
        // the closed one.
        RecyclerView again = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewLocations);
        TestSupport.waitUntil(() -> again.getChildCount() == 2);
        // Row 0, Disable, switches off renderer 1 instead of adding an override.
        again.getChildAt(0).performClick();
        assertTrue(selector.getParameters().getRendererDisabled(1));
    }

    @Test
    public void choosingASubtitleRowSelectsThatTrack() throws Exception {
        VideoPlayActivity activity = start();
        Player player = player();
        // The film with a German text track, as a stream that carries subtitles has one.
        player.setMediaItem(player.getCurrentMediaItem().buildUpon().setSubtitleConfigurations(List.of(
                new MediaItem.SubtitleConfiguration.Builder(Uri.parse("data:text/vtt;base64,V0VCVlRUCgowMDowMC4wMDAgLS0+IDAwOjMwLjAwMApIZWxsbwo="))
                        .setMimeType(MimeTypes.TEXT_VTT).setLanguage("de").build())).build());
        // The same film URI plus a WebVTT subtitle with language de; the new media item needs
        // another prepare before the player reloads.
        player.prepare();
        TestSupport.waitUntil(() -> player.getPlaybackState() == Player.STATE_READY && player.getCurrentTracks().containsType(C.TRACK_TYPE_TEXT));
        // The added text track starts unselected, so a later selection can only come from the
        // dialog.
        assertFalse(player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT));

        activity.findViewById(R.id.exo_track_selection_view).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewLocations);
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        // Row 1 carries the German label for the de track, after Disable in row 0.
        assertEquals("German", ((TextView) list.getChildAt(1).findViewById(R.id.txtTrack)).getText().toString());
        list.getChildAt(1).performClick();
        // The selection applies asynchronously after the click, so the test waits for it.
        TestSupport.waitUntil(() -> player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT));
    }
}
