/*
 * Volley listener pair for SeriesActivity. It dispatches to the activity's static handlers,
 * passing the held activity as the first argument.
 */
package com.cz.EightKLiveTv.Activity;

import com.android.volley.VolleyError;

public final class SeriesActivityCallbacks implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
    public final int id;
    public final SeriesActivity activity;

    public SeriesActivityCallbacks(SeriesActivity seriesActivity, int id) {
        this.id = id;
        this.activity = seriesActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // id 1 marks the category request's errors; any other id is treated as the series request.
        switch (this.id) {
            case 1:
                SeriesActivity.onSeriesCategoryError(this.activity, error);
                return;
            default:
                SeriesActivity.onSeriesError(this.activity, error);
                return;
        }
    }

    @Override
    public void onResponse(String response) {
        // Every success goes to the category handler, whatever the id.
        SeriesActivity.onSeriesCategoryResponse(this.activity, response);
    }
}
