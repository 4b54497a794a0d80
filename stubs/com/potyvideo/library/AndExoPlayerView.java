// Stands in for the AndExoPlayer library's player view (com.potyvideo.library.AndExoPlayerView), which no registry
// here serves; it has only the members the app calls, and plays through the real ExoPlayer 2.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

public class AndExoPlayerView extends FrameLayout {

    /** The player the caller hands its media item to. */
    public final ExoPlayer player;
    /** Whether playback starts as soon as the player is ready. */
    public boolean playWhenReady = true;

    private final PlayerView playerView;

    public AndExoPlayerView(Context context) {
        this(context, null);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new ExoPlayer.Builder(context).build();
        playerView = new PlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    /** Stops playback and frees the player; the view plays nothing afterwards. */
    public void releasePlayer() {
        player.stop();
        player.release();
    }
}
