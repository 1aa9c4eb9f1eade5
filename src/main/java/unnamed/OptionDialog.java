/*
 * Shows a titled single-choice popup for one option type of a record, season-pass or wish-list
 * screen. Labels come either from a passed list or from tables filled from the application. The
 * constructor picks the screen kind from the activity's class name and sets exactly one of three
 * flags. OptionAdapter and OptionItemClickListener read those flags to find the current choice and
 * to report the tapped row. onCreate sizes the list by device and row count, scrolls to the
 * current choice and installs the click listener.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.browse.RecordOptionActivity;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionDialog extends SafeDialog {

    private String                         title;
    private String[]                       options;
    /**
     * Package-visible, like the flags below, because the adapter and the click listener read it
     * and cast it to the activity type the flags name.
     */
    Activity                               activity;
    private ArrayAdapter<CharSequence>     adapter;
    private int                            selectedIndex                 = 0;
    /**
     * Keyed by option type; the same type number means a different setting in each table.
     */
    private Map<Integer, String[]>         recordOptions                 = new HashMap<Integer, String[]>();
    private Map<Integer, String[]>         seasonPassOptions             = new HashMap<Integer, String[]>();
    private Map<Integer, String[]>         wishListOptions               = new HashMap<Integer, String[]>();
    boolean                                isRecordOption;
    boolean                                isSeasonPassOption;
    boolean                                isWishListOption;
    int                                    optionType;
    List<CharSequence>                     items;
    int                                    defaultIndex;

    public OptionDialog(final Activity activity, final String title, final int optionType, List<CharSequence> items, int defaultIndex) {
        super(activity, R.style.DialogCustom);
        this.title = title;
        // Must be assigned before loadOptions, which reaches the application through this
        // activity.
        this.activity = activity;
        loadOptions();
        // Sets a first default from the season-pass table, which has no key 6, so type 6 leaves
        // options null here. The branches below may replace this value.
        if (optionType != 6) {
            this.options = seasonPassOptions.get(optionType);
        }

        // Matches on the class name text, so an activity whose class name contains neither name
        // falls into the wish-list branch. Example: type 2 gives the start offset labels on the
        // record screen and the space labels on the season-pass screen.
        if (activity.getClass().toString().contains("RecordOptionActivity")) {
            isRecordOption = true;
            isSeasonPassOption = false;
            isWishListOption = false;
            this.options = recordOptions.get(optionType);
        } else if (activity.getClass().toString().contains("SeasonPassOptionActivity")) {
            isSeasonPassOption = true;
            isWishListOption = false;
            isRecordOption = false;
            // With a passed list, options keep the first default but are not shown, because
            // onCreate uses items instead.
            if (items == null) {
                this.options = seasonPassOptions.get(optionType);
            }
        } else {
            isWishListOption = true;
            isRecordOption = false;
            isSeasonPassOption = false;
            this.options = wishListOptions.get(optionType);
        }
        this.optionType = optionType;
        this.items = items;
        this.defaultIndex = defaultIndex;
    }

    /**
     * Labels come from the application, and the tables share label arrays. For example, stop-time
     * labels sit at key 3 for record, 5 for season pass and 6 for wish list.
     */
    private void loadOptions() {
        recordOptions.put(0, ((TivoApplication) activity.getApplication()).getQualityOptions());
        recordOptions.put(1, ((TivoApplication) activity.getApplication()).getSpaceOptions());
        recordOptions.put(2, ((TivoApplication) activity.getApplication()).getStartOffsetOptions());
        recordOptions.put(3, ((TivoApplication) activity.getApplication()).getLateOffsetOptions());
        
        seasonPassOptions.put(0, ((TivoApplication) activity.getApplication()).getQualityOptions());
        seasonPassOptions.put(1, ((TivoApplication) activity.getApplication()).getRecordingOptions());
        seasonPassOptions.put(2, ((TivoApplication) activity.getApplication()).getSpaceOptions());
        seasonPassOptions.put(3, ((TivoApplication) activity.getApplication()).getEpisodeCountOptions());
        seasonPassOptions.put(4, ((TivoApplication) activity.getApplication()).getStartOffsetOptions());
        seasonPassOptions.put(5, ((TivoApplication) activity.getApplication()).getLateOffsetOptions());

        wishListOptions.put(0, ((TivoApplication) activity.getApplication()).getConflictOptions());
        wishListOptions.put(1, ((TivoApplication) activity.getApplication()).getQualityOptions());
        wishListOptions.put(2, ((TivoApplication) activity.getApplication()).getRecordingOptions());
        wishListOptions.put(3, ((TivoApplication) activity.getApplication()).getSpaceOptions());
        wishListOptions.put(4, ((TivoApplication) activity.getApplication()).getEpisodeCountOptions());
        wishListOptions.put(5, ((TivoApplication) activity.getApplication()).getStartOffsetOptions());
        wishListOptions.put(6, ((TivoApplication) activity.getApplication()).getLateOffsetOptions());

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.menu_list_custom);

        // While the popup is shown, the volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        final TextView textHeader = (TextView) findViewById(R.id.text_header_menu_list);
        textHeader.setText(UiUtils.decodeHtmlText(this.title));
        final ListView listPopup = (ListView) findViewById(R.id.listview_popup);

        if (items != null) {
            adapter = new OptionAdapter(this, activity, R.layout.device_list_item_channel, items);
        } else {
            // Copied into an ArrayList because Arrays.asList is fixed-size, so ArrayAdapter's add
            // or remove would throw on it. options must be non-null here.
            final List<CharSequence> optionList = new ArrayList<CharSequence>(Arrays.asList(options));
            adapter = new OptionAdapter(this, activity, R.layout.device_list_item_channel, optionList);
        }

        // Caps the list height once there are more rows than fit. More than 8 rows on a landscape
        // tablet get 590, more than 4 elsewhere get 257, both raw pixel heights. Shorter lists
        // wrap their content. Example: 6 labels on a phone give 257 and the list scrolls.
        if (UiUtils2.isLandscapeTablet(activity)) {
            if (adapter.getCount() > 8) {
                listPopup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 590));
            } else {
                listPopup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        } else {
            if (adapter.getCount() > 4) {
                listPopup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 257));
            } else {
                listPopup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

        }

        listPopup.setAdapter(adapter);
        // Keeps the scrollbar visible so a capped list shows that it scrolls.
        listPopup.setScrollbarFadingEnabled(false);
        // Scrolls to the index the adapter marks. Here the record-screen check comes first, while
        // the adapter checks the channel list first.
        if (isRecordOption && ((RecordOptionActivity) activity).onStepCancelled() != 0) {
            listPopup.setSelection(((RecordOptionActivity) activity).onStepCancelled());
        } else {
            if (items != null) {
                listPopup.setSelection(((SeasonPassOptionActivity) activity).resetNavIcons());
            } else {
                listPopup.setSelection(defaultIndex);
            }
        }

        // Each tap is reported to the activity and then dismisses the dialog.
        listPopup.setOnItemClickListener(new OptionItemClickListener(this));
    }

    public void setSelectedIndex(final int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
