/*
 * status is a primitive, so it stays false unless the parsed reply sets it.
 */
package com.cz.EightKLiveTv.Model.response;

/**
 * The logoutUser answer: {"status","msg"}.
 */
public class LogoutResponse {
    private boolean status;
    private String msg;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
