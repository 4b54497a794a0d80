/*
 * Builds the JSON body for a configuration request. It carries API credentials, an app id, the
 * device part as a nested "data" object, and the user's id, password and seller id. Every value is
 * set once in the constructor. Gson reads the private fields and writes each one under its
 * @SerializedName key.
 */
package com.cz.EightKLiveTv.Model.request;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of getDynamicBaseURL and getThemes.
 */
public class CustomBaseUrlRequest {
    /**
     * The annotation, not the Java name, gives the JSON key. With Gson's default settings a null
     * field is left out of the body.
     */
    @SerializedName("api_username")
    private String apiUsername;
    @SerializedName("api_password")
    private String apiPassword;
    @SerializedName("app_id")
    private String appId;
    @SerializedName("data")
    private RequestData data;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("password")
    private String password;
    @SerializedName("seller_id")
    private String sellerId;

    public CustomBaseUrlRequest(String apiUsername, String apiPassword, String appId, RequestData data, String userId, String password, String sellerId) {
        this.apiUsername = apiUsername;
        this.apiPassword = apiPassword;
        this.appId = appId;
        this.data = data;
        this.userId = userId;
        this.password = password;
        this.sellerId = sellerId;
    }
}
