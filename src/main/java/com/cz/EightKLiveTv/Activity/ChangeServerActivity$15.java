package com.cz.EightKLiveTv.Activity;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cz.EightKLiveTv.API.DataResponse;
import com.cz.EightKLiveTv.API.UserJsonResponse;
import com.cz.EightKLiveTv.Model.MDUserData;
import com.cz.EightKLiveTv.Model.response.AllowPlaylistDetail;
import com.cz.EightKLiveTv.Model.response.ReSellerPlaylistDetail;
import com.cz.EightKLiveTv.Model.response.UserAddedPlay;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Response;

/**
 * Callback for the playlist request; isLoggedIn picks which response lists are read into the
 * activity's playlist.
 */
class ChangeServerActivity$15 implements retrofit2.Callback{
    final ChangeServerActivity server;
    final boolean isLoggedIn;
    public ChangeServerActivity$15(ChangeServerActivity activity, boolean isLoggedIn) {
        this.server = activity;
        this.isLoggedIn = isLoggedIn;
    }

    /**
     * Matches entries whose macId is "admin", ignoring case; a null macId throws here.
     */
    public static boolean isAdminPlaylist( MDUserData userData) {
        return userData.macId.equalsIgnoreCase("admin");
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
        // Cancels the call before reporting, so the failure only shows a toast and logs the
        // message.
        call.cancel();
        Toast.makeText(this.server.context, "No response from server", 0).show();
        Log.e("error", "" + throwable.getMessage());
    }

    @Override
    public void onResponse(retrofit2.Call call, Response response) {
        // The body is read before the success check, so on an unsuccessful response it goes
        // unused.
        UserJsonResponse arrayList = (UserJsonResponse) response.body();
        if (response.raw().isSuccessful()) {
            // Replaces the list on every success, so entries from an earlier response never carry
            // over.
            this.server.userDataArrayList = new ArrayList();
            this.server.binding.rvPlayList.setVisibility(View.VISIBLE);
            this.server.binding.lyInstructions.setVisibility(View.GONE);
            Iterator iterator;
            MDUserData userData;
            if (!this.isLoggedIn) {
                // Admin URLs go in first, so they come before the user's own playlists in the
                // list.
                if (arrayList != null && arrayList.getAdminAllowUrl() != null && arrayList.getAdminAllowUrl().size() != 0) {
                    ChangeServerActivity activity = this.server;
                    ArrayList adminUrls = arrayList.getAdminAllowUrl();
                    activity.userDataArrayList.addAll(adminUrls);
                }

                // When the account is not allowed, the admin-marked entries are removed through
                // the admin predicate. The step is skipped below API 24, so there the admin
                // entries stay.
                if (this.server.respUser.is_allowed != 1 && Build.VERSION.SDK_INT >= 24) {
                    this.server.userDataArrayList.removeIf(new UserDataPredicate());
                }

                // Only the not-logged-in branch copies macId and the timestamps from the server;
                // the other branches pass empty strings.
                if (arrayList != null && arrayList.getData() != null && arrayList.getData().size() != 0) {
                    ArrayList dataList = new ArrayList();
                    iterator = arrayList.getData().iterator();

                    while(iterator.hasNext()) {
                        DataResponse dataResponse = (DataResponse)iterator.next();
                        userData = new MDUserData(dataResponse.getId(), dataResponse.getPlaylistName(), dataResponse.getPlaylistUrl(), dataResponse.getMacId(), dataResponse.getCreatedAt(), dataResponse.getUpdatedAt(), dataResponse.getPlaylist_type());
                        dataList.add(userData);
                    }

                    this.server.userDataArrayList.addAll(dataList);
                }
            } else {
                ArrayList playlists;
                // Each of the three blocks needs getData() to be non-null even though it reads
                // another list. Order in the result: allowed playlists, then user-added, then
                // reseller.
                if (arrayList != null && arrayList.getData() != null && arrayList.getAllowPlaylistDetails() != null && arrayList.getAllowPlaylistDetails().size() != 0) {
                    playlists = new ArrayList();
                    iterator = arrayList.getAllowPlaylistDetails().iterator();

                    while(iterator.hasNext()) {
                        AllowPlaylistDetail allowDetail = (AllowPlaylistDetail)iterator.next();
                        userData = new MDUserData(allowDetail.getId(), allowDetail.getPlaylistName(), allowDetail.getPlaylistUrl(), "", "", "", allowDetail.getPlaylist_type());
                        playlists.add(userData);
                    }

                    this.server.userDataArrayList.addAll(playlists);
                }

                if (arrayList != null && arrayList.getData() != null && arrayList.getUserAddedPlaylist() != null && arrayList.getUserAddedPlaylist().size() != 0) {
                    playlists = new ArrayList();
                    iterator = arrayList.getUserAddedPlaylist().iterator();

                    while(iterator.hasNext()) {
                        UserAddedPlay userAddedPlay = (UserAddedPlay)iterator.next();
                        userData = new MDUserData(userAddedPlay.getId(), userAddedPlay.getPlaylistName(), userAddedPlay.getPlaylistUrl(), "", "", "", userAddedPlay.getPlaylist_type());
                        playlists.add(userData);
                    }

                    this.server.userDataArrayList.addAll(playlists);
                }

                if (arrayList != null && arrayList.getData() != null && arrayList.getResaller_added_playlist() != null && arrayList.getResaller_added_playlist().size() != 0) {
                    playlists = new ArrayList();
                    iterator = arrayList.getResaller_added_playlist().iterator();

                    while(iterator.hasNext()) {
                        ReSellerPlaylistDetail resellerDetail = (ReSellerPlaylistDetail)iterator.next();
                        userData = new MDUserData(resellerDetail.getId(), resellerDetail.getPlaylistName(), resellerDetail.getPlaylistUrl(), "", "", "", resellerDetail.getPlaylist_type());
                        playlists.add(userData);
                    }

                    this.server.userDataArrayList.addAll(playlists);
                }
            }

            // Runs after a successful response even when every list was empty, so an empty result
            // still shows the list view.
            this.server.showData();
        } else {
            Toast.makeText(this.server.context, "Failed", 0).show();
        }

    }
}
