/*
 * Returned by exportSerialNumbers, holding its status code and the serial numbers as a single byte
 * array whose layout this class does not interpret.
 */
package net.pelnono.app.se.service;

public class ExportSerialNumbersOutput {
    short returnCode;
    byte[] serialNumbers;

    public short getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(short returnCode) {
        this.returnCode = returnCode;
    }

    public byte[] getSerialNumbers() {
        return serialNumbers;
    }

    public void setSerialNumbers(byte[] serialNumbers) {
        this.serialNumbers = serialNumbers;
    }
}
