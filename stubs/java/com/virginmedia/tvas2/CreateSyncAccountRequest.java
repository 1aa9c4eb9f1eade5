// Stand-in for the TV Anywhere service (TVAS) JSON model class CreateSyncAccountRequest, which is not available;
// only the members the app uses, as a plain Jackson bean.
package com.virginmedia.tvas2;

/** Request body that asks the service to sync an account; the app sets no fields. */
@com.fasterxml.jackson.annotation.JsonAutoDetect
public class CreateSyncAccountRequest {
}
