package com.cz.EightKLiveTv.Model;

import java.util.List;

/**
 * The Xtream get_series_info answer. The "episodes" object is read from the raw JSON.
 */
public class MDSeriesInfo {
    /**
     * Null when the answer has no seasons key.
     */
    public List<Season> seasons;

    public static class Season {
        public String name;
    }
}
