/*
 * Keeps one ChannelSchedule per channel number, filled from grid rows or, for a channel with no
 * data yet, with two days of placeholder blocks. Callers read a channel's schedule with
 * getChannelRows. The first program added stamps the cache time. A static count of accepted
 * programs, shared by every instance, works with that time to decide whether clear really empties
 * the map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class ChannelGridCache {
	private String tag;
    private HashMap<String, ChannelSchedule> rowsByChannel;
    private long cacheTimestamp;
    private static int addedCount = 0;

    public ChannelGridCache() {
        this.tag = "GridRowCache";
        this.rowsByChannel = new HashMap<String, ChannelSchedule>();
        this.cacheTimestamp = 0;
    }
    
    public void loadGuide(GridRow gridRow) {
        String channelNumber = gridRow.getChannel().getChannelNumber();

        ArrayList<Offer> programs = gridRow.getOffers();
        // Programs are added while holding the lock on GuideGridAdapter.channelCache. Entries
        // without both a start time and a duration are skipped, here and for recordings below.
        synchronized (GuideGridAdapter.channelCache) {
            for (Offer program : programs) {
                if (program.hasStartTime() && program.hasDuration()) {
                    addProgram(program, channelNumber);
                }
            }
        }

        for (ProgramEntry recording : gridRow.getRecordingForOfferIds()) {
            if (recording.hasStartTime() && recording.hasDuration()) {
                addRecording(recording, channelNumber);
            }
        }
    }
    
    public void loadChannel(Channel channel, long startMillis) {
    	String channelNumber = channel.getChannelNumber();

        // Placeholders go only into a channel not yet in the map; a channel that already has rows
        // is left as it is.
        if (!hasChannel(channelNumber)) {
            createRows(channelNumber);

            // placeholder blocks of four hours, from the start of the previous day over two days
            long duration = 14400000L;
            // startMillis % 86400000 is the time since midnight UTC, so start is the UTC midnight
            // one day earlier. For example, noon UTC on a day gives the midnight before that day,
            // and the loop adds twelve 14400-second placeholders.
            long start = startMillis - 86400000L - startMillis % 86400000L;
            long end = 172800000L + start;
            while (start < end) {
                addProgram(GuideGridAdapter.createPlaceholderProgram(channel, GuideGridAdapter.tbaText,
                        start, (int) (duration / 1000L)), channelNumber);
                start += duration;
            }
        }
    }
    
    public ChannelSchedule getChannelRows(String channelNumber) {
        return rowsByChannel.get(channelNumber);
    }
    
    private void addRecording(ProgramEntry recording, String channelNumber) {
        getOrCreateRows(channelNumber).addRecording(recording);
    }

    private void addProgram(Offer program, String channelNumber) {
        if (cacheTimestamp == 0) {
            cacheTimestamp = System.currentTimeMillis();
        }
        // The count grows only when the schedule accepts the program, which needs a matching
        // channel and a new offer id. The schedule is created even when it rejects the program.
        if (getOrCreateRows(channelNumber).addProgram(program)) {
            addedCount++;
        }
    }

    private ChannelSchedule getOrCreateRows(String channelNumber) {
        return hasChannel(channelNumber) ? rowsByChannel.get(channelNumber)
                : createRows(channelNumber);
    }

    private ChannelSchedule createRows(String channelNumber) {
        ChannelSchedule rows = new ChannelSchedule(channelNumber);
        rowsByChannel.put(channelNumber, rows);
        return rows;
    }

    private boolean hasChannel(String channelNumber) {
        return rowsByChannel.containsKey(channelNumber);
    }

    // fresh while younger than five minutes and holding at most 750 added programs
    private boolean isCacheFresh() {
        return System.currentTimeMillis() - cacheTimestamp <= 300000L && addedCount <= 750;
    }

    public void clear() {
        // With nothing added since the last clear the timestamp is 0, so the age check fails and
        // the map is cleared.
        if (isCacheFresh()) {
            AppLogger.logVerbose(tag, "clear: not clearing GridRowCache");
        } else {
            AppLogger.logVerbose(tag, "clear: clearing GridRowCache");
            rowsByChannel.clear();
            cacheTimestamp = 0;
            addedCount = 0;
        }
    }
}
