package palio.application.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import torn.gui.ButtonPane;

/** Helpers for the windows of the application. */
public class Utils {
    public static ButtonPane createMainButtonBar() {
        return new ButtonPane();
    }

    public static ButtonPane createMainButtonBar(final Object[] buttons) {
        final ButtonPane pane = createMainButtonBar();
        for ( Object button : buttons )
            pane.addButton((JButton) button);
        return pane;
    }

    /** The first component takes the room, the second lies below it. */
    public static JPanel createVerticalPane(final JComponent top, final JComponent bottom) {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(top, BorderLayout.CENTER);
        panel.add(bottom, BorderLayout.SOUTH);
        return panel;
    }

    /** A component which keeps its panel at least that wide. */
    public static Component createHorizontalStretcher(final int width) {
        return Box.createHorizontalStrut(width);
    }

    /** A double click in the component, or in a component inside it, fires the listener. */
    public static void onDoubleClick(final Component component, final ActionListener listener) {
        component.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if ( e.getClickCount() == 2 )
                    listener.actionPerformed(new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, "doubleClick"));
            }
        });
        if ( component instanceof Container ) {
            for ( Component child : ((Container) component).getComponents() )
                onDoubleClick(child, listener);
        }
    }
}
