package com.cz.EightKLiveTv.API;

import com.cz.EightKLiveTv.Model.MDUserData;
import com.cz.EightKLiveTv.Model.response.AllowPlaylistDetail;
import com.cz.EightKLiveTv.Model.response.ReSellerPlaylistDetail;
import com.cz.EightKLiveTv.Model.response.UserAddedPlay;

import java.util.ArrayList;
import java.util.List;

/**
 * The userList answer: the device's playlist sets (admin-allowed, user-added, reseller-added and
 * the plain MAC playlists) on top of the JsonResponse status fields.
 */
public class UserJsonResponse extends JsonResponse {
    /**
     * Each list is null, not empty, when its key is absent from the answer.
     */
    private List<AllowPlaylistDetail> allowPlaylistDetails;
    private List<UserAddedPlay> userAddedPlaylist;
    /**
     * Named exactly as the JSON key is spelled; a corrected spelling would leave the list null.
     */
    private List<ReSellerPlaylistDetail> resaller_added_playlist;
    private ArrayList<MDUserData> adminAllowUrl;
    private List<DataResponse> playlists;

    public List<AllowPlaylistDetail> getAllowPlaylistDetails() {
        return allowPlaylistDetails;
    }

    public List<UserAddedPlay> getUserAddedPlaylist() {
        return userAddedPlaylist;
    }

    public List<ReSellerPlaylistDetail> getResaller_added_playlist() {
        return resaller_added_playlist;
    }

    public ArrayList<MDUserData> getAdminAllowUrl() {
        return adminAllowUrl;
    }

    /** The "playlists" list (JsonResponse already uses the JSON name "data"). */
    public List<DataResponse> getData() {
        return playlists;
    }
}
