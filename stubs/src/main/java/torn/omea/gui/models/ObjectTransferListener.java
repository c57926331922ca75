package torn.omea.gui.models;

import torn.omea.framework.errors.OmeaException;

/** Stand-in for Torn's Omea framework: told of an object transfer's progress. */
public interface ObjectTransferListener {
    void objectTransferStarted();

    void objectTransferCompleted();

    void objectTransferFailed();

    void objectTransferError(OmeaException error);
}
