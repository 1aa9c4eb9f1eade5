/*
 * Names the steps of device setup, each with a display label and an integer code; UNKNOWN_STATE
 * uses Integer.MIN_VALUE, so it cannot collide with the step codes 0 to 4.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum SetupState {
   UNKNOWN_STATE("Unknown", Integer.MIN_VALUE)
   , CHECKING_STREAMING_DEVICE("CheckingStreamingDevice", 0)
   , CHECKING_SOFTWARE_VERSION("CheckingSoftwareVersion", 1)
   , CHECKING_ACTIVATION_STATUS("CheckingActivationStatus", 2)
   , LINKING_STREAMING_DEVICE("LinkingStreamingDevice", 3)
   , SETTING_UP_OOH_STREAMING("SettingOOHStreaming", 4);

   private String label;
   private int code;

   private static final Map<String, SetupState> byName = new HashMap<String, SetupState>();
   private static final Map<Integer, SetupState> byCode = new HashMap<Integer, SetupState>();

   static {
      // Filled in the static block, after all constants exist. byName is keyed by label, so
      // "SettingOOHStreaming" finds SETTING_UP_OOH_STREAMING.
      for (SetupState setupState : SetupState.values()) byName.put(setupState.toString(), setupState);
      for (SetupState setupState: SetupState.values()) byCode.put(setupState.getCode(), setupState);
   }

   private SetupState(String label, int val) {
      this.label = label;
      this.code = val;
   }

   public final int getCode() {
      return this.code;
   }

   @Override
   public final String toString() {
      return this.label;
   }

}
