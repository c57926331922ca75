package torn.omea.gui;

/** Stand-in for Torn's Omea framework: a set of objects. */
public interface ObjectSpace {
    boolean contains(Object object);
}
