/*
 * Settings-screen branding, read through getters only; the class has no setters or logic.
 */
package com.cz.EightKLiveTv.Model.response;

/**
 * Branding of the settings screen. Every value is a file name relative to
 * Userdetails.baseUrlForIconsAndImgs, except textColor.
 */
public class SettingsIcon {
    private String hideLive;
    private String hideVod;
    private String hideSeries;
    private String userAccount;
    /**
     * Gson fills this field by its own name, so renaming it changes which JSON key it reads.
     */
    private String chnageLanguage;
    private String changeTheme;
    private String textColor;

    public String getHideLive() {
        return hideLive;
    }

    public String getHideVod() {
        return hideVod;
    }

    public String getHideSeries() {
        return hideSeries;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getChnageLanguage() {
        return chnageLanguage;
    }

    public String getChangeTheme() {
        return changeTheme;
    }

    public String getTextColor() {
        return textColor;
    }
}
