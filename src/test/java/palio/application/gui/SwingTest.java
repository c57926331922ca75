/*
 * Tests the Swing helpers. border either puts the border on the component or wraps the component
 * in a new bordered parent. toolBar builds a non-floating toolbar without a painted border, in
 * which a null becomes a separator and an action becomes a button. borderVertical places the given
 * parts in a BorderLayout panel and leaves out the null ones.
 */
package palio.application.gui;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.border.Border;

import org.junit.Test;

public class SwingTest {
    private final JLabel label = new JLabel();
    private final JLabel other = new JLabel();

    @Test
    public void borderIsSetOrWrapsTheComponent() {
        final Border own = BorderFactory.createEmptyBorder();
        final Border added = BorderFactory.createEtchedBorder();
        // The label is returned as it is and keeps own as its border.
        assertSame(label, Swing.border(label, own));
        // The second call does not replace the label's border. It returns a new parent that
        // carries the added border.
        final JComponent wrapper = Swing.border(label, added);
        assertSame(added, wrapper.getBorder());
        assertSame(wrapper, label.getParent());
        assertSame(own, label.getBorder());
    }

    @Test
    public void toolBarAndBorderVerticalHoldTheirParts() {
        final AbstractAction action = new AbstractAction("act") {
            public void actionPerformed(ActionEvent e) { }
        };
        // true makes the toolbar vertical. label, null and action become a component, a separator
        // and a button for the action.
        final JToolBar toolBar = Swing.toolBar(true, label, null, action);
        assertEquals(JToolBar.VERTICAL, toolBar.getOrientation());
        assertFalse(toolBar.isFloatable() || toolBar.isBorderPainted());
        assertSame(label, toolBar.getComponent(0));
        assertTrue(toolBar.getComponent(1) instanceof JToolBar.Separator);
        assertSame(action, ((AbstractButton) toolBar.getComponent(2)).getAction());

        // The null middle part is left out. Only two components are added, at NORTH and SOUTH, and
        // CENTER stays empty.
        final JPanel panel = Swing.borderVertical(2, label, null, other);
        final BorderLayout layout = (BorderLayout) panel.getLayout();
        assertEquals(2, panel.getComponentCount());
        assertSame(label, layout.getLayoutComponent(BorderLayout.NORTH));
        assertNull(layout.getLayoutComponent(BorderLayout.CENTER));
        assertSame(other, layout.getLayoutComponent(BorderLayout.SOUTH));
    }
}
