package palio.application.gui;

import torn.delegate.SelectionDelegate;

/**
 * Parent class for all selection frames (windows).
 */
public class SelectionFrame extends CommonFrame {
    /** Object which receives selection if user presses OK button. */
    protected SelectionDelegate selectionDelegate;

    public SelectionFrame(final String title, final boolean modal) {
        super(title);
        if ( modal )
            setModal(true);
    }

    /** Sets delegate which is notified when user selects object. */
    public void setSelectionDelegate(final SelectionDelegate selectionDelegate) {
        this.selectionDelegate = selectionDelegate;
    }

    /** Notify delegate that new object was selected. */
    protected void select(final Object object) {
        if ( selectionDelegate != null )
            selectionDelegate.objectSelected(object);
    }

    /** Set object to select (and show). */
    public void setSelectedObject(final Object object) { }

    /** Default handler for cancel action: close frame. */
    protected void cancel() { close(); }

    public void close() {
        selectionDelegate = null;
        super.close();
    }
}
