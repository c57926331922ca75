/*
 * Keeps a window's component tree in step with look-and-feel changes by registering a global
 * UIManager listener and adding its removal as a Disposable to the caller's list.
 */
package palio.application.gui;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import torn.util.Disposable;

public class CommonUIManager {
    /** Updates the window's components when the look and feel changes, until the disposables are disposed. */
    public static void installLookAndFeelHandler(final Window window, final List<Disposable> disposables) {
        final PropertyChangeListener listener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                if ( "lookAndFeel".equals(e.getPropertyName()) )
                    SwingUtilities.updateComponentTreeUI(window);
            }
        };
        UIManager.addPropertyChangeListener(listener);
        // The static UIManager holds the listener, and with it the window, until this Disposable
        // runs, for example from CommonFrame.dispose.
        disposables.add(new Disposable() {
            public void dispose() {
                UIManager.removePropertyChangeListener(listener);
            }
        });
    }
}
