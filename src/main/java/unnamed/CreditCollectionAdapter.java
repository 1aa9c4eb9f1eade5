/*
 * Lists collections for a credits screen. Each row shows the title, a year suffix, star rating, a
 * ratings and genre line, and a poster. A row is inflated and bound once per position and then
 * returned from viewCache on later calls. bindView shows a placeholder image and starts a fetch
 * through the activity's image loader. When the bitmap arrives, setPoster finds the ImageView
 * recorded for that position and shows the bitmap. Both caches are static, so every instance
 * shares them, and each new adapter replaces them. clearCaches empties both.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.info.CreditCollectionActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditCollectionAdapter extends BaseAdapter implements ImageTarget {

    private CreditCollectionActivity activity;
    private List<Collection2> items;
    /**
     * Maps a position to its poster ImageView. bindView fills it and setPoster reads it.
     */
    private static Map<Integer, ImageView> posterCache;
    /**
     * Maps a position to its built row. Holding the row here means its content is never re-bound
     * for that position.
     */
    private static Map<Integer, View> viewCache;

    public CreditCollectionAdapter(CreditCollectionActivity activity, List<Collection2> items) {
        this.activity = activity;
        this.items = items;
        posterCache = new HashMap<Integer, ImageView>(this.items.size());
        viewCache = new HashMap<Integer, View>(this.items.size());
    }
    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }
    /**
     * convertView is ignored. A cached position returns its stored view unchanged, so new data at
     * that position is not shown until clearCaches runs.
     */
    public View getView(int i, View convertView, ViewGroup viewgroup) {

        Collection2 c = items.get(i);
        View view;

        if (viewCache.containsKey(i)) {
            view = viewCache.get(i);
        } else {
            view = View.inflate(activity, R.layout.browse_content_details, null);
            viewCache.put(i, view);
            bindView(i, c, view);
        }
        return view;
    }

    private void bindView(int position, Collection2 collection, View view) {

        ImageView thumb = (ImageView) view.findViewById(R.id.icon_movie);
        TextView title = (TextView) view.findViewById(R.id.movie_title);
        TextView lastTitle = (TextView) view.findViewById(R.id.movie_last_title);
        TextView movieTitleYear = (TextView) view.findViewById(R.id.movie_title_year);
        title.setVisibility(View.VISIBLE);
        TextView details = (TextView) view.findViewById(R.id.text_description);
        RatingBar stars = (RatingBar) view.findViewById(R.id.ratingbar);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frameRating);


        if (collection.hasTitle()) {
            String decodedTitle=AbstractActivity.translate(collection.getTitle());
            if (collection.hasMovieYear()){
                title.setText(decodedTitle);
                movieTitleYear.setVisibility(View.VISIBLE);
                movieTitleYear.setText(" (" + collection.getMovieYear() + ")");
            }else {
                title.setText(decodedTitle);
                movieTitleYear.setVisibility(View.GONE);
            }
            // The title view holds the decoded title without the year. For "The Long Road",
            // splitting on spaces gives 3 parts, so setSplitTitle arranges the title and
            // lastTitle. A one-word title such as "Heat" leaves lastTitle hidden.
            String titleSplit = title.getText().toString();
            String[] hit = titleSplit.split(" ");
            lastTitle.setVisibility(View.GONE);
            if (hit.length > 1) {
                UiUtils2.setSplitTitle(decodedTitle, hit, lastTitle, title);

            }

        }

        // A series gets the TV placeholder and no stars. Any other type gets the movie
        // placeholder, and stars only when a rating is set.
        if (collection.getContext() != CollectionType.SERIES) {
            thumb.setImageResource(DrawableIds.default_movie_87x130_70);
            float rating = ProgramUtils.parseStarRating(
                    collection.hasStarRating() ? collection.getStarRating().toString() : null);
            // A parsed rating of exactly 0 hides both the rating frame and the stars.
            if (rating != 0.0f) {
                frameLayout.setVisibility(View.VISIBLE);
                stars.setVisibility(View.VISIBLE);
                stars.setRating(rating);
            } else {
                frameLayout.setVisibility(View.GONE);
                stars.setVisibility(View.GONE);
            }
        } else {
            thumb.setImageResource(R.drawable.default_tv_200x150_70);
            frameLayout.setVisibility(View.GONE);
            stars.setVisibility(View.GONE);
        }


        List<Category> categories = collection.getItems();
        StringBuilder resultString = new StringBuilder();

        if (collection.hasTvRating()) {
            // Builds a line such as "TV-PG, R, Drama, " from the TV rating "pg", the MPAA rating
            // "r" and the first category label "Drama". Any part that is absent is skipped.
            resultString.append("TV-").append(collection.getTvRating().toString().toUpperCase()).append(", ");
        } else {
            resultString.append("");
        }

        if (collection.hasMpaaRating()) {
            resultString.append(collection.getMpaaRating().toString().toUpperCase()).append(", ");
        } else {
            resultString.append("");
        }

        if (!categories.isEmpty()) {
            Category category = categories.get(0);
            resultString.append(category.getLabel()).append(", ");
        }

        // Removes the trailing ", ". In "TV-PG, R, Drama, " the last comma is at 15 and the last
        // space at 16, so characters 15 to 16 are cut and the result is "TV-PG, R, Drama". When
        // nothing was appended, the details view keeps its layout state.
        if (resultString.length() > 1) {
            resultString.replace(resultString.lastIndexOf(","), resultString.lastIndexOf(" ") + 1, "");
            details.setVisibility(View.VISIBLE);
            details.setText(resultString.toString());
        }

        thumb.setVisibility(View.VISIBLE);
        // The ImageView is registered before the fetch starts, so setPoster can find it when the
        // bitmap arrives.
        posterCache.put(position, thumb);
        /**
         * Downloading image
         */
        File cacheDir = activity.getCacheDir();
        // The key carries the position, which lets the loaded image be routed back to this row
        // through setPoster.
        ContentArtworkItem cacheKey = new ContentArtworkItem(cacheDir, position, collection);
        ImageLoader imageEngine = activity.onStepCancelled();
        // Without a loader no fetch is made, and the placeholder image stays.
        if (imageEngine != null) {
            imageEngine.fetch(cacheKey);
        }
    }

    /**
     * Returns the collection's token, not its display title.
     */
    public String getTitle(int i){
        return items.get(i).getToken();
    }
    public void clearCaches() {
        if (posterCache != null && !posterCache.isEmpty()) {
            posterCache.clear();
        }
        if (viewCache != null && !viewCache.isEmpty()) {
            viewCache.clear();
        }
    }

    /**
     * Does nothing if the cache is empty or holds no view for the position, as after clearCaches.
     * In that case the bitmap is dropped.
     */
    public final void setPoster(Bitmap poster, int position) {
        if (posterCache != null && !posterCache.isEmpty()) {
            ImageView iv = posterCache.get(position);
            if (iv != null) {
                iv.setImageBitmap(poster);
                iv.setVisibility(View.VISIBLE);
            }
        }
    }

}
