/*
 * Callbacks for sessions added to or removed from a workspace, and for active-session changes.
 */
package palio.application.session;

public interface WorkspaceListener<SESSION extends CommonsSession>
{
  
  public void sessionAdded(SESSION session);
  
  public void sessionRemoved(SESSION session);
  
  public void activeSessionChanged(SESSION oldSession, SESSION newSession);
  
}
