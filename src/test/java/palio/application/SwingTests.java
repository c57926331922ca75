package palio.application;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class SwingTests {
    /** The first component of the type, the component itself included; with a text, the button of that text. */
    public static <T> T find(final Component component, final Class<T> type, final String text) {
        // Search is depth first and the component itself comes first. With a text, the match is
        // cast to AbstractButton, so a type that is not a button throws ClassCastException.
        if ( type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText())) )
            return type.cast(component);
        if ( component instanceof Container ) {
            for ( Component child : ((Container) component).getComponents() ) {
                final T found = find(child, type, text);
                if ( found != null )
                    return found;
            }
        }
        return null;
    }

    /** Waits up to five seconds for a component of the type in a showing window. */
    public static <T> T awaitShowing(final Class<T> type) throws Exception {
        // Checks 250 times with a 20 ms sleep after each check: 250 × 20 ms = 5 s.
        for ( int i = 0; i < 250; i++, Thread.sleep(20) ) {
            for ( Window window : Window.getWindows() ) {
                // Windows that are not showing are skipped, so a disposed dialog is never found
                // again.
                final T found = window.isShowing() ? find(window, type, null) : null;
                if ( found != null )
                    return found;
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " shows");
    }

    /** Waits for the message dialog, closes it and returns its message. */
    public static String closeMessageDialog() throws Exception {
        final JOptionPane pane = awaitShowing(JOptionPane.class);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Disposed on the event thread, where Swing components are changed.
                SwingUtilities.getWindowAncestor(pane).dispose();
            }
        });
        return String.valueOf(pane.getMessage());
    }

    /** Waits until the event thread has run what was queued before. */
    public static void flush() throws Exception {
        // The task is empty. invokeAndWait returns only after every earlier queued event has run.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() { }
        });
    }
}
