package com.cz.EightKLiveTv.Activity;

/**
 * The response listener of the films request: hands the body, with the request URL and whether
 * the grid takes focus once shown, to FilmsActivity.handleFilmsResponse.
 */
public final class FilmsResponseListener implements com.android.volley.Response.Listener<String> {
    public final FilmsActivity activity;
    public final String url;
    public final boolean focusGrid;

    public FilmsResponseListener(FilmsActivity activity, String url, boolean focusGrid) {
        this.activity = activity;
        this.url = url;
        this.focusGrid = focusGrid;
    }

    @Override
    public void onResponse(String response) {
        // focusGrid is fixed when the request is made, not when the answer arrives.
        FilmsActivity.handleFilmsResponse(this.activity, this.url, this.focusGrid, response);
    }
}
