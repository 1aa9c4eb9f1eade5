/*
 * A static, mutable list of model names, filled once when the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ModelWhitelist {

    public static final List<String> SUPPORTED_MODELS = new ArrayList<String>();

    static {
        SUPPORTED_MODELS.add("MB525");
    }
}
