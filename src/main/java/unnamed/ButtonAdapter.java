/*
 * Supplies one button per menu item held by HomeActivity. It reads the list afresh on every call,
 * so the count and labels follow the activity's current menu. Each button gets a
 * HomeMenuClickListener bound to its position. The GET_FROM item gets a grey background when
 * reconnecting is not allowed and the program is not new. Labels longer than 11 characters get a
 * 15sp font, with screen-dependent exceptions.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.jaltetec.android.R;
import com.jaltetec.android.view.home.HomeActivity;

/*
 * Adapter that shows a list of buttons for the menu items.
 */
public class ButtonAdapter extends BaseAdapter {
    Context context;
    final HomeActivity activity;

    public ButtonAdapter(HomeActivity activity, Context context) {
    	this.activity = activity;
        this.context = context;
    }

    public int getCount() {    	
        return HomeActivity.getMenuItems(activity).size(); 
    }
  
    public Object getItem(int position) {
    	// An out-of-range position yields an empty string instead of throwing; for example,
    	// position 5 with 5 menu items returns "".
    	return position < HomeActivity.getMenuItems(activity).size() ? HomeActivity.getMenuItems(activity).get(position) : "";
    }
  
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }
  
    // Inflate a button for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        // A fresh button is inflated for every position, so no label, listener, size or
        // background is carried over from a recycled convertView.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) activity.getLayoutInflater();
            v = vi.inflate(R.layout.generate_button, null);
            Button button = (Button) v.findViewById(R.id.control_generate_button);
            // A position past the end of the menu gets a bare inflated button with no label,
            // listener or sizing.
            if(position < HomeActivity.getMenuItems(activity).size()) {
            	button.setOnClickListener(new HomeMenuClickListener(activity, position));
            	button.setText(HomeActivity.getMenuItems(activity).get(position));
            	String _b_txt = HomeActivity.getMenuItems(activity).get(position);
            	// Matched by displayed text, so the grey styling depends on the menu label
            	// equalling the string resource exactly.
            	if(_b_txt.equals(activity.getString(ResourceIds.GET_FROM))) {
                	if(!activity.isReconnectAllowed() && HomeActivity.getProgram(activity) != null && !HomeActivity.getProgram(activity).isNew()) {
                		button.setBackgroundResource(R.drawable.tivo_button_grey);
                	}
                }
                // Labels longer than 11 characters get a smaller font (15sp), depending on the screen
                if (button != null){
	            	// On a 480x800 or 600x1024 screen the smaller font is applied only when
	            	// density is not medium; for example, a 14-character label on a 480x800
	            	// medium-density screen keeps its default size.
	            	if(activity.screenWidth == 480 && activity.screenHeight == 800) {
	                	if (HomeActivity.getDisplayMetrics(activity).densityDpi != DisplayMetrics.DENSITY_MEDIUM && _b_txt.length() > 11)
	                	button.setTextSize(15);
	                }
	            	else if(activity.screenWidth == 600 && activity.screenHeight == 1024) {
	                	if (HomeActivity.getDisplayMetrics(activity).densityDpi != DisplayMetrics.DENSITY_MEDIUM && _b_txt.length() > 11)
	                	button.setTextSize(15);
	                }
	            	else if(_b_txt.length() > 11) {
	            		button.setTextSize(15);
	            	}
            	}
            	else if(_b_txt.length() > 11) {
            		button.setTextSize(15);
            	}
            	// Every in-range button is centred, whatever its font size.
            	button.setGravity(Gravity.CENTER);
            }
        }
        return v;
    }
}
