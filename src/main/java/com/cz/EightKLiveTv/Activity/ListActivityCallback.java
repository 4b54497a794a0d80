/*
 * Volley success listener shared by two screens. The id decides which activity type the held
 * activity is cast to and which handler receives the body; focusList is passed through unchanged.
 */
package com.cz.EightKLiveTv.Activity;

public final class ListActivityCallback implements com.android.volley.Response.Listener<String> {
    public final int id;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final boolean focusList;

    public ListActivityCallback(androidx.appcompat.app.AppCompatActivity activity, boolean focusList, int id) {
        this.id = id;
        this.activity = activity;
        this.focusList = focusList;
    }

    @Override
    public final void onResponse(String response) {
        // id 0 requires a LiveTvListActivity and any other id requires a SeriesActivity; a
        // mismatched activity makes the cast throw ClassCastException.
        switch (this.id) {
            case 0:
                ((LiveTvListActivity) this.activity).handleLiveResponse(this.focusList, response);
                return;
            default:
                SeriesActivity.onSeriesResponse((SeriesActivity) this.activity, this.focusList, response);
                return;
        }
    }
}
