package torn.omea.gui.models;

/** Stand-in for Torn's Omea framework: a value that could not be read. */
public class ResultUnavailableException extends Exception {
    public ResultUnavailableException(final Exception cause) {
        super(cause.getMessage(), cause);
    }
}
