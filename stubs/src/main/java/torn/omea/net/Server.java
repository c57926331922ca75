package torn.omea.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.OmeaPool;

/** Stand-in for the Palio server, in memory: its accounts, and the objects of each Omea service with their attribute values. */
public class Server {
    private final Map<String, String> accounts = new HashMap<String, String>();
    private final Map<String, Map<OmeaObjectId, Map<String, Object>>> services = new HashMap<String, Map<OmeaObjectId, Map<String, Object>>>();

    public synchronized void addAccount(final String login, final String password) {
        accounts.put(login, password);
    }

    /** Sets an attribute of an object of a service; a reference's value is an OmeaObjectId. */
    public synchronized void put(final String service, final OmeaObjectId object, final String attribute, final Object value) {
        Map<OmeaObjectId, Map<String, Object>> objects = services.get(service);
        if ( objects == null )
            services.put(service, objects = new LinkedHashMap<OmeaObjectId, Map<String, Object>>());
        Map<String, Object> values = objects.get(object);
        if ( values == null )
            objects.put(object, values = new HashMap<String, Object>());
        values.put(attribute, value);
    }

    synchronized boolean hasAccount(final String login, final String password) {
        return password != null && password.equals(accounts.get(login));
    }

    synchronized List<OmeaObjectId> objects(final String service, final OmeaPool pool) {
        final List<OmeaObjectId> result = new ArrayList<OmeaObjectId>();
        if ( services.containsKey(service) ) {
            for ( OmeaObjectId object : services.get(service).keySet() ) {
                if ( object.getPool().getId().equals(pool.getId()) )
                    result.add(object);
            }
        }
        return result;
    }

    synchronized Object value(final String service, final OmeaObjectId object, final String attribute) {
        final Map<OmeaObjectId, Map<String, Object>> objects = services.get(service);
        final Map<String, Object> values = objects == null ? null : objects.get(object);
        return values == null ? null : values.get(attribute);
    }
}
