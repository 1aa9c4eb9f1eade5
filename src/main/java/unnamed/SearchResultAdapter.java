/*
 * Adapts search results to rows inflated from browse_content_details, drawn either from JsonModel
 * objects (series, content or people) or from SearchCriteria entries. getCount, getItem and
 * getView all use the movies list when it is non-empty and fall back to items otherwise. getView
 * looks up the row's views into shared fields, then a bind method fills them by model type and
 * PosterLoader is handed the icon. showRecentTitle picks whether titles go into the recent-title
 * view or the normal title view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaltetec.android.R;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    private Context context;
    private List<SearchCriteria> items;
    private List<JsonModel> movies;
    /**
     * These view fields are overwritten for every row in getView and read by the bind helpers, so
     * they only refer to the row currently being built.
     */
    private ImageView movieIcon;
    private TextView titleView;
    private TextView lastTitleView;
    private TextView recentTitleView;
    private TextView yearView;
    private TextView lastDescriptionView;
    private TextView descriptionView;
    private RatingBar ratingBar;
    private FrameLayout ratingFrame;

    /**
     * When true, titles go to recentTitleView with titleView hidden; the first constructor and
     * setMovies both turn it off.
     */
    private boolean showRecentTitle = false;

    /**
     * Only movies is set here and items starts empty, so an empty movies list gives no rows.
     */
    public SearchResultAdapter(Context context, List<JsonModel> items) {
        this.context = context;
        this.items = new ArrayList<>();
        movies = items;
        showRecentTitle = false;
    }

    /**
     * Starts movies empty, so rows come from items until setMovies supplies a non-empty list.
     */
    public SearchResultAdapter(Context context, List<SearchCriteria> items, boolean showRecentTitle) {
        movies = new ArrayList<>();
        this.context = context;
        this.items = items;
        this.showRecentTitle = showRecentTitle;
    }

    public void setMovies(List<JsonModel> items) {
        movies = items;
        showRecentTitle = false;
    }

    @Override
    public int getCount() {
        // A null movies list gives zero rows; otherwise a non-empty movies list wins, so with 3
        // movies and 5 criteria the count is 3, and with no movies it is 5.
        return movies == null ? 0 : !movies.isEmpty() ? movies.size() : items.size();
    }

    @Override
    public Object getItem(int location) {
        // Makes the same movies-or-items choice as getCount so positions line up with the rows
        // shown.
        return !movies.isEmpty() ? movies.get(location) : items.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        // A fresh view is inflated each time and convertView is not reused, so visibility changes
        // made for one row never carry over to another.
        View v = View.inflate(context, R.layout.browse_content_details, null);
        titleView = (TextView) v.findViewById(R.id.movie_title);
        lastTitleView = (TextView) v.findViewById(R.id.movie_last_title);
        yearView = ((TextView) v.findViewById(R.id.movie_title_year));
        lastDescriptionView = ((TextView) v.findViewById(R.id.text_last_description));
        recentTitleView = (TextView) v.findViewById(R.id.movie_title_recent);

        if (!movies.isEmpty()) {

            JsonModel m = movies.get(index);
            movieIcon = (ImageView) v.findViewById(R.id.icon_movie);

            if (showRecentTitle) {
                titleView.setVisibility(View.GONE);
                recentTitleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                recentTitleView.setVisibility(View.GONE);
            }
            descriptionView = ((TextView) v.findViewById(R.id.text_description));
            ratingBar = ((RatingBar) v.findViewById(R.id.ratingbar));
            ratingFrame = ((FrameLayout) v.findViewById(R.id.frameRating));

            bindMovie(m);

        } else {

            movieIcon = ((ImageView) v.findViewById(R.id.icon_movie));
            descriptionView = ((TextView) v.findViewById(R.id.text_description));
            ratingBar = ((RatingBar) v.findViewById(R.id.ratingbar));
            ratingFrame = ((FrameLayout) v.findViewById(R.id.frameRating));

            // Positions past the end of items leave the freshly inflated row unbound.
            if (index < items.size()) {

                SearchCriteria item = items.get(index);

                if (item != null) {

                    if (item.getGenres() != null) {
                        String linksType = item.getImageUrl();
                        // The genres list is used as image names only when its first entry is
                        // non-null, and the item's image URL is passed as the link type; the cast
                        // needs getGenres to return an ArrayList.
                        ArrayList<String> firstNonEmptyNames = item.getGenres().size() > 0 && item.getGenres().get(0) != null ? (ArrayList<String>) item.getGenres() : null;
                        loadImages(firstNonEmptyNames, linksType);
                    }

                    bindItem(item);

                }

            }

        }

        return v;
    }

    private void bindItem(SearchCriteria it) {

        if (showRecentTitle) {
            titleView.setVisibility(View.GONE);
            recentTitleView.setVisibility(View.VISIBLE);
            recentTitleView.setText(UiUtils.decodeHtmlText(it.getTitle()));
        } else {
            titleView.setVisibility(View.VISIBLE);
            recentTitleView.setVisibility(View.GONE);
            titleView.setText((UiUtils.decodeHtmlText(it.getTitle())));
        }

        yearView.setVisibility(View.GONE);

        if (it.getDescription() != null) {
            String decodeHtmlText = UiUtils.decodeHtmlText(it.getDescription());
            descriptionView.setText(decodeHtmlText);
            descriptionView.setVisibility(View.VISIBLE);
        }

        // A rating of 0 means none, so the rating views keep their layout visibility.
        if (ratingBar != null && !(it.getRating() == 0)) {
            ratingBar.setRating(it.getRating());
            ratingFrame.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
        }

        // Runs after the description and rating are shown, so a "person" link type hides both
        // again whatever was set above.
        if (("person").equalsIgnoreCase(it.getImageUrl())) {
            descriptionView.setVisibility(View.GONE);
            ratingFrame.setVisibility(View.GONE);

        }

    }

    /**
     * Dispatches on the model's runtime type; null or any other type leaves the row as inflated.
     */
    private void bindMovie(JsonModel m) {

        if (m != null) {

            if (m instanceof Collection2) {
                bindSeries((Collection2) m);
            } else if (m instanceof Content) {
                bindMovieItem((Content) m);
            } else if (m instanceof Person) {
                bindPerson((Person) m);
            }
        }
    }

    /**
     * Joins the present name parts with single spaces, so first A, no middle and last C give "A
     * C", and a lone middle name gets no leading space.
     */
    private void bindPerson(Person p) {

        StringBuffer sb = new StringBuffer();

        if (p.hasFirst()) {
            sb.append(UiUtils.decodeHtmlText(p.getFirst()));
        }

        if (p.hasMiddle()) {
            String name = UiUtils.decodeHtmlText(p.getMiddle());
            if (sb.length() != 0) {
                sb.append(" ").append(name);
            } else {
                sb.append(name);
            }
        }

        if (p.hasLast()) {
            String name = UiUtils.decodeHtmlText(p.getLast());
            if (sb.length() != 0) {
                sb.append(" ").append(name);
            } else {
                sb.append(name);
            }
        }

        titleView.setText(sb);

        if (FontManager.getStandardTypeface() != null && titleView != null)
            titleView.setTypeface(FontManager.getStandardTypeface());

        ArrayList<String> firstNonEmptyNames = UiUtils.namesOf(p.getImages());

        loadImages(firstNonEmptyNames, "person");
    }

    /**
     * Defaults to SERIES and uses the model's own context only once the model reports isComplete,
     * so incomplete series and content both come back as SERIES.
     */
    private CollectionType getMediaKind(JsonModel m) {
        CollectionType result = CollectionType.SERIES;

        if (m instanceof Collection2 && ((Collection2) m).isComplete()) {
            result = ((Collection2) m).getContext();
        } else {
            if (m instanceof Content && ((Content) m).isComplete()) {
                result = ((Content) m).getContext();
            }
        }
        return result;
    }

    private void bindSeries(Collection2 c) {

        String collectionTitle = UiUtils.decodeHtmlText(c.getTitle());
        bindSeriesTitle(c, collectionTitle);

        // Only multi-word titles are handed to setSplitTitle with lastTitleView; a single-word
        // title keeps lastTitleView hidden.
        String[] lTitleArray = collectionTitle.split(" ");
        lastTitleView.setVisibility(View.GONE);
        if (lTitleArray.length > 1) {
            UiUtils2.setSplitTitle(collectionTitle, lTitleArray, lastTitleView, titleView);
        }

        CollectionType kind = getMediaKind(c);
        boolean hasStarRating = false;
        ratingFrame.setVisibility(View.GONE);

        // Star ratings are never shown for SERIES; for other kinds a parsed rating of 0 leaves
        // hasStarRating false.
        if (CollectionType.SERIES != kind) {
            if (ratingBar != null && c.hasStarRating()) {
                hasStarRating = applyRating(false, ProgramUtils.parseStarRating(c.getStarRating().toString()));
            }
        }

        StringBuilder ratings = new StringBuilder();
        // The TV rating is only added when no star rating was shown, and each part ends with ", "
        // for appendDescription to strip.
        if (!hasStarRating && c.hasTvRating()) {
            ratings.append("TV-").append(c.getTvRating().toString().toUpperCase());
            ratings.append(", ");
        }

        // The MPAA rating is only listed when the network manager reports no cloud support.
        if (c.hasMpaaRating() && !(AppGlobals.getNetworkManager().supportsCloud())) {
            ratings.append(c.getMpaaRating().toString().toUpperCase());
            ratings.append(", ");
        }

        List<Category> categories = c.getItems();
        appendDescription(ratings, categories);

        List<String> imageSources = null;
        movieIcon.setVisibility(View.VISIBLE);
        // The default drawable is set before PosterLoader is given movieIcon.
        movieIcon.setImageResource(DrawableIds.default_tv_200x150_70);

        // Image names come from the collection's own images, else from the first non-empty names
        // of its items; with neither, null is passed to loadImages.
        if (!c.getImages().isEmpty()) {
            imageSources = UiUtils.namesOf(c.getImages());
        } else if (!c.getItems().isEmpty())
            imageSources = (List<String>) UiUtils.firstNonEmptyNames((List) c.getItems());
        loadImages((ArrayList<String>) imageSources, kind.toString());
    }

    private void bindSeriesTitle(Collection2 c, String collectionTitle) {

        // With a movie year the title goes into the chosen title view and the year shows after it,
        // so year Y becomes " (Y)"; without one setTitleText hides the year view.
        if (c.hasMovieYear()) {
            if (showRecentTitle) {
                recentTitleView.setText(collectionTitle);
                yearView.setVisibility(View.VISIBLE);
                yearView.setText(" (" + c.getMovieYear() + ")");
            } else {
                titleView.setText(collectionTitle);
                yearView.setVisibility(View.VISIBLE);
                yearView.setText(" (" + c.getMovieYear() + ")");
            }
        } else {
            setTitleText(collectionTitle);
        }
    }

    private void setTitleText(String collectionTitle) {

        if (showRecentTitle) {
            recentTitleView.setText(collectionTitle);
            yearView.setVisibility(View.GONE);
        } else {
            titleView.setText(collectionTitle);
            yearView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the first category label, if any, then trims the final separator: "TV-PG, " plus
     * label Drama gives "TV-PG, Drama, ", where lastIndexOf finds the last comma and the space
     * after it, leaving "TV-PG, Drama".
     */
    private void appendDescription(StringBuilder ratings, List<Category> categories) {
        if (!categories.isEmpty()) {
            ratings.append(categories.get(0).getLabel());
            ratings.append(", ");
        }

        // strip the trailing ", " separator
        if (ratings.length() > 1) {
            ratings.replace(ratings.lastIndexOf(","), ratings.lastIndexOf(" ") + 1, "");
        }
        // The description view stays hidden when nothing was collected, for example with no
        // ratings and no categories.
        descriptionView.setVisibility(View.GONE);

        if (!(ratings.length() == 0)) {
            descriptionView.setVisibility(View.VISIBLE);
            String decodeHtmlText = UiUtils.decodeHtmlText(ratings.toString());
            descriptionView.setText(decodeHtmlText);
        }
    }

    /**
     * Unlike bindSeries, the title never carries a year, since setTitleText always hides the year
     * view.
     */
    private void bindMovieItem(Content c) {
        String movieTitle = UiUtils.decodeHtmlText(c.getTitle());
        setTitleText(movieTitle);

        String[] lTitleArray = movieTitle.split(" ");
        lastTitleView.setVisibility(View.GONE);
        if (lTitleArray.length > 1) {
            UiUtils2.setSplitTitle(movieTitle, lTitleArray, lastTitleView, titleView);
        }

        ratingFrame.setVisibility(View.GONE);

        CollectionType ckindNew = getMediaKind(c);
        boolean hasStarRating = false;

        if (CollectionType.SERIES != ckindNew) {

            if (ratingBar != null && c.hasStarRating()) {
                hasStarRating = applyRating(false, ProgramUtils.parseStarRating(c.getStarRating().toString()));
            }
        }

        StringBuilder forMovieAttributes = new StringBuilder();
        // A subtitle takes the description line instead of the ratings and category text, so
        // forMovieAttributes stays empty in that case.
        if (c.hasSubtitle()) {
            bindSingleLineTitle(c);

        } else {
            appendMetadata(c, hasStarRating, forMovieAttributes);
        }

        List<String> imageSources = null;
        movieIcon.setVisibility(View.VISIBLE);
        movieIcon.setImageResource(DrawableIds.default_tv_200x150_70);

        if (!c.getImages().isEmpty()) {
            imageSources = UiUtils.namesOf(c.getImages());
        } else if (!c.getItems().isEmpty()) {
            imageSources = (List<String>) UiUtils.firstNonEmptyNames((List) c.getItems());
        }

        loadImages((ArrayList<String>) imageSources, ckindNew.toString());

    }

    private void appendMetadata(Content c, boolean hasStarRating, StringBuilder forMovieAttributes) {
        if (!hasStarRating && c.hasTvRating()) {
            forMovieAttributes.append("TV-").append(c.getTvRating().toString().toUpperCase());
            forMovieAttributes.append(", ");
        }

        if (!(AppGlobals.getNetworkManager().supportsCloud()) && c.hasMpaaRating()) {
            forMovieAttributes.append(c.getMpaaRating().toString().toUpperCase());
            forMovieAttributes.append(", ");
        }

        List<Category> categories = c.getItems();
        appendDescription(forMovieAttributes, categories);
    }

    private void bindSingleLineTitle(Content c) {
        descriptionView.setVisibility(View.VISIBLE);
        // The subtitle is wrapped in quotes before decoding, shown on one ellipsized line, and
        // split across lastDescriptionView the same way titles are.
        String title = UiUtils.decodeHtmlText("\"" + c.getSubtitle() + "\"");
        descriptionView.setText(title);
        descriptionView.setSingleLine(true);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);

        String[] lTitleArray = title.split(" ");
        lastDescriptionView.setVisibility(View.GONE);
        if (lTitleArray.length > 1) {
            UiUtils2.setSplitTitle(title, lTitleArray, lastDescriptionView, descriptionView);
        }
    }

    private boolean applyRating(boolean hasStarRating, float rating) {

        // Returns true only when the rating is non-zero; callers pass false, so the result is
        // simply whether a star rating was shown.
        if (rating != 0.0) {
            hasStarRating = true;
            ratingFrame.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(rating);
        }

        return hasStarRating;
    }

    private void loadImages(ArrayList<String> imageSources, String linksType) {
        // A new PosterLoader is built per call and bound to whatever movieIcon refers to now,
        // which is the current row's icon.
        PosterLoader logLoader = new PosterLoader(context, imageSources, linksType, movieIcon);
        logLoader.load();
    }


}
