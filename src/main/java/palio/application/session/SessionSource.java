package palio.application.session;

/**
 * Where a session comes from; it names the session.
 */
public interface SessionSource
{

  public String getName();

}
