package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The item list starts empty, never null.
 */
public class ItemListHolder implements ItemSource {

    /**
     * Holds the current set of items
     */
    private List<AnyBody> items = new ArrayList<AnyBody>();
		
}
