/*
 * Holds the device key, MAC address and device type. They are written under their @SerializedName
 * keys and sent as the "data" object nested inside CustomBaseUrlRequest.
 */
package com.cz.EightKLiveTv.Model.request;

import com.google.gson.annotations.SerializedName;

/**
 * The device part of a config request: {"device_key","mac_address","device_type"}.
 */
public class RequestData {
    @SerializedName("device_key")
    private String deviceKey;
    @SerializedName("mac_address")
    private String macAddress;
    @SerializedName("device_type")
    private String deviceType;

    public RequestData(String deviceKey, String macAddress, String deviceType) {
        this.deviceKey = deviceKey;
        this.macAddress = macAddress;
        this.deviceType = deviceType;
    }
}
