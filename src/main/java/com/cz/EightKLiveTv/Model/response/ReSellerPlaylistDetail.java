package com.cz.EightKLiveTv.Model.response;

import com.cz.EightKLiveTv.API.DataResponse;

/**
 * A playlist a reseller added for the logged-in user ("resaller_added_playlist").
 * The same playlist row as the device's playlists; playlist_type "general" = an M3U URL, anything
 * else = an Xtream get.php URL.
 */
public class ReSellerPlaylistDetail extends DataResponse {
}
