package torn.omea.framework.models;

import javax.swing.ListModel;

import torn.omea.gui.models.ObjectTransferModel;

/** Stand-in for Torn's Omea framework: a list of objects, loaded from a context. */
public interface OmeaObjectSetModel extends ListModel, ObjectTransferModel {
}
