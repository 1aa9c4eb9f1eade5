/*
 * Serializable bean for one notification row: an icon resource id plus text fields, each with a
 * plain getter and setter and no checks. NotificationListAdapter reads it to fill a row. There, a
 * null field is skipped and an icon of zero sets no image.
 */
package unnamed;

import java.io.Serializable;

public class NotificationItem
        implements Serializable {
    /**
     * A drawable resource id; the default 0 leaves the layout's own icon in place.
     */
    private int statusIcon;
    private String title;
    private String date;
    /**
     * The adapter splits off the last two characters of this and of the end time, so each must be
     * at least two characters long when set.
     */
    private String time;
    private String channel;
    /**
     * In detailed rows a non-null value shows the conflict frame, and more than 20 characters
     * changes its font size.
     */
    private String conflictTitle;
    /**
     * The adapter reads only whether this is null and its length: non-null shows a start-end
     * range, and more than seven characters resizes the row's text.
     */
    private String conflictTime;
    private String day;
    private String detail;
    private String endTime;
    private String description;
    private String extra;
    private String note;

    public int getStatusIcon() {
        return this.statusIcon;
    }

    public void setStatusIcon(int statusIcon) {
        this.statusIcon = statusIcon;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getConflictTitle() {
        return this.conflictTitle;
    }

    public void setConflictTitle(String conflictTitle) {
        this.conflictTitle = conflictTitle;
    }

    public String getConflictTime() {
        return this.conflictTime;
    }

    public void setConflictTime(String conflictTime) {
        this.conflictTime = conflictTime;
    }

    public String getDay() {
        return this.day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return this.note;
    }
}
