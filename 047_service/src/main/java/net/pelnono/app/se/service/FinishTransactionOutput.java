/*
 * Returned by finishTransaction with its status code, log time, signature counter and signature
 * value, the same four fields as UpdateTransactionOutput.
 */
package net.pelnono.app.se.service;

public class FinishTransactionOutput {
    short returnCode;
    /**
     * Kept as a plain String, so no time format is checked or parsed here.
     */
    String logTime;
    long signatureCounter;
    /**
     * Stored by reference, so the getter returns the very array the setter received.
     */
    byte[] signatureValue;

    public short getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(short returnCode) {
        this.returnCode = returnCode;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public long getSignatureCounter() {
        return signatureCounter;
    }

    public void setSignatureCounter(long signatureCounter) {
        this.signatureCounter = signatureCounter;
    }

    public byte[] getSignatureValue() {
        return signatureValue;
    }

    public void setSignatureValue(byte[] signatureValue) {
        this.signatureValue = signatureValue;
    }
}
