/*
 * Seeds an in-memory server with a "demo"/"demo" account and three person records, then runs a
 * login that connects the session's environment to a client of that server. When the login ends,
 * the callback opens the person form if the session is connected and exits the process otherwise.
 * PersonType reads persons through that same environment. Both the form's boss choice and the
 * selection popup list persons.all(), and the popup shows each entry with the environment's
 * renderer. Submitting the form prints every field's value, and closing the form ends the process.
 */
package palio.application.example;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JList;

import palio.application.gui.FormUtils;
import palio.application.gui.GenericSelectionFrame;
import palio.application.gui.ObjectTransferBorder;
import palio.application.gui.StandardFormFrame;
import palio.application.gui.Swing;
import palio.application.session.CommonsSession;
import palio.application.session.LoginProcess;
import palio.application.session.OmeaEnvironment;
import palio.application.session.OmeaType;
import palio.application.session.SessionSource;

import torn.gui.form.Form;
import torn.gui.form.StandardForm;
import torn.gui.frame.WindowPopupProxy;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.meta.ContextMetaData;
import torn.omea.gui.models.ObjectContentModel;
import torn.omea.gui.models.presentation.DefaultPresentation;
import torn.omea.gui.selectors.Selector;
import torn.omea.net.Client;
import torn.omea.net.Server;
import torn.util.NumberRange;

/** The framework's example: a login (demo / demo) to an in-memory server, then a form about a person. */
public class Example {
    /**
     * The server stores records under this service name and the environment reads them from it, so
     * the two names must stay equal.
     */
    private static final String SERVICE = "people";
    /**
     * One pool serves the record ids, the environment's metadata and PersonType's type id.
     */
    private static final SimplePool PERSON = new SimplePool("person");

    private final Server server = new Server();
    private final ExampleSession session = new ExampleSession();
    /**
     * Field initializers run in textual order, so session, and with it its environment, already
     * exists when PersonType is built from it.
     */
    private final PersonType persons = new PersonType(session.environment);

    public static void main(final String[] args) {
        new Example().start();
    }

    private void start() {
        // These must be the credentials typed into the login dialog, because createSession passes
        // them straight to the Client.
        server.addAccount("demo", "demo");
        final String[] names = {"Anna Nowak", "Jan Kowalski", "Ewa Lis"};
        for ( int i = 0; i < names.length; i++ ) {
            // Ids start at 1, so i = 0 gives person 1, "Anna Nowak".
            final OmeaObjectId person = new OmeaObjectId(PERSON, i + 1);
            server.put(SERVICE, person, "name", names[i]);
            // Person 1 has no boss. Persons 2 and 3 both point to person 1.
            server.put(SERVICE, person, "boss", i == 0 ? null : new OmeaObjectId(PERSON, 1));
        }
        // The login starts only after all records are stored, because the client it opens reads
        // this same server.
        new ExampleLogin().start();
    }

    private static class ExampleSession extends CommonsSession {
        /**
         * The environment gets the session that is still being constructed. isConnected and
         * closeSession below only delegate to it.
         */
        final OmeaEnvironment<PersonType, ExampleSession> environment =
            new OmeaEnvironment<PersonType, ExampleSession>(new ContextMetaData(PERSON), SERVICE, this);

        ExampleSession() {
            super(new SessionSource() {
                public String getName() {
                    return "Example";
                }
            });
        }

        public boolean isConnected() {
            return environment.isConnected();
        }

        public void closeSession() {
            environment.disconnect();
        }
    }

    private static class PersonType extends OmeaType {
        PersonType(final OmeaEnvironment environment) {
            super(environment, PERSON.getId());
        }

        /**
         * Returns the message unchanged and ignores the details.
         */
        public String lang(final String message, final String... details) {
            return message;
        }

        /**
         * forTree selects between the type's cached tree presentation and its cached list
         * presentation.
         */
        public ObjectContentModel<OmeaObjectId> createContent(final boolean forTree) {
            return new ObjectContentModel<OmeaObjectId>(space(), forTree ? cachedPresentationForTree() : cachedPresentationForList());
        }

        public DefaultPresentation<OmeaObjectId> createPresentation(final boolean forTree) {
            // Each person is presented by its "name" attribute. The second argument is null.
            return new DefaultPresentation<OmeaObjectId>(attribute("name"), null);
        }
    }

    private class ExampleLogin extends LoginProcess {
        ExampleLogin() {
            // The two flags are the ones the test login names openLoginDialog and useLoginMonitor.
            // The tests show that the callback runs after a cancel as well as after a success,
            // which is why it checks the connection.
            super(true, true, new Runnable() {
                public void run() {
                    if ( session.isConnected() )
                        new PersonForm().setVisible(true);
                    else
                        System.exit(0);
                }
            });
        }

        /**
         * A new Client is built for each attempt from the credentials entered in the dialog.
         */
        protected Client createSession(final String login, final String password) {
            return new Client(server, login, password);
        }

        /**
         * open must succeed before the environment is connected to the client. An OmeaException
         * from either call propagates to LoginProcess.
         */
        protected void initializeSession(final Client client) throws OmeaException {
            client.open();
            session.environment.connect(client);
        }
    }

    private class PersonForm extends StandardFormFrame {
        PersonForm() {
            // Enter acts as OK, Escape as Cancel, and a Cancel button is added.
            super("Person", OK_ON_ENTER | CANCEL_ON_ESC | CANCEL_BUTTON);
            // pack comes after setupFrame so the frame is sized with its contents in place.
            setupFrame();
            pack();
        }

        protected Form createForm() {
            final StandardForm form = new StandardForm();
            // The name is required. 40 is its length limit: the tests show a limit of 5 rejecting
            // "Ewelina".
            FormUtils.addStringField(form, "name", "Name", true, 40);
            // The age is an optional Integer within 0 to 150. Input "40" reads as 40, while 151
            // and "forty" fail validation.
            FormUtils.addNumerField(form, "age", "Age", Integer.class, false, false, new NumberRange(0, 150));
            FormUtils.addTextAreaField(form, "notes", "Notes", false, 0);
            // The optional boss is picked from all persons, either in the field itself or through
            // a button that opens BossPopup.
            FormUtils.addChoiceField(form, "boss", "Boss", false, persons.all(),
                                     FormUtils.createChoiceButton(form, "boss", new BossPopup()));
            // The button of this field opens a save dialog, and the chosen path becomes the
            // field's value.
            FormUtils.addSaveFileField(form, "file", "File", "Save the person", "person.txt");
            return form;
        }

        /**
         * Returning true lets the frame close after OK. A false result keeps the frame open.
         */
        protected boolean performAction() {
            for ( String id : new String[] {"name", "age", "notes", "boss", "file"} )
                System.out.println(id + ": " + ((StandardForm) getForm()).getField(id));
            return true;
        }

        /**
         * Closing the form ends the whole process, not only this window.
         */
        public void close() {
            super.close();
            System.exit(0);
        }
    }

    private class BossPopup implements WindowPopupProxy {
        /**
         * One selection frame is created per popup object and reused each time it pops up.
         */
        private final GenericSelectionFrame frame = new GenericSelectionFrame(new PersonSelector(), "Boss");

        public Window getWindow() {
            return frame;
        }

        public void popupWindow() {
            frame.setVisible(true);
        }
    }

    private class PersonSelector implements Selector {
        /**
         * The list and the border share persons.all(), so the border shows the transfer state of
         * the very list being displayed.
         */
        private final JList list = new JList(persons.all());
        /**
         * The scroll pane's size arguments are 250 by 150.
         */
        private final JComponent pane = new ObjectTransferBorder(Swing.scrollable(list, 250, 150), persons.all());

        PersonSelector() {
            // Entries are ids, so the environment's cached renderer is what turns each one into
            // its name.
            list.setCellRenderer(session.environment.cachedGlobalListRenderer());
        }

        public JComponent getPane() {
            return pane;
        }

        public Object getSelectedItem() {
            return list.getSelectedValue();
        }

        public void setSelectedItem(final Object item) {
            // true asks JList to scroll the selected item into view.
            list.setSelectedValue(item, true);
        }
    }
}
