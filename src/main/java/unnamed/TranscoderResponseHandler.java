/*
 * Callback pair for one request. TranscoderHttpTask calls exactly one of the two methods per
 * request, always on the main thread.
 */
package unnamed;

/**
 * Callback of one transcoder request. TranscoderHttpTask calls it on the main thread, with the same
 * response object that was handed to the request.
 */
public abstract class TranscoderResponseHandler<T extends TranscoderResponse>
{
    public abstract void onSuccess(T response);

    public abstract void onFailure(T response);
}
