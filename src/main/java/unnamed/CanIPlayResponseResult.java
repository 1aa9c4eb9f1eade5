/*
 * Holds the parsed can-I-play reply; status, message and error info come from the inherited
 * generic response.
 */
package unnamed;

import se.alterex.tivo.tve.login.v1.TveCanIPlayResponse;

public class CanIPlayResponseResult extends AlteRexGenericResponse {
    private TveCanIPlayResponse canIPlayResponse;

    public TveCanIPlayResponse getCanIPlayResponse() {
        return this.canIPlayResponse;
    }

    public void setCanIPlayResponse(TveCanIPlayResponse canIPlayResponse) {
        this.canIPlayResponse = canIPlayResponse;
    }
}
