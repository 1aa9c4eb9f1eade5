package unnamed;

import android.view.View;

/**
 * Action for the Close button. Clicking it runs no code here.
 */
class EmptyClickListener2 implements View.OnClickListener {

    final StreamSetupClickListener2 parent;

    EmptyClickListener2(StreamSetupClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

    }
}
