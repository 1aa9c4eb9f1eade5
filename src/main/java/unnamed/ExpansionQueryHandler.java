/*
 * Receives the result of an online expansion query for one container group. On success, it stores
 * the episode list on the activity for that group and refreshes the online adapter. The activity
 * and group are fixed at construction, so one handler serves one group.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ExpansionQueryHandler extends Handler
{   
    final TivoShowsActivity activity;
    final ContainerItem group;
    
    public ExpansionQueryHandler(TivoShowsActivity activity, ContainerItem group) {
        super();
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void handleMessage(Message msg) {    	
        // Messages without a payload, and those with code 1000, are dropped before the cast.
        if (msg.obj == null || msg.what == 1000)
            return;
        
        JsonModel result = (JsonModel)msg.obj;
        // Only a ContentList updates the adapter. An Error is just logged, and any other
        // type is ignored.
        if (result instanceof ContentList) {
            TivoShowsActivity.updateEmptyStateFor(activity, false);
            TivoShowsActivity.setShowEpisodes(activity, group, (ContentList)result);
            TivoShowsActivity.getOnlineAdapter(activity).notifyDataSetChanged();
        } else if (result instanceof Error)
            AppLogger.logInfo("TivoShowsActivity", (new StringBuilder()).append("Error occurred on online expansion query start").append(((Error)result).getText()).toString());
    }
}
