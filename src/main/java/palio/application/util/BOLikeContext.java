package palio.application.util;

import torn.omea.framework.cache.QueryOptimalizationContext;
import torn.omea.framework.core.OmeaContext;

/** The shared local context of an environment: a context that works over the given one, reading through it. */
public class BOLikeContext extends QueryOptimalizationContext {
    public BOLikeContext(final OmeaContext context) {
        super(context);
    }
}
