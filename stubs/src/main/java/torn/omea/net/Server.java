package torn.omea.net;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.OmeaPool;

/** Stand-in for the Palio server, in memory: its accounts, and the objects of each Omea service with their attribute values. */
public class Server {
    private final Map<String, String> accounts = new HashMap<String, String>();
    private final Set<List<Object>> objects = new LinkedHashSet<List<Object>>();
    private final Map<List<Object>, Object> values = new HashMap<List<Object>, Object>();

    public synchronized void addAccount(final String login, final String password) {
        accounts.put(login, password);
    }

    /** A reference's value is an OmeaObjectId. */
    public synchronized void put(final String service, final OmeaObjectId object, final String attribute, final Object value) {
        objects.add(Arrays.<Object>asList(service, object));
        values.put(Arrays.<Object>asList(service, object, attribute), value);
    }

    synchronized boolean hasAccount(final String login, final String password) {
        return password != null && password.equals(accounts.get(login));
    }

    synchronized List<OmeaObjectId> objects(final String service, final OmeaPool pool) {
        final List<OmeaObjectId> result = new ArrayList<OmeaObjectId>();
        for ( List<Object> entry : objects ) {
            final OmeaObjectId object = (OmeaObjectId) entry.get(1);
            if ( entry.get(0).equals(service) && object.getPool().getId().equals(pool.getId()) )
                result.add(object);
        }
        return result;
    }

    synchronized Object value(final String service, final OmeaObjectId object, final String attribute) {
        return values.get(Arrays.<Object>asList(service, object, attribute));
    }
}
