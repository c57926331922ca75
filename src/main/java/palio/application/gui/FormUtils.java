/*
 * Builds fields on a StandardForm with matching validators and helper buttons. Each add method
 * registers the field and then attaches validators: notNull for mandatory fields, maxChars when a
 * positive length is given, and withinRange when a range is given. Optional choice fields get an
 * extra "(none)" entry, and custom set and get methods translate between null and that entry. The
 * two button factories write back into a field by identifier: createChoiceButton does it through a
 * SelectionFrame popup, and createSaveFileChooseButton does it through one file chooser that all
 * save buttons share.
 */
package palio.application.gui;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import palio.application.util.CommonsLanguage;

import torn.delegate.SelectionDelegate;
import torn.gui.AugmentedListModel;
import torn.gui.DataModels;
import torn.gui.GUIUtils;
import torn.gui.form.FieldGetMethod;
import torn.gui.form.FieldSetMethod;
import torn.gui.form.FieldValidators;
import torn.gui.form.Form;
import torn.gui.form.FormField;
import torn.gui.form.StandardForm;
import torn.gui.frame.WindowPopupHandler;
import torn.gui.frame.WindowPopupProxy;
import torn.omea.utils.JavaUtils;
import torn.util.NumberRange;

/**
 * Generic functionality for forms in whole application.
 */
public class FormUtils {

    /**
     * Wraps model so that nullModel appears as one extra entry beside its items. setValueForNull
     * is then installed on the same identifier, so form code reads and writes null instead of that
     * entry.
     */
    private static void addChoiceFieldWithNullOption(final StandardForm form, final Object identifier, final String label,
                                                     final ListModel model, final Object nullModel, final Component button,
                                                     final int flags) {
        final AugmentedListModel augmentedModel = new AugmentedListModel(model, new Object[] {nullModel});
        form.addChoiceField(identifier, label, DataModels.createComboBoxModel(augmentedModel), button, flags);
        setValueForNull(form, identifier, nullModel);
    }

    /**
     * Mandatory fields use the plain model with flag 2 and offer no empty choice. Optional fields
     * use flag 0 and gain a parenthesised entry so the user can pick no value.
     */
    public static void addChoiceField(final StandardForm form, final String identifier, final String label,
                                      final boolean mandatory, final ListModel model, final Component button) {
        if ( mandatory )
            form.addChoiceField(identifier, label, DataModels.createComboBoxModel(model), button, 2);
        else {
            // The sentinel is the text under "generics.none" wrapped in parentheses. Matching uses
            // equals, so a model item equal to that string would also read back as null.
            addChoiceFieldWithNullOption(form, identifier, label, model, '(' + CommonsLanguage.getText("generics.none") + ')', button,
                                         0);
        }
    }

    /**
     * Flag 2 is passed only for mandatory fields. A maxLength of zero or less adds no length
     * validator, which leaves the length unlimited.
     */
    public static void addStringField(final StandardForm form, final String identifier, final String label,
                                      final boolean mandatory, final int maxLength) {
        form.addStringField(identifier, label, mandatory ? 2 : 0);
        if ( mandatory )
            form.addFieldValidator(identifier, FieldValidators.notNull());
        if ( maxLength > 0 )
            form.addFieldValidator(identifier, FieldValidators.maxChars(maxLength));
    }

    /**
     * Follows the same rules as addStringField, but flags 0x80 and 0x400 are always added, and 6
     * is passed to the text area.
     */
    public static void addTextAreaField(final StandardForm form, final String identifier, final String label,
                                        final boolean mandatory, final int maxLength) {
        form.addTextAreaField(identifier, label, 6,
                              (mandatory ? 2 : 0) |
                              0x80 |
                              0x400);
        if ( mandatory )
            form.addFieldValidator(identifier, FieldValidators.notNull());
        if ( maxLength > 0 )
            form.addFieldValidator(identifier, FieldValidators.maxChars(maxLength));
    }

    /**
     * A non-null range picks the overload that takes the range and also adds a withinRange
     * validator. The flags combine, so a field that is both mandatory and read-only gets 2 | 512 =
     * 514.
     */
    public static void addNumerField(final StandardForm form, final String identifier, final String label,
                                     final Class numberType, final boolean mandatory, final boolean readOnly, final NumberRange range) {
        if ( range != null )
            form.addNumericField(identifier, label, numberType, range,
                                 (mandatory ? 2 : 0) |
                                 (readOnly ? 512 : 0));
        else
            form.addNumericField(identifier, label, numberType,
                                 (mandatory ? 2 : 0) |
                                 (readOnly ? 512 : 0));
        if ( mandatory )
            form.addFieldValidator(identifier, FieldValidators.notNull());
        if ( range != null )
            form.addFieldValidator(identifier, FieldValidators.withinRange(range));
    }

    /**
     * A notNull validator is always added, so a save path is required whatever flags are used.
     */
    public static void addSaveFileField(final StandardForm form, final String identifier, final String label, final String title,
                                        final String defaultName) {
        form.addStringField(identifier, label, createSaveFileChooseButton(form, identifier, title, defaultName), 34);
        form.addFieldValidator(identifier, FieldValidators.notNull());
    }

    public static Component createChoiceButton(final StandardForm form, final String identifier, WindowPopupProxy popupProxy) {
        final JButton choiceButton = new JButton("  ...  ");
        choiceButton.setRequestFocusEnabled(false);
        // Writes the object picked in the popup back into this form's field.
        final SelectionDelegate selection = new SelectionDelegate() {
            public void objectSelected(Object object) {
                form.setFieldAsUser(identifier, object);
            }
        };
        final WindowPopupProxy proxy = WindowPopupManager.decorateProxy(popupProxy, new WindowPopupHandler() {
            public void prepareWindow(Window window) {
                // The cast assumes the proxy supplies a SelectionFrame; any other window type
                // throws ClassCastException.
                final SelectionFrame frame = (SelectionFrame) window;
                frame.setSelectionDelegate(selection);
                // Preselects the field's current value so the frame opens on it.
                frame.setSelectedObject(form.getField(identifier));
                frame.setParentFrameFromComponent(choiceButton);
                GUIUtils.centerOn(frame, choiceButton);
            }
        });
        choiceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                proxy.popupWindow();
            }
        });
        return choiceButton;
    }

    /**
     * Shared by every save button and created on the first click. For that reason the title and
     * selected file are set again on each click.
     */
    private static JFileChooser fileDialog = null;

    public static Component createSaveFileChooseButton(final StandardForm form, final String identifier, final String title, final String defaultName) {
        final JButton button = new JButton(" ... ");
        button.setRequestFocusEnabled(false);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if ( fileDialog == null )
                    fileDialog = new JFileChooser();
                fileDialog.setDialogTitle(title);
                // A non-empty current value takes precedence over defaultName. For example,
                // "out.txt" already in the field is offered instead of the default. The cast
                // assumes the field holds a String.
                final String oldname = (String) form.getField(identifier);
                if ( !JavaUtils.isEmpty(oldname) )
                    fileDialog.setSelectedFile(new File(oldname));
                else
                    fileDialog.setSelectedFile(new File(defaultName));
                // The dialog is parented to the window that contains the form. Cancelling or
                // closing it leaves the field unchanged.
                if ( JFileChooser.APPROVE_OPTION != fileDialog.showSaveDialog(SwingUtilities.windowForComponent(form.getPane())) )
                    // the user chose not to save file here - nothing to do
                    return;
                final File file = fileDialog.getSelectedFile();
                if ( file == null )
                    return;
                // Stores the chosen file's path as a String, the same type the handler reads back.
                form.setField(identifier, file.getPath());
            }
        });
        return button;
    }

    /**
     * The setter shows nullValue when given null. The getter returns null when the contents equal
     * nullValue and returns any other item unchanged. For example, setting null displays "(None)",
     * and reading "(None)" gives null.
     */
    private static void setValueForNull(final Form form, final Object identifier, final Object nullValue) {
        form.setFieldSetMethod(identifier, new FieldSetMethod() {
            public void set(FormField field, Object value) {
                field.setContentsImpl(value == null ? nullValue : value);
            }
        });
        form.setFieldGetMethod(identifier, new FieldGetMethod() {
            public Object get(FormField field) {
                final Object contents = field.getContentsImpl();
                return nullValue.equals(contents) ? null : contents;
            }
        });
    }
}
