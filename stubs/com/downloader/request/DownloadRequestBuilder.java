// Stands in for the PRDownloader library (com.downloader) API; it has only the members the app calls.
package com.downloader.request;

import com.downloader.internal.ComponentHolder;

public class DownloadRequestBuilder {

    private final String url;
    private final String dirPath;
    private final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        DownloadRequest request = new DownloadRequest();
        request.url = url;
        request.dirPath = dirPath;
        request.fileName = fileName;
        request.readTimeout = ComponentHolder.instance.getReadTimeout();
        request.connectTimeout = DownloadRequest.getConnectTimeoutFromConfig();
        // Always null, since this stub has no setUserAgent as PRDownloader's builder does.
        request.userAgent = null;
        return request;
    }
}
