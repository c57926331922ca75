package torn.gui.form;

/** Stand-in for Torn's library: a rule that a field's value must keep. */
public interface FieldValidator {
    /** @return what is wrong with the value, or null when it keeps the rule. */
    String validate(Object value);
}
