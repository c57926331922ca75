package palio.application.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import palio.application.util.Messages;
import palio.application.util.Utils;

import torn.gui.ButtonPane;
import torn.gui.form.FieldValidationException;
import torn.gui.form.Form;
import torn.gui.form.StandardForm;

/**
 * Parent (abstract) class for all forms ( = frames, containes form).
 */
public abstract class StandardFormFrame extends CommonFrame implements SwingConstants {
    private int flags;

    /** Set to enable ok button on enter. */
    public static final int OK_ON_ENTER = 1;
    /** Set to enable cancel button on esc. */
    public static final int CANCEL_ON_ESC = 2;
    /** Enable refresh button. */
    public static final int REFRESH_BUTTON = 4;
    /** Enable cancel button. */
    public static final int CANCEL_BUTTON = 8;
    /** Enable clear button. */
    public static final int CLEAR_BUTTON = 16;
    /** Enable revert button. */
    public static final int REVERT_BUTTON = 32;
    /** Clear frame on show. */
    public static final int CLEAR_ON_SHOW = 64;
    /** Yes, this form supports forward browsing. */
    public static final int FORWARD_BUTTON = 128;
    /** Yes, this form supports backward browsing. */
    public static final int BACKWARD_BUTTON = 256;
    /** Show OK button as 'close' only. */
    public static final int READ_ONLY = 512;

    private Form form;

    public Form getForm() {
        return form;
    }

    public StandardFormFrame(final String title) {
        this(title, 0);
    }

    public StandardFormFrame(final String title, final int flags) {
        super(title);
        this.flags = flags;
    }

    /** Create form. Default implementation create StandardForm. */
    protected Form createForm() {
        return new StandardForm();
    }

    public void setupFrame() {
        final JPanel contentPane = Utils.createVerticalPane(createFormPane(), createButtonPane());
        contentPane.setBorder(Borders.empty4Pixels);
        if ( (flags & OK_ON_ENTER) != 0 )
            okOnEnter(contentPane);
        if ( (flags & CANCEL_ON_ESC) != 0 )
            cancelOnEscape(contentPane);
        setContentPane(contentPane);
    }

    private void okOnEnter(final JComponent component) {
        component.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ok();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    private void cancelOnEscape(final JComponent component) {
        component.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** Create pane with fields. */
    protected JComponent createFormPane() {
        form = createForm();
        addDisposable(form);
        return form.getPane();
    }

    protected ButtonPane createButtonPane() {
        final ButtonPane bp = Utils.createMainButtonBar();
        bp.addButton(createOkButton());
        if ( (flags & CANCEL_BUTTON) != 0 )
            bp.addButton(createCancelButton());
        if ( (flags & CLEAR_BUTTON) != 0 ||
             (flags & REVERT_BUTTON) != 0 )
            bp.addSeparator();
        if ( (flags & CLEAR_BUTTON) != 0 )
            bp.addButton(createClearButton());
        return bp;
    }

    /** Default behavior for OK button: check validation and perform form, if no exception returns. After closes frame. */
    public void ok() {
        if ( (flags & READ_ONLY) != 0 ) {
            close();
            return;
        }
        else {
            try {
                form.validateContents();
                if ( !performAction() )
                    return;
                close();
            }
            catch (FieldValidationException e) {
                Messages.showErrorMessage(e.getMessage() + '.');
            }
        }
    }

    /** Called when OK button is pressed. Return false if action was denied. Default implementation do nothing. */
    protected boolean performAction() {
        return true;
    }

    public void close() {
        super.close();
        if ( (flags & CLEAR_ON_SHOW) == 0 )
            form.resetToAcceptedContents();
    }

    protected void cancel() {
        close();
    }

    protected void clear() {
        form.clear();
    }

    protected void revert() {
        form.resetToAcceptedContents();
    }

    protected boolean canShowFrame() {
        if ( (flags & CLEAR_ON_SHOW) != 0 )
            clear();
        form.focusDefaultField();
        return true;
    }
}
