/*
 * A parentless dialog that sends its window-close request and its generated ok, cancel and clear
 * buttons to overridable hooks. By default ok and cancel both end in close, which hides the dialog
 * and raises the window recorded by setParentFrameFromComponent. Showing goes through setVisible,
 * which asks canShowFrame first, so a subclass can keep the dialog hidden. Cleanup callbacks build
 * up in a list that dispose runs and empties before the Swing dispose.
 */
package palio.application.gui;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import palio.application.util.CommonsLanguage;

import torn.util.Disposable;

/**
 * Parent class for the frames (dialogs) of the application. Closing hides the frame, which can be shown again; disposing it
 * disposes what was added with {@link #addDisposable(Disposable)}.
 */
public class CommonFrame extends JDialog {
    private final List<Disposable> disposables = new ArrayList<Disposable>();
    /** Window which gets the focus back when this frame closes. */
    private Window parentFrame;

    public CommonFrame(final String title) {
        super((Frame) null, title);
        // The default close action is turned off so that closing the window goes through cancel,
        // which a subclass can override, instead of Swing hiding the dialog itself.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });
    }

    /** Asked each time the frame is about to be shown; false keeps it hidden. */
    protected boolean canShowFrame() {
        return true;
    }

    public void setVisible(final boolean visible) {
        // Only showing can be refused; hiding always goes through, so close still works when
        // canShowFrame returns false.
        if ( visible && !canShowFrame() )
            return;
        super.setVisible(visible);
    }

    public void close() {
        setVisible(false);
        // This is null until setParentFrameFromComponent is called, or when that component had no
        // window ancestor; in either case nothing is raised.
        if ( parentFrame != null )
            parentFrame.toFront();
    }

    public void setParentFrameFromComponent(final Component component) {
        parentFrame = SwingUtilities.getWindowAncestor(component);
    }

    protected void ok() {
        close();
    }

    protected void cancel() {
        close();
    }

    protected void clear() { }

    public void addDisposable(final Disposable disposable) {
        disposables.add(disposable);
    }

    public List<Disposable> getDisposables() {
        return disposables;
    }

    public void dispose() {
        for ( Disposable disposable : disposables )
            disposable.dispose();
        // Clearing the list means a second dispose call does not run the callbacks again.
        disposables.clear();
        super.dispose();
    }

    protected JButton createOkButton() {
        return createButton("ok");
    }

    protected JButton createCancelButton() {
        return createButton("cancel");
    }

    protected JButton createClearButton() {
        return createButton("clear");
    }

    private JButton createButton(final String action) {
        final JButton button = new JButton(CommonsLanguage.getText("buttons." + action));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if ( "ok".equals(action) )
                    ok();
                else if ( "cancel".equals(action) )
                    cancel();
                else
                    clear();
            }
        });
        return button;
    }
}
