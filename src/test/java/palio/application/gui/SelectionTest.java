package palio.application.gui;

import static org.junit.Assert.*;
import static palio.application.SwingTests.*;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;

import org.junit.Test;

import torn.delegate.SelectionDelegate;
import torn.gui.form.StandardForm;
import torn.gui.frame.WindowPopupProxy;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.gui.selectors.Selector;

public class SelectionTest {
    private final OmeaObjectId first = new OmeaObjectId(new SimplePool("person"), 1);
    private final OmeaObjectId second = new OmeaObjectId(new SimplePool("person"), 2);
    /**
     * Each id is built with its own SimplePool instance of the same name.
     */
    private final JList list = new JList(new Object[] {first, second});
    private final Selector selector = new Selector() {
        private final JScrollPane pane = new JScrollPane(list);

        public JComponent getPane() {
            return pane;
        }

        public Object getSelectedItem() {
            return list.getSelectedValue();
        }

        public void setSelectedItem(Object item) {
            // false means the list does not scroll to the item.
            list.setSelectedValue(item, false);
        }
    };
    private final GenericSelectionFrame frame = new GenericSelectionFrame(selector, "Pick");
    private final List<Object> selected = new ArrayList<Object>();
    private final SelectionDelegate delegate = new SelectionDelegate() {
        public void objectSelected(Object object) {
            selected.add(object);
        }
    };

    @Test
    public void okAndDoubleClickHandOnTheSelectionAndCancelNothing() {
        // The frame is at least 300 wide even though its two-item list needs less.
        assertTrue(frame.getWidth() >= 300);
        // The delegate is set again before each action, so each of the three actions runs with a
        // delegate in place.
        frame.setSelectionDelegate(delegate);
        frame.setSelectedObject(second);
        find(frame, JButton.class, "OK").doClick();
        frame.setSelectionDelegate(delegate);
        frame.setSelectedObject(first);
        // A mouse click event with click count 2 is a double click, and it hands on the selection
        // like OK.
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        frame.setSelectionDelegate(delegate);
        find(frame, JButton.class, "Cancel").doClick();
        // OK gave second, the double click gave first, and Cancel added nothing.
        assertEquals(Arrays.asList(second, first), selected);
    }

    @Test
    public void choiceButtonPutsTheObjectPickedIntoTheField() {
        final StandardForm form = new StandardForm();
        final List<Object> given = new ArrayList<Object>();
        // This proxy records what the selector holds when the popup opens, then selects second and
        // presses OK itself.
        final JButton button = (JButton) FormUtils.createChoiceButton(form, "boss", new WindowPopupProxy() {
            public Window getWindow() {
                return frame;
            }

            public void popupWindow() {
                given.add(selector.getSelectedItem());
                list.setSelectedValue(second, false);
                frame.ok();
            }
        });
        FormUtils.addChoiceField(form, "boss", "Boss", false, list.getModel(), button);
        form.setField("boss", first);
        button.doClick();
        // The field's value, first, was already selected when the popup opened.
        assertEquals(Arrays.asList(first), given);
        assertEquals(second, form.getField("boss"));
    }
}
