/*
 * Pairs one film category with its films, both fixed when built, so a screen can show the category
 * and then its films together.
 */
package com.cz.EightKLiveTv.Model.M3U;

import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.Model.MDMovies;

import java.util.ArrayList;
import java.util.List;

/**
 * A movie category of an M3U playlist with its movies.
 */
public class CombineModel_Movies {
    private final MDFilmCategory mdFilmCategory;
    private final ArrayList<MDMovies> moviesList;

    public CombineModel_Movies(MDFilmCategory mdFilmCategory, ArrayList<MDMovies> moviesList) {
        this.mdFilmCategory = mdFilmCategory;
        this.moviesList = moviesList;
    }

    public MDFilmCategory getMdFilmCategory() {
        return mdFilmCategory;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object
     * and in the caller's list.
     */
    public List<MDMovies> getMoviesList() {
        return moviesList;
    }
}
