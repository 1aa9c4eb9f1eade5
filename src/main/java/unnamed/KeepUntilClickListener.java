/*
 * On click, passes the select_2 raw resource to playSound and shows the season pass popup. It then
 * sends a recording request for the data provider's current item, using a retention policy read
 * from the button's label.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.jaltetec.android.view.info.InfoActivity;

public class KeepUntilClickListener implements View.OnClickListener {
    final InfoActivity activity;
    final Button keepUntilButton;

    public KeepUntilClickListener(InfoActivity activity, Button keepUntilButton) {
        this.activity = activity;
        this.keepUntilButton = keepUntilButton;
    }

    @Override
    public void onClick(View v) {
        UiUtils.playSound(com.jaltetec.android.R.raw.select_2);
        InfoActivity.getSeasonPassPopup(activity).show();

        RetentionPolicy keep;

        // The label is compared with the KEEP_UNTIL_I_DELETE string: an exact match picks FOREVER,
        // and any other text picks FIFO.
        if (keepUntilButton.getText().equals(activity.getString(com.jaltetec.android.R.string.KEEP_UNTIL_I_DELETE))) {
            keep = RetentionPolicy.FOREVER;
        } else {
            keep = RetentionPolicy.FIFO;
        }

        JsonModel request = RequestBuilder.recordingFromItemRequest(InfoActivity.getDataProvider(activity).getCurrentItem(), keep, false, InfoActivity.getBodyId(activity));
        MrpcService runner = new MrpcService(new InfoActivityHandler(activity), activity);
        runner.sendRequest(request, InfoActivity.getBodyId(activity));
    }
}
