package torn.omea.framework.core;

import java.util.List;

import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.meta.ContextMetaData;

/** Stand-in for Torn's Omea framework: where the objects and their values are read. */
public interface OmeaContext {
    ContextMetaData getMetaData();

    List<OmeaObjectId> getObjects(OmeaPool pool) throws OmeaException;

    Object getValue(OmeaObjectId object, String attribute) throws OmeaException;
}
