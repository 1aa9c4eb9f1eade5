/*
 * Supplies one list row per mix mapping, showing the child mix's decoded title, a translated
 * subtitle looked up by row position, and an icon loaded from the child mix's first image URL
 * through loadImage. The context, application, mapping list and subtitle map all come from the
 * constructor and are read on every getView. The lists are stored by reference, so the caller's
 * later changes appear at the next layout. A mapping with no child mix yields a row holding only
 * the layout's own content.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvatro.android.view.URLImageView;
import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.AbstractActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

public class BrowseAdapter extends BaseAdapter {

    private  List<MixMapping> mixes;
    private Context context;
    /**
     * Keyed by list position, not by mix. The constructor always replaces this initial empty map
     * with its argument, which may be null.
     */
    private Map<Integer, String> subtitles = new HashMap<Integer, String>();
    private TivoApplication application ;

    public BrowseAdapter(final Context context, final TivoApplication application, final List<MixMapping> mixes, final Map<Integer, String> subtitles) {
        this.subtitles = subtitles;
        this.context = context;
        this.mixes = mixes;
        this.application = application;
    }

    @Override
    public int getCount() {
        return mixes.size();
    }

    @Override
    public Object getItem(final int position) {
        return mixes.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Stays null when the child mix has no images, so loadImage is then called with a null
        // link.
        String link = null;
        final MixMapping item = mixes.get(position);

        // A new row is inflated on every call and convertView is not reused, so no earlier row
        // state needs resetting.
        final View row = View.inflate(this.context, R.layout.browse_content, null);

        final ImageView icon = (ImageView) row.findViewById(R.id.icon_content);
        final TextView title = (TextView) row.findViewById(R.id.text_content);
        final TextView subTitle = (TextView) row.findViewById(R.id.title_collection);
        final Mix details = item.getChildMix();
        if (details != null) {
            final String text = UiUtils.decodeHtmlText(details.getTitle());

            final ArrayList<Image> images = details.getImages();
            if (!images.isEmpty()) {
                link = images.get(0).getImageUrl();
            }
            title.setText(text);
            
            // Example: with subtitles {0: "Movies"}, row 0 gets the translated subtitle and row 1
            // keeps the layout's default text.
            if (subtitles != null && subtitles.size() != 0) {
                String subTitleName = subtitles.get(position);
                if (subTitleName != null && subTitleName.length() != 0) {
                    // Removes every occurrence of this single character before the text is
                    // translated.
                    subTitleName = subTitleName.replaceAll(new Character('Â').toString(), "");
                    subTitle.setText(AbstractActivity.translate(subTitleName));
                }
            }
            
            // 110 is passed as the maximum bitmap size, and the top-picks icon shows until a
            // bitmap replaces it.
            loadImage(link, icon, Integer.valueOf(R.drawable.icon_top_picks), 110);
        }
        
        
        return row;
    }

    /**
     * Shows the placeholder first. A URLImageView then gets the link with its loaded and executed
     * flags cleared, and loading is left to that view. Any other ImageView gets a cached bitmap
     * when one exists, or else a BitmapLoadTask that writes into it.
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
            // If the task's executor refuses the job, the task is cancelled and the placeholder
            // stays.
            loadTask.cancel(true);
        }
    }

    public String getTitle(int position) {
        return mixes.get(position).getChildMixId();
    }

    public String getContentId(int position) {
        return mixes.get(position).getChildMix().getTitle();
    }
    
    /**
     * May return null, since getView allows for a mapping without a child mix.
     */
    public Mix getContent(int position) {
        return mixes.get(position).getChildMix();
    }
}
