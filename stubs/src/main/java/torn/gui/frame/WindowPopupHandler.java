package torn.gui.frame;

import java.awt.Window;

/** Stand-in for Torn's library: prepares a window before it pops up. */
public interface WindowPopupHandler {
    void prepareWindow(Window window);
}
