package torn.gui;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

/** Stand-in for Torn's library: a row of buttons. */
public class ButtonPane extends JPanel {
    public ButtonPane() {
        super(new FlowLayout(FlowLayout.RIGHT));
    }

    public void addButton(final JButton button) {
        add(button);
    }

    public void addSeparator() {
        add(Box.createHorizontalStrut(8));
    }
}
