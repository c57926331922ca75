package palio.application.session;

import java.util.Iterator;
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
    listeners = new CopyOnWriteArrayList<SessionListener>();
    this.source = source;
  }

  public abstract void closeSession();

  protected void fireSessionOpened()
  {
    for (Iterator e = listeners.iterator(); e.hasNext();) {
      ((SessionListener) e.next()).sessionStarted(this);
    }
  }

  protected void fireSessionClosed()
  {
    for (Iterator e = listeners.iterator(); e.hasNext();) {
      ((SessionListener) e.next()).sessionFinished(this);
    }
  }

  protected void fireConnectionEstablished()
  {
    for (Iterator e = listeners.iterator(); e.hasNext();) {
      ((SessionListener) e.next()).connectionEstablished(this);
    }
  }

  protected void fireConnectionLost(Exception e)
  {
    for (Iterator ei = listeners.iterator(); ei.hasNext();) {
      SessionListener listener = (SessionListener) ei.next();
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
