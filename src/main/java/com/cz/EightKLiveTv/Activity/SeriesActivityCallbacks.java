package com.cz.EightKLiveTv.Activity;

import j0.l_2;

/**
 * Errors split by id: 1 goes to the category handler, others to the series handler. Every response
 * goes to the category handler regardless of id.
 */
public final class SeriesActivityCallbacks implements j0.k_2, j0.j_2 {
    public final int id;
    public final SeriesActivity activity;

    public SeriesActivityCallbacks(SeriesActivity seriesActivity, int i) {
        this.id = i;
        this.activity = seriesActivity;
    }

    @Override
    public void a(l_2 error) {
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
    public void d(String response) {
        SeriesActivity.onSeriesCategoryResponse(this.activity, response);
    }
}
