/*
 * Shows an error message through the shared global MessageDialogStyle instance, passing null as
 * the parent component.
 */
package palio.application.util;

import torn.gui.customize.MessageDialogStyle;

/** Messages shown to the user. */
public class Messages {
    public static void showErrorMessage(final String message) {
        MessageDialogStyle.getGlobalInstance().showErrorMessage(null, message);
    }
}
