/*
 * Mutable holder that returns a short status code, a SEAPI.AuthenticationResult and a retry count
 * from authenticateUser in the service endpoint interface.
 */
package net.pelnono.app.se.service;

import net.pelnono.app.se.module.bsi.seapi.SEAPI;

public class AuthenticateUserOutput {
    short returnCode;
    /**
     * Stays null until setAuthenticationResult runs, because no constructor or initializer assigns
     * it.
     */
    SEAPI.AuthenticationResult authenticationResult;
    /**
     * Defaults to zero when never set.
     */
    short remainingRetries;

    public short getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(short returnCode) {
        this.returnCode = returnCode;
    }

    public SEAPI.AuthenticationResult getAuthenticationResult() {
        return authenticationResult;
    }

    public void setAuthenticationResult(SEAPI.AuthenticationResult authenticationResult) {
        this.authenticationResult = authenticationResult;
    }

    public short getRemainingRetries() {
        return remainingRetries;
    }

    public void setRemainingRetries(short remainingRetries) {
        this.remainingRetries = remainingRetries;
    }
}
