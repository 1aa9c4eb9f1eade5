package unnamed;

/**
 * Callback interface with two no-argument methods, onStart and onStop.
 */
public interface WheelMotionListener
{

    public abstract void onStart();

    public abstract void onStop();
}
