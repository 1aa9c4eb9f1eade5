/*
 * Supplies one list row per season group and lets the click listener read a season's number, token
 * and title by position. Each row shows the season number, the episode count and the first-aired
 * year, all taken from the group's example content. Groups without a season number or episode
 * numbers get an empty row instead.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetec.android.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SeasonAdapter extends BaseAdapter {

    /**
     * Shared by every adapter instance; yearFormat reduces an air date to its four-digit year.
     */
    private static DateFormat yearFormat = new SimpleDateFormat("yyyy");
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
    /**
     * Holds the last row built by getView; each call overwrites it.
     */
    private View view;
    private Context context;
    private List<ContentGroup> seasons;
    
    public SeasonAdapter(Context context, List<ContentGroup> episodes) {
        this.context = context;
        this.seasons = episodes;
    }

    @Override
    public int getCount() {
        return seasons.size();
    }

    @Override
    public Object getItem(int position) {
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * Read from the group's example content, so the position must be in range and the example
     * present.
     */
    public int getSeasonNumber(int position){
    	
    	return seasons.get(position).getExample().getSeasonNumber();
    }
    
    /**
     * The collection id is the example's token.
     */
    public String getCollectionId(int position){
    	return seasons.get(position).getExample().getToken();
    }
    
    public String getCollectionTitle(int position){
    	return seasons.get(position).getExample().getTitle();
    }

    @Override
    public View getView(int position, View lastView, ViewGroup parent) {
    	
    	final ContentGroup episode = seasons.get(position);
    	
    	// A season row needs a season number and a non-empty episode-number list; any other group
    	// gets the empty_row layout but still counts in getCount.
    	if( episode.getExample().hasSeasonNumber() && episode.getExample().getEpisodeNums() != null && !episode.getExample().getEpisodeNums().isEmpty()) {
	    	
	    	view = View.inflate(context, R.layout.episode_content, null);
	    	
	    	TextView episodeNumber = (TextView)view.findViewById(R.id.episode_content);
	    	// "%d" in the label is replaced by the season number, e.g. season 4 gives the label
	    	// with 4.
	    	final String seasonNumberString = context.getString(ResourceIds.SEASON_NUMBER_TWO).replace("%d", episode.getExample().getSeasonNumber()+"");
	    	episodeNumber.setText( seasonNumberString);
	    	
	    	// The same group is passed twice, once as the season and once as the source of the
	    	// first-aired year.
	    	bindSeasonDetails(view, episode, episode);
    	}else{
    		view = View.inflate(context, R.layout.empty_row, null);
    	}
        return view;
    }

	private void bindSeasonDetails(View view, ContentGroup episode, ContentGroup firstEpisode){
		
        // The row's loading bar is hidden and its detail row shown before any text is filled in.
        LinearLayout progressBar = (LinearLayout)view.findViewById(R.id.season_progress_bar);
        progressBar.setVisibility(View.GONE);
        
        LinearLayout details = (LinearLayout)view.findViewById(R.id.episode_content_detail_row);
        details.setVisibility(View.VISIBLE);
        TextView totalEpisodes = (TextView)view.findViewById(R.id.episode_content_episodes);
        
        // Counts above one use the plural label with "%d" replaced, e.g. 12 gives the
        // twelve-episode text; 1 and 0 both get the single-episode label.
        if(episode.getCount() > 1) {
        	final String episodeCountString = context.getString(ResourceIds.NUMBER_EPISODES).replace("%d", episode.getCount()+"");
        	totalEpisodes.setText(episodeCountString);
        } else {
        	totalEpisodes.setText(context.getString(ResourceIds.ONE_EPISODE));
        }
        
        TextView firstAired = (TextView)view.findViewById(R.id.episode_content_aired);
        // The year is filled in only when the example has an original air date, and it is followed
        // by a comma and a space.
        if(firstEpisode.hasExample() && firstEpisode.getExample().hasOriginalAirdate()) {
            Date original = firstEpisode.getExample().getOriginalAirdate();
        	String year = yearFormat.format(original);
        	final String airedDate = context.getString(ResourceIds.FIRST_AIRED_STRING).replace("%s", year);
        	firstAired.setText(airedDate+", ");
        }
        
	}

}
