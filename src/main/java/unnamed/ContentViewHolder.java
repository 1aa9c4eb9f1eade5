/*
 * Plain holder of one content row's views: title texts, icon, rating bar with its frame, and
 * description, all public.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class ContentViewHolder {
		
		public TextView lastTitle;
		public TextView title;
		public TextView titleYear;
		public ImageView icon;
		public RatingBar ratingBar;
		public TextView description;
		public FrameLayout ratingFrame;
}
