/*
 * Flattens a Content or a MyWatchOnlineItem into fixed fields once, in the constructor, after
 * ProgramBase has been built from the same source. From then on the getters only read those
 * fields. Each optional source value is read only after its has check passes.
 */
package unnamed;

import java.util.List;

//
// A program item built from a Content or a MyWatchOnlineItem.
// Missing values fall back to "0", false or 0.
//
public class RecordingItem extends ProgramBase {

    private String rating;
    private String description;
    private boolean flagged;
    private boolean episodic;
    private boolean recorded;
    private int seasonNumber;
    private int year;
    private String displayTitle;
    private int episodeNumber;

    //
    // Construct the item using Content.
    //
    public RecordingItem(final Content content) {
        super(content);

        // Construct user viewable title that identifies episodic content
        displayTitle = content.getTitle();
        // The title is replaced by the quoted subtitle only when the episodic flag is present and
        // true and a subtitle exists. With a season number and a non-empty episode list it gets a
        // suffix from the first episode number, for example "Pilot" (Sea 1 Ep 3).
        if (content.hasEpisodic() && content.getEpisodic() && content.hasSubtitle()) {
            displayTitle = "\"" + content.getSubtitle() + "\"";
            if (content.hasSeasonNumber() && ! content.getEpisodeNums().isEmpty()) {
                displayTitle = displayTitle + " (Sea " + content.getSeasonNumber() + " Ep " + content.getEpisodeNums().get(0).toString() + ")";
            }
        }

        if (content.hasContentId()) {
            // getRating returns this content id value.
            rating = content.getContentId();
        } else {
            rating = "0";
        }

        if (content.hasHdtv()) {
            recorded = content.getHdtv();
        } else {
            recorded = false;
        }


        if (content.hasMovieYear()) {
            seasonNumber = content.getMovieYear();
        } else {
            seasonNumber = 0;
        }

        if (content.hasSeasonNumber()) {
            year = content.getSeasonNumber();
        } else {
            year = 0;
        }

        if (content.hasContentNoteContainer()) {

            // The Boolean is null-checked before unboxing, so flagged keeps its default false when
            // the value is null.
            if (content.getContentNoteContainer().getHasNewIpVodOffersForContentId() != null) {
                flagged = content.getContentNoteContainer().getHasNewIpVodOffersForContentId();
            }

            List<Member> offerGroupList = content.getContentNoteContainer().getBroadcastAccessInfoOfferGroups();
            if (offerGroupList != null && ! offerGroupList.isEmpty()) {

                for (Member offerGroup : offerGroupList) {

                    if (offerGroup.hasExample()) {

                        Offer offer = offerGroup.getExample();
                        if (offer.hasChannel()) {
                            offer.getChannel();
                        }
                    }
                }
            }

            // In this constructor episodic is only ever set to false, with or without a note
            // container.
            episodic = false;
        }

        // Only the presence of the episodic flag is checked here, not its value. A null first
        // element gives 0, and a missing flag or empty list leaves the default 0.
        if (content.hasEpisodic() && ! content.getEpisodeNums().isEmpty()) {
            final List<Integer> episodeCount = content.getEpisodeNums();

            if (episodeCount.get(0) != null) {
                episodeNumber = episodeCount.get(0);
            } else {
                episodeNumber = 0;
            }
        }
    }

    //
    // Construct the item using MyWatchOnlineItem.
    //
    public RecordingItem(final MyWatchOnlineItem item) {
        super(item);

        // Construct user viewable title that identifies episodic content
        displayTitle = item.getTitle();
        // A present movie year is appended in parentheses, for example Title (1999).
        if (item.hasMovieYear()) {
            final String shortYearStr = item.getMovieYear().toString();
            displayTitle = displayTitle + " (" + shortYearStr + ")";
        }

        if (item.hasContentId()) {
            rating = item.getContentId();
        } else {
            rating = "0";
        }

        if (item.hasIsNew()) {
            flagged = item.getIsNew();
        } else {
            flagged = false;
        }

        // True only when a note container exists and holds at least one recording id.
        episodic = item.hasNoteContainer() && ! item.getNoteContainer().getRecordingIds().isEmpty();

        if (item.hasHdtv()) {
            recorded = item.getHdtv();
        } else {
            recorded = false;
        }

        if (item.hasMovieYear()) {
            seasonNumber = item.getMovieYear();
        } else {
            seasonNumber = 0;
        }

        if (item.hasSeasonNumber()) {
            year = item.getSeasonNumber();
        } else {
            year = 0;
        }

        if (item.hasEpisodeNumber()) {
            episodeNumber = item.getEpisodeNumber();
        } else {
            episodeNumber = 0;
        }

        // description is set to empty here, while the Content constructor leaves it null.
        description = "";
    }

    @Override
    public String getTitle() {
        return displayTitle;
    }

    public String getRating() {
        return rating;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isEpisodic() {
        return episodic;
    }

    public boolean isRecorded() {
        return recorded;
    }
}
