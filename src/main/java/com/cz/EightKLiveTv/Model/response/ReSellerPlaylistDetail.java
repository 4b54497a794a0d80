package com.cz.EightKLiveTv.Model.response;

/**
 * A playlist a reseller added for the logged-in user ("resaller_added_playlist").
 * playlist_type "general" = an M3U URL, anything else = an Xtream get.php URL.
 */
public class ReSellerPlaylistDetail {
    private int id;
    private String playlistName;
    private String playlistUrl;
    private String playlist_type;

    public int getId() {
        return id;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }

    public String getPlaylist_type() {
        return playlist_type;
    }
}
