package com.cz.EightKLiveTv.Model;

/**
 * Where playback of a stream stopped: the player position in milliseconds for a stream id and URL.
 */
public class ResumeVideoModel {
    public int streamId;
    /**
     * A player position in milliseconds, not a clock time.
     */
    public long startTime;
    public String url;

    public ResumeVideoModel(int streamId, long startTime, String url) {
        this.streamId = streamId;
        this.startTime = startTime;
        this.url = url;
    }
}
