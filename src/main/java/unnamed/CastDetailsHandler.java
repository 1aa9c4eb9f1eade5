/*
 * Handles the person lookup reply for the cast details screen. A PersonList reply is cached under
 * the key given at construction, and its first person is shown; if the list is empty, a person
 * built from the screen's stored first and last name is shown instead. The progress indicator is
 * then hidden. An Error reply hides the progress indicator, and only a not-authorized code also
 * shows a dialog that names the device.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.CastDetailsActivity;

public class CastDetailsHandler extends Handler {

    final CastDetailsActivity activity;
    final String key;

    public CastDetailsHandler(CastDetailsActivity activity, String key) {
        super();
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            JsonModel jsonData = (JsonModel) msg.obj;

            if (jsonData instanceof PersonList) {
                CastDetailsActivity.getCache(activity).putValue(key, jsonData);
                PersonList collectionList = (PersonList) jsonData;
                Person person = null;
                // An empty list still shows something: a Person carrying only the names the screen
                // already had.
                if (!collectionList.getPersons().isEmpty()) {
                    person = collectionList.getPersons().get(0);
                } else {
                    person = new Person();
                    person.setFirst(CastDetailsActivity.getFirstName(activity));
                    person.setLast(CastDetailsActivity.getLastName(activity));
                }
                activity.showPerson(person);
                activity.setProgressVisible(false);
                CastDetailsActivity.setContentLoading(activity, true);
            } else if (jsonData instanceof Error) {
                activity.setProgressVisible(false);
                if (MindErrorCode.NOT_AUTHORIZED.equals(((Error) jsonData).getCode())){
                    String tivoName = PreferenceStore.getString(activity, "DeviceName");
                    String boxNotResponding = activity.getString(ResourceIds.BOX_NOT_RESPONDING);
                    String restartTivoBoxInfo = activity.getString(ResourceIds.RESTARTED_TIVO_BOX_INFO);
                    // Without a stored device name, the %s placeholder is left in the message
                    // text.
                    if (tivoName!=null)
                        restartTivoBoxInfo = restartTivoBoxInfo.replace("%s", tivoName);
                    UiUtils2.showDialog(boxNotResponding,restartTivoBoxInfo,activity);
                }
            }
        }
    }
}
