/*
 * Holds the name and status views of one DVR row so DvrListAdapter can refill a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder for the DvrListAdapter
 * 
 * 
 */
public class ListItemViewHolder {
	
	private TextView nameView;
	private ImageView statusIcon;
	
	public ListItemViewHolder(final TextView nameView, final ImageView statusView) {
		this.nameView = nameView;
		this.statusIcon = statusView;
	}

	public TextView getNameView() {
		return this.nameView;
	}
	
	public ImageView getStatusIcon() {
		return this.statusIcon;
	}
}
