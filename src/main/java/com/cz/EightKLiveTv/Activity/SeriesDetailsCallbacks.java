/*
 * Routes one Volley string request for series info to SeriesDetailsActivity's static handlers: the
 * body goes to onSeriesInfoReceived and any VolleyError goes to onVolleyError, each called with
 * the stored activity.
 */
package com.cz.EightKLiveTv.Activity;

import com.android.volley.VolleyError;

public final class SeriesDetailsCallbacks implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
    public final SeriesDetailsActivity activity;

    public SeriesDetailsCallbacks(SeriesDetailsActivity seriesDetailsActivity) {
        this.activity = seriesDetailsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SeriesDetailsActivity.onVolleyError(this.activity, error);
    }

    @Override
    public void onResponse(String response) {
        SeriesDetailsActivity.onSeriesInfoReceived(this.activity, response);
    }
}
