package torn.omea.framework.cache;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torn.omea.framework.core.OmeaContext;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.errors.OmeaException;

/** Stand-in for Torn's Omea framework: a context over another one that keeps the values read through it. */
public class ObjectCacheContext extends QueryOptimalizationContext {
    private final Map<List<Object>, Object> values = new HashMap<List<Object>, Object>();

    public ObjectCacheContext(final OmeaContext context) {
        super(context);
    }

    public synchronized Object getValue(final OmeaObjectId object, final String attribute) throws OmeaException {
        final List<Object> key = Arrays.<Object>asList(object, attribute);
        if ( !values.containsKey(key) )
            values.put(key, super.getValue(object, attribute));
        return values.get(key);
    }
}
