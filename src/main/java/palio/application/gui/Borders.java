package palio.application.gui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/** Borders shared by the windows of the application. */
public class Borders {
    public static final Border empty2Pixels = BorderFactory.createEmptyBorder(2, 2, 2, 2);
    public static final Border empty4Pixels = BorderFactory.createEmptyBorder(4, 4, 4, 4);
}
