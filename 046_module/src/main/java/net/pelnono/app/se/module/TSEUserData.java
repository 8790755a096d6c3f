/*
 * Holds one user's record for the TSE: identifier, PIN and PUK bytes, counts of login and
 * unblocking attempts, role, and whether and when the user was authenticated. Every member is a
 * plain getter or setter with no checks, so counting attempts and enforcing limits rest with the
 * callers.
 */
package net.pelnono.app.se.module;

import java.time.Instant;

class TSEUserData {
    private String userID;
    private byte[] PIN;
    private byte[] PUK;
    private long loginAttempts;
    private long unblockingAttempts;
    private UserRoles role;
    /**
     * Boxed, so it stays null until set, and callers that unbox it must handle that case.
     */
    private Boolean authenticated;
    private Instant authenticationTime;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public byte[] getPIN() {
        return PIN;
    }

    /**
     * Keeps the caller's array itself rather than a copy, so later changes to that array show
     * here.
     */
    public void setPIN(byte[] PIN) {
        this.PIN = PIN;
    }

    public byte[] getPUK() {
        return PUK;
    }

    public void setPUK(byte[] PUK) {
        this.PUK = PUK;
    }

    public long getLoginAttempts() {
        return loginAttempts;
    }

    public void setLoginAttempts(long loginAttempts) {
        this.loginAttempts = loginAttempts;
    }

    public long getUnblockingAttempts() {
        return unblockingAttempts;
    }

    public void setUnblockingAttempts(long unblockingAttempts) {
        this.unblockingAttempts = unblockingAttempts;
    }

    public UserRoles getRole() {
        return role;
    }

  
    public void setRole(UserRoles role) {
        this.role = role;
    }

    /**
     * Maps the role letter through UserRoles.fromString, for example "T" gives TIME_ADMIN and an
     * unknown letter gives NONE.
     */
    public void setRole(String roleName) {
        this.role = UserRoles.fromString(roleName);
    }

    public Boolean getAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(Boolean authenticated) {
        this.authenticated = authenticated;
    }

    public Instant getAuthenticationTime() {
        return authenticationTime;
    }

    public void setAuthenticationTime(Instant authenticationTime) {
        this.authenticationTime = authenticationTime;
    }
}
