package torn.omea.framework.net;

import java.util.List;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.OmeaPool;
import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.meta.ContextMetaData;
import torn.omea.net.Client;

/** Stand-in for Torn's Omea framework: one Omea service on the server, read through a client. */
public class OmeaServiceClient {
    private final Client client;
    private final String service;

    public OmeaServiceClient(final Client client, final String service, final ContextMetaData metaData) {
        this.client = client;
        this.service = service;
    }

    public List<OmeaObjectId> getObjects(final OmeaPool pool) throws OmeaException {
        return client.getObjects(service, pool);
    }

    public Object getValue(final OmeaObjectId object, final String attribute) throws OmeaException {
        return client.getValue(service, object, attribute);
    }
}
