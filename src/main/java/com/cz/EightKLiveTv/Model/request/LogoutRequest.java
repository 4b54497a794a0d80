/*
 * Builds the JSON body for a logout request from a user id, password and device type. All three
 * are set in the constructor and written by Gson under their @SerializedName keys.
 */
package com.cz.EightKLiveTv.Model.request;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of logoutUser: {"user_id","password","device_type"}.
 */
public class LogoutRequest {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("password")
    private String password;
    @SerializedName("device_type")
    private String deviceType;

    public LogoutRequest(String userId, String password, String deviceType) {
        this.userId = userId;
        this.password = password;
        this.deviceType = deviceType;
    }
}
