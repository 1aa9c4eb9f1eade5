/*
 * On click, dispatches the select_2 raw resource, opens WishListOptionActivity for result with
 * request code 10, and dismisses the search activity's popup. The extras describe the person when
 * one was given and otherwise the search criteria, using the same keys in both cases.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.SearchActivity;
import com.jaltetec.android.view.info.WishListOptionActivity;

import java.util.ArrayList;

public class WishListClickListener implements View.OnClickListener {
	  final SearchActivity activity;
	    final Person person;
	    final String personName;
	    final SearchCriteria result;

	    public WishListClickListener(SearchActivity searchactivity, Person person, String s, SearchCriteria searchcriteria) {
	      this.activity = searchactivity;
	      this.person = person;
	      this.personName = s;
	      this.result = searchcriteria;
	    }

	    public void onClick(View view) {
	      activity.dispatchEvent(com.jaltetec.android.R.raw.select_2);
	      Intent intent = new Intent(activity, WishListOptionActivity.class);
	      // Middle name and image URL are added only when present; the image used is the first in
	      // the person's list.
	      if(person != null) {
	          intent.putExtra("person name", personName);
	          // className carries this listener's Class object, which is Serializable.
	          intent.putExtra("className", getClass());
	          intent.putExtra("personId", person.getPersonId());
	          intent.putExtra("personNameFirst", person.getFirst());
	          intent.putExtra("currentObjectType", person.getType());
	          if(person.getMiddle() != null)
	        	  intent.putExtra("personNameMiddle", person.getMiddle());
	          
	          intent.putExtra("personNameLast", person.getLast());
	          if(person.getImages() != null && !person.getImages().isEmpty())
	        	  intent.putExtra("imageUrl", ((Image)person.getImages().get(0)).getImageUrl());
	      } else {
	          // Without a person, the criteria title fills all the name keys, its network fills
	          // personId, and its genre list, cast to ArrayList, goes under imageUrl.
	          intent.putExtra("person name", result.getTitle());
	          intent.putExtra("className", getClass());
	          intent.putExtra("personId", result.getNetwork());
	          intent.putExtra("personNameFirst", result.getTitle());
	          intent.putExtra("personNameLast", result.getTitle());
	          if(result.getGenres() != null)
	        	  intent.putExtra("imageUrl", (ArrayList)result.getGenres());
	      }
	      activity.startActivityForResult(intent, 10);
	      activity.whatsOnPopup.dismiss();
	    }
	}
