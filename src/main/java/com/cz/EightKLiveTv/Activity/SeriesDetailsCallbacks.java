package com.cz.EightKLiveTv.Activity;

import j0.l_2;

/**
 * Passes the series info response and its Volley error to SeriesDetailsActivity's static handlers
 * for the held activity.
 */
public final class SeriesDetailsCallbacks implements j0.k_2, j0.j_2 {
    public final SeriesDetailsActivity activity;

    public SeriesDetailsCallbacks(SeriesDetailsActivity seriesDetailsActivity) {
        this.activity = seriesDetailsActivity;
    }

    @Override
    public void a(l_2 error) {
        SeriesDetailsActivity.onVolleyError(this.activity, error);
    }

    @Override
    public void d(String response) {
        SeriesDetailsActivity.onSeriesInfoReceived(this.activity, response);
    }
}
