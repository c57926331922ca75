package torn.omea.gui.models;

/** Stand-in for Torn's Omea framework: a model whose objects are transferred from the server. */
public interface ObjectTransferModel {
    void addObjectTransferListener(ObjectTransferListener listener);

    ObjectTransferState getObjectTransferState();
}
