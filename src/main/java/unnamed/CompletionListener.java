/*
 * One no-argument callback, so no result or error travels with it.
 */
package unnamed;

/**
 * Told when a background check has finished, whatever its outcome.
 */
public interface CompletionListener
{
    void onComplete();
}
