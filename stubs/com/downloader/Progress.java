// Stands in for the PRDownloader library (com.downloader) API; it has only the members the app calls.
package com.downloader;

/**
 * Bytes written so far and the size the server announced (-1 when it sent none).
 */
public class Progress {

    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
