package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

/** Base class for tracking adapters. Subclasses are responsible for converting generic event types
 *  into analytics framework specific calls.
 */
public abstract class TrackerAdapter {

  private Context context;
  /**
   * Values stored here are never null, because setAttribute turns a null value into a removal.
   */
  private HashMap<SessionField,String> attributes;

  public TrackerAdapter(Context context) {
    this.context = context;
    this.attributes = new HashMap<SessionField, String>();
  }

  /** Starts the tracker. */
  public abstract void start();

  /** Called to indicate that an activity has become the foreground activity */
  public abstract void onResume(Activity activity);

  /** Called to indicate that an activity has left the foreground */
  public abstract void onPause(Activity activity);

  /** Indicates that any pending events should be flushed immediately */
  public abstract void flush();

  /** Routes an event to the handler for its type; unsupported types are logged. */
  public final void dispatchEvent(Identifiable event) {
    // If an event is an instance of more than one of these types, the first matching branch wins
    // and the later handlers never see it.
    if (event instanceof TypedReference) {
      onSessionEvent((TypedReference) event);
    } else if (event instanceof MediaEventImpl) {
      onMediaEvent((MediaEventImpl) event);
    } else if (event instanceof IdValue) {
      onViewEvent((IdValue) event);
    } else if (event instanceof EpisodeInfo) {
      onActionEvent((EpisodeInfo) event);
    } else if (event instanceof RequestParams) {
      onErrorEvent((RequestParams) event);
    } else {
      // A null event is dropped without a log line.
      if (event != null) {
        AppLogger.logInfo("TiVoTrackerAdapter", "Unsupported Event Type: " + event.getClass().getName());
      }
    }
  }

  /**
   * A null value removes the key instead of storing it, so getAttribute returns null for both
   * never-set and cleared keys.
   */
  public final void setAttribute(SessionField key, String value) {
    if (value != null) {
      attributes.put(key, value);
      onAttributeSet(key, value);
    } else {
      removeAttribute(key);
    }
  }

  /**
   * The hook runs before the entry is removed, so a subclass can still read the old value through
   * getAttribute.
   */
  public final void removeAttribute(SessionField key) {
    onAttributeRemoved(key);
    attributes.remove(key);
  }

  public final String getAttribute(SessionField key) {
    return attributes.get(key);
  }

  protected void onAttributeSet(SessionField key, String value) {
    // no-op
  }

  protected void onAttributeRemoved(SessionField key) {
    // no-op
  }

  /** Implementations that handle session updates override this method */
  protected void onSessionEvent(TypedReference event) {
    // no-op
  }

  /** Implementations that handle video play back override this method */
  protected void onMediaEvent(MediaEventImpl event) {
    // no-op
  }

  protected void onActionEvent(EpisodeInfo event) {
    // no-op
  }

  /** Implementations that handle screen view events override this method */
  protected void onViewEvent(IdValue event) {
    // no-op
  }

  protected Context getContext() {
    return context;
  }

  /**
   * Requires the context given to the constructor to be a ServiceHost; otherwise this cast, and
   * the one in getDeviceType, throws ClassCastException.
   */
  protected String getAppName() {
    return ((ServiceHost) context).getTag();
  }

  protected DeviceFormFactor getDeviceType() {
    return ((ServiceHost) context).getConfig();
  }

  protected void onErrorEvent(RequestParams params) {
    // no-op
  }
}
