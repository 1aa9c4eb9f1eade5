/*
 * Highlights a touched guide view with action_menu_focus on down and move. On up it clears the
 * background and selects the Integer position from the view's tag in the guide's list. It then
 * records the first visible row as the top channel and the clamped position as the last channel.
 * Returning false leaves the event to other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideActivity;

public class GuideTouchListener  implements View.OnTouchListener{

	  final GuideActivity activity;
	  
	public GuideTouchListener(GuideActivity activity,SchedulePickerClickListener listener) {
		this(activity); 
	}

	private GuideTouchListener(GuideActivity activity) {
		this.activity=activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		
			if (MotionEvent.ACTION_UP == e.getAction()) {
				v.setBackgroundColor(0);
				Integer position = (Integer)v.getTag();
				GuideActivity.getListView(activity).setSelected(true);
				GuideActivity.getListView(activity).setSelection(position);
				GuideActivity.setTopChannel(activity, GuideActivity.getListView(activity).getFirstVisiblePosition());
				GuideActivity.setLastChannel(activity, GuideActivity.clampIndexOf(activity, position.intValue()));
			} 
			else if(e.getAction() == MotionEvent.ACTION_DOWN){
				v.setBackgroundResource(R.drawable.action_menu_focus);
			}
			else if (MotionEvent.ACTION_MOVE == e.getAction()) {
				v.setBackgroundResource(R.drawable.action_menu_focus);
			}
			
		return false;
	}

}
