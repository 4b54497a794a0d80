package com.cz.EightKLiveTv.Activity;

/**
 * The response listener of the films request: container is the FilmsActivity, config the request
 * URL and fixMalformedTracks the favourites flag. (Its other role, a DefaultTrackSelector track-info factory registered nowhere, is
 * gone: the ExoPlayer types it built on are package-private.)
 */
public final class FilmsTrackFactory implements com.android.volley.Response.Listener<String> {
    public final Object container;
    public final Object config;
    public final boolean fixMalformedTracks;

    public FilmsTrackFactory(Object container, Object config, boolean fixMalformedTracks) {
        this.container = container;
        this.config = config;
        this.fixMalformedTracks = fixMalformedTracks;
    }

    @Override
    public void onResponse(String response) {
        FilmsActivity.handleFilmsResponse((FilmsActivity) this.container, (String) this.config, this.fixMalformedTracks, response);
    }
}
