package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * StreamingDeviceAdapter used to display a list of streaming devices; to save on resources
 * we save a ViewHolder which holds the views needed to fill in each row.
 * 
 */
public class StreamingDeviceAdapter extends BaseAdapter {

	/**
	 * Data members. 
	 */
	private LayoutInflater inflater;
	private Context context;
	private int layoutResId;
	private List<ServiceEntry> items;
	private final String selectedTsn;
	
    /**
     * Constructor for StreamingDeviceAdapter.
     * 
     * @param context         The parent context.
     * @param viewResourceId  The id of the layout to inflate.
     * @param serviceEntries  A list of ServiceEntry to use as the dataSet for the adapter.
     */
	public StreamingDeviceAdapter(Context context, int viewResourceId, List<ServiceEntry> serviceEntries) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.layoutResId = viewResourceId;
		this.items = serviceEntries;
		// The saved device is read once, when the adapter is built. Later preference changes show
		// only in a new adapter.
		this.selectedTsn = ApplicationPreferences.getSelectedStreamingDevice();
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
		// The view is null if we need to build a new row
        // get the current ServiceEntry at the passed in position
        final ServiceEntry entry = this.items.get(position);
		// A fresh holder is made on every call. For recycled rows it is replaced by the holder
		// stored in the row's tag.
		StreamingDeviceViewHolder holder = new StreamingDeviceViewHolder();
		if (convertView == null) {
			// Passing parent with false applies the list's layout params without attaching the
			// row. The ListView adds the row itself.
			convertView = this.inflater.inflate(this.layoutResId, parent, false);
			holder.nameView = (TextView) convertView.findViewById(ViewResourceIds.streamingDeviceNameTextView);
			holder.tsnView = (TextView) convertView.findViewById(ViewResourceIds.streamingDeviceTsnTextView);
			holder.statusView = (TextView) convertView.findViewById(ViewResourceIds.statusTextView);
			convertView.setTag(holder); 
		} else {
			holder = (StreamingDeviceViewHolder) convertView.getTag();
		}
			
		// fill in the row; the first entry is selected when no device was selected before
		if(entry != null) {
			holder.nameView.setText(entry.getTranscoder().getAlias());
			holder.tsnView.setText(this.context.getResources().getString(ResourceIds.TSN_NUMBER_STRING, TivoSeriesUtils.normalizeTsn(entry.getTranscoderName())));
			// The status text is always set, either to the selected label or to the EMPTY_STRING
			// resource, so a recycled row never keeps an old selection.
			holder.statusView.setText(TivoSeriesUtils.normalizeTsn(entry.getTranscoderName()).equals(this.selectedTsn) ? this.context.getResources().getString(ResourceIds.SELECTED) : this.context.getResources().getString(ResourceIds.EMPTY_STRING));
			// When the saved TSN equals the EMPTY_STRING resource, no device was chosen, so the
			// row at position 0 is shown as selected.
			if(this.selectedTsn.equals(this.context.getResources().getString(ResourceIds.EMPTY_STRING)) && position == 0) {
				holder.statusView.setText(this.context.getResources().getString(ResourceIds.SELECTED));
			}
		}
		
		return convertView;
	}
	
	@Override
	public boolean isEnabled(int position) {	
		// Every row is clickable.
		return true;		
	}
}
