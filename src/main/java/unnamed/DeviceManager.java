package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The network device manager for the application.
 */
public class DeviceManager implements ItemsListener, DeviceListener {

    private static final String TAG = "DeviceManager";
    
    /** Private constructor */
    private DeviceManager() {
        // The lists and maps are created before registering with BgManager, because discovery
        // callbacks write into them.
        AppLogger.logWarning("DeviceManager",
                "DeviceManager() constructor!!!");

        // init lists and map
        this.deviceList = new ArrayList<ServiceEntry>();
        this.allDevices = new ArrayList<ServiceEntry>();
        this.transcoderDevices = new ArrayList<ServiceEntry>();
        this.localDeviceInfos = new HashMap<String, ChannelSelection>();
        this.transcoderInfos = new HashMap<String, ChannelSelection>();

        // set the listener for the app
        BgManager.getInstance().setListener(this);
    }

    /**
     * The singleton instance of the device manager.
     */
    private static DeviceManager instance;

    /**
     * Set the singleton reference instance.
     * @param deviceManager The Device Manager
     */
    public static void setInstance(final DeviceManager deviceManager) {
        // Passing null makes the next getInstance call build a new manager.
        instance = deviceManager;
    }

    
    /**
     * The class lock ensures concurrent first calls build only one manager.
     */
    public static DeviceManager getInstance() {
        synchronized (DeviceManager.class) {
            if (instance == null) {
                instance = new DeviceManager();
            }
        }
        return instance;
    }

    /**
     * set listener for refresh call
     */
    private Refreshable listener;
    
    /**
     * The listener gets refresh() only when setCurrentSelectedDevice reports a change. Null turns
     * refreshes off.
     */
    public void setListener(Refreshable listener) {
        this.listener = listener;
    }

    /**
     * Called when a device is discovered on the local network.
     */
    @Override
    public void onDeviceAdded(final ProbeResult probeResult) {
        // bodyId first holds the host address, which names the channel and picks its port. It is
        // then reused for the prefixed TSN that keys localDeviceInfos.
        String bodyId = probeResult.getHostAddress();
        ChannelKey localDevice = new ChannelKey(bodyId,
                UiUtils.resolvePortByName(bodyId));
        bodyId = TivoSeriesUtils.addTsnPrefix(probeResult.getTsn());

        // The key must match getTranscoderName of deviceList entries, because refreshLocalDevices
        // looks entries up by that name.
        putLocalDevice(bodyId, localDevice, probeResult.getHostName());

        AppLogger.logWarning(TAG, "deviceDiscovered locally with bodyId ("
                + bodyId + ").");
        // Pushes the new channel into any matching deviceList entry right away.
        refreshLocalDevices();
    }

    /** The transcoder info map. */
    private Map<String, ChannelSelection> transcoderInfos;

    /**
     * Called when a transcoder is discovered on the local network.
     */
    @Override
    public void onDeviceUpdated(final ProbeResult probeResult) {
        AppLogger.logWarning(TAG,
                "transcoderDiscovered tsn=" + probeResult.getTsn()
                        + " transcoderIp=" + probeResult.getHostAddress()
                        + " name=" + probeResult.getHostName());

        // hard coded transcoder port
        ChannelKey tx = new ChannelKey(probeResult.getHostAddress(), 49152);
        String tsn = TivoSeriesUtils.addTsnPrefix(probeResult.getTsn());

        // A later report for the same TSN replaces the earlier entry.
        transcoderInfos.put(tsn, new ChannelSelection(tx, probeResult
                .getHostName()));

        // Only TSNs not already in transcoderDevices gain a new entry. Existing ones are rewired
        // by connectTranscoders.
        updateTranscoderList();
    }

    /**
     * Update the current transcoder device list when adding devices. 
     */
    private void updateTranscoderList() {
        // Builds a transcoder ServiceEntry on port 49152 for each discovered TSN not yet listed.
        AppLogger.logWarning(TAG, "updateTransCoderList");

        for (Map.Entry<String, ChannelSelection> entry : transcoderInfos
                .entrySet()) {

            ChannelSelection tx = entry.getValue();
            String bodyId = entry.getKey();

            if (!hasTranscoder(bodyId)) {
                String transcoderName = tx.getName();
                // When the probe gave no host name, the suffix of the body id becomes the display
                // name.
                if (!StringHelper.isNotBlank(transcoderName))
                    transcoderName = TivoSeriesUtils.getStrSuffix(bodyId);

                // Get a Transcoder device
                TranscoderInfo transInfo = new TranscoderInfo(bodyId,
                        TivoSeriesUtils.getSeries(bodyId), null, transcoderName);

                // create transcodeChannel
                ChannelKey tcChannel = new ChannelKey(tx.getChannel().getName(),
                        49152);
                TranscoderSelection transcoderSelection = new TranscoderSelection(
                        tcChannel, true);
                ServiceEntry svcEntry = new ServiceEntry(transInfo,
                        transcoderSelection);
                this.transcoderDevices.add(svcEntry);
            }
            // Runs once per map entry, and each run rewires every transcoder entry.
            connectTranscoders();
        }
        dumpTranscoderList();
    }

    /**
     * Check if a transcoder is contained in the list.
     * @param bodyId the BodyId of the device
     * @return true if a transcoder exists, false otherwise
     */
    private boolean hasTranscoder(String bodyId) {
        // Matching ignores case, unlike getTranscoderDeviceById. An empty list gives false.
        boolean res = false;
        for (Iterator<ServiceEntry> iter = this.transcoderDevices.iterator(); iter
                .hasNext();) {
            ServiceEntry trans = iter.next();
            if (trans.getTranscoderName().equalsIgnoreCase(bodyId)) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * Attempt to connect to transcoders for a service entries.
     */
    private void connectTranscoders() {

        // Binds each transcoder entry to its discovered channel, keyed by transcoder name. Entries
        // with no match keep their selection.
        for (ServiceEntry entry : this.transcoderDevices) {

            if (this.transcoderInfos.isEmpty())
                continue;

            String key = entry.getTranscoderName();
            if (key != null) {
                ChannelSelection info = this.transcoderInfos.get(key);

                if (info != null) {
                    ChannelKey transcoder = info.getChannel();
                    if (transcoder != null) {
                        // The type is computed only for the log line.
                        TranscoderType type = TivoSeriesUtils
                                .getTranscoderType(entry.getTranscoderName());
                        AppLogger.logWarning(TAG, "found  locally "
                                + entry.getTranscoderName() + " transcoderType="
                                + type);
                        entry.getSelection().setActiveValue(transcoder, true);
                    }
                }
            }
        }
    }

    /**
     * Debug method for outputting the transcoder list data. 
     */
    public void dumpTranscoderList() {
        AppLogger.logError(TAG, "dumpTranscoderList");

        for (Iterator<ServiceEntry> iter = this.transcoderDevices.iterator(); iter
                .hasNext();) {
            ServiceEntry trans = iter.next();
            AppLogger.logError(TAG, "bodyId=" + trans.getTranscoderName() + 
                    " ip=" + trans.getSelection().resolveValue().getName() +
                    " name=" + trans.getTranscoder().getAlias());
        }
    }

    /** The currently selected TiVo device */
    private ServiceEntry mCurrentSelectedDevice;

    /**
     * Get the current selected device.
     * @return the selected ServiceEntry
     */
    public ServiceEntry getCurrentSelectedDevice() {
        return mCurrentSelectedDevice;
    }

    /**
     * Set the current selected device.
     * @param currentSelectedDevice the currently selected device
     * @return true if a new device is going to be selected, otherwise false
     */
    public boolean setCurrentSelectedDevice(
            final ServiceEntry currentSelectedDevice) {
        
        // log this event.
        AppLogger.logWarning(
                TAG,
                "setCurrentSelectedDevice to ("
                        + (currentSelectedDevice == null ? "current selected device is null" : currentSelectedDevice.getTranscoderName())
                        + ")");
        
        // determine if the current device is actually changing
        boolean changed = false;
        // Identical entries by equals skip change detection and return false with no refresh.
        if (this.mCurrentSelectedDevice == null || 
                !this.mCurrentSelectedDevice.equals(currentSelectedDevice)) {
            
            ChannelKey cs = currentSelectedDevice == null ? null
                    : currentSelectedDevice.getSelection().getFallbackValue();
            // Clearing the selection counts as a change only if a device was selected.
            if (currentSelectedDevice == null) {
                changed = this.mCurrentSelectedDevice != null;
            } else
            // A locked selection without transcoder support always counts as a change.
            if (currentSelectedDevice.isSelectionLocked() && !currentSelectedDevice.isTranscoderSupported()) {
                changed = true;
            }
            else {
                // Changed if mCurrentSelectedDevice is null and the cs device is not the same
                if (this.mCurrentSelectedDevice == null) {
                    // With nothing selected yet, the channel saved in settings is compared, so
                    // reselecting the saved device triggers no refresh.
                    if (!cs.equals(AppGlobals.getSettings().getRemoteConfig())) {
                        changed = true;
                    }
                } else
                // Changed if the channel differs or the local flag differs
                if (!this.mCurrentSelectedDevice.getSelection().getFallbackValue().equals(
                        currentSelectedDevice.getSelection().getFallbackValue())) {
                    changed = true;
                } else
                if ((!currentSelectedDevice.isSelectionLocked() && this.mCurrentSelectedDevice.isSelectionLocked()) ||
                    (currentSelectedDevice.isSelectionLocked() && !this.mCurrentSelectedDevice.isSelectionLocked())) {
                    changed = true;
                }
            }
            // set the currently selected bean
            this.mCurrentSelectedDevice = currentSelectedDevice;
            
            // Refresh only if the new device was selected
            if (changed && this.listener != null) {
                this.listener.refresh();
            }
        } else {
            changed = false;
        }

        return changed;
    }
    
    /** All loaded service entries */
    private List<ServiceEntry> allDevices;

    /** The transcoder devices list */
    private List<ServiceEntry> transcoderDevices;

    /** The list of discovered TiVo devices */
    private List<ServiceEntry> deviceList;

    /** The map of local devices information */
    private Map<String, ChannelSelection> localDeviceInfos;

    /** 
     * Replace the device lists with the loaded service entries.
     */
    @Override
    public void onItemsLoaded(final List<ServiceEntry> result) {
        // Null or empty input leaves every list cleared and skips the local refresh.
        AppLogger.logWarning(TAG, "addDeviceList() - new device list size is: "
                + (result == null ? 0 : result.size()));

        // clear the list containing the devices
        this.clearDeviceList();

        // add the entries to this device manager
        if (result != null && !result.isEmpty()) {
            // allDevices keeps every entry so fillDeviceList and fillTranscoderList can rebuild
            // copies later.
            allDevices.addAll(result);

            // Add a ServiceEntry for transcoders if they are not in list
            for (ServiceEntry trans : result) {

                TranscoderType type = TivoSeriesUtils.getTranscoderType(trans
                        .getTranscoderName());

                // External transcoders go only to the transcoder list. Embedded ones go to both,
                // with a separate copy on port 49152. All others go only to deviceList.
                switch (type) {

                case ExternalTranscoder:
                    if (this.hasTranscoder(trans.getTranscoderName()) == false) {
                        this.transcoderDevices.add(trans);
                    }
                    break;
                case EmbeddedTranscoder:
                    if (this.hasTranscoder(trans.getTranscoderName()) == false) {
                        ServiceEntry serviceEntry = copyDevice(trans);
                        this.transcoderDevices.add(serviceEntry);
                    }
                    this.deviceList.add(trans);
                    break;
                case NotATranscoder:
                    this.deviceList.add(trans);
                    break;
                }
            }
            
            // Adds transcoders found on the network that the loaded list lacks.
            this.updateTranscoderList();

            // Assign local objects to mCurrentSelectedDevice
            if (this.mCurrentSelectedDevice != null) {
                // Rebinds the selection to the new entry with the same name, so later channel
                // updates reach the listed object. If several match, the last one wins.
                for (ServiceEntry dev : this.deviceList) {
                    // Check to see if this device is already in the list
                    if (this.mCurrentSelectedDevice.getTranscoderName().equals(
                            dev.getTranscoderName())) {
                        AppLogger.logWarning(TAG,
                                "updating current device from the list");
                        this.mCurrentSelectedDevice = dev;
                    }
                }
            }
            refreshLocalDevices();
        }
    }

    /**
     * Clone a service entry to be used in another list.
     * @param trans the transcoder ServiceEntry to be copied
     * @return a new service entry based on this transcoder
     */
    private ServiceEntry copyDevice(ServiceEntry trans) {
        // Builds a new TranscoderInfo and selection. The host name of the resolved channel is
        // kept, the port is forced to 49152, and the locked flag is copied.
        TranscoderInfo transcoderInfo = new TranscoderInfo(trans
                .getTranscoderName(), trans.getTranscoder().getKind(), trans
                .getTranscoder().getLabel(), trans.getTranscoder().getAlias());

        ChannelKey transcoder2 = new ChannelKey(trans.getSelection()
                .resolveValue().getName(), 49152);

        TranscoderSelection transcoderSelection = new TranscoderSelection(
                transcoder2, trans.getSelection().isLocked());

        ServiceEntry serviceEntry = new ServiceEntry(transcoderInfo,
                transcoderSelection);

        return serviceEntry;
    }

    /**
     * Refresh local devices selection list.
     */
    private synchronized void refreshLocalDevices() {
        // Synchronized, and shares the lock with clearLocalInfo. An empty localDeviceInfos leaves
        // every entry untouched.
        if (this.deviceList != null && this.deviceList.isEmpty() == false) {
            for (ServiceEntry entry : deviceList) {

                if (!localDeviceInfos.isEmpty()) {
                    String key = entry.getTranscoderName();
                    if (key != null) {
                        ChannelSelection info = this.localDeviceInfos.get(key);

                        if (info != null) {
                            ChannelKey tc = info.getChannel();
                            boolean isOn = info.getEnabled();

                            if (tc != null) {
                                // The enabled flag comes from discovery or from
                                // setLocalDeviceOffline.
                                entry.getSelection().setActiveValue(tc, isOn);

                                // In order to update the current object
                                if (this.mCurrentSelectedDevice != null &&
                                        this.mCurrentSelectedDevice.getTranscoderName().equals(
                                                entry.getTranscoderName())) {
                                    // Keeps the selection pointing at the list entry that just
                                    // received the channel.
                                    this.mCurrentSelectedDevice = entry;
                                }
                            }
                        }
                    }
                }
            }

            if (this.mCurrentSelectedDevice != null) {
                // debug verification
                AppLogger.logWarning(TAG,
                        "mCurrentSelectedDevice.isLocal"
                                + this.mCurrentSelectedDevice.isSelectionLocked());
            }
        }
    }

    /**
     * Get the list of discovered devices.
     * @return the list of the devices
     */
    public List<ServiceEntry> getDeviceList2() {

        AppLogger.logWarning(
                TAG,
                "getDeviceList() - "
                        + ((this.deviceList != null && !this.deviceList
                                .isEmpty()) ? "mDeviceList size is: "
                                + this.deviceList.size() + "."
                                : "mDeviceList is empty!!!!"));

        // Returns the live list. clearDeviceList and onItemsLoaded change it in place.
        return this.deviceList;
    }

    /**
     * Clear the device list from the application data.
     */
    public void clearDeviceList() {
        // Clears in place, so lists already handed out become empty too. Discovery maps and the
        // current selection are kept.
        AppLogger.logWarning(TAG, "clearDeviceList!");

        if (this.transcoderDevices != null)
            this.transcoderDevices.clear();

        if (this.deviceList != null)
            this.deviceList.clear();

        if (this.allDevices != null)
            this.allDevices.clear();
    }

    /** 
     * Clear the currently selected device.
     */
    public void clearCurrentSelectedDevice() {
        AppLogger.logWarning(TAG, "clearCurrentSelectedDevice!!!");

        if (this.mCurrentSelectedDevice != null)
            this.mCurrentSelectedDevice = null;
    }

    /**
     * Get the device by the display name. 
     * @param name the display name of the device
     * @return the ServiceEntry to this device.
     */
    public ServiceEntry getDeviceByName(final String name) {

        // The first alias match, ignoring case, wins. Only deviceList is searched. A null name
        // returns null.
        ServiceEntry retEntry = null;

        if (this.deviceList != null && this.deviceList.isEmpty() == false
                && name != null) {

            for (ServiceEntry serviceEntry : this.deviceList) {
                if (serviceEntry != null) {
                    if (serviceEntry.getTranscoder().getAlias()
                            .equalsIgnoreCase(name)) {
                        retEntry = serviceEntry;
                        break;
                    }
                }
            }
        }

        return retEntry;
    }

    /**
     * Add a locally discovered device.
     * @param bodyId the body id of the device
     * @param device the channel information for the added device
     * @param name the local name for the device
     */
    private void putLocalDevice(String bodyId, ChannelKey device, String name) {

        // A null id is dropped. A repeated id replaces the earlier entry.
        if (bodyId != null) {
            localDeviceInfos.put(bodyId, new ChannelSelection(device, name));
        }
    }

    /**
     * Restart discovery on the local network 
     * @param ctx the application activity context
     */
    public void restartDiscovery(Context ctx) {
        // Drops all discovery info and detaches channels. The transcoder list is then rebuilt from
        // allDevices alone.
        clearLocalInfo();
        transcoderDevices.clear();
        fillTranscoderList(transcoderDevices);

        // Without a network only the clearing happens, with no scan.
        if (!NetworkUtils.isNetworkConnected(ctx, false)) {
            // not connected
        } else {
            startScan(ctx);
        }
    }

    /**
     * Resume discovery on the local network 
     * @param ctx the application activity context
     */
    public void resumeDiscovery(Context ctx) {
        // Unlike restartDiscovery, this keeps localDeviceInfos and the channels already bound to
        // devices.
        transcoderInfos.clear();
        transcoderDevices.clear();
        fillTranscoderList(transcoderDevices);

        if (!NetworkUtils.isNetworkConnected(ctx, false)) {
            // not connected
        } else {
            startScan(ctx);
        }
    }

    /**
     * Fill the list with copies of all transcoder entries.
     * @param list the list to fill
     */
    public void fillDeviceList(List<ServiceEntry> list) {
        // Appends without clearing the list and without removing duplicates.
        for (Iterator<ServiceEntry> iter = allDevices.iterator(); iter
                .hasNext();) {
            ServiceEntry entry = iter.next();
            TranscoderType type = TivoSeriesUtils.getTranscoderType(entry
                    .getTranscoderName());
            if (type != TranscoderType.NotATranscoder) {
                list.add(copyDevice(entry));
            }
        }
    }

    /**
     * Fill the transcoder list from the list of service entries.
     * @param list a list of ServiceEntry objects
     */
    private void fillTranscoderList(List<ServiceEntry> list) {
        for (Iterator<ServiceEntry> iter = allDevices.iterator(); iter
                .hasNext();) {
            ServiceEntry entry = iter.next();
            // hasTranscoder checks transcoderDevices, not the list argument. Removing duplicates
            // works only when callers pass transcoderDevices.
            if (!hasTranscoder(entry.getTranscoderName())) {
                TranscoderType type = TivoSeriesUtils.getTranscoderType(entry
                        .getTranscoderName());
                if (type != TranscoderType.NotATranscoder) {
                    list.add(copyDevice(entry));
                }
            }
        }
    }

    /**
     * Stop scanning for devices on the local network.
     */
    public void stopScan() {
        // A failure to stop is only logged.
        try {
            BgManager.getInstance().stopProbe();
        } catch (Exception ex) {
            AppLogger.logInfoWithError(TAG, "Stp scan ", ex);
        }
    }

    /**
     * Start probing the local network for TiVo devices
     * @param cx the application activity context
     */
    private void startScan(Context cx) {
        // The listener is registered after reset and before startScan, so callbacks from the new
        // scan reach this manager.
        BgManager.getInstance().reset();
        BgManager.getInstance().setListener(this);
        BgManager.getInstance().startScan(cx);
        // 30000 ms total with a 30000 ms interval gives at most one tick before finishing.
        new ExpiryCountDownTimer(this, 30000L, 30000L).start();
    }

    /**
     * Clear local information about a TiVo device on the network.
     */
    private void clearLocalInfo() {
        localDeviceInfos.clear();
        transcoderInfos.clear();
        if (this.deviceList != null && this.deviceList.isEmpty() == false) {
            // Same lock as refreshLocalDevices, so detaching channels cannot interleave with a
            // refresh.
            synchronized (this) {
                for (ServiceEntry device : deviceList) {
                    device.getSelection().setActiveValue(null, false);
                }
            }
        }
    }

    /**
     * Set a network device to offline.
     * @param chan the body id of the device to set offline
     */
    public void setLocalDeviceOffline(String chan) {
        // The first lookup is dereferenced directly, so chan must be a key already stored by
        // onDeviceAdded.
        localDeviceInfos.get(chan).setEnabled(false);
        for (ServiceEntry device : deviceList) {
            if (device.getTranscoderName().equals(chan)) {
                ChannelSelection info = this.localDeviceInfos.get(chan);

                if (info != null) {
                    // The channel is kept but marked disabled.
                    device.getSelection().setActiveValue(info.getChannel(), false);
                }
            }
        }
    }

    /** Check to see if the currently TiVo is locally or not.
     * @return true if the currently selected device is local, otherwise false
     */
    public boolean isCurrentDeviceLocal() {
        
        // default is false
        boolean val = false;
        // "Local" here means the selection is locked. With nothing selected the answer is false.
        if (this.mCurrentSelectedDevice != null) {
            val = this.mCurrentSelectedDevice.isSelectionLocked();
        }
        
        return val;
    }

    /**
     * Return the list of transcoder devices.
     * @return the transcoder device list
     */
    public List<ServiceEntry> getTranscoderDevices() {
        // Returns the live list, cleared and refilled in place.
        return transcoderDevices;
    }
    
    /**
     * Try and get a transcoder device by the TSN Id or body id. 
     * @param tsn the TSN or body Id of the device 
     * @return the service entry to this device or a null reference otherwise
     */
    public ServiceEntry getTranscoderDeviceById(String tsn) {

        ServiceEntry res = null;

        for (Iterator<ServiceEntry> iter = transcoderDevices.iterator(); iter
                .hasNext();) {

            ServiceEntry trans = iter.next();
            // Exact, case-sensitive match. Returns null when nothing matches.
            if (trans.getTranscoderName().equals(tsn)) {
                res = trans;
                break;
            }
        }
        return res;
    }

    /** remove the devices without a discovered transcoder from list
     * @param devices The list of devices used to be checked
     */
    public void removeUnknownDevices(List<ServiceEntry> devices) {
        // Removes entries in place through the iterator, so the list must support removal. Right
        // after resumeDiscovery every entry goes until transcoders report again.
        for (Iterator<ServiceEntry> iter = devices.iterator(); iter.hasNext();) {
            ServiceEntry device = iter.next();
            if (transcoderInfos.get(device.getTranscoderName()) == null) {
                iter.remove();
            }
        }
    }
}
