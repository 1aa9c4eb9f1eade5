/*
 * One no-argument method, so a caller can hand the action over as an object and run it later.
 */
package unnamed;

/**
 * An action run in response to a user gesture or a button.
 */
public interface ActionCallback
{
    void onAction();
}
