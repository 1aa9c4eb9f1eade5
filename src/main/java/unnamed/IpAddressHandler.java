package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class IpAddressHandler extends Handler {
    final LinkDeviceStep step;

    IpAddressHandler(LinkDeviceStep step) {
        this.step = step;
    }

    @Override
    public void handleMessage(Message msg) {
        // Check if we are returning an IP address list. If yes, then
        // get the first IP address from the list.
        if (msg.obj instanceof IpAddressList) {
            IpAddressList addresses = (IpAddressList) msg.obj;
            ArrayList<IpAddress> ips = addresses.getIpAddresses();
            if (!ips.isEmpty()) {
                step.ipAddress = ips.get(0).getIpAddress();
                AppLogger.logError("LinkDeviceStep", "" + step.ipAddress + " for bodyId: " + step.device.getTranscoderName());
                String bodyId = "" + step.device.getTranscoderName();
                // remember it for next time.
                PreferenceStore.putString(step.context, bodyId, step.ipAddress);
            }
        }

        // Check if we are returning an error. If yes, then we know there is
        // no IP address available.
        else if (msg.obj instanceof Error) {
            AppLogger.logInfo("LinkDeviceStep", "Unable to get IpAddressList: " + ((Error) msg.obj).getText());

            // look up the last known IP. Update to be non-null if found.
            String bodyId = "" + step.device.getTranscoderName();
            step.ipAddress = PreferenceStore.getString(step.context, bodyId);
        }

        // If we never got an IP address or we dont have a TSN issue an
        // error, log and continue
        // immediately.
        if (step.tsn == null || step.ipAddress == null || step.ipAddress.isEmpty()) {
            AppLogger.logInfo("LinkDeviceStep", "" + step.tsn + "" + step.ipAddress);
            step.status = LinkResult.Failed_Box_Not_Found.getCode();
            step.notifyFailed();
        } else {

            step.requestServiceInfo();
        }
    }
}
