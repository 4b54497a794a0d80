/*
 * Holds one registered playlist: its id, name, URL, the device's MAC id, creation and update
 * times, and its type. All values are set together in the constructor and read through getters.
 * The type decides how playlistUrl is loaded.
 */
package com.cz.EightKLiveTv.Model;

/**
 * One playlist registered for the device: "general" = an M3U URL, "xc" = an Xtream get.php URL.
 */
public class MDUserData {
    /**
     * An Integer, not an int, so it can be null, unlike the int ids of the Room models.
     */
    public Integer id;
    public String playlistName;
    public String playlistUrl;
    public String macId;
    public String createdAt;
    public String updatedAt;
    public String playlist_type;

    public MDUserData(Integer id, String playlistName, String playlistUrl, String macId, String createdAt, String updatedAt, String playlist_type) {
        this.id = id;
        this.playlistName = playlistName;
        this.playlistUrl = playlistUrl;
        this.macId = macId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.playlist_type = playlist_type;
    }

    public Integer getId() {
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
