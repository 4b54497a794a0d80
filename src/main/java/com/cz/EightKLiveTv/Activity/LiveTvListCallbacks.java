package com.cz.EightKLiveTv.Activity;

import j0.l_2;

/**
 * Shared listener keyed by id. For errors, 0 is live, 2 is EPG, anything else is category. For
 * responses, 1 is EPG and anything else is category, so ids do not map the same way in both.
 */
public final class LiveTvListCallbacks implements j0.j_2, j0.k_2 {
    public final int id;
    public final LiveTvListActivity activity;

    public LiveTvListCallbacks(LiveTvListActivity liveTvListActivity, int i) {
        this.id = i;
        this.activity = liveTvListActivity;
    }

    @Override
    public void a(l_2 error) {
        switch (this.id) {
            case 0:
                LiveTvListActivity.handleLiveError(this.activity, error);
                return;
            case 2:
                LiveTvListActivity.handleEpgError(this.activity, error);
                return;
            default:
                LiveTvListActivity.handleLiveCategoryError(this.activity, error);
                return;
        }
    }

    @Override
    public void d(String response) {
        switch (this.id) {
            case 1:
                LiveTvListActivity.handleEpgResponse(this.activity, response);
                return;
            default:
                LiveTvListActivity.handleLiveCategoryResponse(this.activity, response);
                return;
        }
    }
}
