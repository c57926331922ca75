package torn.omea.framework.meta;

import torn.omea.framework.core.OmeaPool;

/** Stand-in for Torn's Omea framework: the pools of a context. */
public class ContextMetaData {
    private final OmeaPool[] pools;

    public ContextMetaData(final OmeaPool... pools) {
        this.pools = pools;
    }

    public OmeaPool getPool(final String id) {
        for ( OmeaPool pool : pools ) {
            if ( pool.getId().equals(id) )
                return pool;
        }
        return null;
    }
}
