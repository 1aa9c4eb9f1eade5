/*
 * Shows details of one streaming device, named by the "bodyId" intent extra, and wires the
 * restart, service-call and full-system-info actions. initContent looks the device up in
 * DeviceManager, sets up navigation and finds the views. It then calls onStepCancelled, which
 * fills in the TSN and friendly name and builds a TranscoderClient. That client comes from the
 * known device when one is found and its selection is locked, and otherwise from the stored secure
 * address and port. onStepCancelled also starts two fetches whose callbacks receive this activity.
 * The static accessors let those listener and callback classes read the session, the host and port
 * strings, and the views they fill in.
 */
package com.jaltetec.android.view.more;

import android.widget.TableRow;

import com.torvatro.android.widget.TivoButton;
import com.torvatro.android.widget.TivoTextView;
import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

import unnamed.TivoSeriesUtils;
import unnamed.DeviceManager;
import unnamed.OpenSysInfoListener;
import unnamed.PreferenceStore;
import unnamed.MainDynRequestListener;
import unnamed.SvcInfoRequestListener;
import unnamed.SvcInfoCallback;
import unnamed.TranscoderClient;
import unnamed.ResourceIds;
import unnamed.MainDynCallback;
import unnamed.ServiceEntry;

public class SystemInfoActivity extends AbstractActivity {
    
    private TivoTextView statusView;
    private TivoTextView tsnView;
    private TivoTextView nameView;
    private TivoTextView macAddressView;
    private TivoTextView ipAddressView;
    private TivoTextView swVersionView;
    private TivoTextView mobileDevicesView;

    private TivoButton restartButton;
    private TivoButton serviceCallButton;
    private TableRow  fullSysInfoRow;

    /**
     * Built in onStepCancelled before any click listener or fetch callback is attached, so those
     * classes can reach it through getStreamingSession.
     */
    private TranscoderClient streamingSession;
    /**
     * Null when DeviceManager holds no transcoder device for the intent's bodyId; the
     * preference-based constructor is then used.
     */
    private ServiceEntry tivoBody;

    private DeviceManager deviceManager;
    
    private boolean sessionReady = false;
    /**
     * Copied from the session once it is built; the port is kept as text, e.g. an HTTP port of
     * 8080 becomes "8080".
     */
    private String secureAddress = null;
    private String securePort = null;

    // Accessors used by the listener classes
    public static String getSecureAddress(SystemInfoActivity activity) {
        return activity.secureAddress;
    }

    public static String getSecurePort(SystemInfoActivity activity) {
        return activity.securePort;
    }

    public static TranscoderClient getStreamingSession(SystemInfoActivity activity) {
        return activity.streamingSession;
    }

    public static TivoTextView getMobileDevicesView(SystemInfoActivity activity) {
        return activity.mobileDevicesView;
    }

    public static TivoTextView getMacAddressView(SystemInfoActivity activity) {
        return activity.macAddressView;
    }

    public static TivoTextView getSwVersionView(SystemInfoActivity activity) {
        return activity.swVersionView;
    }

    public static TivoTextView getIpAddressView(SystemInfoActivity activity) {
        return activity.ipAddressView;
    }

    public static TivoTextView getStatusView(SystemInfoActivity activity) {
        return activity.statusView;
    }

    @Override
    protected String getTitleText() {
        return getString(ResourceIds.STREAMING_SYSTEM_INFO);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.system_info;
    }

    @Override
    protected void initContent() {
        // Access the tivo body
        deviceManager = DeviceManager.getInstance();
        // The lookup may return null, which onStepCancelled checks before using the device.
        tivoBody = deviceManager.getTranscoderDeviceById(     //Get the tivoBody from the deviceManager using the bodyId 
                getIntent().getStringExtra("bodyId"));  //Get the bodyId value from the intent

        // set navigational context
        selectedTab = R.id.layout_setting;
        initNavigation();
        updateTitle();
        
             
        // Get the views
        statusView = (TivoTextView)findViewById(R.id.status_tv);
        tsnView = (TivoTextView)findViewById(R.id.tsn_tv);
        nameView = (TivoTextView)findViewById(R.id.name_tv);
        swVersionView = (TivoTextView)findViewById(R.id.sw_version_tv);
        ipAddressView = (TivoTextView)findViewById(R.id.ip_add_tv);
        macAddressView = (TivoTextView)findViewById(R.id.mac_add_tv);
        
        mobileDevicesView = (TivoTextView)findViewById(R.id.mobile_devices_tv);
        
        restartButton = (TivoButton)findViewById(R.id.restart_streaming_device_btn);
        
        serviceCallButton = (TivoButton)findViewById(R.id.make_service_call_btn);
        
        fullSysInfoRow = (TableRow)findViewById(R.id.full_sys_info_row);
        
        // Runs last because it writes to tsnView, nameView, fullSysInfoRow and both buttons, which
        // are only assigned by the findViewById calls above.
        onStepCancelled();
    }
    
    /**
     * Fills the labels from the intent extras, creates the streaming session, and sends the first
     * two requests.
     */
    private void onStepCancelled() {
        // Set the bodyId info
        tsnView.setText( TivoSeriesUtils.removeTsnPrefix
                (getIntent().getStringExtra("bodyId")) );
        // Set the friendlyName info
        nameView.setText( getIntent().getStringExtra("friendlyName") );

        //Set the listener for the get full system info row
        fullSysInfoRow.setOnClickListener(new OpenSysInfoListener(this));

        // Use the known body if possible, else the stored secure address and port
        if (tivoBody != null && tivoBody.isSelectionLocked()) {
            streamingSession = new TranscoderClient(tivoBody, this);
        } else {
            // Reached when no device was found or its selection is not locked; host and port come
            // from stored preferences, and the TSN is the bodyId with its prefix removed.
            streamingSession = new TranscoderClient(
                PreferenceStore.getString(this, "secureAddress"),
                PreferenceStore.getInt(this, "securePort"),
                TivoSeriesUtils.removeTsnPrefix(getIntent().getStringExtra("bodyId")),
                this);
        }
        // Read back from the session, so both values are set whichever constructor was used.
        secureAddress = streamingSession.getHost();
        securePort = Integer.toString(streamingSession.getHttpPort());
        
        // Set up handlers for our button clicks
        restartButton.setOnClickListener(new MainDynRequestListener(this));
        
        serviceCallButton.setOnClickListener(new SvcInfoRequestListener(this));
        
        // Both requests are sent one after the other without waiting; each callback gets this
        // activity so it can fill the views through the accessors.
        streamingSession.fetchMainDyn(new MainDynCallback(this));       
        
        streamingSession.fetchSvcInfo(new SvcInfoCallback(this));

    }

    @Override
    public String getScreenName() {
        return "streamingSystemInfo";  
    }
    
    @Override
    public void onPause(){
        super.onPause(); 
        // Leaving the screen always ends it, so returning needs a new launch, which builds a new
        // session from the intent.
        finish();
    }
}
