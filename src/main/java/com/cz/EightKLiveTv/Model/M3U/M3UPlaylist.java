package com.cz.EightKLiveTv.Model.M3U;

import java.util.List;

/**
 * The items of a parsed M3U file, in file order.
 */
public class M3UPlaylist {
    private final List<M3UItem> playlistItems;

    public M3UPlaylist(List<M3UItem> playlistItems) {
        // The list is kept as passed, not copied. Its order is the order of the playlist.
        this.playlistItems = playlistItems;
    }

    public List<M3UItem> getPlaylistItems() {
        return playlistItems;
    }
}
