package torn.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.border.Border;

/** Stand-in for Torn's library: helpers for panels, windows and tool bars. */
public class GUIUtils {
    public static JPanel createVerticalPanel() {
        final JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        return panel;
    }

    public static void centerOn(final Window window, final Component component) {
        window.setLocationRelativeTo(component);
    }

    public static JPanel borderComponent(final JComponent component, final Border border) {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(border);
        panel.add(component);
        return panel;
    }

    public static JToolBar createToolBar(final boolean vertical, final Object... items) {
        final JToolBar toolBar = new JToolBar(vertical ? JToolBar.VERTICAL : JToolBar.HORIZONTAL);
        for ( Object item : items ) {
            if ( item == null )
                toolBar.addSeparator();
            else if ( item instanceof Action )
                toolBar.add((Action) item);
            else
                toolBar.add((Component) item);
        }
        return toolBar;
    }
}
