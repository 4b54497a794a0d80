// Stands in for the PRDownloader library (com.downloader) API; it has only the members the app calls.
package com.downloader.internal;

/**
 * The shared download settings. A timeout of 0 means unset; the getters default it to 20 seconds
 * on first use.
 */
public final class ComponentHolder {

    public static final ComponentHolder instance = new ComponentHolder();

    private static final int DEFAULT_TIMEOUT_IN_MILLS = 20000;

    public int readTimeout;
    public int connectTimeout;

    public int getReadTimeout() {
        if (readTimeout == 0) {
            synchronized (ComponentHolder.class) {
                if (readTimeout == 0) {
                    readTimeout = DEFAULT_TIMEOUT_IN_MILLS;
                }
            }
        }
        return readTimeout;
    }

    public int getConnectTimeout() {
        if (connectTimeout == 0) {
            synchronized (ComponentHolder.class) {
                if (connectTimeout == 0) {
                    connectTimeout = DEFAULT_TIMEOUT_IN_MILLS;
                }
            }
        }
        return connectTimeout;
    }
}
