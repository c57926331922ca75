/*
 * A SelectionFrame dialog that wraps a Selector pane above OK and Cancel buttons. The OK button or
 * a double-click calls ok, which passes the selector's current item to select and closes the
 * frame. setSelectedObject lets callers preselect an item.
 */
package palio.application.gui;

import javax.swing.Box;
import javax.swing.JPanel;

import palio.application.util.Utils;

import torn.gui.GUIUtils;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.gui.selectors.Selector;
import torn.util.GenericActionListener;
import torn.util.VetoException;

/**
 * Generic selection frame, which use builtin selector to select item from model.
 */
public class GenericSelectionFrame extends SelectionFrame {
    private final Selector selector;

    public GenericSelectionFrame(final Selector selector, final String title) {
        super(title, true);
        this.selector = selector;
        // Double-clicking the selector pane acts like pressing OK.
        Utils.onDoubleClick(selector.getPane(), new GenericActionListener(this, "ok"));
        final JPanel contents = GUIUtils.createVerticalPanel();
        contents.add(Utils.createHorizontalStretcher(300));
        contents.add(selector.getPane());
        contents.add(Box.createVerticalStrut(4));
        // now add standard buttons
        contents.add(Utils.createMainButtonBar(new Object[] {createOkButton(), createCancelButton()}));
        setContentPane(contents);
        pack();
        CommonUIManager.installLookAndFeelHandler(this, getDisposables());
    }

    public void ok() {
        // The cast requires the selector's items to be OmeaObjectId values or null.
        select((OmeaObjectId) selector.getSelectedItem());
        close();
    }

    public void setSelectedObject(final Object object) {
        try {
            // If the selector vetoes the change, the exception is swallowed and the previous
            // selection stays.
            selector.setSelectedItem(object);
        }
        catch (VetoException e) {
            // ignore
        }
    }
}
