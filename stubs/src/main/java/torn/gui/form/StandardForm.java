package torn.gui.form;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import torn.util.NumberRange;

/** Stand-in for Torn's library: a panel of labelled fields. Flags: 2 mandatory, 512 read-only; other bits are ignored. */
public class StandardForm implements Form {
    private final JPanel pane = new JPanel(new GridBagLayout());
    private final Map<Object, FormField> fields = new LinkedHashMap<Object, FormField>();

    private void addField(final Object id, final String label, final JComponent editor, final Component view,
                          final Component button, final Class numberType, final int flags) {
        final GridBagConstraints c = new GridBagConstraints();
        c.gridy = fields.size();
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.NORTHWEST;
        pane.add(new JLabel((flags & 2) != 0 ? label + " *" : label), c);
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1;
        pane.add(view, c);
        if ( button != null ) {
            c.fill = GridBagConstraints.NONE;
            c.weightx = 0;
            pane.add(button, c);
        }
        if ( (flags & 512) != 0 ) {
            if ( editor instanceof JTextComponent )
                ((JTextComponent) editor).setEditable(false);
            else
                editor.setEnabled(false);
        }
        fields.put(id, new FormField(label, editor, numberType));
    }

    public void addStringField(final Object id, final String label, final int flags) {
        addStringField(id, label, null, flags);
    }

    public void addStringField(final Object id, final String label, final Component button, final int flags) {
        final JTextField field = new JTextField(20);
        addField(id, label, field, field, button, null, flags);
    }

    public void addTextAreaField(final Object id, final String label, final int rows, final int flags) {
        final JTextArea area = new JTextArea(rows, 20);
        addField(id, label, area, new JScrollPane(area), null, null, flags);
    }

    public void addNumericField(final Object id, final String label, final Class numberType, final int flags) {
        final JTextField field = new JTextField(10);
        addField(id, label, field, field, null, numberType, flags);
    }

    public void addNumericField(final Object id, final String label, final Class numberType, final NumberRange range, final int flags) {
        addNumericField(id, label, numberType, flags);
    }

    public void addChoiceField(final Object id, final String label, final ComboBoxModel model, final Component button, final int flags) {
        final JComboBox combo = new JComboBox(model);
        addField(id, label, combo, combo, button, null, flags);
    }

    public void addFieldValidator(final Object id, final FieldValidator validator) {
        fields.get(id).validators.add(validator);
    }

    public Object getField(final Object id) {
        return fields.get(id).get();
    }

    public void setField(final Object id, final Object value) {
        final FormField field = fields.get(id);
        field.set(value);
        field.accepted = value;
    }

    public void setFieldAsUser(final Object id, final Object value) {
        fields.get(id).set(value);
    }

    public JComponent getPane() {
        return pane;
    }

    public void validateContents() throws FieldValidationException {
        for ( FormField field : fields.values() ) {
            final Object value;
            try {
                value = field.get();
            }
            catch (NumberFormatException e) {
                throw new FieldValidationException(field.label + ": not a number");
            }
            for ( FieldValidator validator : field.validators ) {
                final String failure = validator.validate(value);
                if ( failure != null )
                    throw new FieldValidationException(field.label + ": " + failure);
            }
        }
        for ( FormField field : fields.values() )
            field.accepted = field.get();
    }

    public void resetToAcceptedContents() {
        for ( FormField field : fields.values() )
            field.set(field.accepted);
    }

    public void clear() {
        for ( FormField field : fields.values() )
            field.set(null);
    }

    public void focusDefaultField() {
        for ( FormField field : fields.values() ) {
            final JComponent editor = field.editor;
            if ( editor.isEnabled() && (!(editor instanceof JTextComponent) || ((JTextComponent) editor).isEditable()) ) {
                editor.requestFocusInWindow();
                return;
            }
        }
    }

    public void setFieldSetMethod(final Object id, final FieldSetMethod method) {
        fields.get(id).setMethod = method;
    }

    public void setFieldGetMethod(final Object id, final FieldGetMethod method) {
        fields.get(id).getMethod = method;
    }

    public void dispose() {
        for ( FormField field : fields.values() ) {
            if ( field.editor instanceof JComboBox )
                ((JComboBox) field.editor).setModel(new DefaultComboBoxModel());
        }
    }
}
