package torn.gui.form;

/** Stand-in for Torn's library: a field whose value breaks a rule. */
public class FieldValidationException extends Exception {
    public FieldValidationException(final String message) {
        super(message);
    }
}
