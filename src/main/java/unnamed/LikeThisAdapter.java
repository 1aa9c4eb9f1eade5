/*
 * Shows related collections in a list with one row view per position. Each row has a translated
 * title split over two text views, an optional year, a grey HTML description and artwork fetched
 * in the background. A row is inflated and bound once and then kept in a map keyed by position, so
 * later getView calls return that same view and ignore convertView. Each row's ImageView is also
 * kept by position, so applyBitmap can place artwork when the loader delivers it. Both maps are
 * static: every new adapter replaces them, and clearCaches empties them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.info.LikeThisActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeThisAdapter extends BaseAdapter {
    private List<Collection2> items;
    private LikeThisActivity activity;
    private static Map<Integer, ImageView> imageViews;
    private static Map<Integer, View> inflatedViews;

    public LikeThisAdapter(LikeThisActivity activity, List<Collection2> items) {
        this.activity = activity;
        this.items = items;
        // The item count serves only as the starting capacity. Building another adapter drops
        // every entry an earlier one stored.
        imageViews = new HashMap<Integer, ImageView>(items.size());
        inflatedViews = new HashMap<Integer, View>(items.size());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Collection2 currentCollection = items.get(position);

        View itemView;
        // A cached row is never bound again, so changes to an item after it is first shown stay
        // hidden until clearCaches runs.
        if (inflatedViews.containsKey(position)) {
            itemView = inflatedViews.get(position);
        } else {
            itemView = View.inflate(activity, R.layout.browse_content_details, null);
            bindItemView(position, currentCollection, itemView);
            inflatedViews.put(position, itemView);
        }
        return itemView;
    }

    private void bindItemView(int position, Collection2 currentItem, View itemView) {
        ImageView iv = (ImageView) itemView.findViewById(R.id.icon_movie);
        TextView front_movie_title = (TextView) itemView.findViewById(R.id.movie_title);
        TextView last_movie_title = (TextView) itemView.findViewById(R.id.movie_last_title);
        TextView movie_title_year = (TextView) itemView.findViewById(R.id.movie_title_year);
        front_movie_title.setVisibility(View.VISIBLE);

        TextView descriptionText = (TextView) itemView.findViewById(R.id.text_description);


        String movieTitle = AbstractActivity.translate(currentItem.getTitle());

        if (currentItem.hasMovieYear()) {
            front_movie_title.setText(movieTitle);
            movie_title_year.setVisibility(View.VISIBLE);
            movie_title_year.setText(" (" + currentItem.getMovieYear() + ")");
        } else {
            front_movie_title.setText(movieTitle);
            movie_title_year.setVisibility(View.GONE);
        }

        // Splits the text now on screen, which equals movieTitle. A one-word title stays in the
        // front view alone, because the last-title view was just hidden.
        String[] movieTitleStringSplit = front_movie_title.getText().toString().split(" ");
        last_movie_title.setVisibility(View.GONE);
        if (movieTitleStringSplit.length > 1) {
            UiUtils2.setSplitTitle(movieTitle, movieTitleStringSplit, last_movie_title, front_movie_title);
        }

        descriptionText.setText(Html.fromHtml(buildDescription(currentItem).toString()));
        // An empty description leaves the view with the visibility its layout gives it.
        if (descriptionText.getText().length() != 0) descriptionText.setVisibility(View.VISIBLE);


        // The image view is registered before the fetch starts, so a bitmap returned for this
        // position can find its view.
        imageViews.put(position, iv);
        ContentArtworkItem ai = new ContentArtworkItem(activity.getCacheDir(), position, currentItem);
        // When refreshDiskUsage returns no loader, no artwork is requested for this row.
        ImageLoader engine = activity.refreshDiskUsage();
        if (engine != null)
            engine.fetch(ai);

    }

    /**
     * Joins the TV rating, MPAA rating, first category label and, for series only, the year, each
     * followed by ", ". It then removes the final separator and wraps the result in grey font
     * markup. For example, TV rating pg, no MPAA rating and category Drama build "TV-PG, Drama, ",
     * which becomes "TV-PG, Drama". With nothing to add it returns an empty buffer.
     */
    private StringBuffer buildDescription(Collection2 currentSeries) {
        StringBuilder builder = new StringBuilder();
        if (currentSeries.hasTvRating()) {
            builder.append("TV-").append(currentSeries.getTvRating().toString().toUpperCase()).append(", ");
        } else {
            builder.append("");
        }
        if (currentSeries.hasMpaaRating()) {
            builder.append(currentSeries.getMpaaRating().toString().toUpperCase()).append(", ");
        } else {
            builder.append("");
        }
        ArrayList<Category> categories = currentSeries.getItems();
        if (!categories.isEmpty()) {
            builder.append(categories.get(0).getLabel()).append(", ");
        }
        if (currentSeries.hasMovieYear() && currentSeries.getContext() == CollectionType.SERIES) {
            builder.append(currentSeries.getMovieYear()).append(", ");
        }
        StringBuffer formattedYear = new StringBuffer();
        // Every appended part ends with ", ", so a length above 1 means at least one part was
        // added.
        if (builder.length() > 1) {
            // Removes from the last comma through the trailing space, dropping only the final ",
            // ".
            builder.replace(builder.lastIndexOf(","), builder.lastIndexOf(" ") + 1, "");

            formattedYear.append(String.format("<font color= '#7F868B'><font size='10'> %s </font></font>", builder.toString()));
        }
        return formattedYear;

    }

    /**
     * Returns the item's token rather than its title. The item click listener sends this value as
     * the collection id.
     */
    public String getItemTitle(int position) {
        return items.get(position).getToken();
    }

    /**
     * Empties the shared position maps, so the next getView inflates and binds each row again.
     */
    public void clearCaches() {
        if (imageViews != null && !imageViews.isEmpty()) {
            imageViews.clear();
        }
        if (inflatedViews != null && !inflatedViews.isEmpty())
            inflatedViews.clear();
    }

    /**
     * Scales the bitmap into the view kept for this position and recycles the source bitmap only
     * when ViewUtils.scaleBitmapInto returns true. If no view is kept or scaling returns false,
     * the bitmap is not recycled here.
     */
    public final void applyBitmap(Bitmap bm, final int position) {
        if (imageViews != null && !imageViews.isEmpty()) {
            ImageView iv = imageViews.get(position);
            if (iv != null && ViewUtils.scaleBitmapInto(bm, iv)) {
                if (bm != null && !bm.isRecycled()) {
                    bm.recycle();
                }
            }
        }
    }

}
