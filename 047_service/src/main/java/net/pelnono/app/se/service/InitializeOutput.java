/*
 * Holds only the status code returned by initialize and initializeWithDescription.
 */
package net.pelnono.app.se.service;

public class InitializeOutput {
    short returnCode;

    public short getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(short returnCode) {
        this.returnCode = returnCode;
    }
}
