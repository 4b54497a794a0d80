package com.cz.EightKLiveTv.Model.response;

import java.util.List;

/**
 * The getDynamicBaseURL answer: the app configuration and branding. It is stored as JSON in
 * preferences and read back with Gson, so it holds only plain fields.
 */
public class CustomBaseUrlResponse {
    /**
     * With no annotations, Gson matches each JSON key to a field name exactly. Renaming a field
     * stops it parsing, including JSON already stored in preferences. Status is a Boolean, so a
     * missing key leaves it null.
     */
    private Boolean status;
    private String msg;
    private String mobileUrl;
    private Data data;
    /**
     * Primitive, so a missing key reads as false.
     */
    private boolean sellerID;
    private String websiteUrl;
    private String websiteInfo;
    private String userId;
    private String user_password;
    private Userdetails userdetails;

    /**
     * Returns null when the answer had no status key.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public Data getData() {
        return data;
    }

    public boolean getSellerID() {
        return sellerID;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    /** The support phone number. */
    public String getWebsiteInfo() {
        return websiteInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUser_password() {
        return user_password;
    }

    public Userdetails getUserdetails() {
        return userdetails;
    }

    /**
     * The device's registration: {"expiryDate","deviceId","macAddress"}.
     */
    public static class Data {
        private String expiryDate;
        private String deviceId;
        private String macAddress;

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getMacAddress() {
            return macAddress;
        }
    }

    /**
     * Branding and the logged-in user. baseUrlForIconsAndImgs is the folder of every icon file name.
     */
    public static class Userdetails {
        /**
         * Both lists stay null when their key is absent, so check before iterating.
         */
        private List<HomepageIcon> homepageIcons;
        private List<SettingsIcon> settingsIcons;
        private String baseUrlForIconsAndImgs;
        private String userid;
        private String password;

        public List<HomepageIcon> getHomepageIcons() {
            return homepageIcons;
        }

        public List<SettingsIcon> getSettingsIcons() {
            return settingsIcons;
        }

        public String getBaseUrlForIconsAndImgs() {
            return baseUrlForIconsAndImgs;
        }

        public String getUserid() {
            return userid;
        }

        public String getPassword() {
            return password;
        }
    }
}
