/*
 * Supplies one list row per episode. Each row shows the quoted subtitle or title, an
 * episode-number label and, when known, the first air date.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltetec.android.R;

import java.util.List;

public class EpisodeDetailsAdapter extends BaseAdapter {

	
    private Context context;
    private List<Content> episodes;
    
    public EpisodeDetailsAdapter(Context context, List<Content> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        return episodes.size();
    }

    @Override
    public Object getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * A fresh row is inflated on every call; lastView is not reused.
     */
    @Override
    public View getView(int position, View lastView, ViewGroup parent) {
    	
    	final Content episode = episodes.get(position);
    	
    	View view = View.inflate(context, R.layout.episode_content_details, null);
    	
        TextView episodeTitle = (TextView) view.findViewById(R.id.episode_details_content);
        TextView episodeNumber = (TextView) view.findViewById(R.id.episode_details_number);
        TextView seasonAired = (TextView) view.findViewById(R.id.episode_details_date);
        
        
        
        String title = null;
        // The subtitle is preferred over the title; either way the text is wrapped in double
        // quotes, e.g. a subtitle Pilot shows as "Pilot".
        if (episode.hasSubtitle()) {
            title = episode.getSubtitle();
            title = "\""+title+"\"";
            episodeTitle.setText(title);
        } else {
            title = episode.getTitle();
            title = "\""+title+"\"";
            episodeTitle.setText(title);
        }
        // Only the first episode number is used: "%s" in the label is replaced by it, so numbers
        // [5, 6] give the label with 5. An empty list makes get(0) throw.
        String epString = context.getString(ResourceIds.EP_STRING).replace("%s", String.valueOf(episode.getEpisodeNums().get(0)));


		episodeNumber.setText(epString+"");

        // Without an original air date, the date view keeps whatever text the layout gives it.
        if (episode.hasOriginalAirdate()) {
        	
        	
        	// The air date is formatted as a UTC date before it replaces "%s" in the first-aired
        	// label.
        	String date = DateTimeUtils.formatUtcDate(episode.getOriginalAirdate());
        	String aired = context.getString(ResourceIds.FIRST_AIRED_STRING).replace("%s", date);
        	seasonAired.setText(aired+" ");
		}
        
        
        
        
	return view;
        
    }

	
	
}
