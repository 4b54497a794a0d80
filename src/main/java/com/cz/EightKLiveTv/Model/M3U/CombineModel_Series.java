/*
 * Pairs one series category with its series, both fixed when built, so a screen can show the
 * category and then its series together.
 */
package com.cz.EightKLiveTv.Model.M3U;

import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.Model.MDSeries;

import java.util.ArrayList;
import java.util.List;

/**
 * A series category of an M3U playlist with its series.
 */
public class CombineModel_Series {
    private final MDFilmCategory mdFilmCategory;
    private final ArrayList<MDSeries> seriesList;

    public CombineModel_Series(MDFilmCategory mdFilmCategory, ArrayList<MDSeries> seriesList) {
        this.mdFilmCategory = mdFilmCategory;
        this.seriesList = seriesList;
    }

    public MDFilmCategory getMdFilmCategory() {
        return mdFilmCategory;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object
     * and in the caller's list.
     */
    public List<MDSeries> getSeriesList() {
        return seriesList;
    }
}
