/*
 * One-method callback interface: implementers get a no-argument refresh() call.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
