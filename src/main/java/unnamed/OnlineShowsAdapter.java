/*
 * Renders online shows as a two-level list whose items come from the ProgramBase list passed to
 * the base adapter. Group and child rows both go through bindItemView. It inflates a row when
 * there is no view to recycle, caches the row's views in a holder tag and then fills them. A group
 * row is either a container, shown as a folder with its child count, or a single recording with
 * flag badges; child rows must be recordings.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.jaltetec.android.R;

import java.util.ArrayList;

public class OnlineShowsAdapter extends GroupedListAdapter
{

    public OnlineShowsAdapter(Context context, int groupLayout, int childLayout, ArrayList<ProgramBase> list)
    {
        super(context, groupLayout, childLayout, list);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastItem, View convertView, ViewGroup parent)
    {
        // Looks the item up through the base adapter and binds it in child mode.
        return bindItemView(getChildItem(groupPosition, childPosition), convertView, false);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        return bindItemView(getGroupItem(groupPosition), convertView, true);
    }

    /**
     * A recycled view must have been created in the same mode, since its tag is cast to that
     * mode's holder type.
     */
    private View bindItemView(ProgramBase item, View convertView, boolean isGroupItem)
    {
        if(isGroupItem)
        {
            // A fresh holder is made on each call; for a recycled view it is replaced by the
            // holder already in the tag.
            OnlineGroupHolder groupHolder = new OnlineGroupHolder();
            if(convertView == null)
            {
                convertView = inflater.inflate(groupLayout, null);
                groupHolder.switcher = (ViewSwitcher)convertView.findViewById(R.id.viewSwitcherOnlineShowGroupItem);
                groupHolder.groupTitleText = (TextView)convertView.findViewById(R.id.textViewGroupTitle);
                groupHolder.indicatorText = (TextView)convertView.findViewById(R.id.textViewIndicator);
                groupHolder.newIcon = (ImageView)convertView.findViewById(R.id.imageViewNew);
                groupHolder.hdIcon = (ImageView)convertView.findViewById(R.id.imageViewHd);
                groupHolder.dvrIcon = (ImageView)convertView.findViewById(R.id.imageViewDvr);
                convertView.setTag(groupHolder);
            } else
            {
                groupHolder = (OnlineGroupHolder)convertView.getTag();
            }
            groupHolder.switcher.setDisplayedChild(1);
            groupHolder.groupTitleText.setText(item.getTitle());
            // A container shows the folder indicator with its number of children, so 4 children
            // gives "4", and it hides all three badges.
            if(item instanceof ContainerItem)
            {
                ContainerItem container = (ContainerItem)item;
                groupHolder.indicatorText.setVisibility(View.VISIBLE);
                groupHolder.indicatorText.setBackgroundResource(R.drawable.folder);
                groupHolder.indicatorText.setText(String.valueOf(container.getChildren().size()));
                groupHolder.newIcon.setVisibility(View.GONE);
                groupHolder.hdIcon.setVisibility(View.GONE);
                groupHolder.dvrIcon.setVisibility(View.GONE);
            } else
            {
                // Any group item that is not a container is cast to RecordingItem; the three
                // badges follow isFlagged, isRecorded and isEpisodic.
                RecordingItem episode = (RecordingItem)item;
                groupHolder.indicatorText.setVisibility(View.INVISIBLE);
                groupHolder.indicatorText.setText("");
                groupHolder.newIcon.setVisibility(ProgramUtils.toVisibility(episode.isFlagged()));
                groupHolder.hdIcon.setVisibility(ProgramUtils.toVisibility(episode.isRecorded()));
                groupHolder.dvrIcon.setVisibility(ProgramUtils.toVisibility(episode.isEpisodic()));
            }
        } else
        {
            OnlineChildHolder childHolder = new OnlineChildHolder();
            if(convertView == null)
            {
                convertView = inflater.inflate(childLayout, null);
                childHolder.switcher = (ViewSwitcher)convertView.findViewById(R.id.viewSwitcherOnlineChildItem);
                childHolder.titleText = (TextView)convertView.findViewById(R.id.textViewChildTitle);
                childHolder.statusIcon = (ImageView)convertView.findViewById(R.id.imageViewChildStatus);
                childHolder.newIcon = (ImageView)convertView.findViewById(R.id.imageViewChildNew);
                childHolder.hdIcon = (ImageView)convertView.findViewById(R.id.imageViewChildHd);
                childHolder.dvrIcon = (ImageView)convertView.findViewById(R.id.imageViewChildDvr);
                convertView.setTag(childHolder);
            } else
            {
                childHolder = (OnlineChildHolder)convertView.getTag();
            }
            // The type check runs after the row is prepared, so a non-recording child throws
            // IllegalArgumentException instead of being bound.
            if(!(item instanceof RecordingItem))
                throw new IllegalArgumentException("Child items must be content items. Can not be group items");
            RecordingItem recItem = (RecordingItem)item;
            childHolder.switcher.setDisplayedChild(1);
            childHolder.titleText.setText(recItem.getTitle());
            // The status icon is hidden on every child bind.
            childHolder.statusIcon.setVisibility(View.INVISIBLE);
            childHolder.newIcon.setVisibility(ProgramUtils.toVisibility(recItem.isFlagged()));
            childHolder.hdIcon.setVisibility(ProgramUtils.toVisibility(recItem.isRecorded()));
            childHolder.dvrIcon.setVisibility(ProgramUtils.toVisibility(recItem.isEpisodic()));
        }
        return convertView;
    }
}
