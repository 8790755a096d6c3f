/*
 * Shared by getMaxNumberOfClients and getCurrentNumberOfClients, so numberOfClients is a maximum
 * or a current count depending only on which call filled it.
 */
package net.pelnono.app.se.service;

public class GetNumberOfClientsOutput {
    short returnCode;
    long numberOfClients;

    public short getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(short returnCode) {
        this.returnCode = returnCode;
    }

    public long getNumberOfClients() {
        return numberOfClients;
    }

    public void setNumberOfClients(long numberOfClients) {
        this.numberOfClients = numberOfClients;
    }
}
