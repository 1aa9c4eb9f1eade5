/*
 * Opens ExploreActivity for a season pass row when it is clicked, filling the intent from the
 * adapter's data at the row's position. Which extras are sent depends on whether the row is cached
 * and on the program type at that position. Two of the three branches also clear the adapter's
 * shared static cache before the launch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.ExploreActivity;

class ExploreClickListener implements View.OnClickListener
{
  final SeasonPassAdapter adapter;
  final int position;
  
  ExploreClickListener(SeasonPassAdapter adapt, int position)
  {
    adapter = adapt;
    this.position = position;
  }

  public void onClick(View view)
  {
    // Sets the focus background on the clicked view before launching.
    view.setBackgroundResource(R.drawable.action_menu_focus);
    adapter.activity.dispatchEvent(R.raw.updown_2);
    Intent intent = new Intent(adapter.activity, ExploreActivity.class);
    // When the row isn't cached, none of the branches run and ExploreActivity starts with no
    // extras.
    boolean cached = adapter.isCached(position);
    if (cached) {
      // if it is Unknown Season Pass
      if (adapter.getProgramAt(position) == null)
      {
        // A null program that still has a detail also gets the wishlist extras; title and
        // isUnknown are set in either case.
        if (adapter.getDetailAt(position) != null) {
          intent.putExtra("title", adapter.getNameAt(position));
          intent.putExtra("fromSeasonPassWishlist", true);
          intent.putExtra("subscriptionId", adapter.getDetailAt(position));
        }
        intent.putExtra("title", adapter.getNameAt(position));
        intent.putExtra("isUnknown", true);
      }
      else if (adapter.getProgramAt(position).getType().equalsIgnoreCase("wishListSource") || (adapter.getProgramAt(position).getType().equalsIgnoreCase("repeatingTimeChannelSource")))
      {
        // Only the repeating time channel type is flagged as a manual recording; wish list sources
        // get the same extras otherwise.
        if (adapter.getProgramAt(position).getType().equalsIgnoreCase("repeatingTimeChannelSource")) {
          intent.putExtra("manualRecording", "manualRecording");
        }
        intent.putExtra("title", adapter.getNameAt(position));
        intent.putExtra("fromSeasonPassWishlist", true);
        intent.putExtra("subscriptionId", adapter.getDetailAt(position));
        intent.putExtra("fromSeasonPassToExplore", "fromSeasonPassToExplore");
        SeasonPassAdapter.clearCache();
      }
      else
      {
        // Any other program type is opened by collection id, which is taken from the row's
        // description.
        intent.putExtra("collectionId", adapter.getDescriptionAt(position));
        intent.putExtra("subscriptionId", adapter.getDetailAt(position));
        intent.putExtra("fromSeasonPassToExplore", "fromSeasonPassToExplore");
        SeasonPassAdapter.clearCache();
      }
    }
    // Started for a result with request code 10, so the adapter's activity gets the reply in
    // onActivityResult.
    adapter.activity.startActivityForResult(intent, 10);
  }
}
