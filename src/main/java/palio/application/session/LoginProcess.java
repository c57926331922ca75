package palio.application.session;

import java.awt.EventQueue;
import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import torn.gui.customize.MessageDialogStyle;
import torn.omea.framework.errors.OmeaException;
import torn.omea.net.Client;
import torn.omea.utils.JavaUtils;
import torn.stdframe.LoginDialog;
import torn.util.process.ProcessMonitor;

/**
 * A helper class which can be used to perform the login. Provides {@link LoginDialog}, and optionally {@link ProcessMonitor} to
 * show busy status.
 */
public abstract class LoginProcess
{
  private static final ResourceBundle bundle = ResourceBundle.getBundle("torn/text/dialogs");

  //

  private final boolean openLoginDialog, useLoginMonitor;

  private final Runnable runWhenDone;

  private String autoLogon_login, autoLogon_password;

  private Client session;

  private LoginDialog _loginDialog;

  private String loginDialogTitle = bundle.getString("loginDialog.title");

  private Image loginDialogIcon = null;

  private boolean cancelLoginEnabled = true;

  //

  /**
   * @param openLoginDialog
   *          if true, a login dialog will be created and opened as soon as {@link #start()} is called.
   */
  public LoginProcess(boolean openLoginDialog, boolean useLoginMonitor, Runnable runWhenDone)
  {
    this.openLoginDialog = openLoginDialog;
    this.useLoginMonitor = useLoginMonitor;
    this.runWhenDone = runWhenDone;
  }

  //

  private void showLoginDialog()
  {
    // Auto-logon credentials are cleared before the attempt, so they are used at most once. A
    // later call, such as the retry from the completion handler, goes straight to the dialog.
    if (autoLogon_login != null) {
      String login = autoLogon_login;
      autoLogon_login = null;
      String password = autoLogon_password;
      autoLogon_password = null;

      // With the login monitor this always returns true, because the attempt has only been
      // started. On failure, the completion handler reopens the dialog.
      if (login(login, password))
        return;
    }

    // The dialog is always shown on the event dispatch thread. invokeAndWait blocks the caller
    // until show() returns.
    if (EventQueue.isDispatchThread())
      getLoginDialog().show();
    else
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run()
          {
            getLoginDialog().show();
          }
        });
      } catch (Exception e) {
        // ignore
      }
  }

  //

  /**
   * This method is supposed to be called after creating this object. If <code>openLoginDialog</code> was specified in constructor
   * then the login dialog will open.
   */
  public void start()
  {
    if (openLoginDialog) {
      showLoginDialog();
    }
  }

  private void done()
  {
    if (runWhenDone != null) {
      runWhenDone.run();
    }
  }

  private boolean login(String login, String password)
  {
    if (useLoginMonitor) {
      monitoredLogin(login, password);
      // True here means "started", not "succeeded". The completion runnable decides the outcome.
      return true;
    } else {
      return implicitLogin(login, password);
    }
  }

  private void monitoredLogin(final String login, final String password)
  {
    // needed only to use inside anonymous classes:
    final ProcessMonitor monitors[] = new ProcessMonitor[] { null };
    final boolean success[] = new boolean[] { false };
    final Exception[] error = new Exception[] { null };
    final Client session = createSession(login, password);

    // we have to create these guys here to pass them to processMonitor
    // when it waits for successfull transaction to finish:
    Runnable sessionInit = new Runnable() {
      public void run()
      {
        try {
          // initialization itself:
          initializeSession(session);

          success[0] = true;
        } catch (RuntimeException e) {
          // A RuntimeException without a message counts as a silent failure: success stays false
          // and no error is shown. One with a message is rethrown out of the monitored runnable.
          if (!JavaUtils.isEmpty(e.getMessage()))
            throw e;
          // else swalow exception which hasn't message set
        } catch (Exception e) {
          error[0] = e;
        }
      }
    };

    // this will run when transaction is finished:
    Runnable completion = new Runnable() {
      public void run()
      {
        // The session is published only on success. A failed client is shut down and never becomes
        // visible through getSession().
        if (success[0])
          LoginProcess.this.session = session;
        else {
          session.shutdown();
          if (error[0] != null)
            showErrorMessage(error[0]);
        }

        // The hook runs before the dialog is reopened or runWhenDone is called, so it can reset
        // busy state first.
        loginAttemptFinished();

        if (!success[0] && openLoginDialog) // show loginDialog once again, ready for new data:
          showLoginDialog();
        if (success[0])
          done();
      }
    };

    monitors[0] = createLoginMonitor(sessionInit);
    monitors[0].runWhenMonitoringDone(completion);
    monitors[0].start();
    // Here the start hook runs after the monitor has been started. In implicitLogin it runs before
    // the session is created.
    loginAttemptStarted();
  }

  private boolean implicitLogin(String login, String password)
  {
    loginAttemptStarted();

    Client client = createSession(login, password);
    boolean status = true;

    try {
      initializeSession(client);
      // The field is assigned only after initialization completes without an exception.
      session = client;
    } catch (RuntimeException e) {
      if (!JavaUtils.isEmpty(e.getMessage()))
        throw e;
      // swallow, since exception has not got an error message:
      client.shutdown();
      status = false;
    } catch (Exception e) {
      client.shutdown();
      showErrorMessage(e);
      status = false;
    } finally {
      // The finally block pairs every loginAttemptStarted with loginAttemptFinished, even when a
      // RuntimeException with a message propagates. In that case done() is not reached.
      loginAttemptFinished();
    }
    if (status)
      done();

    return status;
  }

  //

  public LoginDialog getLoginDialog()
  {
    // The dialog is created lazily, once, and its delegate is bound on that first call.
    if (_loginDialog == null) {
      LoginDialog loginDialog = createLoginDialog();

      loginDialog.setDelegate(new LoginDialog.Delegate()
      {
        public boolean login(LoginDialog loginDialog, String login, String password)
        {
          return LoginProcess.this.login(login, password);
        }

        public void cancel(LoginDialog loginDialog)
        {
          // runWhenDone also runs on cancel. Callers can tell cancel from success only by what
          // getSession() returns, which is null unless some login succeeded.
          loginDialog.dispose();
          LoginProcess.this.done();
        }
      });

      _loginDialog = loginDialog;
    }

    return _loginDialog;
  }

  protected LoginDialog createLoginDialog()
  {
    return new LoginDialog(loginDialogTitle, loginDialogIcon, cancelLoginEnabled);
  }

  public void setLoginDialogTitle(String loginDialogTitle)
  {
    this.loginDialogTitle = loginDialogTitle;
  }

  public String getLoginDialogTitle()
  {
    return loginDialogTitle;
  }

  public void setLoginDialogIcon(Image loginDialogIcon)
  {
    this.loginDialogIcon = loginDialogIcon;
  }

  public void setCancelLoginEnabled(boolean cancelLoginEnabled)
  {
    this.cancelLoginEnabled = cancelLoginEnabled;
  }

  //

  protected void loginAttemptStarted()
  {
  } // by default does nothing

  protected void loginAttemptFinished()
  {
  } // by default does nothing

  //

  /** Creates a raw {@link Client}, without any dependent objects. */
  protected abstract Client createSession(String login, String password);

  protected abstract void initializeSession(Client session) throws OmeaException;

  protected void showErrorMessage(Exception e)
  {
    // _loginDialog is null when no dialog has been created yet, for example during auto-logon. The
    // error is then shown without that parent.
    MessageDialogStyle.getGlobalInstance().showErrorMessage(_loginDialog, e.getMessage());
  }

  protected ProcessMonitor createLoginMonitor(Runnable runnable)
  {
    ProcessMonitor monitor = new ProcessMonitor(1000, runnable);
    monitor.setWaitDialogTitle(bundle.getString("loginWaitDialog.title"));
    monitor.setWaitDialogText(bundle.getString("loginWaitDialog.text"));
    // The wait dialog is parented to the login dialog only if that dialog already exists.
    if (_loginDialog != null)
      monitor.setWaitDialogParent(_loginDialog.getContentPane());
    return monitor;
  }

  public Client getSession()
  {
    return this.session;
  }

  /**
   * Attempts to start login process with given data, before the <code>LoginDialog</code> is opened. If the login fails, the login
   * dialog will be shown for user to "enhance" the data and login again.
   * 
   */
  public void attemptAutoLogon(String login, String password)
  {
    // Auto-logon falls back to the dialog on failure, so it is allowed only when start() opens the
    // dialog. It must be called before start().
    if (!openLoginDialog)
      throw new RuntimeException("Cannot use attemptAutoLogon on this LoginProcess");

    // A null login means "no auto-logon pending" in showLoginDialog, so nulls are rejected here.
    if (login == null || password == null)
      throw new IllegalArgumentException();
    this.autoLogon_login = login;
    this.autoLogon_password = password;
  }
}
