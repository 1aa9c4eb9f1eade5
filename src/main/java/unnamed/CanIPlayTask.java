/*
 * Builds and runs an authorized GET for the canIPlay check, then parses the XML reply on the UI
 * thread and passes a result to the client's listener. The URL comes from the stored login
 * response and device id, and the play token goes into the Authorization header.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import se.alterex.tivo.tve.login.v1.TveCanIPlayResponse;

class CanIPlayTask extends AlteRexHttpTask
{
    public CanIPlayTask(AlteRexTveLoginClient alteRexTveLoginClient, AlteRexTveLoginClient tveLoginClient)
            throws UnsupportedEncodingException
    {

        super(alteRexTveLoginClient, tveLoginClient, null);
        client = alteRexTveLoginClient;
        httpMethod = "GET";
        if(tveLoginClient.getLoginResponse() == null)
            throw new IllegalArgumentException("tveLoginResponse can't be null for canIPlayRequest");
        // Each path part is URL-encoded as UTF-8, so a customer id containing a space gets a plus
        // sign in its place.
        String urlSuffix = (new StringBuilder())
                .append("account/")
                .append(URLEncoder.encode(tveLoginClient.getLoginResponse().getPartnerCustomerId(), "utf-8"))
                .append("/tsn/")
                .append(URLEncoder.encode(tveLoginClient.getLoginResponse().getTivoSerialNumber(), "utf-8"))
                .append("/canIPlay?caDeviceId=")
                .append(URLEncoder.encode(tveLoginClient.getDeviceId(), "utf-8")).toString();
        url = (new StringBuilder()).append(tveLoginClient.getBaseUrl()).append(urlSuffix).toString();
        // The play token is the whole Authorization value, with no scheme prefix.
        headers.put("Authorization", clientRef.get().getLoginResponse().getPlayToken());
    }

    @Override
    protected void onPostExecute(Object result) {
        this.parseResponse((AlteRexGenericResponse)result);
    }
    protected void parseResponse(AlteRexGenericResponse alteRexTveGenericResponse)
    {
        CanIPlayResponseResult canIPlayResponseResult;
        String responseBodyXml;
        canIPlayResponseResult = new CanIPlayResponseResult();
        responseBodyXml = alteRexTveGenericResponse.getResponseBody();
        // A body of 8 characters or fewer, counting the newline readResponse adds, is treated as
        // empty. The listener still gets a result, but without the HTTP status or message copied
        // in.
        if(responseBodyXml != null && responseBodyXml.length() > 8)
        {
            canIPlayResponseResult.setStatus(alteRexTveGenericResponse.getStatus());
            canIPlayResponseResult.setMessage(alteRexTveGenericResponse.getMessage());
            try
            {
                TveCanIPlayResponse tVECanIPlayResponse = XmlUtils.fromXml(TveCanIPlayResponse.class, responseBodyXml);
                AppLogger.logDebug("AlteRexTveLoginClient", "toObject done");
                canIPlayResponseResult.setCanIPlayResponse(tVECanIPlayResponse);
                dumpCanIPlayResponse(tVECanIPlayResponse);
            }
            catch(Exception catchException) {
                AppLogger.logInfoWithError("AlteRexTveLoginClient", "Exception ", catchException);
                // A body that doesn't parse as the expected reply is retried as error XML.
                handleErrorResponse(responseBodyXml, canIPlayResponseResult);
            }
        }
        if(client.listener != null) {
            client.listener.onCanIPlayResult(canIPlayResponseResult);
        }
    }

    private void dumpCanIPlayResponse(TveCanIPlayResponse tVECanIPlayResponse)
    {
        AppLogger.logDebug("AlteRexTveLoginClient", (new StringBuilder()).append("dumpCanIPlayResponse isCanIPlay ").append(tVECanIPlayResponse.isCanIPlay()).toString());
    }

    final AlteRexTveLoginClient client;
}
