package unnamed;

/**
 * Callback interface with a single no-argument method, onTick.
 */
public interface OnWheelTickListener
{

    public abstract void onTick();
}
