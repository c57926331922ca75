package torn.gui;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;

/** Stand-in for Torn's library: extra items first, then those of a model, read through. */
public class AugmentedListModel extends AbstractListModel {
    private final ListModel model;
    private final Object[] extra;

    public AugmentedListModel(final ListModel model, final Object[] extra) {
        this.model = model;
        this.extra = extra;
    }

    public int getSize() {
        return extra.length + model.getSize();
    }

    public Object getElementAt(final int index) {
        return index < extra.length ? extra[index] : model.getElementAt(index - extra.length);
    }
}
