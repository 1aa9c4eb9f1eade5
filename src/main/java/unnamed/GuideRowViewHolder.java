/*
 * Looks up a guide row's child views once and keeps them, so a recycled row can be rebound to
 * another channel by bind. The channel column shows either the call sign text or the logo image,
 * switched by showText and showLogo; both refresh the text and background through updateText. A
 * progress bar marks the loading state. showLoading shows it, and hideLoading hides it, either
 * when called directly or from a HideLoadingRunnable posted on the loader's handler ten seconds
 * later.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * This class is used to hold a view - making things easier and more efficient.
 * 
 */
class GuideRowViewHolder {
	final GuideGridAdapter loader;
    LinearLayout channelFrame;
    private FrameLayout logoFrame;
    private TextView numberText;
    TextView lastSubtitleText;
    LinearLayout subtitleFrame;
    TextView logoText;
    TextView titleText;
    int textSize;
    TextView subtitleText;
    ImageView channelLogo;
    ImageView newCenterIcon;
    ImageView newBottomIcon;
    ImageView hdCenterIcon;
    ImageView hdBottomIcon;
    ImageView checklistIcon;
    ImageView checklistTwoIcon;
    ImageView catchupCenterIcon;
    ImageView catchupBottomIcon;
    private ProgressBar progressBar;
    private View rowView;

    /**
     * Basic constructor
     * @param loader The loader
     * @param view The view
     */
    GuideRowViewHolder(GuideGridAdapter loader, View view) {
        this.loader = loader;
        this.rowView = view;
        this.progressBar = (ProgressBar) rowView
                .findViewById(ViewResourceIds.guide_adapter_progress);
        this.numberText = (TextView) rowView.findViewById(ViewResourceIds.number1);
        this.logoFrame = (FrameLayout) rowView.findViewById(ViewResourceIds.logo_frame_guide);
        this.titleText = (TextView) rowView.findViewById(ViewResourceIds.title_guide);
        this.subtitleText = (TextView) rowView.findViewById(ViewResourceIds.guide_adapter_subtitle);
        this.catchupBottomIcon = (ImageView) rowView.findViewById(ViewResourceIds.catchupBottom);
        this.catchupCenterIcon = (ImageView) rowView
                .findViewById(ViewResourceIds.catchupCenter);
        this.hdBottomIcon = (ImageView) rowView.findViewById(ViewResourceIds.hdBottom);
        this.hdCenterIcon = (ImageView) rowView.findViewById(ViewResourceIds.hdCenter);
        this.newBottomIcon = (ImageView) rowView.findViewById(ViewResourceIds.newBottom);
        this.newCenterIcon = (ImageView) rowView.findViewById(ViewResourceIds.newCenter);
        this.checklistIcon = (ImageView) rowView.findViewById(ViewResourceIds.circle_or_checklist);
        this.checklistTwoIcon = (ImageView) rowView.findViewById(ViewResourceIds.circle_or_checklist_two);
        this.subtitleFrame = (LinearLayout) rowView
                .findViewById(ViewResourceIds.guide_adapter_frame_subtitle);
        this.logoText = (TextView) rowView.findViewById(ViewResourceIds.textLogoguide);
        this.channelFrame = (LinearLayout) rowView
                .findViewById(ViewResourceIds.frame_channel);
        this.lastSubtitleText = (TextView) rowView.findViewById(ViewResourceIds.guide_adapter_last_subtitle);
        this.channelLogo = (ImageView) rowView.findViewById(ViewResourceIds.channel_logo_image);
        // The logo frame is rebuilt to hold only the image at index 0 and the call sign text added
        // after it, so the text draws over the image.
        this.logoFrame.removeAllViews();
        this.logoFrame.addView(channelLogo, 0);
        this.logoFrame.addView(logoText);
        // With a null channel updateText does nothing, so this only sets the text-mode visibility.
        showText(null);
    }

    /**
     * Binds channel to holder
     * 
     * @param channel The channel
     */
    void bind(Channel channel) {
        // Resets state a recycled row may carry: the progress bar, title, last subtitle, subtitle
        // frame and these flag icons are hidden before the channel's own text and colors are
        // applied.
        this.progressBar.setVisibility(View.GONE);
        this.titleText.setVisibility(View.GONE);
        this.lastSubtitleText.setVisibility(View.GONE);
        this.checklistIcon.setVisibility(View.GONE);
        this.subtitleFrame.setVisibility(View.GONE);
        this.catchupBottomIcon.setVisibility(View.GONE);
        this.catchupCenterIcon.setVisibility(View.GONE);
        this.hdBottomIcon.setVisibility(View.GONE);
        this.hdCenterIcon.setVisibility(View.GONE);
        this.newCenterIcon.setVisibility(View.GONE);
        this.newBottomIcon.setVisibility(View.GONE);
        this.titleText.setTextColor(loader.resolveTextColor(channel));
        this.numberText.setTextColor(loader.resolveTextColor(channel));
        this.logoText.setTextColor(loader.resolveTextColor(channel));
        this.numberText.setText(channel.getChannelNumber());
        this.titleText.setText(null);
        this.subtitleText.setText(null);
        showText(channel);
    }

    /**
     * Displays the text
     * @param channel The channel
     */
    void showText(Channel channel) {
        this.channelLogo.setVisibility(View.GONE);
        this.logoText.setVisibility(View.VISIBLE);
        updateText(channel);
    }

    /**
     * Displays the channel logo
     * 
     * @param channel The channel
     */
    void showLogo(Channel channel) {
        this.logoText.setVisibility(View.GONE);
        this.channelLogo.setVisibility(View.VISIBLE);
        updateText(channel);
    }

    /**
     * Updates the text
     * 
     * @param channel The channel
     */
    void updateText(Channel channel) {
        if (channel != null) {
            String text = "";
            if (channel.hasCallSign()) {
                // Only call signs longer than five characters set the size to loader.textSize;
                // shorter ones keep the view's current size. A channel without a call sign shows
                // empty text.
                if (channel.getCallSign().length() > 5) {
                    this.logoText.setTextSize(loader.textSize);
                }
                text = channel.getCallSign();
            }
            this.logoText.setText(text);
            // The frame background depends on whether StreamHelper.hasNonStbStreaming is true for
            // the loader's body id and the channel's station id.
            if (StreamHelper.hasNonStbStreaming(loader.getBodyId(), channel.getStationId())) {
                this.channelFrame
                        .setBackgroundResource(DrawableIds.guide_left_rectangle_streamable);
            } else {
                this.channelFrame.setBackgroundResource(DrawableIds.guide_left_rectangle);
            }
        }
    }

    /**
     * Shows the loading screen
     */
    void showLoading() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.titleText.setText(GuideGridAdapter.tbaText);
        // The delayed HideLoadingRunnable hides the progress bar after ten seconds if nothing
        // hides it sooner.
        this.loader.handler
                .postDelayed(new HideLoadingRunnable(this), 10000L);
    }

    /**
     * Hides the loading screen
     */
    void hideLoading() {
        // Passing null removes every pending callback and message on the shared handler, not just
        // this row's, including hide timers posted by other rows.
        this.loader.handler.removeCallbacksAndMessages(null);
        this.progressBar.setVisibility(View.GONE);
    }
}
