package palio.application.gui;

import java.awt.Window;

import torn.gui.frame.WindowPopupHandler;
import torn.gui.frame.WindowPopupProxy;

public class WindowPopupManager {
    /** Returns a proxy of the same window, which lets the handler prepare the window before the given proxy pops it up. */
    public static WindowPopupProxy decorateProxy(final WindowPopupProxy proxy, final WindowPopupHandler handler) {
        return new WindowPopupProxy() {
            public Window getWindow() {
                return proxy.getWindow();
            }

            public void popupWindow() {
                handler.prepareWindow(proxy.getWindow());
                proxy.popupWindow();
            }
        };
    }
}
