/*
 * Opens the detail screen for a tapped recent search. The row position indexes the stored list of
 * SearchCriteria: its channel picks the target activity, and its network value becomes the id
 * extra. Person screens also get first and last names when the search activity's result adapter
 * holds a Person at that position. Every target is started for a result from the search activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.SearchActivity;
import com.jaltetec.android.view.info.CastDetailsActivity;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;

import java.util.List;

public class RecentSearchClickListener
        implements AdapterView.OnItemClickListener {
    final SearchActivity activity;
    /**
     * Raw list whose entries are cast to SearchCriteria on each click; it must line up, position
     * for position, with the list that was clicked.
     */
    final List results;

    public RecentSearchClickListener(SearchActivity searchactivity, List list) {
        this.activity = searchactivity;
        this.results = list;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The channel field selects the target screen: "person", "series" or anything else. The
        // network field carries the id. The channel must not be null.
        String str = ((SearchCriteria) this.results.get(i)).getChannel();
        Intent intent;
        // Matching is exact and case-sensitive, so any other value, such as "Series" with a
        // capital letter, falls through to the explore screen.
        if (str.equals("person")) {
            intent = new Intent(this.activity, CastDetailsActivity.class);
            intent.putExtra("personId", ((SearchCriteria) this.results.get(i)).getNetwork());
            // The result adapter at the same position holds this listener's own recent list (a
            // SearchCriteria) unless it shows a Person; without a Person the name extras are left
            // out and the person screen loads the person by id.
            Object item = SearchActivity.getResultAdapter(this.activity).getItem(i);
            Person person = item instanceof Person ? (Person) item : null;
            if (person != null) {
                intent.putExtra("personFirst", person.getFirst());
                intent.putExtra("personLast", person.getLast());
            }
        } else if (str.equals("series")) {
            intent = new Intent(this.activity, InfoActivity.class);
            intent.putExtra("contentId", ((SearchCriteria) this.results.get(i)).getNetwork());
        } else {
            intent = new Intent(this.activity, ExploreActivity.class);
            intent.putExtra("collectionId", ((SearchCriteria) this.results.get(i)).getNetwork());
        }
        // All three targets start with request code 10.
        this.activity.startActivityForResult(intent, 10);
    }
}
