/*
 * Tests CommonsSession's listener notifications and LoginProcess driven through its LoginDialog
 * against an in-memory server. A shared log records the listener calls, each Client shutdown
 * ("shutdown ") and the completion callback ("done"). Each test compares the whole log, which
 * checks both the order of these calls and how many of each there were. The dialog is driven from
 * the test thread by queuing field edits and clicks on the event thread. The test then waits for
 * the message dialog and flushes before asserting.
 */
package palio.application.session;

import static org.junit.Assert.*;
import static palio.application.SwingTests.*;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import torn.omea.framework.errors.OmeaException;
import torn.omea.net.Client;
import torn.omea.net.Server;
import torn.stdframe.LoginDialog;

public class SessionTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty log.
     */
    private final StringBuilder events = new StringBuilder();

    @Test
    public void listenersAreToldOfTheSessionsEvents() {
        final CommonsSession session = new CommonsSession(new SessionSource() {
            public String getName() {
                return "main";
            }
        }) {
            public boolean isConnected() {
                return false;
            }

            public void closeSession() { }
        };
        session.addSessionListener(new SessionListener() {
            public void sessionStarted(CommonsSession started) {
                events.append("started " + started.getName());
            }

            public void sessionFinished(CommonsSession finished) {
                events.append(", finished");
            }

            public void connectionEstablished(CommonsSession connected) {
                events.append(", established");
            }

            public void connectionLost(CommonsSession lost, Exception e) {
                events.append(", lost " + e.getMessage());
            }
        });
        // Each fire call adds its own fragment, so the final string also proves the order in which
        // they were called.
        session.fireSessionOpened();
        session.fireConnectionEstablished();
        session.fireConnectionLost(new Exception("down"));
        session.fireSessionClosed();
        assertEquals("started main, established, lost down, finished", events.toString());
    }

    private final Server server = new Server();

    private class TestLogin extends LoginProcess {
        TestLogin(final boolean openLoginDialog, final boolean useLoginMonitor) {
            super(openLoginDialog, useLoginMonitor, new Runnable() {
                public void run() {
                    events.append("done");
                }
            });
            // The account is added by the constructor on this instance's server, the one
            // createSession connects to.
            server.addAccount("demo", "secret");
        }

        protected Client createSession(final String login, final String password) {
            // shutdown only logs here, which makes every client shutdown visible in the log.
            return new Client(server, login, password) {
                public void shutdown() {
                    events.append("shutdown ");
                }
            };
        }

        protected void initializeSession(final Client session) throws OmeaException {
            session.open();
        }
    }

    /**
     * start is queued instead of called directly, so the test thread stays free to wait for the
     * dialog to show.
     */
    private static LoginDialog start(final LoginProcess process) throws Exception {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                process.start();
            }
        });
        return awaitShowing(LoginDialog.class);
    }

    /**
     * Filling in the fields and clicking is queued, since the click can open a message dialog that
     * the test thread must close.
     */
    private static void click(final LoginDialog dialog, final String button, final String password) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                find(dialog, JTextField.class, null).setText("demo");
                find(dialog, JPasswordField.class, null).setText(password);
                find(dialog, JButton.class, button).doClick();
            }
        });
    }

    @Test
    public void loginKeepsTheSessionOrShowsTheError() throws Exception {
        final TestLogin process = new TestLogin(true, false);
        final LoginDialog dialog = start(process);
        click(dialog, "OK", "wrong");
        assertEquals("Wrong login or password", closeMessageDialog());
        flush();
        assertTrue(dialog.isShowing());
        // After the refused attempt the dialog stays open and no session is kept.
        assertNull(process.getSession());
        click(dialog, "OK", "secret");
        flush();
        assertFalse(dialog.isShowing());
        assertNotNull(process.getSession());
        // The log holds exactly one shutdown, followed by one completion.
        assertEquals("shutdown done", events.toString());
    }

    @Test
    public void monitoredLoginFailureOpensTheDialogAgainAndCancelEnds() throws Exception {
        final LoginDialog dialog = start(new TestLogin(true, true));
        click(dialog, "OK", "wrong");
        assertEquals("Wrong login or password", closeMessageDialog());
        // With the monitor on, a failure opens the same dialog instance again.
        assertEquals(dialog, awaitShowing(LoginDialog.class));
        click(dialog, "Cancel", "");
        flush();
        // Cancel still runs the completion callback.
        assertEquals("shutdown done", events.toString());
    }

    @Test
    public void monitoredLoginEndsWhenItSucceeds() throws Exception {
        click(start(new TestLogin(true, true)), "OK", "secret");
        // Polls up to 250 times at 20 ms, about 5 seconds, until something is logged. A successful
        // monitored login logs only "done", with no shutdown.
        for ( int i = 0; i < 250 && events.length() == 0; i++ )
            Thread.sleep(20);
        assertEquals("done", events.toString());
    }

    @Test
    public void attemptAutoLogonIsRefused() {
        try {
            // The process without the login dialog refuses with a RuntimeException, and a null
            // login is refused with an IllegalArgumentException.
            new TestLogin(false, false).attemptAutoLogon("demo", "secret");
            fail();
        }
        catch (RuntimeException expected) { }
        try {
            new TestLogin(true, false).attemptAutoLogon(null, "secret");
            fail();
        }
        catch (IllegalArgumentException expected) { }
    }
}
