/*
 * Sends one stream authorization request for the currently selected device through
 * TranscoderClient and turns its outcome into listener calls. createSession is the only entry
 * point, and the result arrives later through the handler.
 */
package unnamed;

import android.content.Context;

/**
 * Asks the streaming device to open a transcoder session with the DVR. The listener gets onStart
 * when the device accepts, or onProgress with the HTTP status when it refuses (for example 403 when
 * the DVR does not know the device yet, 412 when the device lacks set-up data).
 */
public class TranscoderSessionRequester
{
    private final TranscoderClient connection;
    private final ServiceListener listener;

    /**
     * The context argument is accepted but not stored.
     */
    public TranscoderSessionRequester(Context context, TranscoderClient connection, ServiceListener listener)
    {
        this.connection = connection;
        this.listener = listener;
    }

    /**
     * The DVR is the selected device, reached at the given LAN address.
     */
    public void createSession(String dvrIpAddress)
    {
        // The device's transcoder name has its TSN prefix removed before the call.
        // getCurrentSelectedDevice is dereferenced directly, so a null selected device throws
        // NullPointerException here.
        connection.authorizeStream(TivoSeriesUtils.removeTsnPrefix(DeviceManager.getInstance().getCurrentSelectedDevice().getTranscoderName()), dvrIpAddress,
                new TranscoderResponseHandler<TranscoderResponse>()
                {
                    @Override
                    public void onSuccess(TranscoderResponse response)
                    {
                        listener.onStart();
                    }

                    @Override
                    public void onFailure(TranscoderResponse response)
                    {
                        // If the request never received an HTTP status, getResponseCode returns
                        // its initial -1, and the listener gets -1.
                        listener.onProgress(response.getResponseCode());
                    }
                });
    }
}
