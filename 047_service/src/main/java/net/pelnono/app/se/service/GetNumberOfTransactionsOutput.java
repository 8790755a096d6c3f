/*
 * Shared by getMaxNumberOfTransactions and getCurrentNumberOfTransactions; whether
 * numberOfTransactions is a limit or a present count depends only on which of the two calls filled
 * it.
 */
package net.pelnono.app.se.service;

public class GetNumberOfTransactionsOutput {
    short returnCode;
    long numberOfTransactions;

    public short getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(short returnCode) {
        this.returnCode = returnCode;
    }

    public long getNumberOfTransactions() {
        return numberOfTransactions;
    }

    public void setNumberOfTransactions(long numberOfTransactions) {
        this.numberOfTransactions = numberOfTransactions;
    }
}
