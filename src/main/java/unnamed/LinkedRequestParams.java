package unnamed;

import java.util.LinkedHashMap;

public class LinkedRequestParams extends NavigateExtras {
    public LinkedRequestParams() {
        // LinkedHashMap keeps keys in insertion order.
        super(new LinkedHashMap<String, Object>(), false);
    }
    
    @Override
    public NavigateExtras newDict() {
        return new LinkedRequestParams();
    }
}
