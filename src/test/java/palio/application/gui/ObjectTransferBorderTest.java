/*
 * Tests ObjectTransferBorder with a stub model that returns the state chosen by each test and
 * keeps the listener registered with it. The border's line colour encodes the state: red for
 * FAILED, green for READY and yellow for WAITING. Each colour is mixed half-and-half with the
 * panel background. After a completion turns the line green, it gives way to a plain 2-pixel empty
 * border about 1.5 seconds later. A failure keeps the line red.
 */
package palio.application.gui;

import static org.junit.Assert.*;
import static palio.application.SwingTests.*;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;

import org.junit.Test;

import torn.omea.gui.models.ObjectTransferListener;
import torn.omea.gui.models.ObjectTransferModel;
import torn.omea.gui.models.ObjectTransferState;

public class ObjectTransferBorderTest {
    private ObjectTransferState state;
    private ObjectTransferListener listener;
    private final ObjectTransferModel model = new ObjectTransferModel() {
        public void addObjectTransferListener(ObjectTransferListener added) {
            listener = added;
        }

        public ObjectTransferState getObjectTransferState() {
            return state;
        }
    };

    private static void assertIndicator(final Color indicator, final JComponent panel) {
        final Color background = panel.getBackground();
        // Each channel is the integer mean. For example, red 255 over a background channel of 238
        // gives 246.
        assertEquals(new Color((indicator.getRed() + background.getRed()) / 2, (indicator.getGreen() + background.getGreen()) / 2,
                               (indicator.getBlue() + background.getBlue()) / 2),
                     ((LineBorder) panel.getBorder()).getLineColor());
    }

    private ObjectTransferBorder border(final ObjectTransferState initial, final JComponent component) {
        // The state is set before construction, because the new border's colour is checked against
        // it immediately.
        state = initial;
        return new ObjectTransferBorder(component, model);
    }

    @Test
    public void borderShowsTheTransferState() throws Exception {
        assertIndicator(Color.RED, border(ObjectTransferState.FAILED, new JLabel()));
        assertIndicator(Color.GREEN, border(ObjectTransferState.READY, new JLabel()));
        final JLabel label = new JLabel("persons");
        final ObjectTransferBorder panel = border(ObjectTransferState.WAITING, label);
        assertIndicator(Color.YELLOW, panel);
        // The 4 is 2 pixels of inset on each side. A 100 by 50 panel therefore lays the label out
        // at 2,2 with size 96 by 46.
        assertEquals(label.getPreferredSize().width + 4, panel.getPreferredSize().width);
        panel.setSize(100, 50);
        panel.doLayout();
        assertEquals(new Rectangle(2, 2, 96, 46), label.getBounds());

        // The border registered itself as the model's listener.
        assertSame(panel, listener);
        listener.objectTransferCompleted();
        assertIndicator(Color.GREEN, panel);
        // The wait outlasts the delay before the border changes, and flush lets the queued change
        // apply.
        Thread.sleep(1500);
        flush();
        assertSame(Borders.empty2Pixels, panel.getBorder());
        listener.objectTransferFailed();
        Thread.sleep(1500);
        flush();
        assertIndicator(Color.RED, panel);
    }
}
