/*
 * Builds one row per Offer for the "get from" list. getView inflates a new row, stores its views
 * and the offer in fields, and the private helpers read those fields, so currentItem always refers
 * to the most recently bound row. An IP VOD offer gets a watch button whose listener depends on
 * its streamability. Any other offer gets a price label and a purchase listener. Each bound row's
 * StreamRequestParams is kept in itemStates, keyed by offer id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.android.view.info.GetFromActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetFromAdapter extends BaseAdapter {

    private static String TAG = "GetFromAdapter";

    private Context context;
    /**
     * Read by the click listeners, which use the position tag on the button to find the clicked
     * offer.
     */
    List<Offer> items;
    /**
     * Overwritten on every getView call, and by GetFromItemClickListener on a click.
     */
    Offer currentItem;
    private boolean showRent;
    private Button rentButton;

    private TextView episodeInfoView;
    private TextView statusView;
    private ImageView hdIconView;

    /**
     * One entry per offer id. Binding the same offer again replaces its entry.
     */
    private Map<String, StreamRequestParams> itemStates = new HashMap<>();

    public GetFromAdapter(Context context, List<Offer> items, boolean showRent) {
        this.context = context;
        this.items = items;
        this.showRent = showRent;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // No view reuse; each call inflates a fresh row, so visibilities start from the layout
        // defaults.
        View view = LayoutInflater.from(context).inflate(com.jaltetec.android.R.layout.get_from_data,
                null);
        TextView title = (TextView) view.findViewById(com.jaltetec.android.R.id.title_get_from);
        rentButton = (Button) view.findViewById(com.jaltetec.android.R.id.rent_get_from);
        // The position tag lets GetFromItemClickListener find the clicked offer later, because
        // currentItem by then points at the last bound row.
        rentButton.setTag(position);
        hdIconView = (ImageView) view.findViewById(com.jaltetec.android.R.id.getfrom_hd_icon);
        episodeInfoView = (TextView)view.findViewById(com.jaltetec.android.R.id.episode_info);
        statusView = (TextView) view.findViewById(com.jaltetec.android.R.id.get_from_status);

        currentItem = items.get(position);

        // Filled step by step: p1 offer id, p2 display title, p3 purchase text, and p5/p6 the
        // provider and asset id for VOD transports.
        StreamRequestParams params = new StreamRequestParams();
        params.setP1(currentItem.getOfferId());
        String displayName = resolveTitle(params);
        title.setText(displayName);

        // The episode line appears only when the offer is episodic and the formatted subtitle is
        // non-empty.
        if (currentItem.hasEpisodic() && currentItem.getEpisodic()) {
            String episodeInfo = FormatUtils.getEpisodeSubtitle(currentItem, context);
            if (episodeInfo != null && !episodeInfo.isEmpty()) {
                episodeInfoView.setVisibility(View.VISIBLE);
                episodeInfoView.setText(episodeInfo);
            }
        }

        GetFromActivity getFromActivity = (GetFromActivity) context;
        if (getFromActivity == null) {
            throw new IllegalArgumentException("Unexpected activity type");
        }
        // IP VOD offers take the streaming path; all other offers get a price label and the
        // purchase listener.
        if (FormatUtils.isIpVod(currentItem)) {
            final StreamMetadata vodMetaData;
            vodMetaData = StreamHelper.createVodStreamMetaData(currentItem, getFromActivity);
            // With no metadata, or content not streamable, the row is returned without its watch
            // button and itemStates is not updated.
            if (vodMetaData == null || vodMetaData.getStreamability() == StreamableStatus.NOT_STREAMABLE_FOR_CONTENT) {
                AppLogger.logWarning(TAG, "CONTENT NOT STREAMABLE" + vodMetaData);
                rentButton.setVisibility(View.GONE);
                return view;
            }

            // Any streamability other than STREAMABLE that got past the check above keeps the
            // button, shown grey, and its click explains the status.
            if (vodMetaData.getStreamability() == StreamableStatus.STREAMABLE) {
                AppLogger.logWarning(TAG, "Adding Watch on Device enabled button when streamable");
                rentButton.setOnClickListener(new WatchOnDeviceClickListener(this, getFromActivity, vodMetaData));
            } else {
                AppLogger.logWarning(TAG, "Adding disabled Watch on Device button when streaming not entitled for offer");
                rentButton.setBackgroundResource(com.jaltetec.android.R.drawable.tivo_button_grey);
                rentButton.setOnClickListener(new WatchOnDeviceDisabledClickListener(this, getFromActivity, vodMetaData));
            }
        } else {
            if (currentItem.hasTransportType()) {
                if (currentItem.getTransportType() == TransportType.VOD) {
                    applyPersonInfo(params);
                }
            }
            // Rental days come from the first VodTransport that has a rental duration and stay 0
            // when none has one.
            int rentDays = 0;
            if (currentItem.hasTransportType()) {
                if (TransportType.VOD == currentItem.getTransportType()) {
                    ArrayList<JsonModel> transports = currentItem.getTransports();
                    if (transports != null && !transports.isEmpty()) {
                        for (JsonModel aoe : transports) {
                            if (aoe instanceof VodTransport) {
                                VodTransport vodOffer = (VodTransport) aoe;
                                if (vodOffer.hasRentalDuration()) {
                                    rentDays = vodOffer.getRentalDuration();

                                    break;
                                }
                            }
                        }
                    }
                }
            }

            String price = FormatUtils.getPriceLabel(context, currentItem.getPrice(), rentDays,
                    currentItem.getEntitlement());
            if (price != null && price.length() != 0) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(price);
            } else {
                // INVISIBLE rather than GONE keeps the status space in the row layout.
                statusView.setVisibility(View.INVISIBLE);
            }

            rentButton.setOnClickListener(new GetFromItemClickListener(this, getFromActivity));
        }
        // The IP VOD path also reaches here, so its button text comes from the purchase string
        // too.
        updateRentButton(params);
        updateHdIcon();
        itemStates.put(currentItem.getOfferId(), params);

        return view;
    }

    /**
     * The HD icon is visible only when the offer has the HDTV flag and it is true.
     */
    private void updateHdIcon() {
        if (currentItem.hasHdtv()) {
            if (currentItem.getHdtv()) {
                hdIconView.setVisibility(View.VISIBLE);
            } else {
                hdIconView.setVisibility(View.GONE);
            }
        } else {
            hdIconView.setVisibility(View.GONE);
        }
    }

    /**
     * A null purchase string hides the button and leaves p3 unset.
     */
    private void updateRentButton(StreamRequestParams params) {
        String purchaseString = FormatUtils.getPurchaseString(currentItem, context);
        if (purchaseString != null) {
            rentButton.setText(purchaseString);
            params.setP3(purchaseString);
        } else {
            rentButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reads provider and asset id from the first transport, which must be a VodTransport for the
     * cast to succeed.
     */
    private void applyPersonInfo(StreamRequestParams params) {
        if (currentItem.getTransports() != null && currentItem.getTransports().size() > 0) {
            VodTransport personalInfo = (VodTransport) currentItem.getTransports().get(0);
            String partnerId = personalInfo.getProviderId();
            String assetId = personalInfo.getAssetId();
            params.setP5(partnerId);
            params.setP6(assetId);
        }
    }

    /**
     * Prefers the full title, then the short title, then the collection title, and records the
     * choice in p2.
     */
    private String resolveTitle(StreamRequestParams params) {

        final String description;
        if (currentItem.hasTitle()) {
            description = currentItem.getTitle();
        } else if (currentItem.hasShortTitle()) {
            description = currentItem.getShortTitle();
        } else {
            description = currentItem.getCollectionTitle();
        }
        params.setP2(description);
        return description;
    }
}
