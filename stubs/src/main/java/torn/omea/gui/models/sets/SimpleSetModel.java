package torn.omea.gui.models.sets;

import java.util.Collections;
import java.util.List;

import javax.swing.AbstractListModel;

import torn.omea.framework.core.OmeaContext;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.models.OmeaObjectSetModel;
import torn.omea.framework.queries.Queries;
import torn.omea.gui.models.ObjectTransferListener;
import torn.omea.gui.models.ObjectTransferState;

/** Stand-in for Torn's Omea framework: the objects of a query, loaded from the context once, when the model is made. */
public class SimpleSetModel extends AbstractListModel implements OmeaObjectSetModel {
    private List<OmeaObjectId> objects = Collections.emptyList();
    private ObjectTransferState state = ObjectTransferState.READY;

    public SimpleSetModel(final OmeaContext context, final Queries query, final int flags, final boolean option1, final boolean option2) {
        try {
            objects = query.execute(context);
        }
        catch (OmeaException e) {
            state = ObjectTransferState.FAILED;
        }
    }

    public int getSize() {
        return objects.size();
    }

    public Object getElementAt(final int index) {
        return objects.get(index);
    }

    /** Loaded once, before any listener can be added: nothing to tell later. */
    public void addObjectTransferListener(final ObjectTransferListener listener) {
    }

    public ObjectTransferState getObjectTransferState() {
        return state;
    }
}
