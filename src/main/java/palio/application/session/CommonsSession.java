/*
 * Base class for sessions. It keeps the SessionSource it was built from and tells registered
 * SessionListener objects when the session starts or finishes and when the connection is gained or
 * lost. Subclasses decide when each protected fire method runs, and they supply the connection
 * state and closing.
 */
package palio.application.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CommonsSession
{
  protected SessionSource source;

  public SessionSource getSource()
  {
    return source;
  }

  public String getName()
  {
    return source.getName();
  }

  public abstract boolean isConnected();

  private List<SessionListener> listeners;

  protected CommonsSession(SessionSource source)
  {
    // A copy-on-write list lets listeners be added or removed, even from inside a callback, while
    // a fire loop goes on over the snapshot it started with.
    listeners = new CopyOnWriteArrayList<SessionListener>();
    this.source = source;
  }

  public abstract void closeSession();

  protected void fireSessionOpened()
  {
    for (SessionListener listener : listeners) {
      listener.sessionStarted(this);
    }
  }

  protected void fireSessionClosed()
  {
    for (SessionListener listener : listeners) {
      listener.sessionFinished(this);
    }
  }

  protected void fireConnectionEstablished()
  {
    for (SessionListener listener : listeners) {
      listener.connectionEstablished(this);
    }
  }

  protected void fireConnectionLost(Exception e)
  {
    for (SessionListener listener : listeners) {
      listener.connectionLost(this, e);
    }
  }

  public void addSessionListener(SessionListener listener)
  {
    listeners.add(listener);
  }

  public void removeSessionListener(SessionListener listener)
  {
    listeners.remove(listener);
  }

}
