/*
 * Front end for the login service. signIn serializes a login request and runs it on a SignInTask,
 * and requestCanIPlay runs a CanIPlayTask. Tasks deliver results through the listener field and
 * store the parsed login response here. A login response must be stored before requestCanIPlay,
 * because the canIPlay URL and header are built from it and the task constructor throws without
 * it.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;

import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.convert.ConvertException;
import org.simpleframework.xml.core.PersistenceException;
import org.simpleframework.xml.stream.NodeException;
import org.xmlpull.v1.XmlPullParserException;

import se.alterex.tivo.tve.login.v1.MobileDeviceType;
import se.alterex.tivo.tve.login.v1.TveLoginRequest;
import se.alterex.tivo.tve.login.v1.TveLoginResponse;

public class AlteRexTveLoginClient
{

    /**
     * listener starts null, and the tasks deliver nothing until setListener is called.
     */
    public AlteRexTveLoginClient(Context context, String baseUrl)
    {
        AppLogger.logDebug("AlteRexTveLoginClient", "AlteRexTveLoginClient...");
        this.context = context;
        this.baseUrl = baseUrl;
        listener = null;
    }

    /**
     * Tasks append paths such as login/ directly to this value, so it should end with a slash.
     */
    final String getBaseUrl()
    {
        return baseUrl;
    }

    public void setLoginResponse(TveLoginResponse TveLoginResponse)
    {
        tveLoginResponse = TveLoginResponse;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    final TveLoginResponse getLoginResponse()
    {
        return tveLoginResponse;
    }

    final String getDeviceId()
    {
        return deviceId;
    }
    
    public void signIn(String userName, String userPassword, String caDeviceId, MobileDeviceType mobileDeviceType) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, XMLStreamException, ConvertException, PersistenceException, NodeException, XmlPullParserException
    {
        AppLogger.logDebug("AlteRexTveLoginClient", "sendAuthenticationRequest start");
        // Stored before the request is sent, so it keeps this value even if the login fails. The
        // canIPlay URL reads it back.
        deviceId = caDeviceId;
        TveLoginRequest TveLoginRequest = new TveLoginRequest();
        TveLoginRequest.setUsername(userName);
        TveLoginRequest.setPassword(userPassword);
        TveLoginRequest.setCaDeviceId(caDeviceId);
        TveLoginRequest.setMobileDevice(mobileDeviceType);
        String requestBody = XmlUtils.toXml(TveLoginRequest);
        // Each call replaces the stored task, so cancelSignIn reaches only the most recent one.
        signInTask = new SignInTask(this, this, requestBody);
        signInTask.execute();
        AppLogger.logDebug("AlteRexTveLoginClient", "sendAuthenticationRequest done");
    }

    /**
     * The task constructor throws IllegalArgumentException when no login response is stored. The
     * encoding exception comes from URL-encoding the path parts.
     */
    public void requestCanIPlay() throws UnsupportedEncodingException
    {
        (new CanIPlayTask(this, this)).execute();
    }

    public void setListener(TveLoginListener TveLoginListener)
    {
        listener = TveLoginListener;
    }

    public void cancelSignIn()
    {
        // cancel(true) interrupts the background thread, which readResponse checks between lines.
        // AsyncTask then skips onPostExecute, so the listener receives no result.
        if(signInTask != null && (signInTask.getStatus() == AsyncTask.Status.PENDING || signInTask.getStatus() == AsyncTask.Status.RUNNING))
        {
            AppLogger.logDebug("AlteRexTveLoginClient", "Cancelling AsyncTask for Sign In");
            signInTask.cancel(true);
            signInTask = null;
        }
    }

    /**
     * Both tokens are masked in the log. getDomainToken() is dereferenced, so when this is called
     * from SignInTask, a throw here lands in that task's catch.
     */
    public void logLoginResponse(TveLoginResponse tVELoginResponse)
    {
        AppLogger.logDebug("AlteRexTveLoginClient", (new StringBuilder()).append("partnerCustomerId ").append(tVELoginResponse.getPartnerCustomerId()).toString());
        AppLogger.logDebug("AlteRexTveLoginClient", "playToken <hidden>");
        AppLogger.logDebug("AlteRexTveLoginClient", (new StringBuilder()).append("TSN ").append(tVELoginResponse.getTivoSerialNumber()).toString());
        AppLogger.logDebug("AlteRexTveLoginClient", (new StringBuilder()).append("userFriendlyName ").append(tVELoginResponse.getUserFriendlyName()).toString());
        AppLogger.logDebug("AlteRexTveLoginClient", (new StringBuilder()).append("DomainToken.domain ").append(tVELoginResponse.getDomainToken().getDomain()).toString());
        AppLogger.logDebug("AlteRexTveLoginClient", "DomainToken.token <hidden>");
        AppLogger.logDebug("AlteRexTveLoginClient", (new StringBuilder()).append("DomainToken.type").append(tVELoginResponse.getDomainToken().getType()).toString());
    }
    
    private SignInTask signInTask;
    private Context context;
    private String baseUrl;
    private TveLoginResponse tveLoginResponse;
    private String deviceId;
    /**
     * Read directly by the tasks in onPostExecute; while it is null, results are dropped.
     */
    TveLoginListener listener;
}
