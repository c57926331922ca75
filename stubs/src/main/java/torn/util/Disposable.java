package torn.util;

/** Stand-in for Torn's library: something that lets go of what it holds. */
public interface Disposable {
    void dispose();
}
