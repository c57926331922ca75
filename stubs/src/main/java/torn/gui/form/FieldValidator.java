package torn.gui.form;

/** Stand-in for Torn's library: a rule that a field's value must keep. */
public interface FieldValidator {
    String validate(Object value);
}
