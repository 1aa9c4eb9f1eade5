/*
 * A base splash screen whose subclasses supply the layout, an initialize() hook and
 * onSplashComplete(). onCreate builds the views and, when isOldAppRunning() holds, records launch
 * and rating counters and stores the version code. onResume either shows the one-pass dialog or
 * runs checkAppState(). checkAppState() clears any shown dialog, handles a missing network, then
 * either posts a SplashProgressTask after 3 seconds or shows the upgrade dialog. The single dialog
 * field is shared by the upgrade and no-network dialogs, and onPause cancels the posted task.
 */
package com.torvatro.android.view.setup;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import unnamed.DeviceCapabilities;
import unnamed.DeviceManager;
import unnamed.ApplicationRatingHelper;
import unnamed.StringHelper;
import unnamed.PreferenceStore;
import unnamed.AppGlobals;
import unnamed.AppLogger;
import unnamed.NetworkUtils;
import unnamed.UiUtils;
import unnamed.ProgramUtils;
import unnamed.ViewResourceIds;
import unnamed.LayoutRes;
import unnamed.ResourceIds;
import unnamed.SplashPromptClickListener;
import unnamed.SplashSettingsClickListener;
import unnamed.SplashExitClickListener;
import unnamed.SplashProgressTask;
import unnamed.SplashContinueClickListener;
import unnamed.DeviceNameDialogListener;
import unnamed.SplashResetClickListener;
import unnamed.ServiceHost;

public abstract class AbstractSplashActivity extends Activity {
    /**
     * Set in onCreate to whether the launching intent carries a "currentClass" extra.
     */
    protected boolean             initialized = false;
    /**
     * Set to true in onCreate regardless of the intent.
     */
    protected boolean             hasCurrentClass;
    private Handler               handler     = new Handler();
    /**
     * The SplashProgressTask posted by checkAppState, kept so onPause can remove it before it
     * fires.
     */
    private Runnable              delayedCheck;
    /**
     * Read and written only through the static accessors below.
     */
    private int                   pendingVersion = 0;
    protected DeviceCapabilities  partnerInfo;
    public ProgressBar            pb;
    public boolean                skipSetup = false;
    /**
     * Compared with this app's package name in isOldAppRunning and showAppUpgradeDialog.
     */
    public String                 oldAppPackage = "";
    /**
     * Shared by showAppUpgradeDialog and showNoNetworkDialog, which build a dialog only while this
     * is null; checkAppState dismisses it and sets it back to null.
     */
    public android.app.AlertDialog dialog = null;

    public static int getPendingVersion(AbstractSplashActivity activity) {
        return activity.pendingVersion;
    }

    /**
     * Returns the value it stored, so callers can assign and use it in one expression.
     */
    public static int setPendingVersion(AbstractSplashActivity activity, int pendingVersion) {
        activity.pendingVersion = pendingVersion;
        return pendingVersion;
    }

    /**
     * Gives other classes access to the private checkAppState.
     */
    public static void runAppStateCheck(AbstractSplashActivity activity) {
        activity.checkAppState();
    }

    protected abstract void initialize();

    protected abstract int getLayoutId();

    public abstract void onSplashComplete();

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The layout must contain the progress bar, and also the partner logo whenever
        // isOldAppRunning is true, because initViews uses both lookups without null checks.
        setContentView(getLayoutId());
        AppLogger.logWarning("AbstractSplashActivity", "Splash onCreate");

        // Runs before initViews and the isOldAppRunning checks, so fields it assigns, such as
        // oldAppPackage, already affect them.
        initialize();
        
        hasCurrentClass = true;
        initialized = getIntent().hasExtra("currentClass");
        initViews();
        
        if(isOldAppRunning()) {

            // The first-launch record happens on every old-app launch, while the two calls below
            // run only when no activity started this one for a result.
            ApplicationRatingHelper.recordFirstLaunchIfNeeded();
            
    		// Launched from the home screen rather than by another activity
    		if(this.getCallingActivity() == null) {
    			AppLogger.logWarning("AbstractSplashActivity", "Application launch for first time so increment run count and force rating if needed");

    			ApplicationRatingHelper.markRatedVersion(UiUtils.getVersionCode(this));

    			ApplicationRatingHelper.incrementRunCount();

    		}
    		
    		int appVersion = UiUtils.getVersionCode(this);
    		
            // A version code of 0 is not written, so a previously stored "appVersion" is kept.
            if (appVersion != 0) {
            	PreferenceStore.putInt(this, "appVersion", appVersion);
            }
    		

        }
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.logWarning("AbstractSplashActivity", "Splash onResume");

        String deviceBodyId = PreferenceStore.getString(getApplicationContext(), "deviceBodyId");
        String deviceName   = PreferenceStore.getString(this, "DeviceName");

        // Keys are built from the body id: for body id "B1" the dialog needs "B1onePassSupport"
        // true and "B1continueUse20" false, and both ids must be non-blank. When the dialog is
        // shown, checkAppState is skipped for this resume.
        if (StringHelper.isNotBlank(deviceBodyId) && StringHelper.isNotBlank(deviceName) && PreferenceStore.getBoolean(getApplicationContext(), deviceBodyId + "onePassSupport", false) &&
        		!PreferenceStore.getBoolean(this, deviceBodyId + "continueUse20", false)){
        	showOnePassDialog(deviceBodyId, deviceName);
        } else {
        	checkAppState();
        }
    }
    
    
    
    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.logWarning("AbstractSplashActivity", "Splash onPause");

        // Without this the 3-second task could run after the splash leaves the foreground;
        // onResume posts a new one through checkAppState.
        if (handler != null && delayedCheck != null) {
            handler.removeCallbacks(delayedCheck);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Only requests a collection; the runtime decides whether one happens.
        System.gc();
    }
    
    
    protected void initViews() {
        this.pb = (ProgressBar) this.findViewById(ViewResourceIds.progressBar);
        ImageView partnerLogo = (ImageView) this.findViewById(ViewResourceIds.imageViewPartnerLogo);
        if (isOldAppRunning()){
            partnerInfo         = AppGlobals.getNetworkManager();
            partnerLogo.setVisibility(partnerInfo.getTunerCount());
        }
        // Discovery restarts only when both the network check passes and the old-app condition
        // holds.
        if (NetworkUtils.isNetworkConnected(this, false) && isOldAppRunning()){
            DeviceManager.getInstance().restartDiscovery(getApplicationContext());
        }
    }
    
    
    /**
     * True only when this app's package equals oldAppPackage and "com.torvatro.android" is not
     * installed.
     */
    protected boolean isOldAppRunning(){
        // Queried on every call, so installing or removing that package changes the result at the
        // next resume.
        boolean newAppInstalled = UiUtils.isPackageInstalled(AbstractSplashActivity.this, "com.torvatro.android"); 
        boolean oldAppRunning       = this.getApplicationContext().getPackageName().equals(oldAppPackage) && !newAppInstalled;
        return oldAppRunning;
    }


	
	/**
	 * Shows nothing when this package is neither "com.torvatro.android" nor oldAppPackage with the new
	 * app installed.
	 */
	protected void showAppUpgradeDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);

        ab.setTitle(getString(ResourceIds.NEW_TIVO_APP_FOUND_TITLE))
                .setCancelable(false); 

        String okText = getString(ResourceIds.OK);

        String thisAppPackage = getApplicationContext().getPackageName();
        boolean isOldAppInstalled = UiUtils.isPackageInstalled(AbstractSplashActivity.this, oldAppPackage); 
        boolean isNewAppInstalled = UiUtils.isPackageInstalled(AbstractSplashActivity.this, "com.torvatro.android"); 
        

        // Fork based on this app package
        if (thisAppPackage.equals("com.torvatro.android")) {
            // The message depends on whether oldAppPackage is installed; both messages use a
            // prompt listener that receives that same flag.
            if (isOldAppInstalled) {
        		ab.setMessage(getString(ResourceIds.USING_OLD_TIVO_APP, ProgramUtils.getDeviceTypeText(this)))
        		.setNegativeButton(okText, new SplashPromptClickListener(this, isOldAppInstalled, this));
            } else {
                ab.setMessage(getString(ResourceIds.NEW_TIVO_APP_NEEDS_TO_BE_INSTALLED))
                .setNegativeButton(okText, new SplashPromptClickListener(this, isOldAppInstalled, this));
            }
            
            // If a dialog already exists, that existing dialog is shown again and this builder is
            // discarded.
            if (dialog == null) {
                dialog = ab.create();
            }
            dialog.show();
        } else if (thisAppPackage.equals(oldAppPackage) && isNewAppInstalled) {
            // This branch replaces the title set above and uses the settings listener instead of
            // the prompt listener.
            ab.setMessage(getString(ResourceIds.OLD_TIVO_APP_WILL_BE_UNINSTALLED, ProgramUtils.getDeviceTypeText(this)))
               .setTitle(getString(ResourceIds.OLD_TIVO_APP_FOUND_TITLE))
               .setNegativeButton(okText, new SplashSettingsClickListener(this, this));
            
            if (dialog == null) {
                dialog = ab.create();
            }
            dialog.show();
        }
	}

    
	private void showNoNetworkDialog() {
		final AbstractSplashActivity activity = this;

		AlertDialog.Builder ab = new AlertDialog.Builder(this);

		// Not cancelable, so the only way out is the OK button and its exit listener.
		ab.setCancelable(false);
		ab.setMessage(getString(ResourceIds.NO_NETWORK_MESSAGE)).setNegativeButton(
				getString(ResourceIds.OK), new SplashExitClickListener(activity));

		if (dialog == null) {
			dialog = ab.create();
		}
		dialog.show();
	}

	private void checkAppState(){
		
        // Clearing the shared field first lets the dialogs below build from their own builders.
        if (dialog != null && dialog.isShowing()) {
        	dialog.dismiss();
        	dialog = null;
        }

		if (!NetworkUtils.isNetworkConnected(this, true) ) {
			boolean isThisNewApp = this.getApplicationContext().getPackageName().equals("com.torvatro.android");
			// Only the hard-coded package shows the no-network dialog; any other package registers
			// with the Application, which must be a ServiceHost for this cast to work. Execution
			// continues past this block either way.
			if (!isThisNewApp) {
				((ServiceHost) this.getApplication()).attachActivity(this);
			} else {
				this.showNoNetworkDialog();
			}
		}

        if (isOldAppRunning()){
	        delayedCheck = new SplashProgressTask(this);
	        // 3000 ms delay before the progress task runs; onPause removes it if the screen pauses
	        // first.
	        handler.postDelayed(delayedCheck, 3000L);
        } else {
        	showAppUpgradeDialog();
        }
	}


	/**
	 * Shown directly rather than stored in the dialog field, so checkAppState does not dismiss it;
	 * it is not cancelable and offers change-DVR, open/get and continue buttons.
	 */
	public void showOnePassDialog(String bodyId, String deviceName) {
		
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        
        LayoutInflater inflater = LayoutInflater.from(this);
        
        // Inflated without a parent because the dialog becomes its container through setView.
        View checkboxLayout = inflater.inflate(LayoutRes.dialog_check_box, null);
        CheckBox dontShowAgain = (CheckBox)checkboxLayout.findViewById(ViewResourceIds.do_not_show_dialog_cb);
        
        ab.setView(checkboxLayout);

        // The positive button reads OPEN_30 when "com.jaltetec.android" is installed, otherwise
        // GET_30. The CONTINUE listener receives the checkbox and the body id.
        ab.setMessage(getString(ResourceIds.MSG_ONE_PASS_IS_SUPPORTED, deviceName)).setTitle(ResourceIds.TITLE_ONE_PASS_IS_SUPPORTED)
        		.setNeutralButton(ResourceIds.CHANGE_DVR, new SplashResetClickListener(this))
	    		.setPositiveButton(UiUtils.isPackageInstalled(this, "com.jaltetec.android")? ResourceIds.OPEN_30: ResourceIds.GET_30, new DeviceNameDialogListener(this))
	    		.setNegativeButton(ResourceIds.CONTINUE, new SplashContinueClickListener(this, dontShowAgain, bodyId)).setCancelable(false).show();
	}
}
