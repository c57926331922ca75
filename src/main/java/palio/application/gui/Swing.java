/*
 * Static helpers that cut down Swing layout code by building scroll panes, border layouts, split
 * panes, boxes and toolbars. Each call returns a new container and keeps no state between calls.
 */
package palio.application.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.border.Border;

import torn.gui.GUIUtils;

public class Swing {
    public static JScrollPane scrollable(final Component component, final int width, final int height) {
        final JScrollPane scroll = new JScrollPane(component);
        // The preferred size goes on the scroll pane, not the component, so content larger than
        // width by height scrolls inside the viewport.
        scroll.setPreferredSize(new Dimension(width, height));
        return scroll;
    }

    public static JComponent border(final JComponent component, final Border addedBorder) {
        // A component with no border gets addedBorder in place and is returned as it is. Otherwise
        // it is wrapped so that its existing border stays, and callers must then add the returned
        // component rather than the original.
        if ( component.getBorder() == null ) {
            component.setBorder(addedBorder);
            return component;
        }
        else
            return GUIUtils.borderComponent(component, addedBorder);
    }

    public static JPanel borderVertical(int hgap, Component top, Component mid, Component bottom) {
        // hgap is used for both the horizontal and the vertical gap, and null slots are simply
        // left empty.
        final JPanel panel = new JPanel(new BorderLayout(hgap, hgap));
        if ( top != null )
            panel.add(top, BorderLayout.NORTH);
        if ( mid != null )
            panel.add(mid, BorderLayout.CENTER);
        if ( bottom != null )
            panel.add(bottom, BorderLayout.SOUTH);
        return panel;
    }

    public static JPanel borderHorizontal(int hgap, Component left, Component mid, Component right) {
        // Has the same gap and null rules as borderVertical, but places the components west,
        // center and east.
        final JPanel panel = new JPanel(new BorderLayout(hgap, hgap));
        if ( left != null )
            panel.add(left, BorderLayout.WEST);
        if ( mid != null )
            panel.add(mid, BorderLayout.CENTER);
        if ( right != null )
            panel.add(right, BorderLayout.EAST);
        return panel;
    }

    public static JSplitPane splitHorizontal(Component left, Component right) {
        // The true argument turns on continuous layout while the divider is dragged.
        return new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, left, right);
    }

    public static JSplitPane splitVertical(Component top, Component bottom) {
        return new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, top, bottom);
    }

    public static JComponent boxHorizontal(Component... comp) {
        final Box box = Box.createHorizontalBox();
        // Components are added in argument order, and calling with no arguments yields an empty
        // box.
        for ( Component component : comp )
            box.add(component);
        return box;
    }

    public static JComponent boxVertical(Component... comp) {
        final Box box = Box.createVerticalBox();
        for ( Component component : comp )
            box.add(component);
        return box;
    }

    public static JToolBar toolBar(boolean vertical, Object... comp) {
        final JToolBar toolBar = GUIUtils.createToolBar(vertical, comp);
        // The toolbar is fixed in place and has no painted border, so it blends into the
        // surrounding panel.
        toolBar.setBorderPainted(false);
        toolBar.setFloatable(false);
        return toolBar;
    }
}
