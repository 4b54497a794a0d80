package com.cz.EightKLiveTv.Utlis;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * URL helpers for playlist links.
 */
public class UrlUtils {

    /**
     * Returns scheme://host[:port]/path of the URL, without its query and fragment, for example
     * "http://host:8080/get.php?username=u" gives "http://host:8080/get.php". Text that is not a URL
     * is returned unchanged.
     */
    public static String extractBaseUrl(String url) {
        try {
            URL parsed = new URL(url);
            String port = parsed.getPort() != -1 ? ":" + parsed.getPort() : "";
            // Any user info such as "user:pass@" is dropped as well.
            return parsed.getProtocol() + "://" + parsed.getHost() + port + parsed.getPath();
        } catch (MalformedURLException e) {
            return url;
        }
    }
}
