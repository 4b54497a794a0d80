package com.cz.EightKLiveTv.Model;

/**
 * One entry of the Xtream get_short_epg "epg_listings" array. The title is Base64-encoded;
 * start and end are "yyyy-MM-dd HH:mm:ss".
 */
public class MDEpg {
    /**
     * Holds Base64 text, so decode it before showing it as a title.
     */
    public String title;
    public String start;
    public String end;
}
