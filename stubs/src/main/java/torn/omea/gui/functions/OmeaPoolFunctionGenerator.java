package torn.omea.gui.functions;

import torn.omea.framework.core.OmeaContext;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.functions.OmeaFunctions;
import torn.omea.gui.models.ObjectFunctionModel;
import torn.omea.gui.models.ResultUnavailableException;

/** Stand-in for Torn's Omea framework: function models of a pool's objects, read through a context. */
public class OmeaPoolFunctionGenerator {
    private final OmeaContext context;

    public OmeaPoolFunctionGenerator(final SimplePool pool, final OmeaContext context) {
        this.context = context;
    }

    public <V> ObjectFunctionModel<OmeaObjectId, V> convert(final OmeaFunctions function) {
        return convert(function, null);
    }

    public <V> ObjectFunctionModel<OmeaObjectId, V> convert(final OmeaFunctions function, final Class<V> type) {
        return new ObjectFunctionModel<OmeaObjectId, V>() {
            public V getValue(OmeaObjectId object) throws ResultUnavailableException {
                try {
                    final Object value = function.valueOf(object, context);
                    return type == null ? (V) value : type.cast(value);
                }
                catch (OmeaException e) {
                    throw new ResultUnavailableException(e);
                }
            }
        };
    }
}
