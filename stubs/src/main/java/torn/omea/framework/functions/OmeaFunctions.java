package torn.omea.framework.functions;

import torn.omea.framework.core.OmeaContext;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.OmeaPool;
import torn.omea.framework.errors.OmeaException;

/** Stand-in for Torn's Omea framework: functions of an object of a pool (an attribute, a reference or the key). */
public class OmeaFunctions {
    private final String attribute;

    private OmeaFunctions(final String attribute) {
        this.attribute = attribute;
    }

    public static OmeaFunctions attribute(final OmeaPool pool, final String name) {
        return new OmeaFunctions(name);
    }

    public static OmeaFunctions reference(final OmeaPool pool, final String name) {
        return new OmeaFunctions(name);
    }

    public static OmeaFunctions key(final OmeaPool pool) {
        return new OmeaFunctions(null);
    }

    public Object valueOf(final OmeaObjectId object, final OmeaContext context) throws OmeaException {
        return attribute == null ? object.getKey() : context.getValue(object, attribute);
    }
}
