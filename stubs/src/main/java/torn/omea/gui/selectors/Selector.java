package torn.omea.gui.selectors;

import javax.swing.JComponent;

import torn.util.VetoException;

/** Stand-in for Torn's Omea framework: a pane in which the user selects an item. */
public interface Selector {
    JComponent getPane();

    Object getSelectedItem();

    void setSelectedItem(Object item) throws VetoException;
}
