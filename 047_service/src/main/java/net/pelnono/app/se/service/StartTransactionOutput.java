/*
 * Returned by startTransaction and the only output type here with a transactionNumber, whose long
 * type matches the transactionNumber parameter of updateTransaction and finishTransaction. It also
 * carries the status code, log time, serial number, signature counter and signature value, all
 * plain settable fields with no checks.
 */
package net.pelnono.app.se.service;

public class StartTransactionOutput {
    short returnCode;
    /**
     * Defaults to zero when unset, which a reader cannot tell apart from a value of zero that was
     * set.
     */
    long transactionNumber;
    String logTime;
    /**
     * A byte array rather than a String, so how it is encoded is left to whoever fills and reads
     * this object.
     */
    byte[] serialNumber;
    long signatureCounter;
    /**
     * Stored by reference, so later changes to the passed array show through getSignatureValue.
     */
    byte[] signatureValue;

    public short getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(short returnCode) {
        this.returnCode = returnCode;
    }

    public long getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(long transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public byte[] getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(byte[] serialNumber) {
        this.serialNumber = serialNumber;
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
