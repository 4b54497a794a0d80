package com.cz.EightKLiveTv.Activity;

/**
 * Response listener shared by two screens. id 0 expects a LiveTvListActivity; any other id expects
 * a SeriesActivity. A mismatched activity throws ClassCastException.
 */
public final class ListActivityCallback implements com.android.volley.Response.Listener<String> {
    public final int id;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final boolean forNewList;

    public ListActivityCallback(androidx.appcompat.app.AppCompatActivity activity, boolean forNewList, int id) {
        this.id = id;
        this.activity = activity;
        this.forNewList = forNewList;
    }

    @Override
    public final void onResponse(String response) {
        switch (this.id) {
            case 0:
                ((LiveTvListActivity) this.activity).handleLiveResponse(this.forNewList, response);
                return;
            default:
                SeriesActivity.onSeriesResponse((SeriesActivity) this.activity, this.forNewList, response);
                return;
        }
    }
}
