/*
 * Click handler for the diagnostic history list: it moves the highlight from the previously
 * selected row to the tapped one and replays that entry's stored bitrate map.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvatro.android.media.VideoPlayerActivity;

import java.util.HashMap;

public class ListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final VideoPlayerActivity activity;

    public ListItemClickListener(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // -1 means nothing is selected yet; getChildAt returns null for an index outside the
        // laid-out rows, so the old row turns grey only while it still exists.
        if(VideoPlayerActivity.getSelectedHistoryIndex(activity) != -1 && VideoPlayerActivity.getDiagnosticList(activity).getChildAt(VideoPlayerActivity.getSelectedHistoryIndex(activity)) != null)
            VideoPlayerActivity.getDiagnosticList(activity).getChildAt(VideoPlayerActivity.getSelectedHistoryIndex(activity)).setBackgroundColor(0xff888888);
        if(view != null)
            view.setBackgroundColor(-1);
        // Position i indexes both the row and the history entry, and is stored so the next click
        // can grey this row.
        VideoPlayerActivity.setSelectedHistoryIndex(activity, i);
        HashMap hashmap = (HashMap)VideoPlayerActivity.getDiagnosticHistory(activity).get(i);
        // A null or empty map still moves the selection but triggers no bitrate update.
        if(hashmap != null && !hashmap.isEmpty())
            VideoPlayerActivity.onBitrateChanged(activity, hashmap);
    }
}
