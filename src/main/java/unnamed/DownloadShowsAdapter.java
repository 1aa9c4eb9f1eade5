/*
 * Binds downloaded recordings from a database cursor into a two-level list. For a group row, a
 * collection with several downloads is built as a folder item and a single download as a plain
 * item. newGroupView and newChildView inflate rows and attach holders as tags, and the bind
 * methods cast those tags back, so a bind must only receive views made by the matching new method.
 * Season and episode labels are read once in the constructor and reused for every child subtitle.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.jaltetec.android.R;

import java.util.Date;

public class DownloadShowsAdapter extends DownloadedDataCursorTreeAdapter 
{
    /**
     * Short season label used in the visible child subtitle; seasonLabel below is its long form,
     * used for the spoken content description.
     */
    private String seasonShortLabel = null;
    /**
     * episodeLabel and episodeShortLabel are the long and short episode labels, paired the same
     * way as the season labels.
     */
    private String episodeLabel = null;
    private String episodeShortLabel = null;
    private String seasonLabel = null;
    
    /**
     * Reads the four labels from string resources once, so bindChildView reuses them for every
     * row.
     */
    public DownloadShowsAdapter(Context context, Cursor groupCursor, int groupLayout, int childLayout) {
       super(context, groupCursor, groupLayout, childLayout);
       seasonShortLabel = context.getString(R.string.SEASON_SHORT);
       episodeLabel = context.getString(R.string.EPISODE); 
       episodeShortLabel = context.getString(R.string.EP_SHORT); 
       seasonLabel = context.getString(R.string.SEASON); 
    }

    @Override
    protected void bindGroupView(View view, Context arg1, Cursor cursor, boolean isLastChild)
    { 
        // The holder was attached as the tag by newGroupView; a view from anywhere else would fail
        // this cast.
        DownloadGroupHolder holder = (DownloadGroupHolder)view.getTag();
        // Every bind selects switcher child 1; no other child of the switcher is selected anywhere
        // in this adapter.
        holder.switcher.setDisplayedChild(1);
        RecordingInfo recordingInfo;
        // Read by column name, so the group cursor must contain a collectionId column.
        String collectionId = cursor.getString(cursor.getColumnIndex("collectionId"));
        // Collections with more than one item are shown as a folder
        if(MainDatabase.getExistingInstance().getDownloadDatabase().countCollection(collectionId) > 1)
            recordingInfo = createWithCollection(cursor);
        else
            recordingInfo = createFromCursor(cursor);
        // A PlaybackItem result gets the folder layout: the series title inside a folder-shaped
        // indicator and no channel logo.
        if(recordingInfo instanceof PlaybackItem)
        {
            PlaybackItem playbackItem = (PlaybackItem)recordingInfo;
            holder.indicatorText.setBackgroundResource(R.drawable.folder);
            holder.indicatorText.setText((new StringBuilder()).append("").append(playbackItem.getSeriesTitle()).toString());
            holder.channelIcon.setVisibility(View.INVISIBLE);
            // A subtitle, when present, is shown wrapped in double quotes, so a subtitle Pilot
            // shows as "Pilot"; otherwise the title is reused.
            String title;
            if(recordingInfo.getSubTitle() == null)
                title = recordingInfo.getTitle();
            else
                title = (new StringBuilder()).append("\"").append(recordingInfo.getSubTitle()).append("\"").toString();
            // With a null title, the subtitle text and its visibility stay as the recycled view
            // had them.
            if(title != null)
            {
                holder.subtitleText.setText(title);
                holder.subtitleText.setVisibility(View.VISIBLE);
            }
        } else
        {
            // A single download gets the on-disk icon with empty indicator text, a channel logo
            // when a path exists, and no subtitle line.
            holder.indicatorText.setBackgroundResource(R.drawable.icon_ondisk);
            holder.indicatorText.setText((new StringBuilder()).append("").toString());
            if(recordingInfo.getChannelLogoPath() != null)
            {
                // The logo bitmap is decoded from its file path again on every bind.
                holder.channelIcon.setImageBitmap(BitmapFactory.decodeFile(recordingInfo.getChannelLogoPath()));
                holder.channelIcon.setVisibility(View.VISIBLE);
            } else
            {
                holder.channelIcon.setVisibility(View.INVISIBLE);
            }
            holder.subtitleText.setVisibility(View.INVISIBLE);
        }
        holder.titleText.setText(recordingInfo.getTitle());
        holder.indicatorText.setVisibility(View.VISIBLE);
        holder.newIcon.setVisibility(View.INVISIBLE);
        // Date and time each get a short visible form and a longer content description for
        // accessibility services, all derived from the same start time in milliseconds.
        holder.dateText.setText(DateTimeUtils.formatWeekdayAbbrevMillis(recordingInfo.getStartTime()));
        holder.dateText.setContentDescription(DateTimeUtils.formatWeekdayLongFromMillis(recordingInfo.getStartTime()));
        // formatDate supplies the visible time text and formatTime the description; both are
        // inherited from the base adapter.
        holder.timeText.setText(formatDate(new Date(recordingInfo.getStartTime())));
        holder.timeText.setContentDescription(formatTime(new Date(recordingInfo.getStartTime())));
    }

    /**
     * Inflates a group row without a parent, looks up each view once and stores the holder as the
     * row's tag for bindGroupView.
     */
    @Override
    protected View newGroupView(Context context, Cursor cursor, boolean flag, ViewGroup viewgroup)
    {
        AppLogger.logInfo("SsDownloadShowsAdapter", "Inside newGroupView!! count = "+cursor.getCount());
        View result = inflater.inflate(groupLayoutId, null);
        DownloadGroupHolder holder = new DownloadGroupHolder();
        holder.switcher = (ViewSwitcher)result.findViewById(R.id.group_details_switcher);
        holder.newIcon = (ImageView)result.findViewById(R.id.news);
        holder.indicatorText = (TextView)result.findViewById(R.id.group_indicator);
        holder.indicatorSecondText = (TextView)result.findViewById(R.id.group_indicator_second);
        holder.channelIcon = (ImageView)result.findViewById(R.id.myshows_channel_icon);
        holder.titleText = (TextView)result.findViewById(R.id.title);
        holder.subtitleText = (TextView)result.findViewById(R.id.subtitle);
        holder.dateText = (TextView)result.findViewById(R.id.date);
        holder.timeText = (TextView)result.findViewById(R.id.time);
        holder.subtitleFrame = (LinearLayout)result.findViewById(R.id.frame_subtitle);
        holder.selectionBox = (CheckBox)result.findViewById(R.id.myshows_group_selection);
        holder.groupListLayout = (LinearLayout)result.findViewById(R.id.group_list_layout);
        result.setTag(holder);
        return result;
    }

    /**
     * Binds one downloaded recording as a child row: badges, quoted subtitle or title, date, time,
     * channel logo and a season/episode line.
     */
    @Override
    protected void bindChildView(View view, Context arg1, Cursor cursor, boolean isLastChild)
    {
       AppLogger.logInfo("SsDownloadShowsAdapter", "Inside bindChildView row count = "+cursor.getCount()+" isLasChild = "+isLastChild);
       DownloadChildHolder holder = (DownloadChildHolder)view.getTag();
       // Child rows are always built with createFromCursor, never in the collection form.
       RecordingInfo item = createFromCursor(cursor);
       holder.switcher.setDisplayedChild(1);
       holder.childIndicator.setImageResource(R.drawable.icon_ondisk);
       boolean isHd = item.isHd();
       // Both badges start hidden. A recorded item then shows hdIcon; otherwise an HD item shows
       // newIcon. At most one badge is ever visible.
       holder.hdIcon.setVisibility(View.GONE);
       holder.newIcon.setVisibility(View.GONE);
       if(item.isRecorded())
           holder.hdIcon.setVisibility(View.VISIBLE);
       else
       if(isHd)
           holder.newIcon.setVisibility(View.VISIBLE);
       else
       {
           holder.hdIcon.setVisibility(View.GONE);
           holder.newIcon.setVisibility(View.GONE);
       }
       String title;
       if(item.getSubTitle() == null)
           title = item.getTitle();
       else
           title = (new StringBuilder()).append("\"").append(item.getSubTitle()).append("\"").toString();
       item.getTitle();
       holder.titleText.setText(title);
       holder.dateText.setText(DateTimeUtils.formatWeekdayAbbrevMillis(item.getStartTime()));
       holder.timeText.setText(formatDate(new Date(item.getStartTime())));
       if(item.getChannelLogoPath() != null)
       {
           holder.channelIcon.setImageBitmap(BitmapFactory.decodeFile(item.getChannelLogoPath()));
           holder.channelIcon.setVisibility(View.VISIBLE);
       } else
       {
           holder.channelIcon.setVisibility(View.INVISIBLE);
       }
       // Both lines start empty; the short one becomes the visible text and the long one the
       // content description.
       String subTitle = "";
       String subTitle2 = "";
       if( item.getOriginalTitle() != null){
           // Example: with originalTitle "2" and seriesTitle2 "5", the visible line is the short
           // season label, " 2, ", the short episode label and " 5"; the description uses the long
           // labels the same way.
           subTitle = (new StringBuilder()).append(seasonShortLabel).append(" ").append(item.getOriginalTitle()).toString(); 
           subTitle2 = (new StringBuilder()).append(seasonLabel).append(" ").append(item.getOriginalTitle()).toString();
       }
       if(item.getSeriesTitle2() != null){
           subTitle = (new StringBuilder()).append(subTitle).append(", ").append(episodeShortLabel).append(" ").append(item.getSeriesTitle2()).toString();
           subTitle2 = (new StringBuilder()).append(subTitle2).append(", ").append(episodeLabel).append(" ").append(item.getSeriesTitle2()).toString();
       }
       // A value that does not parse as an integer counts as zero. A
       // line with a zero number is not shown.
       holder.subtitleText.setVisibility(View.INVISIBLE);
       // The line shows only when both values are non-null and both parse to non-zero integers;
       // "2" with "abc" keeps it hidden, because "abc" parses as zero.
       if(item.getOriginalTitle() != null && item.getSeriesTitle2() != null)
       {
           if(parseNumber(item.getOriginalTitle()) != 0 && parseNumber(item.getSeriesTitle2()) != 0)
           {
               holder.subtitleText.setText(subTitle);
               holder.subtitleText.setContentDescription(subTitle2);
               holder.subtitleText.setVisibility(View.VISIBLE);
           }
       } else
       {
           holder.subtitleText.setVisibility(View.INVISIBLE);
       }
    }

    /**
     * Inflates a child row and caches its views in a DownloadChildHolder tag for bindChildView.
     */
    @Override
    protected View newChildView(Context context, Cursor cursor, boolean isLastChild, ViewGroup viewgroup)
    {
        AppLogger.logInfo("SsDownloadShowsAdapter", "Inside newChildView!! row count = "+cursor.getCount()+" isLasChild = "+isLastChild);
        DownloadChildHolder holder = new DownloadChildHolder();
        View result = inflater.inflate(childLayoutId, null);
        holder.switcher = (ViewSwitcher)result.findViewById(R.id.child_details_switcher);
        holder.childIndicator = (ImageView)result.findViewById(R.id.child_indicator);
        holder.newIcon = (ImageView)result.findViewById(R.id.news);
        holder.hdIcon = (ImageView)result.findViewById(R.id.hd);
        holder.subtitleText = (TextView)result.findViewById(R.id.child_subtitle);
        holder.titleText = (TextView)result.findViewById(R.id.child_title);
        holder.dateText = (TextView)result.findViewById(R.id.program_date);
        holder.timeText = (TextView)result.findViewById(R.id.program_time);
        holder.selectionBox = (CheckBox)result.findViewById(R.id.myshows_child_selection);
        holder.channelIcon = (ImageView)result.findViewById(R.id.myshows_channel_icon);
        result.setTag(holder);
        return result;
    }

    /**
     * Parses a decimal integer, mapping any NumberFormatException to 0; Integer.parseInt also
     * throws NumberFormatException for null, so null yields 0 too.
     */
    private static int parseNumber(String value)
    {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
