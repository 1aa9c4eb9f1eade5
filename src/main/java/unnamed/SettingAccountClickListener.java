/*
 * Account row handler. With a valid Facebook session it opens the social popup in mode 0;
 * otherwise it starts the Facebook login so a session can be created.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingAccountClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public SettingAccountClickListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(SettingActivity.getFacebook(this.activity).isSessionValid()) {
            SettingActivity.openSocialPopup(this.activity, 0);
        } else {
            SettingActivity.startFacebookLogin(this.activity);
        }

    }
}
