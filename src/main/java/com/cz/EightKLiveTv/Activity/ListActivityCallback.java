package com.cz.EightKLiveTv.Activity;

/**
 * Response listener shared by two screens. id 0 expects a LiveTvListActivity; any other id expects
 * a SeriesActivity. A mismatched activity throws ClassCastException.
 */
public final class ListActivityCallback implements j0.k_2 {
    public final int id;
    public final e.k_2 activity;
    public final boolean forNewList;

    public ListActivityCallback(e.k_2 activity, boolean forNewList, int i) {
        this.id = i;
        this.activity = activity;
        this.forNewList = forNewList;
    }

    @Override
    public final void d(String response) {
        switch (this.id) {
            case 0:
                LiveTvListActivity.handleLiveResponse((LiveTvListActivity) this.activity, this.forNewList, response);
                return;
            default:
                SeriesActivity.onSeriesResponse((SeriesActivity) this.activity, this.forNewList, response);
                return;
        }
    }
}
