package torn.gui.form;

import javax.swing.JComponent;

import torn.util.Disposable;

/** Stand-in for Torn's library: a form of fields that the user fills in. */
public interface Form extends Disposable {
    JComponent getPane();

    /** Checks every field; when all pass, the contents become the accepted contents. */
    void validateContents() throws FieldValidationException;

    void resetToAcceptedContents();

    void clear();

    void focusDefaultField();

    void setFieldSetMethod(Object id, FieldSetMethod method);

    void setFieldGetMethod(Object id, FieldGetMethod method);
}
