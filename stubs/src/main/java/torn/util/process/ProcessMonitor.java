package torn.util.process;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** Stand-in for Torn's library: runs a task on a thread of its own, with a wait dialog when it takes longer than the delay. */
public class ProcessMonitor {
    private final int delayMillis;
    private final Runnable task;
    private String title;
    private String text;
    private Component parent;
    private Runnable completion;
    private JDialog waitDialog;
    private boolean done;

    public ProcessMonitor(final int delayMillis, final Runnable task) {
        this.delayMillis = delayMillis;
        this.task = task;
    }

    public void setWaitDialogTitle(final String title) {
        this.title = title;
    }

    public void setWaitDialogText(final String text) {
        this.text = text;
    }

    public void setWaitDialogParent(final Component parent) {
        this.parent = parent;
    }

    public void runWhenMonitoringDone(final Runnable completion) {
        this.completion = completion;
    }

    public void start() {
        final Timer timer = new Timer(delayMillis, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if ( done )
                    return;
                waitDialog = new JDialog(parent == null ? null : SwingUtilities.getWindowAncestor(parent), title);
                waitDialog.add(new JLabel(text));
                waitDialog.pack();
                waitDialog.setLocationRelativeTo(parent);
                waitDialog.setVisible(true);
            }
        });
        timer.setRepeats(false);
        timer.start();
        new Thread(new Runnable() {
            public void run() {
                try {
                    task.run();
                }
                finally {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            done = true;
                            if ( waitDialog != null )
                                waitDialog.dispose();
                            if ( completion != null )
                                completion.run();
                        }
                    });
                }
            }
        }).start();
    }
}
