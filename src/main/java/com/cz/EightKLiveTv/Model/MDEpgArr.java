package com.cz.EightKLiveTv.Model;

import java.util.List;

/**
 * The Xtream get_short_epg answer.
 */
public class MDEpgArr {
    /**
     * Stays null when the answer has no epg_listings key.
     */
    public List<MDEpg> epg_listings;
}
