/*
 * Holds one channel's programs in arrival order and its recordings sorted by start time. It
 * rejects items from other channels and any item whose id is already present. addProgram reports
 * whether a program was appended so callers can count additions, and programAt looks a time up by
 * scanning the programs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChannelSchedule {
    private List<Offer> programs;
    private List<ProgramEntry> recordings;
    private String channelNumber;

    public ChannelSchedule(String channelNumber) {
        this.channelNumber = channelNumber;
        this.programs = new ArrayList<Offer>();
        this.recordings = new ArrayList<ProgramEntry>();
    }

    private boolean hasProgram(Offer program) {
        boolean exists = false;
        String offerId = program.getOfferId();
        for (Offer exist : programs) {
            if (offerId.equals(exist.getOfferId())) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    private boolean hasRecording(ProgramEntry recording) {
        boolean exists = false;
        String recordingId = recording.getRecordingId();
        for (ProgramEntry exist : recordings) {
            if (recordingId.equals(exist.getRecordingId())) {
                exists = true;
                break;
            }
        }
        return exists;
    }
    
    /**
     * An accepted program has its title and subtitle HTML-decoded in place, so the caller's Offer
     * object is changed.
     */
    public boolean addProgram(Offer program) {
        boolean added = false;
        if (program.getChannel().getChannelNumber().equals(channelNumber)) {
            if (!hasProgram(program)) {       	
                if (program != null) {
                    if (program.hasTitle()) {
                        program.setTitle(UiUtils.decodeHtmlText(program.getTitle()));
                    }
                    if (program.hasSubtitle()) {
                        program.setSubtitle(UiUtils.decodeHtmlText(program.getSubtitle()));
                    }
                }
                this.programs.add(program);
                added = true;
            }
        }
        return added;
    }

    /**
     * Returns the position after every recording that starts at or before msTime, so equal start
     * times keep arrival order. Starts of 100, 200, 200, 300 with msTime 200 give 3. A missing
     * start time counts as 0.
     */
    private int findInsertIndex(long msTime) {
        int insertIdx = 0;
        long startInMillis;
        for (ProgramEntry recording : recordings) {
            startInMillis = recording.hasStartTime() ? recording.getStartTime().getTime() : 0;
            if (startInMillis > msTime) {
                break;
            }
            insertIdx++;
        }
        return insertIdx;
    }
    
    public void addRecording(ProgramEntry recording) {
        if (recording.getChannel().getChannelNumber().equals(channelNumber)) {
            if (!hasRecording(recording)) {
                int index = findInsertIndex(recording.hasStartTime() ? recording.getStartTime().getTime() : 0);
                recordings.add(index, recording);
            }
        }
    }
    
    /**
     * Spans are half-open, [start, start + duration): a start of 1000 ms and a duration of 60 s
     * match 1000 through 60999. Programs without a start time count from 0. The first match in
     * insertion order wins, and null means no program covers the time.
     */
    public Offer programAt(long timeMillis) {
        Offer match = null;
        long start;
        long end;
        Offer current;
        for (int i = 0, n = programs.size(); match == null && i < n; i++) {
            current = programs.get(i);
            start = current.hasStartTime() ? current.getStartTime().getTime() : 0;
            end = start + TimeUtils.secondsToMillis(current.getDuration().intValue());
            match = (start <= timeMillis && timeMillis < end) ? current : match;
        }
        return match;
    }
}
