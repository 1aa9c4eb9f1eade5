/*
 * Holds the listing data for one program as a mutable bean, including title, episode numbers,
 * channel, genre, flags and actor entries. Setting the start time also recomputes the day bounds
 * through a calendar shared by all instances. equals and hashCode cover the same full set of
 * fields, so two objects match only when every stored value matches. An object's hash changes
 * whenever a setter changes a value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Details about a particular program, such as its title, episode and channel information.
 */
public class ProgramDetails
{

    /**
     * One static calendar serves every instance, and updateDayBounds overwrites its time on each
     * call, so all callers, on any thread, share this state.
     */
    private static Calendar calendar = GregorianCalendar.getInstance();

    private String mProgramTitle;
    private String mCallSign;
    private int mDuration;
    private String mSubtitle;
    private String mEpisodeTitle;
    private long mStartTime;
    private String mGenre;
    /**
     * -1 marks bounds that have not been computed; they stay -1 until a start time above 0 is set.
     */
    private long mDayStartMillis = -1;
    private long mDayEndMillis = -1;
    /**
     * The delimiter defaults to a single space and has no setter here, but it still takes part in
     * equals and hashCode.
     */
    private String mDelimiter = " ";
    private String mImageUrl;
    private String mCredits;
    private String mChannelName;
    private int mSeasonNumber;
    private int mEpisodeNumber;
    private boolean protectedContent;
    private boolean blocked;
    private boolean hasSubtitles;
    private boolean watched;
    /**
     * Starts as an empty list. setActors replaces the reference rather than copying, and may set
     * null, which equals and hashCode both handle.
     */
    private List<ProgramEntry> actors = new ArrayList<ProgramEntry>();

    private String mCategory;
    private String description;
    private boolean newEpisode;
    private boolean live;
    private String thumbnail;
    private boolean reminder;
    private int channelNumber;
    private String ratingCode;
    private String language;

    public List<ProgramEntry> getActors() {
        // Returns the live list, so changes made by the caller alter this object's equality and
        // hash.
        return actors;
    }

    public void setActors(List<ProgramEntry> actors) {
        this.actors = actors;
    }

    public String getCallSign() {
        return mCallSign;
    }

    public void setCallSign(String callSign) {
        mCallSign = callSign;
    }

    public String getProgramTitle() {
		return mProgramTitle;
	}

	public void setProgramTitle(String programTitle) {
		mProgramTitle = programTitle;
	}

	public String getSubtitle() {
		return mSubtitle;
	}

	public void setEpisodeTitle(String episodeTitle) {
		mEpisodeTitle = episodeTitle;
	}

	public String getEpisodeTitle() {
		return mEpisodeTitle;
	}

	public long getStartTime() {
		return mStartTime;
	}

	public void setStartTime(long startTime) {
		mStartTime = startTime;
        // Recomputes the day bounds every time the start time changes.
        updateDayBounds();
	}


    public String getGenre() {
        return mGenre;
    }

    public void setGenre(String genre) {
        mGenre = genre;
    }

    public long getDayStartMillis() {
        return mDayStartMillis;
    }


    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }


    public int getEpisodeNumber() {
        return mEpisodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        mEpisodeNumber = episodeNumber;
    }


    public int getSeasonNumber() {
        return mSeasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        mSeasonNumber = seasonNumber;
    }


    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }

    public String getChannelName() {
        return mChannelName;
    }

    private void updateDayBounds() {
        // A start time of 0 or below leaves both bounds at their previous values, which are -1 for
        // a fresh object.
        if (mStartTime > 0) {
            // The time is formatted and parsed back through DateUtils, so the instant used is the
            // result of that round trip rather than mStartTime directly.
            Date programStartTime = DateUtils.parseDateTime(DateUtils.formatEpochMillis(mStartTime));
            calendar.setTime(programStartTime);
            // Both bounds are read from the same calendar time, so after this call they hold the
            // same value.
            mDayStartMillis = calendar.getTimeInMillis();
            mDayEndMillis = calendar.getTimeInMillis();
        }
    }

    public boolean getWatched() {
        return watched;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getNewEpisode() {
        return newEpisode;
    }

    public void setNewEpisode(boolean newEpisode) {
        this.newEpisode = newEpisode;
    }

    public boolean getLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String imageId) {
        this.thumbnail = imageId;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once. Any object that is not a ProgramDetails, including
        // null, is unequal because instanceof is false for null.
        if (this == o) return true;
        if (!(o instanceof ProgramDetails)) return false;

        ProgramDetails that = (ProgramDetails) o;

        // Primitive fields are compared first. Then every string and the actor list are compared
        // with null-safe checks, in which two nulls count as equal.
        if (mDuration != that.mDuration) return false;
        if (mSeasonNumber != that.mSeasonNumber) return false;
        if (live != that.live) return false;
        if (watched != that.watched) return false;
        if (protectedContent != that.protectedContent) return false;
        if (blocked != that.blocked) return false;
        if (hasSubtitles != that.hasSubtitles) return false;
        if (reminder != that.reminder) return false;
        if (mDayStartMillis != that.mDayStartMillis) return false;
        if (channelNumber != that.channelNumber) return false;
        if (mStartTime != that.mStartTime) return false;
        if (newEpisode != that.newEpisode) return false;
        if (mEpisodeNumber != that.mEpisodeNumber) return false;
        if (mDayEndMillis != that.mDayEndMillis) return false;
        if (mCallSign != null ? !mCallSign.equals(that.mCallSign) : that.mCallSign != null)
            return false;
        if (mImageUrl != null ? !mImageUrl.equals(that.mImageUrl) : that.mImageUrl != null)
            return false;
        if (mGenre != null ? !mGenre.equals(that.mGenre) : that.mGenre != null) return false;
        if (thumbnail != null ? !thumbnail.equals(that.thumbnail) : that.thumbnail != null)
            return false;
        if (mEpisodeTitle != null ? !mEpisodeTitle.equals(that.mEpisodeTitle) : that.mEpisodeTitle != null)
            return false;
        if (mCategory != null ? !mCategory.equals(that.mCategory) : that.mCategory != null)
            return false;
        if (mDelimiter != null ? !mDelimiter.equals(that.mDelimiter) : that.mDelimiter != null)
            return false;
        if (mChannelName != null ? !mChannelName.equals(that.mChannelName) : that.mChannelName != null)
            return false;
        if (mSubtitle != null ? !mSubtitle.equals(that.mSubtitle) : that.mSubtitle != null)
            return false;
        if (mProgramTitle != null ? !mProgramTitle.equals(that.mProgramTitle) : that.mProgramTitle != null)
            return false;
        // List equality compares elements pairwise in order, so this depends on ProgramEntry's own
        // equals.
        if (actors != null ? !actors.equals(that.actors) : that.actors != null) return false;
        if (mCredits != null ? !mCredits.equals(that.mCredits) : that.mCredits != null) return false;
        if (language != null ? !language.equals(that.language) : that.language != null)
            return false;
        if (ratingCode != null ? !ratingCode.equals(that.ratingCode) : that.ratingCode != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;

        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds each field into the running value as 31 * result + field hash. It uses the same
        // fields as equals, so equal objects get equal hashes.
        int result = mProgramTitle != null ? mProgramTitle.hashCode() : 0;
        result = 31 * result + (mSubtitle != null ? mSubtitle.hashCode() : 0);
        result = 31 * result + (mEpisodeTitle != null ? mEpisodeTitle.hashCode() : 0);
        // A long is folded as its high 32 bits XOR its low 32 bits. For example, the default day
        // bound -1 folds to 0, and a start time of 0 also gives 0.
        result = 31 * result + (int) (mStartTime ^ (mStartTime >>> 32));
        result = 31 * result + (mGenre != null ? mGenre.hashCode() : 0);
        result = 31 * result + (int) (mDayStartMillis ^ (mDayStartMillis >>> 32));
        result = 31 * result + (mDelimiter != null ? mDelimiter.hashCode() : 0);
        result = 31 * result + (int) (mDayEndMillis ^ (mDayEndMillis >>> 32));
        result = 31 * result + (mImageUrl != null ? mImageUrl.hashCode() : 0);
        result = 31 * result + (mCredits != null ? mCredits.hashCode() : 0);
        result = 31 * result + (mChannelName != null ? mChannelName.hashCode() : 0);
        result = 31 * result + (mCallSign != null ? mCallSign.hashCode() : 0);
        result = 31 * result + (actors != null ? actors.hashCode() : 0);
        result = 31 * result + mEpisodeNumber;
        result = 31 * result + mSeasonNumber;
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (ratingCode != null ? ratingCode.hashCode() : 0);
        // Each boolean contributes 1 when true and 0 when false.
        result = 31 * result + (blocked ? 1 : 0);
        result = 31 * result + (protectedContent ? 1 : 0);
        result = 31 * result + (hasSubtitles ? 1 : 0);
        result = 31 * result + (watched ? 1 : 0);
        result = 31 * result + (mCategory != null ? mCategory.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (newEpisode ? 1 : 0);
        result = 31 * result + (live ? 1 : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + (reminder ? 1 : 0);
        result = 31 * result + mDuration;
        result = 31 * result + channelNumber;
        return result;
    }

    @Override
    public String toString() {
        // Prints only the title, call sign and duration, so two unequal objects can print the same
        // text.
        return "ProgramDetails{" +
                "mProgramTitle='" + mProgramTitle + '\'' +
                ", mCallSign='" + mCallSign + '\'' +
                ", mDuration=" + mDuration +
                '}';
    }
}
