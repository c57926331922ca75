package torn.omea.framework.errors;

/** Stand-in for Torn's Omea framework: an error of the Omea framework or its server. */
public class OmeaException extends Exception {
    public OmeaException(final String message) {
        super(message);
    }
}
