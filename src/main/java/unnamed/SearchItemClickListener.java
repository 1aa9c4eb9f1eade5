/*
 * Responds to a tap on a search result only by dispatching the select sound through the popup's
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.R;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final ProgramPopup outer;

    SearchItemClickListener(ProgramPopup outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.outer.activity.dispatchEvent(R.raw.select_2);
    }
}
