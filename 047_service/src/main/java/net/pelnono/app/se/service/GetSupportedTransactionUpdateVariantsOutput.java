/*
 * Returned by getSupportedTransactionUpdateVariants, pairing its status code with a
 * SEAPI.UpdateVariants value.
 */
package net.pelnono.app.se.service;

import net.pelnono.app.se.module.bsi.seapi.SEAPI;

public class GetSupportedTransactionUpdateVariantsOutput {
    short returnCode;
    /**
     * Stays null until setUpdateVariants runs, as no constructor or initializer assigns it.
     */
    SEAPI.UpdateVariants updateVariants;

    public short getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(short returnCode) {
        this.returnCode = returnCode;
    }

    public SEAPI.UpdateVariants getUpdateVariants() {
        return updateVariants;
    }

    public void setUpdateVariants(SEAPI.UpdateVariants updateVariants) {
        this.updateVariants = updateVariants;
    }
}
