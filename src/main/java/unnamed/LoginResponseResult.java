/*
 * Wraps a login reply; the device manager reads its domain token and serial number to authenticate
 * with the server.
 */
package unnamed;

import se.alterex.tivo.tve.login.v1.TveLoginResponse;

public class LoginResponseResult extends AlteRexGenericResponse {
    private TveLoginResponse loginResponse;

    public TveLoginResponse getLoginResponse() {
        return this.loginResponse;
    }

    public void setLoginResponse(TveLoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }
}
