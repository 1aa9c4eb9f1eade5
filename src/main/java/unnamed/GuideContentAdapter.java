/*
 * Lists one channel's program offers for the guide screen, reusing rows through a GuideViewHolder
 * stored in each row's tag. A divider offer shows only its title in the divider colour, with every
 * badge hidden and every click listener cleared. A program offer shows its start time, title,
 * optional subtitle and badges. A program row is unlocked only when the current channel passes the
 * filter policy and the offer is entitled; locked rows get grey text and a shade over their
 * badges. Badges sit in the bottom slot when a subtitle is shown and in the centre slot otherwise.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideContentActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideContentAdapter extends BaseAdapter {
    /**
     * Black at alpha 128 of 255, about half transparent, laid over the badge icons of locked
     * offers.
     */
    static final int SHADE_COLOR = Color.argb(128, 0, 0, 0);
    /**
     * Passed to ChannelManager, together with the activity subtitle and 0, to look up the current
     * channel.
     */
    int channelIndex;
    private LayoutInflater inflater;
    /**
     * Offer ids that get the circle-or-checklist marker; the constructor replaces this empty
     * default with the list it is given.
     */
    private List<String> highlightedIds = new ArrayList<>();
    private int dividerTextColor;
    private List<Offer> programs;
    GuideContentActivity activity;

    public GuideContentAdapter(GuideContentActivity activity, List<Offer> programs, int channelIndex, List<String> highlightedIds) {
        this.activity = activity;
        this.programs = programs;
        this.channelIndex = channelIndex;
        this.highlightedIds = highlightedIds;
        this.inflater = LayoutInflater.from(this.activity.getApplicationContext());
        dividerTextColor = this.activity.getResources().getColor(R.color.channel_divider_text_color);
    }

    public boolean hasPrograms() {
        return !this.programs.isEmpty();
    }

    @Override
    public int getCount() {
        return this.programs.size();
    }

    @Override
    public Object getItem(int position) {
        return this.programs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Called twice per program row: once for the unlock check and once for the catch-up badge.
     */
    final Channel getCurrentChannel() {
        return ChannelManager.getChannel(activity.getSubtitle(), 0, this.channelIndex);
    }

    // A set new flag always hides the icon; otherwise the recording flag decides.
    private boolean combineFlags(boolean newFlag, boolean recordingFlag) {
        return newFlag ? !newFlag : recordingFlag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered; a recycled row brings its
        // holder along in its tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.guide_content, null);
        }
        GuideViewHolder holder;
        // An untagged row gets a new holder, whose constructor also sets that row's fixed
        // visibilities once.
        if (convertView.getTag() == null) {
            holder = new GuideViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GuideViewHolder) convertView.getTag();
        }
        // With a null list or a null offer the row is returned untouched, so a recycled row keeps
        // whatever it showed before.
        if (!(this.programs == null || this.programs.isEmpty())) {
            Offer offer = (Offer) this.programs.get(position);
            if (offer != null) {
                if (isBlank(offer)) {
                    holder.dateView.setTextColor(dividerTextColor);
                    holder.dateView.setText(offer.getTitle());
                    // Visibility 4 hides the title and subtitle frames but keeps their space; 8
                    // removes every badge and marker from the layout.
                    setVisibilityAll(4, holder.titleFrame, holder.subtitleFrame);
                    setVisibilityAll(8, holder.hdCenter, holder.hdBottom, holder.newCenter, holder.newBottom, holder.catchupCenter, holder.catchupBottom, holder.circleOrChecklist, holder.circleOrChecklistTwo);
                    // The listeners are cleared so that a recycled divider row does not keep a
                    // previous program's click action.
                    holder.channelFrame.setOnClickListener(null);
                    holder.titleFrame.setOnClickListener(null);
                    holder.subtitleFrame.setOnClickListener(null);
                    holder.logoFrame.setOnClickListener(null);
                } else {
                    boolean unlocked;
                    String title;
                    String subtitle;
                    int titleColor;
                    // Both checks are passed true. The unlocked result decides the title colour
                    // and the badge shade further down.
                    if (ChannelFilters.passesFilterPolicy(getCurrentChannel(), true) && ChannelFilters.isOfferEntitled(offer, true)) {
                        unlocked = true;
                    } else {
                        unlocked = false;
                    }
                    // The text is cleared first, so a recycled row never shows the previous
                    // subtitle when this offer's subtitle is missing or blank.
                    holder.subtitleView.setText(null);
                    boolean hasSubtitle = false;
                    if (offer.hasSubtitle()) {
                        // The subtitle counts only if it is still non-blank after HTML decoding.
                        subtitle = UiUtils.decodeHtmlText(offer.getSubtitle());
                        if (StringHelper.isNotBlank(subtitle)) {
                            hasSubtitle = true;
                            holder.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
                            holder.subtitleView.setText(subtitle);
                        }
                    }
                    int i;
                    LinearLayout linearLayout = holder.subtitleFrame;
                    // Visibility 0 shows the subtitle frame; 8 removes it, so the title can take
                    // its space.
                    if (hasSubtitle) {
                        i = 0;
                    } else {
                        i = 8;
                    }
                    linearLayout.setVisibility(i);
                    holder.titleView.setText(null);
                    boolean hasTitle = false;
                    title = UiUtils.decodeHtmlText(offer.getTitle());
                    if (StringHelper.isNotBlank(title)) {
                        hasTitle = true;
                        titleColor = holder.textColorFor(unlocked);
                        holder.titleView.setTextColor(titleColor);
                        // With a subtitle, the title is held to one line; without one, it may wrap
                        // to two lines. It is ellipsized at the end either way.
                        holder.titleView.setSingleLine(hasSubtitle);
                        holder.titleView.setMaxLines(hasSubtitle ? 1 : 2);
                        holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
                        holder.titleView.setText(title);
                        holder.titleFrame.setVisibility(0);
                    }
                    FrameLayout frameLayout = holder.titleFrame;
                    if (hasTitle) {
                        i = 0;
                    } else {
                        // A blank title leaves its frame invisible (4) but still taking space.
                        i = 4;
                    }
                    frameLayout.setVisibility(i);
                    // -1 is opaque white, which replaces the divider colour a recycled row may
                    // carry.
                    holder.dateView.setTextColor(-1);
                    // A missing or zero start time leaves the date text as it was.
                    if (offer.hasStartTime() && offer.getStartTime().getTime() != 0) {
                        holder.dateView.setText(DateTimeUtils.formatClockTimeMillis(offer.getStartTime().getTime()));
                    }
                    // Each badge helper picks the bottom or centre slot by hasSubtitle and hides
                    // the other slot.
                    bindRecording(hasSubtitle, holder.newBottom, holder.newCenter, offer);
                    bindBadges(hasSubtitle, holder.hdBottom, holder.hdCenter, offer);
                    bindCatchup(hasSubtitle, holder.catchupBottom, holder.catchupCenter, getCurrentChannel(), offer);
                    // Both markers are hidden first; then at most one is shown for a highlighted
                    // offer, in the slot that matches the badges.
                    holder.circleOrChecklistTwo.setVisibility(8);
                    holder.circleOrChecklist.setVisibility(8);
                    if (UiUtils.isNotEmpty(this.highlightedIds) && this.highlightedIds.contains(offer.getOfferId())) {
                        if (hasSubtitle) {
                            holder.circleOrChecklistTwo.setVisibility(0);
                        } else {
                            holder.circleOrChecklist.setVisibility(0);
                        }
                    }
                    // The variable now holds a filter colour: 0 for unlocked rows, SHADE_COLOR for
                    // locked ones.
                    titleColor = holder.colorFilterFor(unlocked);
                    holder.catchupBottom.setColorFilter(titleColor);
                    holder.newBottom.setColorFilter(titleColor);
                    holder.hdBottom.setColorFilter(titleColor);
                    holder.catchupCenter.setColorFilter(titleColor);
                    holder.newCenter.setColorFilter(titleColor);
                    holder.hdCenter.setColorFilter(titleColor);
                    // Only the channel frame gets a click listener for program rows.
                    holder.channelFrame.setOnClickListener(new GuideContentChannelClickListener(this, offer));
                }
            }
        }
        return convertView;
    }

    /**
     * getDuration is read only after the year test passes, so ordinary offers need not carry a
     * duration.
     */
    public static boolean isBlank(Offer offer) {
        // A divider is marked by movieYear == Integer.MIN_VALUE together with duration 0.
        return offer.hasMovieYear() && offer.getMovieYear().intValue() == Integer.MIN_VALUE && offer.getDuration().intValue() == 0;
    }

    /**
     * Null entries are skipped, so any view that may be absent can still be passed.
     */
    public static void setVisibilityAll(int visibility, View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(visibility);
            }
        }
    }

    private void bindCatchup(boolean hasSubtitle, ImageView catchupBottom, ImageView catchupCenter, Channel channel, Offer offer) {
        // The offer flag, defaulting to false, decides whether a catch-up icon shows at all; the
        // channel decides which icon.
        if (ChannelFilters.getOfferFlagOrDefault(offer, false)) {
            int catchupRes;
            if (hasCatchup(channel)) {
                catchupRes = R.drawable.catchup_icon;
            } else {
                catchupRes = R.drawable.catchup_unavailable_icon;
            }
            catchupBottom.setImageResource(catchupRes);
            catchupCenter.setImageResource(catchupRes);
            if (hasSubtitle) {
                catchupBottom.setVisibility(0);
                catchupCenter.setVisibility(8);
                return;
            }
            catchupBottom.setVisibility(8);
            catchupCenter.setVisibility(0);
            return;
        }
        catchupBottom.setVisibility(8);
        catchupCenter.setVisibility(8);
    }

    private static boolean hasCatchup(Channel channel) {
        // A null channel, or one without the received flag, counts as false, which selects the
        // unavailable icon.
        return (channel == null || !channel.hasIsReceived()) ? false : channel.getIsReceived().booleanValue();
    }

    private void bindBadges(boolean hasSubtitle, ImageView hdBottom, ImageView hdCenter, Offer offer) {
        // HD shows only when the flag is present and true; otherwise both slots are removed.
        if (offer.hasHdtv()) {
            if (offer.getHdtv()) {
                if (hasSubtitle) {
                    hdBottom.setVisibility(0);
                    hdCenter.setVisibility(8);
                } else {
                    hdCenter.setVisibility(0);
                    hdBottom.setVisibility(8);
                }
            } else {
                hdBottom.setVisibility(8);
                hdCenter.setVisibility(8);
            }
        } else {
            hdBottom.setVisibility(8);
            hdCenter.setVisibility(8);
        }
    }

    private void bindRecording(boolean hasSubtitle, ImageView newBottom, ImageView newCenter, Offer offer) {
        boolean newFlag;
        boolean recordingFlag;
        // A missing flag counts as false. For example, cc true hides the icon even when isNew is
        // true, while cc false with isNew true shows it.
        if (offer.hasCc()) {
            newFlag = offer.getCc().booleanValue();
        } else {
            newFlag = false;
        }
        if (offer.hasIsNew()) {
            recordingFlag = offer.getIsNew().booleanValue();
        } else {
            recordingFlag = false;
        }
        if (combineFlags(newFlag, recordingFlag)) {
            if (hasSubtitle) {
                newBottom.setVisibility(0);
                newCenter.setVisibility(8);
                return;
            }
            newCenter.setVisibility(0);
            newBottom.setVisibility(8);
            return;
        }
        newBottom.setVisibility(8);
        newCenter.setVisibility(8);
    }
}
