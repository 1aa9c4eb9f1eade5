/*
 * Holds a cast row's inflated view and is stored as that view's tag, so a recycled row can be
 * bound without looking the view up again. The owning adapter is kept but not read here.
 */
package unnamed;

import android.view.View;

class CastViewHolder {

    final CastSectionAdapter owner;
    View view;

    public CastViewHolder(CastSectionAdapter castSectionAdapter, View view) {
        this.owner = castSectionAdapter;
        this.view = view;
    }

}
