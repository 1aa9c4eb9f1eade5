/*
 * Base list adapter that must be set up with init before use: init stores the context and listener
 * and builds a ListImageDownloader on the context's cache directory. Its own item methods report
 * an empty list, and each data-set change first zeroes the item counters.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Base adapter that holds an image downloader for its list items.
 *
 */
public class ImageCachingAdapter extends BaseAdapter {
	
	/**
	 * Item counters; resetCounts sets both back to zero, and notifyDataSetChanged calls it before
	 * notifying.
	 */
	protected int totalItems;
    protected int visibleItems;
    protected ListImageDownloader imageDownloader;
    private Context context;

    private DataSetChangeListener listener;
    protected boolean loaded = true;
    
    private Set<String> pendingKeys = new HashSet<String>();

    public void init(Context context, DataSetChangeListener listener) {
    	this.context = context;
    	this.loaded = true;
    	this.listener = listener;
    	// The downloader notifies this same listener once its pending urls are drained.
    	this.imageDownloader = new ListImageDownloader(context.getCacheDir(), listener);
    }

    /** {@inheritDoc} */
	@Override
	public int getCount() {
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/** {@inheritDoc} */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	public void resetCounts() {
        this.totalItems = 0;
        this.visibleItems = 0;
    }

    @Override
    public void notifyDataSetChanged() {
        resetCounts();
        super.notifyDataSetChanged();
    }
}
