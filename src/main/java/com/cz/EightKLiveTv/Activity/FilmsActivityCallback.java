/*
 * Volley error listener for FilmsActivity. Its id picks the static handler. It has no success
 * path, so a request using it needs a separate listener for responses.
 */
package com.cz.EightKLiveTv.Activity;

import com.android.volley.VolleyError;

public final class FilmsActivityCallback implements com.android.volley.Response.ErrorListener {
    public final int id;
    public final FilmsActivity activity;

    public FilmsActivityCallback(FilmsActivity filmsActivity, int id) {
        this.id = id;
        this.activity = filmsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // id 0 marks the category request. Any other id, such as 1, falls to handleFilmsError.
        switch (this.id) {
            case 0:
                FilmsActivity.handleFilmsCategoryError(this.activity, error);
                return;
            default:
                FilmsActivity.handleFilmsError(this.activity, error);
                return;
        }
    }
}
