/*
 * Splash screen that prepares application state and hands off to login. onCreate sets the partner
 * package name, the TV config and the remote schema, and initialize touches MainDatabase.
 * onSplashComplete then opens NewLoginActivity, passing on any forceSignout request.
 */
package com.jaltetec.android.setup;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import com.torvatro.android.view.setup.AbstractSplashActivity;
import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;

import unnamed.ResourceIds;
import unnamed.MainDatabase;

public class SplashScreenActivity extends AbstractSplashActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.new_splash_screen;
    }

    @Override
    public void onSplashComplete() {
        Intent intent = new Intent(this, NewLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Copies forceSignout from the launching intent, defaulting to false when it is absent.
        intent.putExtra("forceSignout", getIntent().getBooleanExtra("forceSignout", false));
        startActivity(intent);
        finish();
    }

    @Override
    protected void initialize() {
        // The result is discarded; the call is made only for its effect, with the application
        // context.
        MainDatabase.getInstance(getApplicationContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the inherited field already holds the partner package name
        // when the base onCreate runs.
        oldAppPackage = getString(ResourceIds.partner_packageName);
        super.onCreate(savedInstanceState);

        // Volume keys on this screen adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        ((TivoApplication) getApplication()).initializeTivoTvConfig();
        ((TivoApplication) getApplication()).initializeRemoteMindSchema();

        // Removing the debug icon.
        findViewById(R.id.debug_icon).setVisibility(View.GONE);
    }
}
