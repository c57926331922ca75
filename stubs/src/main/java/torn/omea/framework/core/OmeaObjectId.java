package torn.omea.framework.core;

/** Stand-in for Torn's Omea framework: an object, named by its pool and its key. */
public class OmeaObjectId {
    private final OmeaPool pool;
    private final Object key;

    public OmeaObjectId(final OmeaPool pool, final Object key) {
        this.pool = pool;
        this.key = key;
    }

    public OmeaPool getPool() {
        return pool;
    }

    public Object getKey() {
        return key;
    }

    public boolean equals(final Object other) {
        return other instanceof OmeaObjectId && pool.getId().equals(((OmeaObjectId) other).pool.getId())
               && key.equals(((OmeaObjectId) other).key);
    }

    public int hashCode() {
        return pool.getId().hashCode() * 31 + key.hashCode();
    }

    public String toString() {
        return pool.getId() + ':' + key;
    }
}
