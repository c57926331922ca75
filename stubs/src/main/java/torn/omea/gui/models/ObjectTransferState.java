package torn.omea.gui.models;

/** Stand-in for Torn's Omea framework: the state of an object transfer. */
public enum ObjectTransferState {
    READY, WAITING, FAILED
}
