/*
 * Callback interface told when a CommonsSession starts, finishes, connects, or loses its
 * connection along with an exception.
 */
package palio.application.session;

public interface SessionListener
{

  public void sessionStarted(CommonsSession session);

  public void sessionFinished(CommonsSession session);

  public void connectionEstablished(CommonsSession session);

  public void connectionLost(CommonsSession session, Exception e);

}
