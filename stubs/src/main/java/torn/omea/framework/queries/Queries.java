package torn.omea.framework.queries;

import java.util.List;

import torn.omea.framework.core.OmeaContext;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.OmeaPool;
import torn.omea.framework.errors.OmeaException;

/** Stand-in for Torn's Omea framework: a query of the objects of a pool. */
public class Queries {
    private final OmeaPool pool;

    private Queries(final OmeaPool pool) {
        this.pool = pool;
    }

    public static Queries all(final OmeaPool pool) {
        return new Queries(pool);
    }

    public List<OmeaObjectId> execute(final OmeaContext context) throws OmeaException {
        return context.getObjects(pool);
    }
}
