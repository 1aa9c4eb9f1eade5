package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The holder for the content of the todolist_content layout
 *
 */
class ToDoItemHolder {
		ImageView signIcon;
		TextView titleView;
		TextView channelNumberView;
		TextView channelView;
		TextView dayView;//displays the day of week eg: Monday
		TextView dateView;//displays the date eg: 08/21
		TextView timeView;
		CheckBox selectionBox;
		ImageView newIcon;
		ImageView hdIcon;
		LinearLayout lineOneView;
		LinearLayout lineTwoView;
		LinearLayout progressBarView;
	}
