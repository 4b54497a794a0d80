/*
 * Bridges one Volley string request for film details to FilmDetailActivity. A successful body goes
 * to onInfoResponse and a failure goes to onInfoError, each called with the held activity.
 */
package com.cz.EightKLiveTv.Activity;

import com.android.volley.VolleyError;

public final class FilmDetailCallbacks implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
    public final FilmDetailActivity activity;

    public FilmDetailCallbacks(FilmDetailActivity filmDetailActivity) {
        this.activity = filmDetailActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FilmDetailActivity.onInfoError(this.activity, error);
    }

    @Override
    public void onResponse(String response) {
        FilmDetailActivity.onInfoResponse(this.activity, response);
    }
}
