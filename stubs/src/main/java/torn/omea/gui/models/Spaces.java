package torn.omea.gui.models;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.gui.ObjectSpace;

/** Stand-in for Torn's Omea framework: the common object spaces. */
public class Spaces {
    public static ObjectSpace omeaPool(final SimplePool pool) {
        return new ObjectSpace() {
            public boolean contains(Object object) {
                return object instanceof OmeaObjectId && ((OmeaObjectId) object).getPool().getId().equals(pool.getId());
            }
        };
    }
}
