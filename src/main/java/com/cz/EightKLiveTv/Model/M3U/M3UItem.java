package com.cz.EightKLiveTv.Model.M3U;

/**
 * One entry of a parsed M3U playlist. For a series the entry stands for all its episodes:
 * seriesEpisodesList is a JSON array of their URLs, itemUrl is the first of them.
 */
public class M3UItem {
    private final String category;
    private final String streamType;
    private final String itemName;
    private final String itemIcon;
    private final String itemUrl;
    private final String seasonName;
    private final int seriesEpisodeCount;
    private final String seriesEpisodesList;

    public M3UItem(String category, String streamType, String itemName, String itemIcon, String itemUrl) {
        // Non-series items carry no season name, an episode count of 0 and no episode list. The
        // series-only getters then return null or 0.
        this(category, streamType, itemName, itemIcon, itemUrl, null, 0, null);
    }

    /**
     * For the parser's series items, seriesEpisodeCount is the length of the seriesEpisodesList
     * array and itemUrl is its first element.
     */
    public M3UItem(String category, String streamType, String itemName, String itemIcon, String itemUrl, String seasonName, int seriesEpisodeCount, String seriesEpisodesList) {
        this.category = category;
        this.streamType = streamType;
        this.itemName = itemName;
        this.itemIcon = itemIcon;
        this.itemUrl = itemUrl;
        this.seasonName = seasonName;
        this.seriesEpisodeCount = seriesEpisodeCount;
        this.seriesEpisodesList = seriesEpisodesList;
    }

    /** The group-title. */
    public String getCategory() {
        return category;
    }

    /** "live", "movie" or "series". */
    public String getStreamType() {
        return streamType;
    }

    public String getItemName() {
        return itemName;
    }

    /** The tvg-logo. */
    public String getItemIcon() {
        return itemIcon;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    /** Series only: the season number(s) of the episodes, e.g. "1" or "1, 2". */
    public String getSeasonName() {
        return seasonName;
    }

    /** Series only: the number of episodes. */
    public int getSeriesEpisodeCount() {
        return seriesEpisodeCount;
    }

    /** Series only: a JSON array of the episode URLs, in season and episode order. */
    public String getSeriesEpisodesList() {
        return seriesEpisodesList;
    }
}
