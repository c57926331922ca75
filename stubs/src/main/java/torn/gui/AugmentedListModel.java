package torn.gui;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/** Stand-in for Torn's library: extra items first, then those of a model, read through and following its changes. */
public class AugmentedListModel extends AbstractListModel implements ListDataListener {
    private final ListModel model;
    private final Object[] extra;

    public AugmentedListModel(final ListModel model, final Object[] extra) {
        this.model = model;
        this.extra = extra;
        model.addListDataListener(this);
    }

    public int getSize() {
        return extra.length + model.getSize();
    }

    public Object getElementAt(final int index) {
        return index < extra.length ? extra[index] : model.getElementAt(index - extra.length);
    }

    public void intervalAdded(ListDataEvent e) {
        fireIntervalAdded(this, e.getIndex0() + extra.length, e.getIndex1() + extra.length);
    }

    public void intervalRemoved(ListDataEvent e) {
        fireIntervalRemoved(this, e.getIndex0() + extra.length, e.getIndex1() + extra.length);
    }

    public void contentsChanged(ListDataEvent e) {
        fireContentsChanged(this, e.getIndex0() + extra.length, e.getIndex1() + extra.length);
    }
}
