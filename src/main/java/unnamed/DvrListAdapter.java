package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * DvrListAdapter used to display a list of DVRs; to save on resources we save a ViewHolder
 * which holds the views needed to fill in each row.
 *
 */
public class DvrListAdapter extends BaseAdapter {

	/**
	 * Data members. 
	 */
	private LayoutInflater inflater;
	private int layoutResId;
	private List<ServiceEntry> items;
	
    /**
     * Constructor for DvrListAdapter.
     * 
     * @param context        The parent context.
     * @param layoutId       The id of the layout to inflate.
     * @param serviceEntries A list of ServiceEntry to use as the dataSet for the adapter.
     */
	public DvrListAdapter(Context context, int layoutId, List<ServiceEntry> serviceEntries) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.layoutResId = layoutId;
		// The adapter keeps this list by reference. getCount, getItemAt and getView all read it
		// directly.
		this.items = serviceEntries;
	}
	
    /**
     * Returns the number of items in the dataset to be displayed.
     * 
     * @return  List of ServiceEntry size.
     */
    @Override
	public int getCount() {
		return this.items.size();
	}

    /**
     * Returns the List element (ServiceEntry) at the specified position.
     * 
     * @param position    Index to get the ServiceEntry from.
     * @return            ServiceEntry from dataset.
     */
	public ServiceEntry getItemAt(int position) {
        return this.items.get(position);
    }

	/**
     * Returns the id of the item at the specified position, always 0.
     * 
     * @param position    Index to get the ServiceEntry from.
     * @return            Always 0.
     */
    @Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart. hasStableIds must stay false.
		return 0;
	}

	/**
     * Returns the List element (ServiceEntry) at the specified position as an Object.
     * Needed by BaseAdapter.
     * 
     * @param position    Index to get the ServiceEntry from.
     * @return            ServiceEntry from dataset, cast as an Object.
     */
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
    
    /**
     * This is the main function of the adapter, return the view to use for each row.
     * 
     * @see android.widget.ListAdapter#getView(int, android.view.View, android.view.ViewGroup) 
     * @return  View to display in this list row.
     */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // get the current ServiceEntry at the passed in position
		ServiceEntry entry = this.items.get(position);
			
		TextView nameTextView;
		ImageView statusIconImageView;
		
		// The view is null if we need to build a new row
		if (convertView == null) {
			// A new row looks up its two views once and keeps them in a ListItemViewHolder tag.
			// Recycled rows read them back from that tag. A recycled view with any other tag would
			// fail the cast. With a null root, the row's root layout_ attributes are not applied
			// from the list.
			convertView = this.inflater.inflate(this.layoutResId, null);
			nameTextView = (TextView) convertView.findViewById(ViewResourceIds.textViewFriendlyName);
			statusIconImageView = (ImageView) convertView.findViewById(ViewResourceIds.imageViewStatus);

			// Add the ViewHolder tag to the view so that we can reference it later without doing another findById()
			convertView.setTag(new ListItemViewHolder(nameTextView, statusIconImageView));
		} else {
			// grab the previously saved ViewHolder from the tag of the recycled view
			ListItemViewHolder holder = (ListItemViewHolder) convertView.getTag();
			nameTextView = holder.getNameView();
			statusIconImageView = holder.getStatusIcon();
		}

		// fill in the row
		nameTextView.setText(entry.getTranscoder().getAlias());
		// Both the icon and the text colour are set in each branch. Otherwise a recycled row would
		// keep the previous row's look.
		if(TivoSeriesUtils.isCompatibleTcd(entry.getTranscoderName())) {
			statusIconImageView.setImageResource(DrawableIds.arrow_dvr_list);
			nameTextView.setTextColor(Color.WHITE);
		} else {
			statusIconImageView.setImageResource(DrawableIds.info_dvr_list);
			nameTextView.setTextColor(Color.GRAY);
		}
		return convertView;
	}
	
	// all items are enabled
	@Override
	public boolean isEnabled(int position) {	
		// Incompatible DVRs stay clickable too. DvrSelectionItemClickListener is what handles
		// them.
		return true;		
	}
}
