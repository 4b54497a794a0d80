package com.cz.EightKLiveTv.Model.response;

import com.cz.EightKLiveTv.API.DataResponse;

/**
 * A playlist the logged-in user added ("userAddedPlaylist").
 * The same playlist row as the device's playlists; playlist_type "general" = an M3U URL, anything
 * else = an Xtream get.php URL.
 */
public class UserAddedPlay extends DataResponse {
}
