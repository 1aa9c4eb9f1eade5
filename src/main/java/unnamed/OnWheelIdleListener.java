package unnamed;

/**
 * Callback interface with a single no-argument method, onIdle.
 */
public interface OnWheelIdleListener
{

    public abstract void onIdle();
}
