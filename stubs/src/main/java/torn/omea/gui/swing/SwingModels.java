package torn.omea.gui.swing;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import torn.omea.gui.models.ObjectContentModel;
import torn.omea.gui.models.ResultUnavailableException;
import torn.omea.gui.models.presentation.ObjectPresentation;

/** Stand-in for Torn's Omea framework: renderers that draw objects with their content models' presentations. */
public class SwingModels {
    public static ListCellRenderer createListRenderer(final ObjectContentModel[] contents) {
        return new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
                super.getListCellRendererComponent(list, value, index, selected, focused);
                present(this, contents, value);
                return this;
            }
        };
    }

    public static TableCellRenderer createTableRenderer(final ObjectContentModel[] contents) {
        return new DefaultTableCellRenderer() {
            protected void setValue(Object value) {
                setIcon(null);
                super.setValue(value);
                present(this, contents, value);
            }
        };
    }

    private static void present(final JLabel label, final ObjectContentModel[] contents, final Object value) {
        for ( ObjectContentModel content : contents ) {
            if ( content.getSpace().contains(value) ) {
                final ObjectPresentation presentation = content.getPresentation();
                try {
                    label.setText(presentation.getTitle(value));
                    label.setIcon(presentation.getIcon(value));
                }
                catch (ResultUnavailableException e) {
                    label.setText(e.toString());
                }
                return;
            }
        }
    }
}
