package com.jaltetec.android.partner;

import android.content.res.Resources;

import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;

/**
 * The app as a partner's build of it: the string partner_globalManager names the partner's manager
 * class and media_player the partner's player-with-DRM library (its stand-in); every other
 * resource and all the code are the app's own. A test picks it with
 * {@code @Config(application = PartnerApp.AlteRex.class)} (or Virgin).
 */
public abstract class PartnerApp extends TivoApplication {
    private final String manager;
    private Resources resources;

    PartnerApp(String manager) {
        this.manager = manager;
    }

    @Override
    public Resources getResources() {
        if (resources == null) {
            final Resources own = super.getResources();
            resources = new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
                @Override
                public String getString(int id) {
                    if (id == R.string.media_player) {
                        return "com.operatordrm.DrmPlayer";
                    }
                    return id == R.string.partner_globalManager ? manager : super.getString(id);
                }
            };
        }
        return resources;
    }

    public static class AlteRex extends PartnerApp {
        public AlteRex() {
            super("com.torvatro.android.partner.alterex.AlteRexGlobalManager");
        }
    }

    public static class Virgin extends PartnerApp {
        public Virgin() {
            super("com.torvatro.android.partner.virgin.VirginGlobalManager");
        }
    }
}
