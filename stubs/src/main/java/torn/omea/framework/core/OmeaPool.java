package torn.omea.framework.core;

/** Stand-in for Torn's Omea framework: a pool, the objects of one kind. */
public interface OmeaPool {
    String getId();
}
