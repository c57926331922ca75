package torn.omea.net;

import java.util.List;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.OmeaPool;
import torn.omea.framework.errors.OmeaException;

/** Stand-in for Torn's client of the Palio server: a connection of one account, which reads only while open. */
public class Client {
    private final Server server;
    private final String login;
    private final String password;
    private volatile boolean open;

    public Client(final Server server, final String login, final String password) {
        this.server = server;
        this.login = login;
        this.password = password;
    }

    public void open() throws OmeaException {
        if ( !server.hasAccount(login, password) )
            throw new OmeaException("Wrong login or password");
        open = true;
    }

    public void shutdown() {
        open = false;
    }

    public List<OmeaObjectId> getObjects(final String service, final OmeaPool pool) throws OmeaException {
        checkOpen();
        return server.objects(service, pool);
    }

    public Object getValue(final String service, final OmeaObjectId object, final String attribute) throws OmeaException {
        checkOpen();
        return server.value(service, object, attribute);
    }

    private void checkOpen() throws OmeaException {
        if ( !open )
            throw new OmeaException("The client is not open");
    }
}
