package torn.gui.frame;

import java.awt.Window;

/** Stand-in for Torn's library: pops up a window. */
public interface WindowPopupProxy {
    Window getWindow();

    void popupWindow();
}
