package torn.gui.form;

/** Stand-in for Torn's library: writes a value into a field. */
public interface FieldSetMethod {
    void set(FormField field, Object value);
}
