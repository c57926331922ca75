package torn.omea.gui.models;

/** Stand-in for Torn's Omea framework: a value for each object. */
public interface ObjectFunctionModel<S, V> {
    V getValue(S object) throws ResultUnavailableException;
}
