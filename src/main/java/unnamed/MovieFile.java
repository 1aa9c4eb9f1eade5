package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * The type Movie image
 */
public final class MovieFile extends ArtworkItem {
    private final Content recording;

    /**
     * Instantiates a new Movie file.
     *
     * @param userSubDir the user sub dir
     * @param content    the recording
     * @param columns    the columns
     */
    public MovieFile(File userSubDir, Content content, int columns) {
        // buildFile may return null, and that null is what reaches the superclass.
        super(buildFile(userSubDir, content), columns);
        recording = content;
    }

    /**
     * Creates a File object for a Recording object.
     *
     * @param imageDir   the directory where image files are stored
     * @param recording  the recording
     * @return a File object that could exist
     */
    public static final File buildFile(File imageDir, Content recording) {
        File movieFile = null;
        try {
            // A null recording throws NullPointerException here, and the catch below turns that
            // into a null result.
            if (recording.hasContentId()) {
                // Uses the same test as isMovie(), so the file name and isMovie() agree for the
                // same content.
                boolean isMovie = (recording.isComplete() && CollectionType.MOVIE.equals(recording.getContext()));
                movieFile = new File(imageDir, buildFileName(isMovie, recording.getContentId()));
            }
        } catch (NullPointerException npe) { }  // ignore and return null;
        return movieFile;
    }

    @Override
    public String getImageUrl(float scale) {
        return ImageUrlBuilder.recordingImageUrl(recording, scale);
    }

    @Override
    public final ArrayList<String> getFallbackUrls(float scale) {
        return ImageUrlBuilder.categoryImageUrls(recording, null, scale);
    }

    @Override
    public boolean isMovie() {
        return ((this.recording != null) && this.recording.isComplete()
                && CollectionType.MOVIE.equals(this.recording.getContext()));
    }

}
