package com.cz.EightKLiveTv.Activity;

import com.android.volley.Response;

/**
 * Volley listener of the film category request: hands the body, with the URL it came from, to
 * FilmsActivity.handleFilmsCategoryResponse.
 */
public final class CategoryResponseListener implements Response.Listener<String> {
    public final FilmsActivity activity;
    public final String url;
    /** Which request this listener was made for; FilmsActivity passes 2 for the category request. */
    public final int id;

    public CategoryResponseListener(FilmsActivity filmsActivity, String url, int id) {
        this.activity = filmsActivity;
        this.url = url;
        this.id = id;
    }

    @Override
    public void onResponse(String response) {
        // Volley delivers responses on the main thread by default, so the handler can touch views
        // directly.
        FilmsActivity.handleFilmsCategoryResponse(this.activity, this.url, response);
    }
}
