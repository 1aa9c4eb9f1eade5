/*
 * Fills the on-device show info screen when a recording record arrives with what code 100. The
 * record is stored on the activity first, and every later step reads it back through getShowInfo,
 * so that store must come first. The handler then sets the title, episode subtitle, description,
 * credits, poster, thumb and HD icons and the rating. The progress indicator is hidden for every
 * message, whatever its code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.jaltetec.android.utils.AutoSetText;
import com.jaltetec.android.view.info.OnDeviceShowsInfoActivity;

public class ShowInfoLoadHandler extends Handler {
        final OnDeviceShowsInfoActivity activity;

        public ShowInfoLoadHandler(OnDeviceShowsInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                OnDeviceShowsInfoActivity.setShowInfo(activity, (RecordingInfo) msg.obj);
                // The title block runs only when the title view exists and the record has a title.
                if (
                        OnDeviceShowsInfoActivity.getTitleView(activity) != null
                                && OnDeviceShowsInfoActivity.getShowInfo(activity).getTitle() != null) {
                    OnDeviceShowsInfoActivity.getTitleView(activity).setVisibility(View.VISIBLE);
                    // Screens 480 pixels wide or wider ellipsize the view's current text to twice
                    // the content width. Narrower screens truncate the text at the end.
                    if (activity.screenWidth >= 480) {
                        UiUtils2.setEllipsizedText(
                                OnDeviceShowsInfoActivity.getTitleView(activity),
                                OnDeviceShowsInfoActivity.getTitleView(activity).getText().toString(),
                                OnDeviceShowsInfoActivity.getContentWidth(activity) * 2.0F, "");
                    } else {
                        OnDeviceShowsInfoActivity.getTitleView(activity).setEllipsize(TextUtils.TruncateAt.END);
                    }

                    // A non-zero season number sends the title through a new AutoSetText together
                    // with the season. A zero season sets the plain title.
                    if (OnDeviceShowsInfoActivity.getShowInfo(activity).getSeasonNumber() != 0) {
                        OnDeviceShowsInfoActivity.setAutoSetText(activity, new AutoSetText());
                        OnDeviceShowsInfoActivity.getAutoSetText(activity).setThumbsText(
                                OnDeviceShowsInfoActivity.getTitleView(activity),
                                OnDeviceShowsInfoActivity.getShowInfo(activity).getTitle(),
                                OnDeviceShowsInfoActivity.getShowInfo(activity).getSeasonNumber(),
                                activity.getApplicationContext());
                    }else{
                        OnDeviceShowsInfoActivity.getTitleView(activity).setText(OnDeviceShowsInfoActivity.getShowInfo(activity).getTitle());
                    }
                    OnDeviceShowsInfoActivity.getTitleView(activity).setVisibility(View.VISIBLE);
                }
                // The subtitle is split into words so that setSplitTitle can spread it over the
                // episode and last-episode views.
                if (OnDeviceShowsInfoActivity.getShowInfo(activity).getSubTitle() != null) {
                    OnDeviceShowsInfoActivity.getEpisodeTitleView(activity).setVisibility(View.VISIBLE);
                    OnDeviceShowsInfoActivity.getEpisodeTitleView(activity).setText(OnDeviceShowsInfoActivity.getShowInfo(activity).getSubTitle());
                    String[] episodeTitleStringSplit = OnDeviceShowsInfoActivity.getEpisodeTitleView(activity).getText().toString().split(" ");
                    UiUtils2.setSplitTitle(
                            OnDeviceShowsInfoActivity.getEpisodeTitleView(activity).getText().toString(),
                            episodeTitleStringSplit,
                            OnDeviceShowsInfoActivity.getLastEpisodeTitleView(activity),
                            OnDeviceShowsInfoActivity.getEpisodeTitleView(activity));
                }
                // These calls come after setShowInfo, so any of them that reads the stored record
                // sees the new one.
                activity.updateDescription();
                activity.updateCredits();
                activity.loadPosterArt();

                // Uses the same non-zero season test as the title, so the thumb icon appears
                // exactly when season text was set.
                if ((OnDeviceShowsInfoActivity.getShowInfo(activity).getSeasonNumber()) != 0) {
                    OnDeviceShowsInfoActivity.getThumbIcon(activity).setVisibility(View.VISIBLE);
                } else {
                    OnDeviceShowsInfoActivity.getThumbIcon(activity).setVisibility(View.GONE);
                }
                // The HD icon is only ever shown here, never hidden, so a record that is not
                // recorded leaves it as it was.
                if (OnDeviceShowsInfoActivity.getShowInfo(activity).isRecorded()) {
                    OnDeviceShowsInfoActivity.getHdIcon(activity).setVisibility(View.VISIBLE);
                }

                // A null parental rating hides the whole rating layout.
                if (OnDeviceShowsInfoActivity.getShowInfo(activity).getParentalRating() != null) {

                    OnDeviceShowsInfoActivity.applyRating(activity, OnDeviceShowsInfoActivity.getShowInfo(activity).getParentalRating());

                } else
                    OnDeviceShowsInfoActivity.getRatingLayout(activity).setVisibility(View.GONE);
            }
            // Runs for every message, so progress is cleared even when the code is not 100.
            activity.setProgressVisible(false);
        }
    }
