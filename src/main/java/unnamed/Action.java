/*
 * A single method with no argument or result, so an anonymous class or lambda can supply the work.
 */
package unnamed;

/**
 * Work run when a dialog button is pressed.
 */
public interface Action
{
    void execute();
}
