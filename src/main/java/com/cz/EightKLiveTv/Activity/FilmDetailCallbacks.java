package com.cz.EightKLiveTv.Activity;

import j0.l_2;

/**
 * Routes the film info request's response and error to FilmDetailActivity's static handlers for
 * the held activity.
 */
public final class FilmDetailCallbacks implements j0.k_2, j0.j_2 {
    public final FilmDetailActivity activity;

    public FilmDetailCallbacks(FilmDetailActivity filmDetailActivity) {
        this.activity = filmDetailActivity;
    }

    @Override
    public void a(l_2 error) {
        FilmDetailActivity.onInfoError(this.activity, error);
    }

    @Override
    public void d(String response) {
        FilmDetailActivity.onInfoResponse(this.activity, response);
    }
}
