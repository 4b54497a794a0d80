// Stands in for the PRDownloader library (com.downloader) API; it has only the members the app calls.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
