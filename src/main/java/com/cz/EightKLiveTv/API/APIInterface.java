/*
 * Declares the Retrofit calls for both servers. Each method returns a Call that has not run yet;
 * the caller enqueues or executes it, and the lenient Gson converter installed by APIClient parses
 * the answer. The config calls and logoutUser send a JSON body built from a request object.
 */
package com.cz.EightKLiveTv.API;

import com.cz.EightKLiveTv.Model.ThemeResponse;
import com.cz.EightKLiveTv.Model.request.CustomBaseUrlRequest;
import com.cz.EightKLiveTv.Model.request.LogoutRequest;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.LogoutResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Endpoints of the config server (getDynamicBaseURL, getThemes; APIClient.getBaseClient) and of
 * the panel (addID, userList, logoutUser; APIClient.dynamicClient).
 */
public interface APIInterface {

    @POST("getDynamicBaseURL")
    Call<CustomBaseUrlResponse> getDynamicBaseURL(@Body CustomBaseUrlRequest request);

    @POST("getThemes")
    Call<ThemeResponse> getThemes(@Body CustomBaseUrlRequest request);

    /**
     * Form-encoded, so the MAC, device type and app name go as the fields mac_address, device_type
     * and app_name rather than as JSON.
     */
    @FormUrlEncoded
    @POST("addID")
    Call<JsonResponse> addID(@Field("mac_address") String mac, @Field("device_type") String deviceType, @Field("app_name") String appName);

    @FormUrlEncoded
    @POST("userList")
    Call<UserJsonResponse> userList(@Field("mac_address") String mac, @Field("app_name") String appName);

    @POST("logoutUser")
    Call<LogoutResponse> logoutUser(@Body LogoutRequest request);
}
