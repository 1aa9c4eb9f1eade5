/*
 * Builds list rows for notification items. Each getView call inflates a new row, ignoring
 * convertView, and fills a holder with its views. It sets title, icon, day, date and channel, then
 * either the time alone or, in detailed mode, the conflict title and a start-end time range. The
 * detailed flag, fixed at construction, picks the path. largeText picks 17sp over 13sp when
 * conflict text is long.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetec.android.R;

import java.util.List;

public class NotificationListAdapter
        extends BaseAdapter {
    private boolean detailed;
    private boolean largeText;
    private Context context;
    private List<NotificationItem> items;

    public NotificationListAdapter(Context context, List<NotificationItem> items, boolean detailed, boolean largeText) {
        this.context = context;
        this.items = items;
        this.detailed = detailed;
        this.largeText = largeText;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns a new placeholder object, not the NotificationItem at that position.
     */
    public Object getItem(int position) {
        return new Object();
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        NotificationItem item = (NotificationItem) this.items.get(position);
        NotificationViewHolder holder = new NotificationViewHolder();

        View view = LayoutInflater.from(this.context).inflate(R.layout.general_notif_listview_content, null);

        holder.statusIcon = (ImageView) view.findViewById(R.id.notif_content_status);
        holder.title = (TextView) view.findViewById(R.id.notif_content_title);
        holder.day = (TextView) view.findViewById(R.id.notif_content_day);
        holder.date = (TextView) view.findViewById(R.id.notif_content_date);
        holder.time = (TextView) view.findViewById(R.id.notif_content_time);
        holder.channel = (TextView) view.findViewById(R.id.notif_content_channel);
        holder.conflictTitle = (TextView) view.findViewById(R.id.notif_content_title_conflict);
        holder.conflictFrame = (LinearLayout) view.findViewById(R.id.notif_frame_conflict);

        bindCommonFields(item, holder);
        // Hidden at first; only the detailed path with a conflict title makes it visible again.
        holder.conflictFrame.setVisibility(View.GONE);

        String timeText = null;
        String endTimeText = null;
        // Times are formatted only when present, so a missing time stays null.
        if (item.getTime() != null)
            timeText = formatTime(item.getTime());
        if (item.getEndTime() != null)
            endTimeText = formatTime(item.getEndTime());
        if (this.detailed) {
            bindConflictFields(item, holder, timeText, endTimeText);
        } else {
            bindTimeOnly(holder, timeText);
        }
        return view;
    }

    /**
     * Lowercases the last two characters and joins them to the trimmed rest; e.g. "7:30 PM"
     * becomes "7:30" plus "pm", giving "7:30pm". Strings shorter than two characters throw.
     */
    private String formatTime(String timeStr) {
        String suffix = timeStr.substring(timeStr.length() - 2, timeStr.length()).trim();
        String formatted = timeStr.substring(0, timeStr.length() - 2).trim();
        return formatted + suffix.toLowerCase().trim();
    }

    /**
     * With no conflict time it falls back to bindTimeOnly, which hides the frame again, so a
     * conflict title shows only when a conflict time is also set. Long text, meaning a title over
     * 20 characters or a conflict time over 7, is set to 17sp with largeText and 13sp without.
     */
    private void bindConflictFields(NotificationItem item, NotificationViewHolder holder, String startTime, String endTime) {
        float sizeSmall = 13.0F;
        float sizeLarge = 17.0F;
        if (item.getConflictTitle() != null) {
            holder.conflictFrame.setVisibility(View.VISIBLE);
            holder.conflictTitle.setText(UiUtils.decodeHtmlText(item.getConflictTitle()));
            if (item.getConflictTitle().length() > 20) {
                holder.conflictTitle.setTextSize(this.largeText ? sizeLarge : sizeSmall);
            }
        }
        if (item.getConflictTime() != null) {
            holder.time.setText(startTime + " - " + endTime);
            if (item.getConflictTime().length() > 7) {
                holder.time.setTextSize(this.largeText ? sizeLarge : sizeSmall);
                holder.date.setTextSize(this.largeText ? sizeLarge : sizeSmall);
                holder.day.setTextSize(this.largeText ? sizeLarge : sizeSmall);
                holder.channel.setTextSize(this.largeText ? sizeLarge : sizeSmall);
            }
        } else {
            bindTimeOnly(holder, startTime);
        }
    }

    /**
     * Only present fields are set, so missing ones keep the layout's defaults; the day gets a
     * trailing comma, e.g. "Mon,".
     */
    private void bindCommonFields(NotificationItem item, NotificationViewHolder holder) {
        if (item.getStatusIcon() != 0)
            holder.statusIcon.setImageResource(item.getStatusIcon());
        if (item.getTitle() != null)
            holder.title.setText(UiUtils.decodeHtmlText(item.getTitle()));
        if (item.getDay() != null)
            holder.day.setText(item.getDay() + ",");
        if (item.getDate() != null)
            holder.date.setText(item.getDate());
        if (item.getChannel() != null)
            holder.channel.setText(item.getChannel());
    }

    private void bindTimeOnly(NotificationViewHolder holder, String time) {
        holder.conflictFrame.setVisibility(View.GONE);
        holder.time.setText(time);
    }
}
