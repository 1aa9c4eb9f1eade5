/*
 * Opens the cast details screen for a tapped grid cell, passing offerId from the owning section
 * adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.info.CastDetailsActivity;

class CastItemClickListener implements AdapterView.OnItemClickListener {

    final CastSectionAdapter owner;

    CastItemClickListener(CastSectionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        Intent castDetailIntent = new Intent(owner.activity, CastDetailsActivity.class);
        // The personId extra comes from the grid adapter's getRoleAt for the tapped position. It
        // is added only when the grid is backed by a CastAdapter; any other adapter yields an
        // intent with offerId alone.
        if (parent.getAdapter() instanceof CastAdapter) {
            castDetailIntent.putExtra("personId", ((CastAdapter) parent.getAdapter()).getRoleAt(position));
        }
        castDetailIntent.putExtra("offerId", owner.offerId);
        owner.activity.startActivityForResult(castDetailIntent, 10);
    }

}
