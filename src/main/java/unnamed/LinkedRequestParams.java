/*
 * A Dict backed by a LinkedHashMap, keeping insertion order; newDict returns the same kind.
 */
package unnamed;

import java.util.LinkedHashMap;

public class LinkedRequestParams extends Dict {
    public LinkedRequestParams() {
        super(new LinkedHashMap<String, Object>(), false);
    }
    
    @Override
    public Dict newDict() {
        return new LinkedRequestParams();
    }
}
