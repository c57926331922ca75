package torn.omea.framework.core.std;

import torn.omea.framework.core.OmeaPool;

/** Stand-in for Torn's Omea framework: a pool known by its id. */
public class SimplePool implements OmeaPool {
    private final String id;

    public SimplePool(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
