/*
 * Volley listener pair for LiveTvListActivity. The id of one instance selects among the live, EPG
 * and category handlers, with separate mappings for errors and for successes.
 */
package com.cz.EightKLiveTv.Activity;

import com.android.volley.VolleyError;

public final class LiveTvListCallbacks implements com.android.volley.Response.ErrorListener, com.android.volley.Response.Listener<String> {
    public final int id;
    public final LiveTvListActivity activity;

    public LiveTvListCallbacks(LiveTvListActivity liveTvListActivity, int id) {
        this.id = id;
        this.activity = liveTvListActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors: 0 goes to the live handler, 2 to the EPG handler, and anything else, including
        // 1, to the category handler.
        switch (this.id) {
            case 0:
                this.activity.handleLiveError(error);
                return;
            case 2:
                this.activity.handleEpgError(error);
                return;
            default:
                this.activity.handleLiveCategoryError(error);
                return;
        }
    }

    @Override
    public void onResponse(String response) {
        // Successes: only id 1 goes to the EPG handler; every other id, including 0 and 2, goes to
        // the category handler.
        switch (this.id) {
            case 1:
                this.activity.handleEpgResponse(response);
                return;
            default:
                this.activity.handleLiveCategoryResponse(response);
                return;
        }
    }
}
