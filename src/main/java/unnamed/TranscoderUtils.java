/*
 * Static helpers shared by streaming code, with no state of their own. The activation-flag helpers
 * work together: fetchApFlags sends a search for six activation types, and applyApFlags writes an
 * activation list into PreferenceStore booleans, inverting the DISABLE types. setDefaultApFlags
 * builds such a list itself and runs it through applyApFlags. The remaining helpers are
 * independent conversions and request builders.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.torvatro.android.streaming.schema.MainDyn;
import com.torvatro.android.streaming.schema.SvcInfo;

import java.util.Date;

public class TranscoderUtils {
	private static String TAG = "TranscoderUtils";
	/**
	 * Creates the Silver Streak Metadata from the parameter Recording.
	 * 
	 * @param recording
	 *            The Recording object from which to create a Silver Streak
	 *            StreamMetaData
	 * @return The created StreamMetaData, if any, or null
	 */
	public static StreamMetadata createSilverStreakMetaData(ProgramEntry recording) {
		// Metadata is built only for a non-null recording while the session has Silver Streak
		// enabled. A DataException from the constructor falls through to the log and the null
		// return.
		if (recording != null && AppGlobals.getSessionManager().isSilverStreakEnabled()) {
			String recordState = recording.getState().toString();
			AppLogger.logError(TAG, "recordState = " + recordState);
			try {
				return new StreamMetadata(recording);
			} catch (DataException e) {
				AppLogger.logInfoWithError(TAG, "Unable to create Silver Streak StreamMetaData", e);
			}
		}
		AppLogger.logInfo(TAG, "Unable to create Silver Streak StreamMetaData recording = " + recording + " TivoGlobals.getPartnerFeatureManager().isSilverStreakEnabled() = "
				+ AppGlobals.getSessionManager().isSilverStreakEnabled());

		return null;
	}
	
	public static boolean isSilverStreakEnabled2(){
		return AppGlobals.getSessionManager().isSilverStreakEnabled();
	}
	
	
	/**
	 * Requests the application activation flags for the currently selected device.
	 */
	public static void fetchApFlags(MrpcService service) {
		// With no selected device nothing is sent; otherwise the six types go to that device's
		// transcoder name.
		if(DeviceManager.getInstance().getCurrentSelectedDevice() != null) {
			ApplicationActivationSearch aas = new ApplicationActivationSearch();
			aas.addApplicationActivationType(ApplicationActivationType.MULTI_ROOM_VIEWING);
			aas.addApplicationActivationType(ApplicationActivationType.MULTI_ROOM_STREAMING);
			aas.addApplicationActivationType(ApplicationActivationType.DISABLE_SIDE_LOAD_IN_HOME);
			aas.addApplicationActivationType(ApplicationActivationType.DISABLE_SIDE_LOAD_OUT_OF_HOME);
			aas.addApplicationActivationType(ApplicationActivationType.DISABLE_STREAM_IN_HOME);
			aas.addApplicationActivationType(ApplicationActivationType.DISABLE_STREAM_OUT_OF_HOME);
			
			service.sendRequest(aas, DeviceManager.getInstance().getCurrentSelectedDevice().getTranscoderName());
		}
	}

	public static void applyApFlags(ApplicationActivationList apList, Context context) {
		// Each entry sets at most one preference, because the type checks cannot both match.
		// DISABLE types store the inverse, so an active DISABLE_STREAM_IN_HOME writes
		// StreamingWithLocal = false. Unlisted types change nothing, and a later duplicate
		// overwrites an earlier one.
		for (ApplicationActivation aa : apList.getApplicationActivation()) {
			if (aa.getApplicationActivationType() == ApplicationActivationType.MULTI_ROOM_STREAMING)
				PreferenceStore.putBoolean(context, "MultiRoomStreaming", aa.isApplicationActive());
			if (aa.getApplicationActivationType() == ApplicationActivationType.MULTI_ROOM_VIEWING)
				PreferenceStore.putBoolean(context, "MultiRoomViewing", aa.isApplicationActive());
			if (aa.getApplicationActivationType() == ApplicationActivationType.DISABLE_SIDE_LOAD_IN_HOME)
				PreferenceStore.putBoolean(context, "SideLoadingWithLocal", !aa.isApplicationActive());
			if (aa.getApplicationActivationType() == ApplicationActivationType.DISABLE_SIDE_LOAD_OUT_OF_HOME)
				PreferenceStore.putBoolean(context, "SideLoadingWithAway", !aa.isApplicationActive());
			if (aa.getApplicationActivationType() == ApplicationActivationType.DISABLE_STREAM_IN_HOME)
				PreferenceStore.putBoolean(context, "StreamingWithLocal", !aa.isApplicationActive());
			if (aa.getApplicationActivationType() == ApplicationActivationType.DISABLE_STREAM_OUT_OF_HOME)
				PreferenceStore.putBoolean(context, "StreamingWithAway", !aa.isApplicationActive());
		}
	}

	/**
	 * Formats each byte as two lowercase hex digits. Masking with 0xFF turns a negative byte such
	 * as -1 into 255, giving "ff", and the loop pads a value of 10 from "a" to "0a". An empty
	 * array returns an empty string.
	 */
	public static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			String s = Integer.toHexString(b & 0xFF);
			while (s.length() < 2) {
				s = "0" + s;
			}
			sb.append(s);
		}
		return sb.toString();
	}


    public static boolean isDeviceNumberResetAllowed(Long lastDeviceNumberResetTime, Integer lastDeviceNumberResetMins) {
        if (lastDeviceNumberResetTime == null) {
            //No last reset time given, allow reset
            return true;
        }

        Date now = DateTimeUtils.now();
        // The stored value is multiplied by the milliseconds in a day and subtracted from now, and
        // the difference is divided back into whole days; the int cast truncates. For example,
        // with now at 10 days in milliseconds and a stored value of 3, the result is 7.
        int daysSinceReset = (int) ((now.getTime() - (lastDeviceNumberResetTime * 1000 * 60 * 60 * 24)) / (1000 * 60 * 60 * 24));
        // Reset is allowed once that day count reaches lastDeviceNumberResetMins; below it the
        // method logs and returns false. A null lastDeviceNumberResetMins throws when unboxed.
        if (daysSinceReset < lastDeviceNumberResetMins) {
            AppLogger.logError(TAG, "Device number reset will be available in " + daysSinceReset + " days");
        } else {
            AppLogger.logError(TAG, "Device number reset is available");
            return true;
        }

        return false;
    }
	
	/** Set the default flag settings. */
	public static void setDefaultApFlags(Context context) {
		// The fixed defaults turn multi-room streaming and viewing on, leave in-home side loading
		// and streaming enabled, and disable both out-of-home ones, all written through
		// applyApFlags.
		AppLogger.logError(TAG, "setDefaultApFlags using defaults");
		ApplicationActivationList apList = new ApplicationActivationList();
		ApplicationActivation aa = new ApplicationActivation();
		aa.setApplicationActivationType(ApplicationActivationType.MULTI_ROOM_STREAMING);
		aa.setApplicationActive(true);
		apList.addApplicationActivation(aa);

		aa = new ApplicationActivation();
		aa.setApplicationActivationType(ApplicationActivationType.MULTI_ROOM_VIEWING);
		aa.setApplicationActive(true);
		apList.addApplicationActivation(aa);

		aa = new ApplicationActivation();
		aa.setApplicationActivationType(ApplicationActivationType.DISABLE_SIDE_LOAD_IN_HOME);
		aa.setApplicationActive(false);
		apList.addApplicationActivation(aa);

		aa = new ApplicationActivation();
		aa.setApplicationActivationType(ApplicationActivationType.DISABLE_SIDE_LOAD_OUT_OF_HOME);
		aa.setApplicationActive(true);
		apList.addApplicationActivation(aa);

		aa = new ApplicationActivation();
		aa.setApplicationActivationType(ApplicationActivationType.DISABLE_STREAM_IN_HOME);
		aa.setApplicationActive(false);
		apList.addApplicationActivation(aa);

		aa = new ApplicationActivation();
		aa.setApplicationActivationType(ApplicationActivationType.DISABLE_STREAM_OUT_OF_HOME);
		aa.setApplicationActive(true);
		apList.addApplicationActivation(aa);

		applyApFlags(apList, context);
	}
	
	public static Integer getStreamingState(SvcInfo svcInfo){
		// Integer.MAX_VALUE is returned when svcInfo is null or when neither state field is set.
		Integer state = Integer.MAX_VALUE;
		if (svcInfo != null ){
			// prefer the extended state, fall back to the plain one
			if (svcInfo.getSvcStreamingStateExt() != null) {
				state = svcInfo.getSvcStreamingStateExt();
			} else if (svcInfo.getSvcStreamingState() != null){
				state = svcInfo.getSvcStreamingState();
			}
		}
		return state;
	}
	
	public static Integer getStreamingState(MainDyn mainDyn){
		// Applies the same rule as the SvcInfo overload, reading from MainDyn instead.
		Integer state = Integer.MAX_VALUE;
		if (mainDyn != null ){
			// prefer the extended state, fall back to the plain one
			if (mainDyn.getSvcStreamingStateExt() != null) {
				state = mainDyn.getSvcStreamingStateExt();
			} else if (mainDyn.getSvcStreamingState() != null){
				state = mainDyn.getSvcStreamingState();
			}
		}
		return state;
	}
	
	/**
	 * Builds a fresh MrpcService on the given handler for each call, and sends a
	 * DeviceLanIpAddressSearch with channelName as both the body id and the destination.
	 */
	public static void requestServiceCall(String channelName, Handler handler, Context ctx) {
		MrpcService mrpcService = new MrpcService(handler, ctx);
		DeviceLanIpAddressSearch search = new DeviceLanIpAddressSearch();
		search.setBodyId(channelName);
		mrpcService.sendRequest(search, channelName);
	}
}
