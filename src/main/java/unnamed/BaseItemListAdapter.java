package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter extended to display the device list.
 */
public abstract class BaseItemListAdapter extends BaseAdapter {

	/**
	 * Data members. 
	 */
	protected List<ServiceEntry> items;
	protected Context context;
	
    /**
     * Constructor.
     * 
     * @param parentContext     Activity context.
     */
	public BaseItemListAdapter(Context parentContext) {
		super();
		this.context = parentContext;
		// The list reference is fetched once here. getCount and getItemAt read whatever that same
		// reference holds later.
		this.items = DeviceManager.getInstance().getDeviceList2();
	}
	
    /**
     * Returns the number of items in the dataset to be displayed.
     * 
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
        // A position outside 0..size-1 throws IndexOutOfBoundsException from List.get.
        return this.items.get(position);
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
}
