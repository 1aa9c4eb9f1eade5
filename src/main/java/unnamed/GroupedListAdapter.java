package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;

/**
 * The Class GroupedListAdapter.
 */
public abstract class GroupedListAdapter extends BaseGroupedAdapter
{
   /** The layout inflater. */
   protected LayoutInflater inflater;

   /** The group layout id. */
   protected int groupLayout;

   /** The child layout id. */
   protected int childLayout;

   /** The items. */
   protected ArrayList<ProgramBase> items = new ArrayList<ProgramBase>();

   /*
    * (non-Javadoc)
    * @see android.widget.ExpandableListAdapter#getChild(int,
    * int)
    */
   @Override
   public Object getChild(int groupPosition, int childPosition)
   {
      return getChildItem(groupPosition, childPosition);
   }

   /*
    * (non-Javadoc)
    * @see
    * android.widget.ExpandableListAdapter#getGroup(int
    * )
    */
   @Override
   public Object getGroup(int groupPosition)
   {
      return getGroupItem(groupPosition);
   }

   /**
    * Instantiates a new grouped list adapter.
    * @param context the context
    * @param groupLayout the group layout
    * @param childLayout the child layout
    * @param array the items
    */
   public GroupedListAdapter(Context context, int groupLayout, int childLayout, ArrayList<ProgramBase> array)
   {
      // Only the inflater is kept from the context.
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.groupLayout = groupLayout;
      this.childLayout = childLayout;
      // The caller's list is kept by reference, not copied, and replaces the initial empty list.
      // Later changes made by the caller show through.
      this.items = array;
   }

   /**
    * Gets the child item.
    * @param groupPosition the group position
    * @param childPosition the child position
    * @return the child item
    */
   public RecordingItem getChildItem(int groupPosition, int childPosition)
   {
      // Assumes the group is a ContainerItem and the child a RecordingItem. Any other type throws
      // ClassCastException, whereas getChildrenCount returns 0 for a non-container group.
      return (RecordingItem) ((ContainerItem) items.get(groupPosition)).getChildren().get(childPosition);
   }

   /*
    * (non-Javadoc)
    * @see
    * android.widget.ExpandableListAdapter#getChildId(int
    * , int)
    */
   @Override
   public long getChildId(int groupPosition, int childPosition)
   {
      return super.getChildId(groupPosition, childPosition);
   }

   /*
    * (non-Javadoc)
    * @see
    * android.widget.ExpandableListAdapter#getChildrenCount
    * (int)
    */
   @Override
   public int getChildrenCount(int groupPosition)
   {
      int size = 0;
      // A group that is not a ContainerItem has no children, so its count is 0.
      if (items.get(groupPosition) instanceof ContainerItem)
      {
         size = ((ContainerItem) items.get(groupPosition)).getChildren().size();
      }
      return size;
   }

   /**
    * Gets the item at the group position.
    * @param groupPosition the group position
    * @return the group item
    */
   public ProgramBase getGroupItem(int groupPosition)
   {
      // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
      return items.get(groupPosition);
   }

   /*
    * (non-Javadoc)
    * @see
    * android.widget.ExpandableListAdapter#getGroupCount()
    */
   @Override
   public int getGroupCount()
   {
      // A null list counts as zero groups. Only this method checks for null, and the other
      // accessors index items directly.
      return items == null ? 0 : items.size();
   }

   /*
    * (non-Javadoc)
    * @see android.widget.ExpandableListAdapter#getGroupId(int)
    */
   @Override
   public long getGroupId(int groupPosition)
   {
      return super.getGroupId(groupPosition);
   }

   /*
    * (non-Javadoc)
    * @see android.widget.ExpandableListAdapter#hasStableIds()
    */
   @Override
   public boolean hasStableIds()
   {
      // Stable ids are claimed here. The ids themselves come from BaseGroupedAdapter.
      return true;
   }

   /*
    * (non-Javadoc)
    * @see
    * android.widget.ExpandableListAdapter#isChildSelectable
    * (int, int)
    */
   @Override
   public boolean isChildSelectable(int groupPosition, int childPosition)
   {
      return true;
   }

}
