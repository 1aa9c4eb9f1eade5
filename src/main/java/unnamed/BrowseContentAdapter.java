/*
 * Builds browse rows for mix mappings, each showing a translated title and artwork. Mappings with
 * no title, or with a UI-transition leaf type, become empty rows. Artwork takes one of two paths:
 * images listed on the child mix load straight into the row icon, while mappings without images
 * are queued on an image loader whose handler later calls showBitmap with a position. The static
 * position-to-view map links the two paths, so every bound row view must be registered under the
 * position it currently shows. release cancels the loader's fetcher and then releases the loader.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvatro.android.view.URLImageView;
import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.browse.BrowseContentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

/**
 * Adapter for browse content rows. It keeps a position-to-view map so bitmaps that arrive later
 * through BrowseContentArtworkHandler can be drawn into the view now showing that position.
 */
public class BrowseContentAdapter extends BaseAdapter {

    /**
     * Static, so every instance shares it. Each constructor call replaces it with a new empty map,
     * which drops entries made by an earlier adapter.
     */
    private static Map<Integer, View>        viewsByPosition;

    private Context                          context;
    private List<MixMapping>                  items;
    private ImageLoader              imageLoader;

    /**
     * Inflated once and returned for every getView call that does not come from the list's layout
     * pass.
     */
    private LinearLayout                     template;

    public BrowseContentAdapter(final BrowseContentActivity context, final List<MixMapping> items) {
        this.context = context;
        this.items = items;
        final LayoutInflater inflater = LayoutInflater.from(context);
        template = (LinearLayout) inflater.inflate(R.layout.browse_content_adapter, null);
        viewsByPosition = new HashMap<Integer, View>();
        // The artwork handler holds this adapter so fetched bitmaps can be routed to showBitmap.
        // Both placeholder drawables passed here are the same TV default.
        imageLoader = ((ServiceHost) context.getApplication()).startRequest(context.getSubtitle(), R.drawable.default_tv_200x150_70,
                R.drawable.default_tv_200x150_70, new BrowseContentArtworkHandler(this));

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Created only to read the current call stack; it is never thrown.
        final RuntimeException exp = new RuntimeException();

        /*
         * Rows are only bound when the list calls in from its layout pass
         * (makeAndAddView); any other caller gets the template view.
         */
        boolean alreadyCalled = false;
        final StackTraceElement[] stackTraceElements = exp.getStackTrace();
        for (int i = 0; i < stackTraceElements.length && !alreadyCalled; i++) {
            final StackTraceElement stackTraceElement = stackTraceElements[i];
            alreadyCalled = alreadyCalled || "makeAndAddView".equals(stackTraceElement.getMethodName());
        }

        View emptyRow = null;
        if (!alreadyCalled) {
            return template;
        } else {

            final MixMapping item = items.get(position);

            ViewHolder holder = null;

            // A recycled view is reused only if it carries a holder and was not an empty row,
            // because empty rows were inflated from the empty_row layout. The reused view's icon
            // and text are reset so the previous row's content is not shown.
            if (convertView != null && convertView.getTag() != null && !((ViewHolder) convertView.getTag()).emptyRow) {
                holder = (ViewHolder) convertView.getTag();
                holder.icon.setImageResource(DrawableIds.default_tv_200x150_70);
                holder.text.setText("");
            } else {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.browse_content_adapter, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon_content);
                holder.text = (TextView) convertView.findViewById(R.id.text_content);

                holder.title = (TextView) convertView.findViewById(R.id.tittle_collection);
                // The collection title view is always hidden in this adapter.
                holder.title.setVisibility(View.GONE);

                holder.emptyRow = false;
                convertView.setTag(holder);
            }

            // Keeps at most one position per view by removing a recycled view from its old
            // position before storing it under the new one. Example: a view shown at position 3
            // and reused for position 10 loses its 3 entry, so a bitmap that arrives late for
            // position 3 finds no view instead of drawing into row 10.
            if (viewsByPosition.containsValue(convertView)) {
                Collection<View> values = viewsByPosition.values();
                values.remove(convertView);
            }

            viewsByPosition.put(position, convertView);
            String text;
            final Mix details = item.getChildMix();
            boolean isEmptyTab = false;
            if (details != null) {
                text = details.getTitle();

                if (details.hasLeafObjectType()) {
                    // A UI-transition leaf type or a null title makes the row empty, whatever the
                    // title holds.
                    if (details.getLeafObjectType().getId() == CommandCode.UI_TRANSITION.getId() || text == null) {
                        isEmptyTab = true;
                    } else {
                        text = AbstractActivity.translate(text);
                        holder.text.setText(text);
                        bindItem(position, item, holder, details);
                    }
                } else {
                    // Without a leaf type, only a null title makes the row empty.
                    if (text == null) {
                        isEmptyTab = true;
                    } else {
                        text = AbstractActivity.translate(text);
                        holder.text.setText(text);
                        bindItem(position, item, holder, details);
                    }
                }

                // The empty row gets the same holder, now flagged emptyRow, so a later call will
                // not reuse it as a content row.
                if (isEmptyTab) {
                    emptyRow = View.inflate(context, R.layout.empty_row, null);
                    holder.emptyRow = true;
                    emptyRow.setTag(holder);
                    convertView = emptyRow;
                }
            }

        }

        // When the mapping has no child mix, the reset recycled row or the freshly inflated row is
        // returned as it is.
        return convertView;
    }

    /**
     * Images listed in the details are loaded directly. Otherwise a mix-mapping fetch is queued,
     * and its bitmap reaches showBitmap through BrowseContentArtworkHandler.
     */
    private void bindItem(final int position, final MixMapping item, final ViewHolder holder, final Mix details) {
        final ArrayList<Image> images = details.getImages();
        if (images != null && images.size() != 0) {
            loadCandyBarIcon(holder.icon, "", images);
        } else {
            final MixMappingFetchWorkItem workItem = new MixMappingFetchWorkItem(context.getCacheDir(), items, item, position);
            imageLoader.fetch(workItem);
        }
    }

    /**
     * Picks the URL of the last image whose type is "candyBarIcon". It falls back to the first
     * image when no type matches or the match has a null or empty URL. Example: types [poster,
     * candyBarIcon A, candyBarIcon B] give B, and [poster, banner] give the poster's URL. link2 is
     * the starting value, so passing "" forces the fallback when nothing matches.
     */
    private void loadCandyBarIcon(final ImageView view, final String link2, final List<Image> images) {
        String link;
        if (!images.isEmpty()) {
            link = link2;
            for (final Image image : images) {
                if ("candyBarIcon".equals(image.getType())) {
                    link = image.getImageUrl();
                }
            }
            if (link == null || link.equals("")) {
                link = images.get(0).getImageUrl();
            }
            // 90 is passed as the maximum bitmap size.
            loadImage(link, view, Integer.valueOf(DrawableIds.default_tv_200x150_70), 90);
        }
    }

    /**
     * Shows the placeholder, then takes one of three paths: a URLImageView gets the link with its
     * loaded and executed flags cleared, a cached bitmap is set directly, or a BitmapLoadTask is
     * started. A rejected execution cancels the task and leaves the placeholder.
     */
    private void loadImage(final String link, final ImageView image, final Integer defaultImage, int poolSize) {
        final BitmapLoadTask loadTask = new BitmapLoadTask(this.context.getCacheDir(), image);
        try {
            loadTask.setMaxBitmapSize(poolSize);
            if (defaultImage != null) {
                image.setImageResource(defaultImage);
            }

            if (image instanceof URLImageView) {
                ((URLImageView) image).setLoaded(false);
                ((URLImageView) image).setExecuted(false);
                ((URLImageView) image).setLink(link);
            } else {
                if (loadTask.getCachedBitmap(link) == null) {
                    loadTask.execute(link);
                } else {
                    image.setImageBitmap(loadTask.getCachedBitmap(link));
                }
            }
        } catch (RejectedExecutionException e) {
            loadTask.cancel(true);
        }
    }

    /**
     * Draws a late-arriving bitmap into the view now registered for the position and makes the
     * icon visible. Nothing happens if that position has no view, for example after its view was
     * recycled to another position.
     */
    public final void showBitmap(final Bitmap bitmap, final int position) {
        if (viewsByPosition != null && !viewsByPosition.isEmpty()) {
            final View view =viewsByPosition.get(position);
            if (view != null) {
                
                final ViewHolder holder = (ViewHolder) view.getTag();
                holder.icon.setImageBitmap(bitmap);
                holder.icon.setVisibility(View.VISIBLE);
            }
            
        }
    }
    
    /**
     * Cancels the fetcher first, when there is one, and then releases the loader. Nothing happens
     * if no loader was started.
     */
    public void release(){
        if (this.imageLoader != null) {
            if (this.imageLoader.getFetcher() != null) {
                this.imageLoader.getFetcher().cancel();
            }
            
            this.imageLoader.release();
        }
    }

}
