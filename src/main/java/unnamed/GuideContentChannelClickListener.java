/*
 * Click listener bound to one program in a guide-content list; it reopens GuideActivity at that
 * program's start time and channel.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.guide.GuideActivity;

class GuideContentChannelClickListener implements View.OnClickListener {
    /**
     * Supplies the launching activity, plus the channel index and current channel that are sent
     * with the intent.
     */
    final GuideContentAdapter adapter;
    /**
     * Program whose start time sets the guide date.
     */
    final Offer program;

    GuideContentChannelClickListener(GuideContentAdapter adapter, Offer program) {
        this.adapter = adapter;
        this.program = program;
    }

    @Override
    public void onClick(View v) {
        // Sets the static flag before the launch.
        GuideActivity.initialized = true;
        Intent guideIntent = new Intent(this.adapter.activity, GuideActivity.class);
        // 67108864 is 0x04000000, Intent.FLAG_ACTIVITY_CLEAR_TOP.
        guideIntent.addFlags(67108864);
        // Start time is sent in milliseconds. The caller is assumed to have a start time, since
        // there is no presence check.
        guideIntent.putExtra("fromGuideContentDate", this.program.getStartTime().getTime());
        guideIntent.putExtra("sendIndexChannel", this.adapter.channelIndex);
        guideIntent.putExtra("sendPositionChannel", this.adapter.getCurrentChannel());
        guideIntent.putExtra("fromGuideContent", "fromGuideContent");
        // Request code 10 is the same code the other guide and info launches here use.
        this.adapter.activity.startActivityForResult(guideIntent, 10);
    }
}
