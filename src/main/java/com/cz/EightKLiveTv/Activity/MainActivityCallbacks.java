package com.cz.EightKLiveTv.Activity;

import j0.l_2;

/**
 * Forwards the playlist info request's response and error to MainActivity's static handlers.
 */
public final class MainActivityCallbacks implements j0.k_2, j0.j_2 {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(l_2 error) {
        MainActivity.onPlaylistInfoError(this.activity, error);
    }

    @Override
    public void d(String response) {
        MainActivity.onPlaylistInfoResponse(this.activity, response);
    }
}
