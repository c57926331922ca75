package torn.omea.framework.cache;

import java.util.List;

import torn.omea.framework.core.OmeaContext;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.OmeaPool;
import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.meta.ContextMetaData;
import torn.omea.framework.net.OmeaServiceClient;

/** Stand-in for Torn's Omea framework: a context that reads through the service client it is connected to. */
public class ConnectableContext implements OmeaContext {
    private final ContextMetaData metaData;
    private OmeaServiceClient client;

    public ConnectableContext(final ContextMetaData metaData) {
        this.metaData = metaData;
    }

    public void connect(final OmeaServiceClient client) {
        this.client = client;
    }

    public void disconnect() {
        client = null;
    }

    public boolean isConnected() {
        return client != null;
    }

    public ContextMetaData getMetaData() {
        return metaData;
    }

    public List<OmeaObjectId> getObjects(final OmeaPool pool) throws OmeaException {
        return connectedClient().getObjects(pool);
    }

    public Object getValue(final OmeaObjectId object, final String attribute) throws OmeaException {
        return connectedClient().getValue(object, attribute);
    }

    private OmeaServiceClient connectedClient() throws OmeaException {
        if ( client == null )
            throw new OmeaException("Not connected");
        return client;
    }
}
