package com.cz.EightKLiveTv.Model;

/**
 * One episode: a row of the Xtream get_series_info "episodes" object, or an entry of an M3U
 * series' episode list.
 */
public class MDEpisode {
    public String id;
    public int episode_num;
    public String title;
    public String container_extension;
    public int season;
    public String direct_source;

    /**
     * This constructor leaves container_extension null. Only the five given fields are set.
     */
    public MDEpisode(String id, int episode_num, String title, int season, String direct_source) {
        this.id = id;
        this.episode_num = episode_num;
        this.title = title;
        this.season = season;
        this.direct_source = direct_source;
    }
}
