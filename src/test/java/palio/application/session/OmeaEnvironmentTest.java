/*
 * Tests OmeaEnvironment and an OmeaType over an in-memory server holding Anna (id 1) and Jan (id
 * 2, whose boss is Anna). After connect, the environment finds the type by pool or by id, renders
 * ids by name, and reads attributes, references and keys through the type. Without a connection, a
 * label shows the ResultUnavailableException text and persons.all() is FAILED. The environment is
 * built with a null session, and persons is built after the environment because PersonType's
 * constructor reads that field.
 */
package palio.application.session;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;

import org.junit.Test;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.meta.ContextMetaData;
import torn.omea.framework.models.OmeaObjectSetModel;
import torn.omea.gui.models.ObjectContentModel;
import torn.omea.gui.models.ObjectTransferState;
import torn.omea.gui.models.ResultUnavailableException;
import torn.omea.gui.models.presentation.DefaultPresentation;
import torn.omea.net.Client;
import torn.omea.net.Server;

public class OmeaEnvironmentTest {
    private static final SimplePool PERSON = new SimplePool("person");
    private final OmeaObjectId anna = new OmeaObjectId(PERSON, 1);
    private final OmeaObjectId jan = new OmeaObjectId(PERSON, 2);
    private final OmeaEnvironment<PersonType, CommonsSession> environment =
        new OmeaEnvironment<PersonType, CommonsSession>(new ContextMetaData(PERSON), "people", null);
    private final PersonType persons = new PersonType();

    private class PersonType extends OmeaType {
        PersonType() {
            // The type id equals the pool's name, so getType finds this type both by PERSON and by
            // "person".
            super(environment, "person");
        }

        public String lang(String message, String... details) {
            return message;
        }

        public ObjectContentModel<OmeaObjectId> createContent(boolean forTree) {
            return new ObjectContentModel<OmeaObjectId>(space(), cachedPresentationForList());
        }

        public DefaultPresentation<OmeaObjectId> createPresentation(boolean forTree) {
            return new DefaultPresentation<OmeaObjectId>(attribute("name"), null);
        }
    }

    private void connect() throws Exception {
        final Server server = new Server();
        server.addAccount("demo", "secret");
        server.put("people", anna, "name", "Anna");
        server.put("people", jan, "name", "Jan");
        // Jan's "boss" is a reference to Anna's id, read back through reference below.
        server.put("people", jan, "boss", anna);
        final Client client = new Client(server, "demo", "secret");
        client.open();
        environment.connect(client);
    }

    @Test
    public void environmentConnectsAndShowsItsObjects() throws Exception {
        connect();
        assertTrue(environment.isConnected());
        // The environment returns the very PersonType built in this instance.
        assertSame(persons, environment.getType(PERSON));
        assertSame(persons, environment.getType("person"));
        final JList list = new JList();
        // Both renderers and createLabelForElement show the "name" attribute. Jan's id gives
        // "Jan".
        assertEquals("Jan", ((JLabel) environment.cachedGlobalListRenderer().getListCellRendererComponent(list, jan, 0, false, false)).getText());
        assertEquals("Anna", ((JLabel) environment.cachedGlobalTableRenderer().getTableCellRendererComponent(new JTable(), anna, false, false, 0, 0)).getText());
        assertEquals("Anna", ((JLabel) environment.createLabelForElement(anna)).getText());
        // An id from a pool with no registered type, here "car", gives no label at all.
        assertNull(environment.createLabelForElement(new OmeaObjectId(new SimplePool("car"), 1)));
        environment.disconnect();
        assertFalse(environment.isConnected());
    }

    @Test
    public void typeReadsItsObjectsThroughTheContext() throws Exception {
        connect();
        assertEquals("Jan", persons.attribute("name", String.class).getValue(jan));
        assertEquals(anna, persons.reference("boss").getValue(jan));
        // key yields the numeric part of the id, 2 for Jan.
        assertEquals(2, persons.key().getValue(jan));
        final OmeaObjectSetModel all = persons.all();
        assertEquals(ObjectTransferState.READY, all.getObjectTransferState());
        // After connect, the set is READY and lists Anna before Jan.
        assertEquals(Arrays.asList(anna, jan), Arrays.asList(all.getElementAt(0), all.getElementAt(1)));
    }

    @Test
    public void readsFailWhenNotConnected() {
        // Without a connection, the label text is the exception's class name followed by ": Not
        // connected".
        assertEquals(ResultUnavailableException.class.getName() + ": Not connected",
                     ((JLabel) environment.createLabelForElement(anna)).getText());
        assertEquals(ObjectTransferState.FAILED, persons.all().getObjectTransferState());
    }
}
