/*
 * US server choices: a production and an LVP endpoint, both on port 443. Production is selected by
 * default, and an image base URL is stored in tsn.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class UsServerConfig
        extends AbstractAppConfig {
    public UsServerConfig() {
        ServerEndpoint production = new ServerEndpoint("USProduction", "secure-api.vendor.example", 443);
        ServerEndpoint lvp = new ServerEndpoint("US_LVP", "middlemind.lvp.vendor.example", 443);
        this.remoteEnvs = new ArrayList();
        this.remoteEnvs = Arrays.asList(new ServerEndpoint[]{production, lvp});
        this.remoteEnv = production;
        this.tsn = "http://i.vendor.example/images-production/";
    }
}
