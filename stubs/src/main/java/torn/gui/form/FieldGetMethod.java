package torn.gui.form;

/** Stand-in for Torn's library: reads the value of a field. */
public interface FieldGetMethod {
    Object get(FormField field);
}
