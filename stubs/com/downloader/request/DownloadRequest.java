// Stands in for the PRDownloader library (com.downloader) API; it has only the members the app calls.
package com.downloader.request;

import app.concurrent.SimpleExecutor;
import app.executor.TaskExecutors;
import app.task.PriorityTask;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.internal.ComponentHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download of url into dirPath/fileName. start() runs it on the shared download pool; every
 * listener is called on the main thread.
 */
public class DownloadRequest {

    /**
     * Every request has the same priority, so the pool takes them in no particular order.
     */
    private static final int PRIORITY = 0;
    private static final int BUFFER_SIZE = 8192;

    public String url;
    public String dirPath;
    public String fileName;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public OnProgressListener onProgressListener;
    public OnStartOrResumeListener onStartOrResumeListener;
    /**
     * The pause and cancel listeners are stored but never called: this stub cannot pause, resume
     * or cancel, unlike PRDownloader, which does that by download id.
     */
    public OnPauseListener onPauseListener;
    public OnCancelListener onCancelListener;

    /**
     * Created on the first download: its main-thread executor needs the main Looper.
     */
    private static final class SharedExecutors {
        static final TaskExecutors INSTANCE = new TaskExecutors();
    }

    public static int getConnectTimeoutFromConfig() {
        return ComponentHolder.instance.getConnectTimeout();
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /**
     * Returns nothing here, while PRDownloader's start returns the download id.
     */
    public void start(OnDownloadListener onDownloadListener) {
        TaskExecutors executors = SharedExecutors.INSTANCE;
        executors.executor.submit(new PriorityTask(PRIORITY, () -> download(executors.mainThreadExecutor, onDownloadListener)));
    }

    private void download(SimpleExecutor mainThread, OnDownloadListener onDownloadListener) {
        OnStartOrResumeListener startListener = onStartOrResumeListener;
        if (startListener != null) {
            mainThread.execute(startListener::onStartOrResume);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            if (userAgent != null) {
                connection.addRequestProperty("User-Agent", userAgent);
            }
            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
                Error error = new Error(responseCode);
                mainThread.execute(() -> onDownloadListener.onError(error));
                return;
            }
            long totalBytes = connection.getContentLengthLong();
            new File(dirPath).mkdirs();
            OnProgressListener progressListener = onProgressListener;
            // Writes straight into the target file from byte 0; PRDownloader keeps a partial file
            // that a resumed download continues.
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
                byte[] buffer = new byte[BUFFER_SIZE];
                long currentBytes = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    currentBytes += count;
                    if (progressListener != null) {
                        Progress progress = new Progress(currentBytes, totalBytes);
                        mainThread.execute(() -> progressListener.onProgress(progress));
                    }
                }
            }
            mainThread.execute(onDownloadListener::onDownloadComplete);
        } catch (Exception e) {
            // A bad URL, a refused or timed-out connection, a broken transfer or a failed write.
            Error error = new Error(e);
            mainThread.execute(() -> onDownloadListener.onError(error));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
