package unnamed;

import android.widget.TextView;

/**
 * ViewHolder for the StreamingDeviceAdapter
 * 
 *
 */
class StreamingDeviceViewHolder {
	/**
	 * Views of one row, looked up once at inflation and kept in the row's tag.
	 */
	TextView nameView;
	TextView tsnView;
	TextView statusView;
}
