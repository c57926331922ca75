package palio.application.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

import torn.dynamic.Dynamic;
import torn.dynamic.MethodInvocation;
import torn.omea.framework.errors.OmeaException;
import torn.omea.gui.models.ObjectTransferListener;
import torn.omea.gui.models.ObjectTransferModel;
import torn.omea.gui.models.ObjectTransferState;
import torn.util.Timeout;

public class ObjectTransferBorder extends JPanel implements ObjectTransferListener {
    private final Timeout dropBorder = new Timeout(1000, Dynamic.runnable(new MethodInvocation(this, "dropBorder")));

    public void dropBorder() {
        setBorder( Borders.empty2Pixels );
    }

    private void setBorder(boolean dropAfterDelay, Border border) {
        dropBorder.stop();
        setBorder( border );
        if ( dropAfterDelay )
            dropBorder.start();
    }

    public static final BorderCache waitingIndicator = new BorderCache(Color.YELLOW);
    public static final BorderCache readyIndicator = new BorderCache(Color.GREEN);
    public static final BorderCache failedIndicator = new BorderCache(Color.RED);

    private final Component comp;

    public ObjectTransferBorder(final Component comp, final ObjectTransferModel model) {
        super(null);
        this.comp = comp;
        add( comp );
        model.addObjectTransferListener(this);
        final ObjectTransferState state = model.getObjectTransferState();
        if ( state == ObjectTransferState.READY )
            objectTransferCompleted();
        else if ( state == ObjectTransferState.WAITING )
            objectTransferStarted();
        else
            objectTransferFailed();
    }

    public void doLayout() {
        final Insets insets = getInsets();
        comp.setBounds(insets.left, insets.top,
                       getWidth() - (insets.left + insets.right), getHeight() - (insets.top + insets.bottom));
    }

    public Dimension getMinimumSize() {
        final Insets insets = getInsets();
        final Dimension dim = comp.getMinimumSize();
        return new Dimension(dim.width + insets.left + insets.right, dim.height + insets.top + insets.bottom);
    }

    public Dimension getPreferredSize() {
        final Insets insets = getInsets();
        final Dimension dim = comp.getPreferredSize();
        return new Dimension(dim.width + insets.left + insets.right, dim.height + insets.top + insets.bottom);
    }

    public Dimension getMaximumSize() {
        final Insets insets = getInsets();
        final Dimension dim = comp.getMaximumSize();
        return new Dimension(dim.width + insets.left + insets.right, dim.height + insets.top + insets.bottom);
    }

    public void objectTransferStarted() {
        setBorder(false, waitingIndicator.getBorder(getBackground()));
    }

    public void objectTransferCompleted() {
        setBorder(true, readyIndicator.getBorder(getBackground()));
    }

    public void objectTransferFailed() {
        setBorder( false, failedIndicator.getBorder(getBackground()) );
    }

    public void objectTransferError(final OmeaException oe) {}

    /**
     * Holds information about border with cached border with same background, to avoid allocating memory for same objects,
     * while different ObjectTransferModels have same performance state.
     */
    public static class BorderCache {
        private Color background = null;
        private Border border = null;
        private final Color indicator;

        /** Construct wrapper around given indicator color. */
        public BorderCache(final Color indicator) {
            this.indicator = indicator;
        }

        /**
         * Get border derived from given background. If this cache already contains border for given background, that same object is
         * returned for each request. When background is different, the new border is created when first request for given background
         * is made.
         * @param background Background for which to return border.
         * @return The border.
         */
        public Border getBorder(final Color background) {
            if ( this.background == null || !background.equals(this.background) ) {
                this.background = background;
                border = BorderFactory.createLineBorder(mixColors(indicator, background, 0.5f), 2);
            }
            return border;
        }

        /**
         * Mix two colors with given proportions.
         * @param color First color.
         * @param background Second color.
         * @param ratio How much of first color to mix and how much of second.
         * 0.4 means 0.4 of first and 0.6 of second color
         * @return The mixed color.
         */
        private static Color mixColors(final Color color, final Color background, final float ratio) {
            final float ratio2 = 1.0f - ratio;
            final int r = (int) ( ratio * color.getRed() + ratio2 * background.getRed() );
            final int g = (int) ( ratio * color.getGreen() + ratio2 * background.getGreen() );
            final int b = (int) ( ratio * color.getBlue() + ratio2 * background.getBlue() );
            return new Color(r, g, b);
        }
    }
}
