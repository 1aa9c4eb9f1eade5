/*
 * Passes login client results to the device manager. A login result with status 200 and a parsed
 * login response saves three entitlement flags and starts body authentication. Any other result
 * becomes a message and developer message, sent to handleLoginFailure for 401 or to
 * handleGeneralError otherwise. canIPlay results go to the manager's sessionCallback when one is
 * set.
 */
package unnamed;

import se.alterex.tivo.tve.login.v1.TveLoginResponse;

/**
 * Receives login and canIPlay results from AlteRexTveLoginClient and passes them to
 * TveDeviceManager.
 */
class DeviceAuthCallback
    implements TveLoginListener
{
    final TveDeviceManager manager;

    DeviceAuthCallback(TveDeviceManager tvedevicemanager)
    {
        manager = tvedevicemanager;
    }

    @Override
    public void onLoginResult(LoginResponseResult postcodecheckresponseresult)
    {
        boolean unauthorized = false;
        if (postcodecheckresponseresult == null)
        {
            AppLogger.logInfo("AlteRexTveDeviceManager", "tveAuthenticationResponse ERROR null");
            manager.handleGeneralError(null, "Error from AlteRex SSO Server");
            return;
        }
        AppLogger.logDebug("AlteRexTveDeviceManager", (new StringBuilder()).append("tveAuthenticationResponse ").append(postcodecheckresponseresult.getStatus()).toString());
        if (postcodecheckresponseresult == null || postcodecheckresponseresult.getLoginResponse() == null || postcodecheckresponseresult.getStatus() != 200)
        {

            AppLogger.logInfo("AlteRexTveDeviceManager", (new StringBuilder()).append("tveAuthenticationResponse ERROR ")
                    .append(postcodecheckresponseresult.getStatus()).toString());
            // Starts from the result's own message and a status-based developer text, then lets
            // each non-null error detail field override its counterpart.
            String message = postcodecheckresponseresult.getMessage();
            // There is no separator before the status. For example, 500 gives "Error from AlteRex
            // SSO Server500".
            String developerMessage = (new StringBuilder()).append("Error from AlteRex SSO Server").append(postcodecheckresponseresult.getStatus()).toString();
            if (postcodecheckresponseresult.getStatus() == 401)
                unauthorized = true;
            if (postcodecheckresponseresult.getErrorInfo() != null)
            {
                if (postcodecheckresponseresult.getErrorInfo().getMessage() != null)
                    message = postcodecheckresponseresult.getErrorInfo().getMessage();
                if (postcodecheckresponseresult.getErrorInfo().getDeveloperMessage() != null)
                    developerMessage = postcodecheckresponseresult.getErrorInfo().getDeveloperMessage();
                // For a non-401 error with a code, message becomes only the code text. For
                // example, code E12 gives " Code: E12" with a leading space, replacing the error
                // message set just above.
                if (!unauthorized && postcodecheckresponseresult.getErrorInfo().getCode() != null)
                    message = (new StringBuilder()).append(" Code: ").append(postcodecheckresponseresult.getErrorInfo().getCode()).toString();
            }
            if (unauthorized)
                manager.handleLoginFailure(message, developerMessage);
            else
                manager.handleGeneralError(message, developerMessage);
        } else
        {
            TveLoginResponse tveLoginResponse = postcodecheckresponseresult.getLoginResponse();
            // Entitlements are saved before body access is requested, so they stay stored even if
            // that step fails.
            ApplicationPreferences.setStreamingEntitled(tveLoginResponse.isStreamingEntitled());
            ApplicationPreferences.setAdultContentEntitled(tveLoginResponse.isAdultContentEntitled());
            ApplicationPreferences.setTransactionEntitled(tveLoginResponse.isTransactionsEntitled());
            TveDeviceManager.authenticateBodyAccess(manager, postcodecheckresponseresult);
        }
    }

    @Override
    public void onCanIPlayResult(CanIPlayResponseResult canIPlayResponseResult)
    {
        // A null result, or a missing sessionCallback below, drops the result silently.
        if (canIPlayResponseResult == null) return;

        if (manager.sessionCallback != null)
            manager.sessionCallback.onCanIPlayResult(canIPlayResponseResult);

    }


}
