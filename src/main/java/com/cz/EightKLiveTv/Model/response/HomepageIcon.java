package com.cz.EightKLiveTv.Model.response;

/**
 * Branding of the home screen. Every value is a file name relative to
 * Userdetails.baseUrlForIconsAndImgs, except textColor ("black", "white" or "#rrggbb").
 */
public class HomepageIcon {
    /**
     * Field names are the JSON keys, so renaming one breaks parsing. An absent key leaves its
     * field null.
     */
    private String logo;
    private String bgImg;
    private String livetvicon;
    private String moviesicon;
    private String seriesicon;
    private String playlisticon;
    private String settingsIcon;
    /**
     * A colour, not a file name, so it must not be joined to baseUrlForIconsAndImgs.
     */
    private String textColor;

    public String getLogo() {
        return logo;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getLivetvicon() {
        return livetvicon;
    }

    public String getMoviesicon() {
        return moviesicon;
    }

    public String getSeriesicon() {
        return seriesicon;
    }

    public String getPlaylisticon() {
        return playlisticon;
    }

    public String getSettingsIcon() {
        return settingsIcon;
    }

    public String getTextColor() {
        return textColor;
    }
}
