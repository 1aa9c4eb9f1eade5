/*
 * Turns a loaded OfferList into upcoming rows: the activity builds ProgramDetails from the offers,
 * stores them and shows them. A null object, what equal to 1000, a model that is not an OfferList,
 * or an offer list that builds no items all end the same way, with the progress indicator hidden
 * and the no-data view shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltetec.android.view.UpComingActivity;

import java.util.ArrayList;
import java.util.List;

public class UpComingHandler extends Handler {

    final UpComingActivity activity;

    public UpComingHandler(UpComingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.obj != null && !(msg.what == 1000)) {

            JsonModel model = (JsonModel) msg.obj;

            if (model instanceof OfferList) {
                ArrayList<Offer> offers = ((OfferList) model).getOffers();
                List<ProgramDetails> items = activity.buildItems(offers);
                if (!items.isEmpty()) {
                    activity.setItems(items);
                    UpComingActivity.showItems(activity, items);
                } else {
                    activity.setProgressVisible(false);
                    UpComingActivity.getNoDataView(activity).setVisibility(View.VISIBLE);
                }
            } else {
                activity.setProgressVisible(false);
                UpComingActivity.getNoDataView(activity).setVisibility(View.VISIBLE);
            }

        } else {
            activity.setProgressVisible(false);
            UpComingActivity.getNoDataView(activity).setVisibility(View.VISIBLE);
        }
    }
}
