/*
 * Receives stream status changes, failures with a reason and message, and retries.
 */
package unnamed;

public interface StreamingListener
{
  void onStatusChanged(StreamStatus streamerState, StreamMetadata metadata);

  void onFailure(StreamStatus streamerState, String failureReason, String message);

  void onRetry(StreamStatus streamerState, StreamMetadata metadata);
}
