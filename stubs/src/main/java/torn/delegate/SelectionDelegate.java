package torn.delegate;

/** Stand-in for Torn's library: receives the object that the user selects. */
public interface SelectionDelegate {
    void objectSelected(Object object);
}
