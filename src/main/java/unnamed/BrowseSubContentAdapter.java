/*
 * Binds a mixed list of browse items into rows of one layout, choosing a binder by each item's
 * runtime type. Each bound row is recorded under its position in a shared map, and recycleBitmap
 * looks the row up by position, so artwork lands only in the row still showing that item. getView
 * fills rows only when it is called from makeAndAddView; every other caller gets a blank
 * placeholder. setRawText turns off translation and artwork for rows bound afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.browse.BrowseSubContentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Browse list adapter that binds MixMapping, Content, Collection2 and Offer items into
 * browse_content_details rows and starts artwork fetches unless rawText is set.
 */
public class BrowseSubContentAdapter extends BaseAdapter {

	/**
	 * Maps each position to the row currently showing it, so fetched artwork finds its view. It is
	 * static: each new adapter replaces the map for all instances.
	 */
	private static Map<Integer, View> viewsByPosition;
	/**
	 * Supplies the cache directory for the artwork items and the artwork fetcher.
	 */
	private BrowseSubContentActivity activity;
	/**
	 * Held by reference, not copied; addItems appends to this same list, so the caller's list
	 * grows too.
	 */
	private List<JsonModel> items;
	/**
	 * Blank row returned for getView calls that do not come from makeAndAddView.
	 */
	private View inflatedView;
	/**
	 * Defaults to false, so rows are translated and fetch artwork until setRawText(true) is
	 * called.
	 */
	private boolean rawText = false;

	public BrowseSubContentAdapter(BrowseSubContentActivity subContentActivity,
			List<JsonModel> filteredItems) {
		activity = subContentActivity;
		items = filteredItems;
		// The placeholder is inflated once and reused, so every getView call from outside
		// makeAndAddView returns the same View instance.
		inflatedView = View.inflate(activity, R.layout.browse_content_details,
				null);
		viewsByPosition = new HashMap<Integer, View>();
	}

	public int getCount() {
		// Reads the shared items list directly, so items added through addItems are counted at
		// once.
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Ids are positions, so they shift when items change.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// check if in makeAndAddView
		StackTraceElement[] elements = new RuntimeException().getStackTrace();
		// A throwaway exception yields the current call stack. The loop stops at the first frame
		// named makeAndAddView and matches a method of that name in any class.
		boolean found = false;
		for (int i = 0; i < elements.length && !found; i++) {
			StackTraceElement element = elements[i];
			found = found
					|| "makeAndAddView".equals(element.getMethodName());
		}
		// A call from anywhere else returns the placeholder without touching items, so position is
		// not checked on that path.
		if (!found) {
			return inflatedView;
		}

		JsonModel item = items.get(position);
		
		ContentViewHolder viewHolder = null;
		// A recycled view without a tag is rebuilt as a new row.
		if (convertView == null || convertView.getTag() == null) {
			viewHolder = new ContentViewHolder();
			convertView = ViewGroup.inflate(activity,
					R.layout.browse_content_details, null);
			// The views are looked up once per new row and cached in the holder, so reused rows
			// skip findViewById.
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.icon_movie);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.movie_title);
			viewHolder.lastTitle = (TextView) convertView
					.findViewById(R.id.movie_last_title);
			viewHolder.titleYear = (TextView) convertView
					.findViewById(R.id.movie_title_year);
			// The title view is made visible once, when the row is built; later binds never hide
			// it.
			viewHolder.title.setVisibility(View.VISIBLE);
			viewHolder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.ratingbar);
			viewHolder.description = (TextView) convertView
					.findViewById(R.id.text_description);
			viewHolder.ratingFrame = (FrameLayout) convertView
					.findViewById(R.id.frameRating);
			// The holder is stored as the tag, and that is how reuse and recycleBitmap find the
			// child views.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ContentViewHolder) convertView.getTag();
			// A reused row is reset to the default image so the previous item's artwork does not
			// stay while the new one loads.
			viewHolder.icon.setImageResource(R.drawable.default_tv_200x150_70);
		}

		// A row view is kept under only one position. Its old entry is dropped first, so late
		// artwork for that position is not drawn into the reused row.
		if (viewsByPosition.containsValue(convertView)) {
			// values().remove drops only the first entry mapped to this view; since each view is
			// kept under one position, that is its whole entry.
			viewsByPosition.values().remove(convertView);
		}

		// Any row that was under this position before is overwritten, so artwork for the position
		// goes only to the current row.
		viewsByPosition.put(position, convertView);
		
		// MixMapping titles are limited to one line, ending with an ellipsis.
		if (item instanceof MixMapping) {
			MixMapping mapping = (MixMapping) item;
			bindCollectionItem(position, mapping, viewHolder);
			viewHolder.title.setSingleLine(true);
			viewHolder.title.setMaxLines(1);
			viewHolder.title.setEllipsize(TextUtils.TruncateAt.END);
		} else if (item instanceof Content) {
			Content contentItem = (Content) item;
			bindMovieItem(position, contentItem, viewHolder);
		} else if (item instanceof Collection2) {
			Collection2 collection = (Collection2) item;
			bindEpisodeItem(position, collection, viewHolder);
		} else if (item instanceof Offer) {
			Offer offer = (Offer) item;
			bindSeasonItem(position, offer, viewHolder);
		}
		
		// Items of any other type are not bound, so a new row keeps its inflated contents and a
		// reused row keeps what it last showed, apart from the default image.
		return convertView;
	}

	private void bindEpisodeItem(int position, Collection2 collection,
			ContentViewHolder viewHolder) {
		CollectionType collectionType = null;
		// The context is read only for complete collections; otherwise collectionType stays null
		// and a rating may be shown.
		if (collection.isComplete()) {
			collectionType = collection.getContext();
		}
		// The title is translated unless rawText is set; every binder makes the same choice.
		String contentTitle = rawText ? collection.getTitle() : AbstractActivity.translate(collection.getTitle());
		setTitleText(contentTitle, viewHolder);
		
		// When a year is present, the title is set again to the same text and the year is shown
		// beside it. setTitleText has already hidden the year field, so it stays hidden when there
		// is no year.
		if (collection.hasMovieYear()) {
			viewHolder.title.setText(contentTitle);
			viewHolder.titleYear.setText(" (" + collection.getMovieYear() + ")");
			viewHolder.titleYear.setVisibility(View.VISIBLE);
		}

		// Titles with more than one word are split between title and lastTitle; lastTitle is
		// hidden first so single-word titles leave it hidden.
		String temp[] = viewHolder.title.getText().toString().split(" ");
		viewHolder.lastTitle.setVisibility(View.GONE);
		// Example: a title reading "Big Movie" splits into two words and goes to setSplitTitle;
		// "Movie" alone gives one word, so title keeps the full text and lastTitle stays hidden.
		if (temp.length > 1) {
			UiUtils2.setSplitTitle(contentTitle, temp, viewHolder.lastTitle,
					viewHolder.title);
		}

		// Series collections show no rating.
		if (viewHolder.ratingBar != null) {
			// setRating(0) hides the stars first, so a reused row does not keep the previous
			// item's rating.
			setRating(0, viewHolder);
		}
		if (CollectionType.SERIES != collectionType) {
			if (viewHolder.ratingBar != null) {
				if (collection.hasStarRating()) {
					// The star rating reaches parseStarRating in its string form; a result of 0
					// leaves the stars hidden.
					float rating = ProgramUtils.parseStarRating(collection.getStarRating()
							.toString());
					setRating(rating, viewHolder);
				}
			}
		}

		viewHolder.icon.setVisibility(View.VISIBLE);
		if (!rawText) {
			// The fetch item records the position, which is the same key this row has in
			// viewsByPosition.
			ContentArtworkItem item = new ContentArtworkItem(
					activity.getCacheDir(), position, collection);
			// onStepCancelled supplies the artwork fetcher; if it returns null, no artwork is
			// fetched.
			ImageLoader fetcher = activity.onStepCancelled();
			if (fetcher != null) {
				fetcher.fetch(item);
			}
		}
		// Each present rating adds its text plus ", "; setDetailLine removes the final separator.
		StringBuilder metaText = new StringBuilder();
		// Example: a TV rating whose text is pg and an MPAA rating whose text is r build "TV-PG,
		// R, ", and setDetailLine then adds the category.
		if (collection.hasTvRating()) {
			metaText.append("TV-")
					.append(collection.getTvRating().toString().toUpperCase())
					.append(", ");
		}
		if (collection.hasMpaaRating()) {
			metaText.append(collection.getMpaaRating().toString().toUpperCase())
					.append(", ");
		}
		// setDetailLine calls isEmpty on this list, so getItems must not return null.
		ArrayList<Category> categories = collection.getItems();
		setDetailLine(metaText, categories, viewHolder);
	}

	/**
	 * Finishes the detail line: it appends the first category, strips the trailing separator and
	 * shows the text, translated unless rawText is set.
	 */
	private void setDetailLine(StringBuilder metaText,
			ArrayList<Category> categories, ContentViewHolder view) {
		// Only the first category label is used.
		if (!categories.isEmpty()) {
			metaText.append(categories.get(0).getLabel()).append(", ");
		}

		// Example: "TV-PG, Drama, " has its last comma at 12 and last space at 13, so replace(12,
		// 14) leaves "TV-PG, Drama". An empty builder is left unchanged.
		int firstCommaIndex = metaText.lastIndexOf(",");
		int spaceIndex = metaText.lastIndexOf(" ");
		// The length test skips the empty builder, where both indexes would be -1. A builder that
		// is not empty always ends in ", ", because every append adds that separator.
		if (metaText.length() > 1) {
			metaText.replace(firstCommaIndex, spaceIndex + 1, "");
		}
		view.description.setVisibility(View.VISIBLE);
		// The whole joined line is translated as one string, not part by part.
		view.description.setText((rawText ? metaText.toString() : AbstractActivity.translate(metaText.toString())));
	}

	/**
	 * Sets the title and hides the year field; binders that have a year show it again afterwards.
	 */
	private void setTitleText(String tileText, ContentViewHolder view) {
		view.title.setText(tileText);
		view.titleYear.setVisibility(View.GONE);
	}

	private void bindMovieItem(int position, Content movie,
			ContentViewHolder viewHolder) {
		String contentTitle = rawText ? movie.getTitle() : AbstractActivity.translate(movie.getTitle());
		setTitleText(contentTitle, viewHolder);

		if (movie.hasMovieYear()) {
			viewHolder.title.setText(contentTitle);
			viewHolder.titleYear.setVisibility(View.VISIBLE);
			viewHolder.titleYear.setText(" (" + movie.getMovieYear() + ")");
		}

		String temp[] = viewHolder.title.getText().toString().split(" ");
		viewHolder.lastTitle.setVisibility(View.GONE);

		if (temp.length > 1) {
			UiUtils2.setSplitTitle(contentTitle, temp, viewHolder.lastTitle,
					viewHolder.title);
		}

		// When there is no star rating, null is parsed.
		if (movie.getContext() != CollectionType.SERIES) {
			// Unlike the collection binder, the series check here reads the context even for
			// incomplete items.
			setRating(
					ProgramUtils.parseStarRating(movie.hasStarRating() ? movie
							.getStarRating().toString() : null), viewHolder);
		}

		viewHolder.icon.setVisibility(View.VISIBLE);
		if (!rawText) {
			MovieFile item = new MovieFile(activity.getCacheDir(),
					movie, position);
			ImageLoader fetcher = activity.onStepCancelled();
			if (fetcher != null) {
				fetcher.fetch(item);
			}
		}
		StringBuilder metaText = new StringBuilder();
		if (movie.hasTvRating()) {
			metaText.append("TV-")
					.append(movie.getTvRating().toString().toUpperCase())
					.append(", ");
		} else {
			metaText.append("");
		}
		if (movie.hasMpaaRating()) {
			metaText.append(movie.getMpaaRating().toString().toUpperCase())
					.append(", ");
		} else {
			metaText.append("");
		}
		ArrayList<Category> categories = movie.getItems();
		setDetailLine(metaText, categories, viewHolder);
	}

	private void bindSeasonItem(int position, Offer offer,
			ContentViewHolder viewHolder) {
		String collectionType = null;
		if (offer.isComplete()) {
			collectionType = offer.getContext().toString().trim();
		}
		String contentTitle = rawText ? offer.getTitle() : AbstractActivity.translate(offer.getTitle());
		setTitleText(contentTitle, viewHolder);
		
		// The season number is shown in the year field, for example " (3)".
		if (offer.hasSeasonNumber()) {
			viewHolder.title.setText(contentTitle);
			viewHolder.titleYear.setVisibility(View.VISIBLE);
			viewHolder.titleYear
					.setText(" (" + offer.getSeasonNumber() + ")");
		}

		String temp[] = viewHolder.title.getText().toString().split(" ");
		viewHolder.lastTitle.setVisibility(View.GONE);
		if (temp.length > 1) {
			UiUtils2.setSplitTitle(contentTitle, temp, viewHolder.lastTitle,
					viewHolder.title);
		}

		// Here too the series check reads the context whether or not the offer is complete.
		if (CollectionType.SERIES != offer.getContext()) {
			setRating(
					ProgramUtils.parseStarRating(offer.hasStarRating() ? offer
							.getStarRating().toString() : null), viewHolder);
		}

		viewHolder.icon.setVisibility(View.VISIBLE);
		if (!rawText) {
			MovieFetchWorkItem item = new MovieFetchWorkItem(
					activity.getCacheDir(), position, offer);
			ImageLoader fetcher = activity.onStepCancelled();
			if (fetcher != null) {
				fetcher.fetch(item);
			}
		}
		StringBuilder metaText = new StringBuilder();
		if (offer.hasTvRating()) {
			metaText.append("TV-")
					.append(offer.getTvRating().toString().toUpperCase())
					.append(", ");
		} else {
			metaText.append("");
		}
		if (offer.hasMpaaRating()) {
			metaText.append(offer.getMpaaRating().toString().toUpperCase())
					.append(", ");
		} else {
			metaText.append("");
		}
		
		ArrayList<Category> categories = offer.getItems();
		setDetailLine(metaText, categories, viewHolder);
	}

	/**
	 * The rating frame and bar are hidden first and shown again only for a non-zero rating.
	 */
	private void setRating(float parseStarRating, ContentViewHolder viewHolder) {
		viewHolder.ratingFrame.setVisibility(View.GONE);
		viewHolder.ratingBar.setVisibility(View.GONE);
		if (parseStarRating != 0) {
			viewHolder.ratingFrame.setVisibility(View.VISIBLE);
			viewHolder.ratingBar.setVisibility(View.VISIBLE);
			viewHolder.ratingBar.setRating(parseStarRating);
		}
	}

	private void bindCollectionItem(int position, MixMapping mapping,
			ContentViewHolder viewHolder) {
		// MixMapping rows set only the icon and the child mix title; the year, second title line,
		// rating and description views are hidden.
		Mix mix = mapping.getChildMix();
		viewHolder.titleYear.setVisibility(View.GONE);
		viewHolder.lastTitle.setVisibility(View.GONE);
		setRating(0, viewHolder);
		viewHolder.description.setVisibility(View.GONE);
		viewHolder.icon.setVisibility(View.VISIBLE);
		if (!rawText) {
			MixMappingFetchWorkItem item = new MixMappingFetchWorkItem(
					activity.getCacheDir(), null, mapping, position);
			ImageLoader fetcher = activity.onStepCancelled();
			if (fetcher != null) {
				fetcher.fetch(item);
			}
		}
		// The title text comes from the child mix rather than from the mapping itself.
		viewHolder.title.setText((rawText ? mix.getTitle() : AbstractActivity.translate(mix.getTitle())));
	}

	
	public void addItems(List<JsonModel> filteredItems) {
		// New items are appended after the existing ones, and the list is refreshed.
		items.addAll(items.size(), filteredItems);
		// Appending leaves the positions of the existing items unchanged, so rows already recorded
		// in viewsByPosition stay keyed correctly.
		notifyDataSetChanged();
	}
	
	/**
	 * Empties the shared map, so artwork that arrives afterwards finds no row and is not drawn.
	 */
	public void clearViews() {
		if (viewsByPosition != null && !viewsByPosition.isEmpty()) {
			viewsByPosition.clear();
		}
	}

	/**
	 * Draws into the row mapped to this position, if there is one. The bitmap is recycled only
	 * after scaleBitmapInto returns true, so callers must not use it afterwards.
	 */
	public final void recycleBitmap(Bitmap bitmap, int position) {

		// The null check covers calls made before any adapter has been built, while the static map
		// is still null.
		if (viewsByPosition != null && !viewsByPosition.isEmpty()) {
			View v = viewsByPosition.get(position);
			if (v != null) {
				ContentViewHolder viewHolder = (ContentViewHolder) v.getTag();
				ImageView imageView = viewHolder.icon;
				// If scaleBitmapInto returns false, the bitmap is not recycled here; a missing row
				// also leaves it untouched.
				if (ViewUtils.scaleBitmapInto(bitmap, imageView)) {
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}
		}
	}


	/**
	 * When true, titles and detail lines are not translated and no artwork is fetched; this
	 * affects later getView calls.
	 */
	public void setRawText(boolean rawText) {
		this.rawText = rawText;
	}
}
