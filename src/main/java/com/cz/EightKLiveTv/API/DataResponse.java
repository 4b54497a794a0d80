/*
 * Holds one playlist row that Gson fills from the userList answer; code reads it only through the
 * getters.
 */
package com.cz.EightKLiveTv.API;

/**
 * One playlist registered for the device's MAC ("playlists" in the userList answer).
 */
public class DataResponse {
    private int id;
    private String playlistName;
    private String playlistUrl;
    private String macId;
    private String createdAt;
    private String updatedAt;
    /**
     * Named in snake case, unlike the others, so Gson's default field naming matches a JSON key
     * spelled playlist_type.
     */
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

    public String getMacId() {
        return macId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getPlaylist_type() {
        return playlist_type;
    }
}
