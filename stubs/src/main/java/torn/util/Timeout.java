package torn.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/** Stand-in for Torn's library: runs a runnable once, on the event thread, a delay after the last start. */
public class Timeout {
    private final Timer timer;

    public Timeout(final int millis, final Runnable runnable) {
        timer = new Timer(millis, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                runnable.run();
            }
        });
        timer.setRepeats(false);
    }

    public void start() {
        timer.restart();
    }

    public void stop() {
        timer.stop();
    }
}
