/*
 * Returned by readLogMessage, holding the status code and the log message as raw bytes that this
 * class neither copies nor decodes.
 */
package net.pelnono.app.se.service;

public class ReadLogMessageOutput {
    short returnCode;
    byte[] logMessage;

    public short getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(short returnCode) {
        this.returnCode = returnCode;
    }

    public byte[] getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(byte[] logMessage) {
        this.logMessage = logMessage;
    }
}
