/*
 * Wraps an activity and an intent as a Runnable, deferring HomeActivity.processIntent on them
 * until executed.
 */
package unnamed;

import android.content.Intent;

import com.jaltetec.android.view.home.HomeActivity;

public class HomeIntentTask implements Runnable {
    final HomeActivity homeActivity;
    final Intent intent;

    public HomeIntentTask(HomeActivity activity, Intent intent) {
        homeActivity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Fields are fixed at construction, so every run repeats this same call.
        HomeActivity.processIntent(homeActivity, intent);
    }

}
