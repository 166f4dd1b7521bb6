package com.norvelia.delegate;

/**
 * Hands a dialog's result back to the one that opened it.
 */
public interface CommunicationInterface {

    void setCommunication(String message);
}
