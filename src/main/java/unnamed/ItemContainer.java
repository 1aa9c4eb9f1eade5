/*
 * Contract exposing a context, Category items, a token and a completeness flag.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemContainer {
    public CollectionType getContext();
    public ArrayList<Category> getItems();
    public String getToken();
    public boolean isComplete();
}
