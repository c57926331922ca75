package torn.gui.form;

import javax.swing.JComponent;

import torn.util.Disposable;

/** Stand-in for Torn's library: a form of fields that the user fills in. */
public interface Form extends Disposable {
    JComponent getPane();

    void validateContents() throws FieldValidationException;

    void resetToAcceptedContents();

    void clear();

    void focusDefaultField();

    void setFieldSetMethod(Object id, FieldSetMethod method);

    void setFieldGetMethod(Object id, FieldGetMethod method);
}
