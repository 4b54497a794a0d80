package com.cz.EightKLiveTv.Model.response;

/**
 * A playlist the logged-in user added ("userAddedPlaylist").
 * playlist_type "general" = an M3U URL, anything else = an Xtream get.php URL.
 */
public class UserAddedPlay {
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
