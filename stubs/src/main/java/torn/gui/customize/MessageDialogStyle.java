package torn.gui.customize;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Stand-in for Torn's library: how the application shows its messages. */
public class MessageDialogStyle {
    private static final MessageDialogStyle globalInstance = new MessageDialogStyle();

    public static MessageDialogStyle getGlobalInstance() {
        return globalInstance;
    }

    public void showErrorMessage(final Component parent, final String message) {
        JOptionPane.showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
}
