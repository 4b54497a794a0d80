/*
 * Holds the MainActivity and passes each Volley outcome to its instance methods unchanged, so one
 * object can be registered as both the success listener and the error listener of a request.
 */
package com.cz.EightKLiveTv.Activity;

import com.android.volley.VolleyError;

/**
 * Forwards the playlist info request's response and error to MainActivity's handlers.
 */
public final class MainActivityCallbacks implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.onPlaylistInfoError(error);
    }

    @Override
    public void onResponse(String response) {
        this.activity.onPlaylistInfoResponse(response);
    }
}
