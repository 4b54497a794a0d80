// Stands in for the PRDownloader library (com.downloader) API; it has only the members the app calls.
package com.downloader;

/**
 * Why a download failed: either the server answered with a status outside 2xx (isServerError,
 * responseCode), or the connection, the transfer or writing the file failed (isConnectionError,
 * connectionException).
 */
public class Error {

    public final boolean isServerError;
    public final int responseCode;
    public final boolean isConnectionError;
    public final Exception connectionException;

    public Error(int responseCode) {
        this.isServerError = true;
        this.responseCode = responseCode;
        this.isConnectionError = false;
        this.connectionException = null;
    }

    public Error(Exception connectionException) {
        this.isServerError = false;
        this.responseCode = 0;
        this.isConnectionError = true;
        this.connectionException = connectionException;
    }
}
