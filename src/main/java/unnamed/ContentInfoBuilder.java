/*
 * Fills the shared media record from a content object, a single offer or a recording entry, and
 * adds the episode fields on top: episode title, season and episode numbers, formatted original
 * airdate and runtime. Each constructor picks one loader, which sets the collection type and ids
 * and then runs the matching apply method. Two ids are kept apart: getContentId returns this
 * class's own contentId, while setContentId stores the collection token that the base class
 * returns from getLabel. SeriesTitleInfo and ShowInfo read these fields to build their display
 * strings.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class ContentInfoBuilder extends BasePlaybackInfo {
    public ContentInfoBuilder(Content content) {
        resetState();
        setMetadata(content);
    }

    /**
     * An offer gets an empty Content as metadata, so getContent is never null afterwards.
     */
    public ContentInfoBuilder(Offer offer) {
        resetState();
        loadOffer(offer);
    }

    public ContentInfoBuilder(ProgramEntry rec) {
        loadRecording(rec);
    }

    /**
     * Stays null for a recording without content, which makes isSeries false in the wrappers.
     */
    private Content metadata = null;
    private String contentId = null;
    private String episodeTitle = null;
    private int seasonNumber = 0;
    private int episodeNumber = 0;
    /**
     * Holds the original airdate formatted in the user's date format, not a rating value.
     */
    private String rating = null;
    private String runtime = null;
    /**
     * Defaults to SERIES unless a complete source or the recording supplies a type.
     */
    private CollectionType seriesType = CollectionType.SERIES;

    private void resetState() {
        metadata = null;
        contentId = null;
        episodeTitle = null;
        seasonNumber = 0;
        episodeNumber = 0;
        rating = null;
        runtime = null;
    }

    private void loadOffer(Offer offer) {
        metadata = new Content();
        if (offer.hasContentId()) {
            contentId = offer.getContentId();
        }
        if (offer.hasCollectionId()) {
            setContentId(offer.getToken());
        }
        if (offer.isComplete()) {
            seriesType = offer.getContext();
        }
        applyItem(offer);
    }

    @Override
    protected void applyItem(Offer r) {
        super.applyItem(r);
        if (r.hasEpisodeNums()) {
            List<Integer> episodeNums = r.getEpisodeNums();
            if (episodeNums.isEmpty() == false) {
                setEpisodeNumber(episodeNums.get(0));
            }
        }
        if (r.hasSubtitle()) {
            setEpisodeTitle(r.getSubtitle());
        }
        if (r.hasSeasonNumber()) {
            setSeasonNumber(r.getSeasonNumber());
        }
        if (r.hasOriginalAirdate()) {
            rating = DateTimeUtils.formatWithUserFormat(r.getOriginalAirdate());
        }
    }

    /**
     * The matching primary stream is dropped before the content is applied. With mainItem set,
     * applyMetadata then adds mainItem as the single snapshot in place of the broadband groups.
     */
    public void setMetadata(Content content) {
        metadata = content;
        clearPrimaryIfMatched();

        if (content.hasContentId()) {
            contentId = content.getContentId();
        }
        if (content.hasCollectionId()) {
            setContentId(content.getToken());
        }
        if (content.isComplete()) {
            seriesType = content.getContext();
        }
        applyMetadata(content);
    }

    /**
     * The recording's collection id is stored directly as the label id, where offers and content
     * go through their token.
     */
    public void loadRecording(ProgramEntry rec) {
        if (rec.hasCollectionType()) {
            seriesType = rec.getCollectionType();
        }
        if (rec.hasContent()) {
            metadata = rec.getContent();
        }
        if (rec.hasContentId()) {
            contentId = rec.getContentId();
        }
        if (rec.hasCollectionId()) {
            setContentId(rec.getCollectionId());
        }
        applyRecording(rec);
    }

    public Content getContent() {
        return metadata;
    }

    public String getContentId() {
        return contentId;
    }

    public CollectionType getCollectionType() {
        return seriesType;
    }

    /**
     * Unlike the offer and recording paths, the episode numbers here are read only when the
     * content has an episodic value. The broadcast groups are applied even when mainItem is set.
     * The entry list is replaced only when the content has recordings, so otherwise the earlier
     * entries stay.
     */
    protected void applyMetadata(Content content) {
        if (content != null) {
            if (content.hasTitle()) {
                setTitle(content.getTitle());
            }
            if (content.hasDescription()) {
                setSubtitle(content.getDescription());
            }
            if (content.hasTvRating()) {
                setSourceType(content.getTvRating());
            }
            if (content.hasMpaaRating()) {
                setArtwork(content.getMpaaRating());
            }
            if (content.hasHdtv()) {
                setHidden(content.getHdtv());
            }
            if (content.hasStarRating()) {
                setPlayState(content.getStarRating());
            }
            if (content.hasMovieYear()) {
                setStartPosition(content.getMovieYear());
            }
            List<Credit> credits = content.getCredits();
            if (credits.isEmpty() == false) {
                setTracks(credits);
            }
            if (content.hasEpisodic()) {
                setStarted(content.getEpisodic());
            }
            if (content.hasEpisodic()) {
                List<Integer> episodeNums = content.getEpisodeNums();
                if (episodeNums.isEmpty() == false) {
                    setEpisodeNumber(episodeNums.get(0));
                }
            }
            if (content.hasSubtitle()) {
                setEpisodeTitle(content.getSubtitle());
            }
            if (content.hasSeasonNumber()) {
                setSeasonNumber(content.getSeasonNumber());
            }
            setNameList(content.getItems());
            if (content.hasOriginalAirdate()) {
                rating = DateTimeUtils.formatWithUserFormat(content.getOriginalAirdate());
            }
            if (content.hasRuntime()) {
                // Stored as whole units from the runtime's int value, for example 95 gives "95".
                runtime = Integer.toString(content.getRuntime().intValue());
            }
            if (mainItem != null) {
                addItemEntry(mainItem);
            } else {
                addEntries(content.getBroadbandOfferGroupsForContent());
            }
            setCandidates(content.getBroadcastOfferGroupsForContent());
            applyQuality(content.getUserContent());
            if (content.getRecordings() != null) {
                setEntries(content.getRecordings());
            }
        }
    }

    /**
     * Applies the recording's catalogue fields and groups first and ends with setItem(rec), so the
     * recording's own start time, duration, accessibility flags and channel override any values
     * taken from a group example.
     */
    private void applyRecording(ProgramEntry rec) {
        if (rec != null) {
            if (rec.hasTitle()) {
                setTitle(rec.getTitle());
            }
            if (rec.hasDescription()) {
                setSubtitle(rec.getDescription());
            }
            if (rec.hasTvRating()) {
                setSourceType(rec.getTvRating());
            }
            if (rec.hasMpaaRating()) {
                setArtwork(rec.getMpaaRating());
            }
            if (rec.hasHdtv()) {
                setHidden(rec.getHdtv());
            }
            if (rec.hasStarRating()) {
                setPlayState(rec.getStarRating());
            }
            if (rec.hasMovieYear()) {
                setStartPosition(rec.getMovieYear());
            }
            if (rec.hasEpisodeNums()) {
                List<Integer> episodeNums = rec.getEpisodeNums();
                if (episodeNums.isEmpty() == false) {
                    setEpisodeNumber(episodeNums.get(0));
                }
            }
            if (rec.hasSubtitle()) {
                setEpisodeTitle(rec.getSubtitle());
            }
            if (rec.hasSeasonNumber()) {
                setSeasonNumber(rec.getSeasonNumber());
            }
            if (rec.hasOriginalAirdate()) {
                rating = DateTimeUtils.formatWithUserFormat(rec.getOriginalAirdate());
            }
            addEntries(rec.getBroadbandOfferGroupsForContent());
            setCandidates(rec.getBroadcastOfferGroupsForContent());
            applyQuality(rec.getUserContent());
            setItem(rec);
        }
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String value) {
        episodeTitle = value;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(int value) {
        seasonNumber = value;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int value) {
        episodeNumber = value;
    }

    public String getRating() {
        return rating;
    }

    public String getRuntime() {
        return runtime;
    }

    @Override
    public void setRecording(Offer dv, boolean b) {
        super.setRecording(dv, b);
        if (getContentId() == null && dv.hasContentId()) {
            contentId = dv.getContentId();
        }
    }

    @Override
    public ArtworkItem openFile(File f) {
        return new MovieFile(f, metadata, 0);
    }

}
