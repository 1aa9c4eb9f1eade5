/*
 * Collects quality statistics for one playback session into a map keyed by PlaybackStat.
 * startSession resets the counters and starts the startup clock. Player callbacks then feed in
 * buffering, bitrate, segment and frame figures, each written to the map as it changes. An
 * elapsed-play timer runs from recordStartup, or from the end of a buffering period, until the
 * next buffering start, stopElapsedTimer or getStats, which folds the timer in and derives frames
 * per second.
 */
package unnamed;

import java.util.HashMap;

public class PlaybackStats {

    private long startTime;
    private long bufferingStart;
    private long bufferingCount;
    private long bufferingTime;
    private long elapsedStart;
    private long elapsedTime;
    private long segmentOkCount;
    private long segmentAbortCount;
    private long bitrateSum;
    private int bitrateSamples;
    private int lastBitrate;
    private long framesRendered;
    private long framesDropped;
    private long decoderErrors;

    /**
     * A raw map holding Long, Integer and String values; getStats hands out this same instance.
     */
    private HashMap stats = new HashMap();

    /**
     * Reset all stats and start timer.
     */
    public void startSession(String uri) {
        stats.clear();
        // Starts at -1 so that the first stall of at least 100 ms is not counted: its time is
        // added, but the count only reaches 0.
        bufferingCount = -1;
        bufferingTime = 0;
        elapsedStart = 0;
        segmentOkCount = 0;
        segmentAbortCount = 0;
        bitrateSum = 0;
        bitrateSamples = 0;
        lastBitrate = 0;
        elapsedTime = 0;
        framesDropped = 0;
        framesRendered = 0;
        decoderErrors = 0;
        startTime = System.currentTimeMillis();

        stats.put(PlaybackStat.URI_PLAYLIST, uri);
    }

    /**
     * Makes sure that the startup time is set only once.
     */
    public void recordStartup() {
        startElapsedTimer();
        // startTime is zeroed after the first call, so STARTUP_TIME is recorded once per session,
        // while later calls only restart the elapsed timer.
        if (startTime > 0) {
            long startupTime = System.currentTimeMillis() - startTime;
            stats.put(PlaybackStat.STARTUP_TIME, startupTime);
            startTime = 0;
        }
    }

    public void stopElapsedTimer() {
        if (elapsedStart > 0) {
            elapsedTime += System.currentTimeMillis() - elapsedStart;
            elapsedStart = 0;
        }
    }
    private void startElapsedTimer() {
        elapsedStart = System.currentTimeMillis();
        // These values would be stale while the timer runs; getStats writes them again.
        stats.remove(PlaybackStat.ELAPSED_TIME);
        stats.remove(PlaybackStat.FRAMES_RENDERED_FPS);
    }

    /**
     * Note the time to record bit rates up to change in rate.
     */
    public void recordBitrates(int[] bitRates) {
        // Adds rates from the start of the array up to the first one equal to the last recorded
        // rate. For example, with lastBitrate 0, {3000, 2000, 1000} adds all three and reports
        // 2000; a later {4000, 3000} adds only 4000, giving 10000 over 4 samples, which is 2500.
        int i;
        for (i = 0; i < bitRates.length; i++) {
            if (bitRates[i] == lastBitrate) break;
            bitrateSum += bitRates[i];
            bitrateSamples += 1;
        }
        // i is 0 for an empty array or when the first rate equals lastBitrate, and then nothing
        // changes; otherwise bitrateSamples is at least 1, so the division is safe.
        if (i > 0) {
            lastBitrate = bitRates[0];

            stats.put(PlaybackStat.OBSERVED_BITRATE, bitrateSum / bitrateSamples);
        }
    }

    /**
     * Note any decoder errors reported by player.
     */
    public void addDecoderErrors(int errorCount) {
        decoderErrors += errorCount;
        stats.put(PlaybackStat.FRAMES_DECODER_ERROR, decoderErrors);
    }

    /**
     * Accumulate droppedFrames and number of frames displayed.
     */
    public void addDroppedFrames(int newDropped, int newRendered) {
        framesDropped += newDropped;
        framesRendered += newRendered;
        // Rendered frames are not stored directly; getStats turns them into frames per second.
        stats.put(PlaybackStat.FRAMES_DROPPED, framesDropped);
    }
    /**
     * Record the bit rate indicated by playlist.
     */
    public void setIndicatedBitrate(int indicatedRate) {
        stats.put(PlaybackStat.INDICATED_BITRATE, indicatedRate);
    }

    public void onBufferingStart() {
        bufferingStart = System.currentTimeMillis();
        stopElapsedTimer();
    }

    public void onBufferingEnd() {
        long elapsed = System.currentTimeMillis() - bufferingStart;
        // The elapsed timer restarts even after a stall shorter than 100 ms, which adds nothing to
        // the buffering figures.
        startElapsedTimer();

        // ignore brief stalls
        if (elapsed >= 100) {
            bufferingTime += elapsed;
            bufferingCount++;
            // Example: stalls of 500 ms and then 300 ms first give count 0 and nothing written,
            // then count 1 and BUFFERING_TIME 800, because the first stall's time was kept.
            if (bufferingCount > 0) {
                stats.put(PlaybackStat.BUFFERING_TIME, bufferingTime);
                stats.put(PlaybackStat.BUFFERING_COUNT, bufferingCount);
            }
        }
    }
    public void setSegmentUri(String uriSegment, String parentUri) {
        if (uriSegment != null && parentUri != null) {
            // Joins the trimmed parent and segment with a slash, so "a/b " and " c.ts" give
            // "a/b/c.ts"; a null part leaves the previous value in place.
            stats.put(PlaybackStat.URI_SEGMENT, parentUri.trim() + "/" + uriSegment.trim());
        }
    }

    public void countSegmentOk() {
        segmentOkCount += 1;
        stats.put(PlaybackStat.SEGMENT_COUNT_OK, segmentOkCount);
    }

    public void countSegmentAbort() {
        segmentAbortCount += 1;
        stats.put(PlaybackStat.SEGMENT_COUNT_ABORT, segmentAbortCount);
    }

    // calculate/convert anything that needs it
    public HashMap getStats() {
        // put a preliminary elapsed, in case just paused
        stats.put(PlaybackStat.ELAPSED_TIME, elapsedTime);
        // stop the timer till next update
        if (elapsedStart > 0) {
            // The running segment is folded in after ELAPSED_TIME was stored, so the returned
            // elapsed time excludes it. The timer then stays stopped until startElapsedTimer runs
            // again.
            elapsedTime += System.currentTimeMillis() - elapsedStart;
            elapsedStart = 0;
        }
        // estimate FPS from rendered frames and elapsed seconds
        if (elapsedTime > 0 && (elapsedTime/1000) > 0) {
            // Uses whole seconds, so it needs at least 1000 ms: 4500 frames over 150000 ms gives
            // 4500 / 150 = 30.
            long fps = framesRendered / (elapsedTime/1000);
            stats.put(PlaybackStat.FRAMES_RENDERED_FPS, fps);
        }
        return stats;
    }
}
