/*
 * Lists channels for the channel search screen, with one freshly inflated row per channel showing
 * the number plus call sign, a name and an optional logo. The number text uses the highlight
 * colour, read once at construction, when highlighting is on, and white otherwise. A logo URL is
 * built from the activity subtitle and the channel's logo index. A cached bitmap is placed at
 * once; otherwise a LogoLoadTask fetches the bitmap in the background and fills the same frame.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.SearchChannelActivity;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class ChannelSearchAdapter extends BaseAdapter {
    SearchChannelActivity activity;
    /**
     * Kept as given and read directly by getCount, getItem and getView, so it must not be null.
     */
    private List<Channel> channels;
    private boolean highlightEnabled = false;
    private int highlightColor;

    public ChannelSearchAdapter(SearchChannelActivity activity, List<Channel> channels) {
        setActivity(activity);
        this.channels = channels;
    }

    public ChannelSearchAdapter(SearchChannelActivity activity, List<Channel> channels, boolean highlightEnabled) {
        setActivity(activity);
        this.channels = channels;
        this.highlightEnabled = highlightEnabled;
    }

    /**
     * Both constructors go through here, so the highlight colour is resolved from resources once,
     * before any row is drawn.
     */
    private void setActivity(SearchChannelActivity activity) {
        this.activity = activity;
        highlightColor = activity.getResources().getColor(ColorRes.light_blue);
    }

    @Override
    public int getCount() {
        return this.channels.size();
    }

    @Override
    public Object getItem(int position) {
        return this.channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View container, ViewGroup parent) {
        // A new row is inflated on every call; the recycled container passed in is overwritten,
        // not reused.
        container = View.inflate(this.activity, R.layout.find_channel_lv, null);
        Channel channel = (Channel) getItem(position);
        String channelNumber = channel.getChannelNumber();
        // For example, number "702" and call sign "ABC" give "702   ABC", with three spaces
        // between them.
        String foundNumber = new StringBuilder(String.valueOf(channelNumber)).append("   ").append(channel.getCallSign()).toString();
        // When the network manager supports HD, the call sign doubles as the name; otherwise the
        // full channel name is shown.
        String name = AppGlobals.getNetworkManager().supportsHd() ? channel.getCallSign() : channel.getName();
        TextView channelCodeText = (TextView) container.findViewById(R.id.channel_code);
        TextView channelNameText = (TextView) container.findViewById(R.id.channel_name);
        FrameLayout logoFrame = (FrameLayout) container.findViewById(R.id.logo_frame);
        TextView textLogo = (TextView) container.findViewById(R.id.textLogo);
        if (this.highlightEnabled) {
            channelCodeText.setTextColor(highlightColor);
        } else {
            channelCodeText.setTextColor(-1);
        }
        channelCodeText.setText(foundNumber);
        channelNameText.setText(name);
        // The frame is reset to hold only the text logo before any image logo is loaded into it.
        logoFrame.removeAllViews();
        logoFrame.addView(textLogo);
        // A logo is requested only for a present, non-zero logo index and only while the frame is
        // not yet shown on screen.
        if (channel.hasLogoIndex() && channel.getLogoIndex().intValue() != 0 && !logoFrame.isShown()) {
            loadLogo(channel, logoFrame);
        }
        return container;
    }

    public void loadLogo(Channel channel, FrameLayout logoFrame) {
        int responseWith2BitsMask = 0;
        if (channel.hasLogoIndex()) {
            // Only the low 16 bits of the index are kept, so 65541 (0x10005) becomes 5; a result
            // of 0 loads nothing.
            responseWith2BitsMask = channel.getLogoIndex().intValue() & 65535;
        }
        if (responseWith2BitsMask > 0) {
            // The last argument caps the bitmap size at 30.
            loadLogoImage(AppGlobals.getSettings().getImageUrl(this.activity.getSubtitle(), responseWith2BitsMask), logoFrame, 30);
        }
    }

    private void loadLogoImage(String url, FrameLayout logoFrame, int logoSize) {
        BitmapLoadTask task = new LogoLoadTask(this, this.activity.getCacheDir(), logoFrame);
        try {
            task.setMaxBitmapSize(logoSize);
            // A cache hit replaces the frame's content synchronously and skips the background
            // task.
            if (task.hasBitmap(url)) {
                logoFrame.removeAllViews();
                ImageView logo = new ImageView(this.activity);
                logo.setImageBitmap(task.getBitmap(url));
                logoFrame.addView(logo, 0);
                return;
            }
            task.execute(new String[]{url});
        } catch (RejectedExecutionException e) {
            task.cancel(true);
        }
    }
}
