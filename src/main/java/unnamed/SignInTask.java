/*
 * Posts the login request XML to the base URL plus login/ and turns the reply into a login result
 * for the client's listener on the UI thread. A parsed login response is also stored on the client
 * for later canIPlay requests.
 */
package unnamed;

import se.alterex.tivo.tve.login.v1.TveLoginResponse;

class SignInTask extends AlteRexHttpTask
{
    public SignInTask(AlteRexTveLoginClient alteRexTveLoginClient, AlteRexTveLoginClient tveLoginClient, String body){
        super(alteRexTveLoginClient, tveLoginClient,body);
        client = alteRexTveLoginClient;
        httpMethod = "POST";
        url = (new StringBuilder()).append(tveLoginClient.getBaseUrl()).append("login/").toString();
    }

    @Override
    protected void onPostExecute(Object result) {
        this.parseResponse((AlteRexGenericResponse)result);
    }

    protected void parseResponse(AlteRexGenericResponse alteRexTveGenericResponse)
    {
        AppLogger.logDebug("AlteRexTveLoginClient", "onPostExecute alteRexTveGenericResponse");
        String responseBodyXml = alteRexTveGenericResponse.getResponseBody();
        LoginResponseResult loginResponseResult = new LoginResponseResult();
        // A body of 8 characters or fewer, newline included, produces a result with no login
        // response and nothing copied from the HTTP reply. DeviceAuthCallback sends such a result
        // down its error path.
        if (responseBodyXml == null || responseBodyXml.length() <= 8) {
            if (client.listener != null) {
                AppLogger.logDebug("AlteRexTveLoginClient", "onPostExecute sending response ");
                client.listener.onLoginResult(loginResponseResult);
            }
        }
        else{
            loginResponseResult.setStatus(alteRexTveGenericResponse.getStatus());
            loginResponseResult.setMessage(alteRexTveGenericResponse.getMessage());
            try{
                TveLoginResponse tveLoginResponse = XmlUtils.fromXml(TveLoginResponse.class, responseBodyXml);
                AppLogger.logDebug("AlteRexTveLoginClient", "toObject done");
                // Stored on the client before the listener is told, so a listener can request
                // canIPlay right away.
                clientRef.get().setLoginResponse(tveLoginResponse);
                loginResponseResult.setLoginResponse(tveLoginResponse);
                client.logLoginResponse(tveLoginResponse);
            } catch(Exception catchException) {
                AppLogger.logInfoWithError("AlteRexTveLoginClient", "onPostExecute Exception ", catchException);
                // A body that doesn't parse as a login response is read as error XML instead.
                handleErrorResponse(responseBodyXml, loginResponseResult);
            }
            if (client.listener != null) {
                AppLogger.logDebug("AlteRexTveLoginClient", "onPostExecute sending response ");
                client.listener.onLoginResult(loginResponseResult);
            }
        }
    }

    final AlteRexTveLoginClient client;
}
