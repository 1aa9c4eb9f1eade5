/*
 * Opens GuideContentActivity for a tapped guide row with request code 10. It passes the adapter's
 * selected date, body id and channel filter plus this listener's channel index, and sets
 * GuideActivity.initialized, which binding a row clears.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.guide.GuideActivity;
import com.jaltetec.android.view.guide.GuideContentActivity;

class GuideItemClickListener implements View.OnClickListener {
	final GuideGridAdapter adapter;
	final int position;
	
	GuideItemClickListener(GuideGridAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}


	@Override
	public void onClick(View v) {
		GuideActivity.initialized = true;		
				Intent intent = new Intent(adapter.activity, GuideContentActivity.class);				
				intent.putExtra("SCHEDULE_TIME", adapter.getCurrentDate());
				intent.putExtra("bodyId", adapter.getBodyId());
				intent.putExtra("channelFilterId", adapter.channelFilterId);
				intent.putExtra("position", position);
				intent.putExtra("ITEM_CLICKED", "ITEM_CLICKED");
				adapter.activity.startActivityForResult(intent, 10);
	}
}
