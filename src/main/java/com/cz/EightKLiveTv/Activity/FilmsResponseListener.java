package com.cz.EightKLiveTv.Activity;

/**
 * The response listener of the films request: hands the body, with the request URL and the
 * favourites flag, to FilmsActivity.handleFilmsResponse.
 */
public final class FilmsResponseListener implements com.android.volley.Response.Listener<String> {
    public final FilmsActivity activity;
    public final String url;
    public final boolean isFavourite;

    public FilmsResponseListener(FilmsActivity activity, String url, boolean isFavourite) {
        this.activity = activity;
        this.url = url;
        this.isFavourite = isFavourite;
    }

    @Override
    public void onResponse(String response) {
        FilmsActivity.handleFilmsResponse(this.activity, this.url, this.isFavourite, response);
    }
}
