package torn.omea.framework.cache;

import java.util.List;

import torn.omea.framework.core.OmeaContext;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.OmeaPool;
import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.meta.ContextMetaData;

/** Stand-in for Torn's Omea framework: a context over another one, which it reads through. */
public class QueryOptimalizationContext implements OmeaContext {
    private final OmeaContext context;

    public QueryOptimalizationContext(final OmeaContext context) {
        this.context = context;
    }

    public ContextMetaData getMetaData() {
        return context.getMetaData();
    }

    public List<OmeaObjectId> getObjects(final OmeaPool pool) throws OmeaException {
        return context.getObjects(pool);
    }

    public Object getValue(final OmeaObjectId object, final String attribute) throws OmeaException {
        return context.getValue(object, attribute);
    }
}
