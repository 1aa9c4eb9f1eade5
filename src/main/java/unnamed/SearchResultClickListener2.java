package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.SearchActivity;
import com.jaltetec.android.view.info.CastDetailsActivity;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;

import java.util.List;

public class SearchResultClickListener2
        implements AdapterView.OnItemClickListener {
    final SearchActivity activity;
    final List results;

    public SearchResultClickListener2(SearchActivity searchactivity, List list) {
        this.activity = searchactivity;
        this.results = list;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The channel field selects the target screen: "person", "series" or anything else. The
        // network field carries the id. The channel must not be null.
        String str = ((SearchCriteria) this.results.get(i)).getChannel();
        Intent intent;
        if (str.equals("person")) {
            intent = new Intent(this.activity, CastDetailsActivity.class);
            intent.putExtra("personId", ((SearchCriteria) this.results.get(i)).getNetwork());
            // The person is read from the result adapter at the same position. If it is null, the
            // name extras are left out.
            Person person = (Person) SearchActivity.getResultAdapter(this.activity).getItem(i);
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
