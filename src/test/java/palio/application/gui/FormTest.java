/*
 * Tests fields that FormUtils adds to a StandardForm, and the OK and Cancel behaviour of a
 * StandardFormFrame built on that same form. Values entered with setFieldAsUser are raw user
 * input. validateContents converts them or throws a FieldValidationException whose message starts
 * with the field's label. The file-chooser test and the OK test drive Swing from the test thread.
 * They queue clicks on the event thread, wait for the resulting window, and flush the queue before
 * reading results.
 */
package palio.application.gui;

import static org.junit.Assert.*;
import static palio.application.SwingTests.*;

import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

import torn.gui.form.FieldValidationException;
import torn.gui.form.Form;
import torn.gui.form.StandardForm;
import torn.util.NumberRange;

public class FormTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty form. TestFrame
     * adds its field to this same form.
     */
    private final StandardForm form = new StandardForm();

    private void addFields() {
        final DefaultListModel people = new DefaultListModel();
        people.addElement("Anna");
        people.addElement("Jan");
        // Name is required with a length limit of 5.
        FormUtils.addStringField(form, "name", "Name", true, 5);
        FormUtils.addNumerField(form, "age", "Age", Integer.class, false, false, new NumberRange(0, 150));
        FormUtils.addTextAreaField(form, "notes", "Notes", false, 0);
        // Boss is optional with the choices "Anna" and "Jan", and it has no choice button.
        FormUtils.addChoiceField(form, "boss", "Boss", false, people, null);
    }

    @Test
    public void fieldsReadTheUsersValues() throws Exception {
        addFields();
        // User input is text, and validation converts it: "40" reads back as the Integer 40.
        form.setFieldAsUser("name", "Ewa");
        form.setFieldAsUser("age", "40");
        form.setFieldAsUser("boss", "Jan");
        form.validateContents();
        assertEquals(40, form.getField("age"));
        assertEquals("Jan", form.getField("boss"));
        // A field the user never touched reads as null.
        assertNull(form.getField("notes"));
    }

    @Test
    public void optionalChoiceShowsNullAsNone() {
        addFields();
        // An optional choice shows null as a first "(none)" entry and still returns null.
        form.setField("boss", null);
        final JComboBox combo = find(form.getPane(), JComboBox.class, null);
        assertEquals("(none)", combo.getItemAt(0));
        assertEquals("(none)", combo.getSelectedItem());
        assertNull(form.getField("boss"));
    }

    /**
     * A valid name and an empty optional age are set first so that only the field under test can
     * fail.
     */
    private void assertInvalid(final String id, final Object value, final String label) {
        form.setFieldAsUser("name", "Ewa");
        form.setFieldAsUser("age", null);
        form.setFieldAsUser(id, value);
        try {
            form.validateContents();
            fail(label);
        }
        catch (FieldValidationException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(label + ": "));
        }
    }

    @Test
    public void invalidValuesFailNamingTheField() {
        addFields();
        assertInvalid("name", null, "Name");
        // "Ewelina" has 7 characters, which is over the limit of 5.
        assertInvalid("name", "Ewelina", "Name");
        // 151 lies above the range 0 to 150, and "forty" is not a number.
        assertInvalid("age", 151, "Age");
        assertInvalid("age", "forty", "Age");
    }

    @Test
    public void saveFileButtonPutsTheChosenPathIntoTheField() throws Exception {
        // This is the only field, so the first JButton in the pane is its chooser button.
        FormUtils.addSaveFileField(form, "file", "File", "Save", "person.txt");
        final JButton button = find(form.getPane(), JButton.class, null);
        // The click is queued without waiting, which keeps the test thread free to find and answer
        // the chooser that the click opens.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        final JFileChooser chooser = awaitShowing(JFileChooser.class);
        final File file = new File("target", "saved.txt").getAbsoluteFile();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
        });
        // The flush lets events queued by the approval finish before the field is read.
        flush();
        assertEquals(file.getPath(), form.getField("file"));
    }

    private class TestFrame extends StandardFormFrame {
        /**
         * accept sets what performAction returns, and performed counts its calls.
         */
        boolean accept = true;
        int performed;

        TestFrame(final int flags) {
            super("Test", flags);
            setupFrame();
            pack();
        }

        protected Form createForm() {
            FormUtils.addStringField(form, "name", "Name", true, 0);
            return form;
        }

        protected boolean performAction() {
            performed++;
            return accept;
        }
    }

    @Test
    public void okValidatesPerformsAndCloses() throws Exception {
        final TestFrame frame = new TestFrame(StandardFormFrame.CANCEL_BUTTON);
        frame.setVisible(true);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                find(frame, JButton.class, "OK").doClick();
            }
        });
        // An empty required name makes OK show this message and leaves the frame open.
        assertEquals("Name: a value is required.", closeMessageDialog());
        flush();
        assertTrue(frame.isVisible());
        form.setFieldAsUser("name", "Ewa");
        // performAction returning false keeps the frame open after OK.
        frame.accept = false;
        frame.ok();
        assertTrue(frame.isVisible());
        frame.accept = true;
        frame.ok();
        assertFalse(frame.isVisible());
        // Two calls are counted, the refused one and the accepted one. The OK that failed
        // validation never reached performAction.
        assertEquals(2, frame.performed);
    }

    @Test
    public void cancelPutsTheAcceptedContentsBack() {
        final TestFrame frame = new TestFrame(StandardFormFrame.CANCEL_BUTTON);
        // A value set before showing becomes the accepted contents. Cancel discards the user's
        // later "Jan" and puts "Ewa" back.
        form.setField("name", "Ewa");
        frame.setVisible(true);
        form.setFieldAsUser("name", "Jan");
        find(frame, JButton.class, "Cancel").doClick();
        assertFalse(frame.isVisible());
        assertEquals("Ewa", form.getField("name"));
    }

    @Test
    public void readOnlyOkOnlyClosesAndClearOnShowClears() {
        // READ_ONLY makes ok only close the frame without calling performAction. CLEAR_ON_SHOW
        // empties the fields when the frame is shown.
        final TestFrame frame = new TestFrame(StandardFormFrame.READ_ONLY | StandardFormFrame.CLEAR_ON_SHOW);
        form.setField("name", "Ewa");
        frame.setVisible(true);
        assertNull(form.getField("name"));
        frame.ok();
        assertFalse(frame.isVisible());
        assertEquals(0, frame.performed);
    }
}
