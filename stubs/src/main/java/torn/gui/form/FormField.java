package torn.gui.form;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/** Stand-in for Torn's library: a field of a form, its editor and its rules. */
public class FormField {
    final String label;
    final JComponent editor;
    private final Class numberType;
    final List<FieldValidator> validators = new ArrayList<FieldValidator>();
    FieldSetMethod setMethod;
    FieldGetMethod getMethod;
    Object accepted;

    FormField(final String label, final JComponent editor, final Class numberType) {
        this.label = label;
        this.editor = editor;
        this.numberType = numberType;
    }

    public Object getContentsImpl() {
        if ( editor instanceof JComboBox )
            return ((JComboBox) editor).getSelectedItem();
        final String text = ((JTextComponent) editor).getText();
        if ( text.isEmpty() )
            return null;
        if ( numberType == null )
            return text;
        try {
            return numberType.getConstructor(String.class).newInstance(text.trim());
        }
        catch (Exception e) {
            throw new NumberFormatException(text);
        }
    }

    public void setContentsImpl(final Object value) {
        if ( editor instanceof JComboBox )
            ((JComboBox) editor).setSelectedItem(value);
        else
            ((JTextComponent) editor).setText(value == null ? "" : value.toString());
    }

    Object get() {
        return getMethod != null ? getMethod.get(this) : getContentsImpl();
    }

    void set(final Object value) {
        if ( setMethod != null )
            setMethod.set(this, value);
        else
            setContentsImpl(value);
    }
}
