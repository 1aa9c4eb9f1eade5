/*
 * Callbacks for SignInResult items being changed, added, removed, or all cleared.
 */
package unnamed;

public interface ItemActionCallback {
    void onItemChanged(SignInResult item);

    void onItemAdded(SignInResult item);

    void onItemRemoved(SignInResult item);

    void onListCleared();
}
