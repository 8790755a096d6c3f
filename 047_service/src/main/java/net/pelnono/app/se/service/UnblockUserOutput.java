/*
 * Returned by unblockUser, holding its status code and a SEAPI.UnblockResult.
 */
package net.pelnono.app.se.service;

import net.pelnono.app.se.module.bsi.seapi.SEAPI;

public class UnblockUserOutput {
    short returnCode;
    /**
     * Null until setUnblockResult is called, while returnCode defaults to zero.
     */
    SEAPI.UnblockResult unblockResult;

    public short getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(short returnCode) {
        this.returnCode = returnCode;
    }

    public SEAPI.UnblockResult getUnblockResult() {
        return unblockResult;
    }

    public void setUnblockResult(SEAPI.UnblockResult unblockResult) {
        this.unblockResult = unblockResult;
    }
}
