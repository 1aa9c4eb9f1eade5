/*
 * Runs a bandwidth test as a full-screen activity that plays a test stream and shows details about
 * the device. Each resume inflates the layout and reads the "bodyId" and "DeviceName" extras. It
 * fills the labels and asks TranscoderClient for the test stream URL, passing the transcoder
 * device when one is found with its selection locked, and otherwise showing a stored or default
 * address. It then creates a player through CommonFactory, attaches it to the surface view and
 * opens the URL. Player events are passed to the UI thread as TimedMetadataTask instances, and
 * onPause unregisters and pauses the player.
 */
package com.torvatro.android.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torvatro.android.view.CoreActivity;
import com.torvatro.android.widget.TivoTextView;

import unnamed.DeviceManager;
import unnamed.PlayerException;
import unnamed.TimedMetadataTask;
import unnamed.PlayerControl;
import unnamed.PlayerEventListener;
import unnamed.MediaPlayerEvent;
import unnamed.MediaPlayerClient;
import unnamed.PlaybackStateTracker;
import unnamed.ServiceEntry;
import unnamed.TranscoderClient;
import unnamed.CommonFactory;
import unnamed.TivoSeriesUtils;
import unnamed.PreferenceStore;
import unnamed.AppLogger;
import unnamed.ProgramUtils;
import unnamed.ViewResourceIds;
import unnamed.LayoutRes;
import unnamed.ResourceIds;

public class BroadbandTestActivity extends CoreActivity implements PlayerEventListener
{
    private SurfaceView surfaceView;
    private TivoTextView tsnDetailView;
    private TivoTextView deviceNameView;
    private TivoTextView ipAddressView;
    private TivoTextView videoBitrateView;
    private TivoTextView programBitrateView;
    private int          videoBitrateValue;
    private int          programBitrateValue;
    private View        rootView;

    /**
     * These public static accessors let any code holding an instance read or update the bitrate
     * values, bitrate views and byte cache, which are otherwise private. Each setter returns the
     * value it just assigned.
     */
    public static int setVideoBitrateValue(
            BroadbandTestActivity broadbandTestActivity, int videoBitrateValue) {
        return broadbandTestActivity.videoBitrateValue = videoBitrateValue;
    }

    public static byte[] getCachedBytes(BroadbandTestActivity broadbandTestActivity) {
        return broadbandTestActivity.cachedBytes;
    }

    /**
     * This class reads and writes this field only through the static accessors.
     */
    private byte[] cachedBytes;

    public static byte[] setCachedBytes(
            BroadbandTestActivity broadbandTestActivity, byte[] cachedBytes) {
        return broadbandTestActivity.cachedBytes = cachedBytes;
    }

    public static int getProgramBitrateValue(
            BroadbandTestActivity broadbandTestActivity) {
        return broadbandTestActivity.programBitrateValue;
    }

    public static int setProgramBitrateValue(
            BroadbandTestActivity broadbandTestActivity, int programBitrateValue) {
        return broadbandTestActivity.programBitrateValue = programBitrateValue;
    }

    public static TivoTextView getVideoBitrateView(
            BroadbandTestActivity broadbandTestActivity) {
        return broadbandTestActivity.videoBitrateView;
    }

    public static int getVideoBitrateValue(BroadbandTestActivity broadbandTestActivity) {
        return broadbandTestActivity.videoBitrateValue;
    }

    public static TivoTextView getProgramBitrateView(BroadbandTestActivity broadbandTestActivity) {
        return broadbandTestActivity.programBitrateView;
    }

    @Override
    public String getScreenName()
    {
        return "BroadbandTest";
    }

    /**
     * Returns true only when a device is currently selected and its selection is locked. With no
     * selected device it returns false.
     */
    @Override
    public boolean isReconnectAllowed()
    {
        ServiceEntry selectedServiceEntry = DeviceManager.getInstance().getCurrentSelectedDevice();

        if( selectedServiceEntry == null )
        {
            return false;
        }

        return selectedServiceEntry.isSelectionLocked();
    }

    @Override
    public String getSubtitle()
    {
        return null;
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        // The title feature and fullscreen flags are applied before super.onCreate and before any
        // content view is set, because requestWindowFeature is only accepted before content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * These are filled in on each onResume and kept between resumes.
     */
    private ServiceEntry device;
    private String bodyId;
    private String deviceName;
    private String streamUrl;
    private Intent intent;

    @Override
    public void onResume()
    {
        super.onResume();

        LayoutInflater inflater = getLayoutInflater();

        // The layout is inflated and set on every resume, so every view reference below is fetched
        // again from the new tree.
        rootView = inflater.inflate( LayoutRes.bb_test_video_player, null );
        setContentView( rootView );

        intent = getIntent();

        // When an extra is absent, the field keeps its value from an earlier resume, or null on
        // the first one.
        if(intent.hasExtra("bodyId"))
        {
            bodyId = intent.getStringExtra("bodyId");
        }
        if (intent.hasExtra("DeviceName")) {
            deviceName = intent.getStringExtra("DeviceName");
        }

        tsnDetailView = (TivoTextView) rootView.findViewById (ViewResourceIds.tsnDetail);

        tsnDetailView.setText(getResources().getString(ResourceIds.TSN_NUMBER_STRING,
                TivoSeriesUtils.removeTsnPrefix(bodyId)));
        deviceNameView = (TivoTextView) rootView.findViewById (ViewResourceIds.deviceName);
        deviceNameView.setText(getResources().getString(ResourceIds.DEVICE_NAME, deviceName));

        ipAddressView = (TivoTextView) rootView.findViewById(ViewResourceIds.ipAddress);
        videoBitrateView = (TivoTextView) rootView.findViewById (ViewResourceIds.videoBitrate);
        // Both bitrate labels start with an empty value in their format string.
        videoBitrateView.setText(getResources().getString(ResourceIds.BROADBAND_TEST_VIDEO_BITRATE, ""));

        programBitrateView = (TivoTextView) rootView.findViewById (ViewResourceIds.programBitrate);
        programBitrateView.setText(getResources().getString(ResourceIds.BROADBAND_TEST_PROGRAM_BITRATE, ""));

        surfaceView = (SurfaceView) rootView.findViewById (ViewResourceIds.broadbandTestSurface);

        // A transcoder that exists but does not have its selection locked takes the else branch,
        // the same as a missing one.
        if (DeviceManager.getInstance().getTranscoderDeviceById(bodyId)!=null && DeviceManager.getInstance().getTranscoderDeviceById(bodyId).isSelectionLocked())
        {
            device = DeviceManager.getInstance().getTranscoderDeviceById(bodyId);
            // The IP label shows the name of the device's resolved selection, and the same device
            // object is passed to the bandwidth test request.
            ipAddressView.setText(getResources().getString(ResourceIds.BROADBAND_TEST_IP_ADDRESS, device.getSelection().resolveValue().getName()));
            streamUrl = TranscoderClient.requestBandwidthTest(bodyId, device, getApplicationContext());
        }
        else
        {
            // The stored "secureAddress" preference is used when it is non-empty. An empty or
            // missing value (default "") falls back to a fixed host, and the request is sent with
            // no device.
            String ipUrl = PreferenceStore.getString(getApplicationContext(),"secureAddress", "").isEmpty()?"relay.example":PreferenceStore.getString(getApplicationContext(),"secureAddress");
            ipAddressView.setText(getResources().getString(ResourceIds.BROADBAND_TEST_IP_ADDRESS, ipUrl));
            streamUrl = TranscoderClient.requestBandwidthTest(bodyId, null, getApplicationContext());
        }

        // Order matters here: startPlayback returns without doing anything unless initMediaPlayer
        // has left a non-null player.
        initMediaPlayer();
        startPlayback();
    }

    private MediaPlayerClient playbackSession;
    private PlayerControl mediaPlayer = null;
    /**
     * This tracker is created once per activity and registered on each new player.
     */
    private PlaybackStateTracker playerListener = new PlaybackStateTracker();

    private void startPlayback()
    {
        if( mediaPlayer == null )
        {
            return;
        }
        // Only devices reported as "Tablet" get an explicit 800x400 surface. Other devices have no
        // size set here.
        if(ProgramUtils.getDeviceTypeText(this).equalsIgnoreCase("Tablet"))
        {
            mediaPlayer.setSurfaceSize(800, 400);
        }
        int        timeOffset = 0;
        // Opens the URL returned by the bandwidth request, starting at position 0.
        mediaPlayer.setOption(streamUrl, timeOffset );
    }

    private void initMediaPlayer()
    {
        AppLogger.logVerbose(
                "BroadbandTestActivity",
                "TivoMediaPlayerClient INIT start" );

        // If creation fails, the error is logged and mediaPlayer stays null, so startPlayback
        // later does nothing.
        try {
            this.mediaPlayer = CommonFactory.createClientFromResource(this);
        } catch (Exception e) {
            AppLogger.logInfo(
                    "BroadbandTestActivity",
                    "error ->" + e.getMessage() );
            return ;
        }
        if( mediaPlayer != null )
        {
            try {
                // If the attach fails, this returns early while mediaPlayer is still assigned, so
                // startPlayback still calls setOption on it.
                mediaPlayer.attachView( this, surfaceView );
            } catch (PlayerException e) {
                AppLogger.logInfo(
                        "BroadbandTestActivity",
                        "error ->" + e.getMessage() );
                return;
            }
            // set the listener
            mediaPlayer.setListener(playerListener);
            // Both the tracker and the activity are registered, and onPause removes exactly these
            // two.
            mediaPlayer.setListener(this);

            try {
                mediaPlayer.start();
            } catch (PlayerException e) {
                e.printStackTrace();
            }
        }
        else
        {
            AppLogger.logInfo(
                    "BroadbandTestActivity",
                    "can't create media player");
        }
        AppLogger.logVerbose(
                "BroadbandTestActivity",
                "TivoMediaPlayerClient INIT complete");
    }

    @Override
    public void onEvent( MediaPlayerEvent event )
    {
        // The event goes to a TimedMetadataTask run on the UI thread, whatever thread delivered
        // it.
        runOnUiThread(new TimedMetadataTask(this, event ));
    }

    @Override
    public void onPause()
    {
        AppLogger.logWarning( "BroadbandTestActivity", "VideoPlayerActivity PAUSE" );
        super.onPause();
        if( playbackSession != null )
        {
            playbackSession.close( 2 );
            playbackSession = null;
        }
        // The player made in onResume is torn down here (pause() does that); the next resume
        // makes a new one.
        if( mediaPlayer != null )
        {
            // Both listeners are unregistered before pause() runs.
            mediaPlayer.removeListener( playerListener );
            mediaPlayer.removeListener( this );
            mediaPlayer.pause();
            // Clearing the reference also makes startPlayback a no-op until initMediaPlayer
            // assigns a new player.
            mediaPlayer = null;
        }
    }

}
