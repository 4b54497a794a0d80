package com.cz.EightKLiveTv.Model.response;

import com.cz.EightKLiveTv.API.DataResponse;

/**
 * A playlist the panel allows for the logged-in user ("allowPlaylistDetails").
 * The same playlist row as the device's playlists; playlist_type "general" = an M3U URL, anything
 * else = an Xtream get.php URL.
 */
public class AllowPlaylistDetail extends DataResponse {
}
