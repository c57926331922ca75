package torn.gui;

import javax.swing.ComboBoxModel;
import javax.swing.ListModel;

/** Stand-in for Torn's library: models made of other models. */
public class DataModels {
    public static ComboBoxModel createComboBoxModel(final ListModel items) {
        return new SelectableListModel(items);
    }

    private static class SelectableListModel extends AugmentedListModel implements ComboBoxModel {
        private Object selected;

        SelectableListModel(final ListModel items) {
            super(items, new Object[0]);
        }

        public void setSelectedItem(final Object item) {
            selected = item;
            fireContentsChanged(this, -1, -1);
        }

        public Object getSelectedItem() {
            return selected;
        }
    }
}
