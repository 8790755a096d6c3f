/*
 * Lists the user roles, each with a number and a one-letter code used to read a role back from
 * text.
 */
package net.pelnono.app.se.module;

enum UserRoles {
    NONE(9, " "), ADMIN(0, "A"), TIME_ADMIN(1, "T"), CLIENT(2, "C");

    private final int number;
    private final String roleString;

    private UserRoles(int number, String role) {
        this.number = number;
        this.roleString = role;
    }

    public String getRoleString() {
        return roleString;
    }

    public int toNumber() {
        return number;
    }

    public static UserRoles fromString(String roleName) {
        UserRoles result = NONE;
        // Checks every role, so an unmatched code leaves NONE, and a null argument throws
        // NullPointerException.
        for (UserRoles role : UserRoles.values()) {
            if (roleName.equals(role.getRoleString())) {
                result = role;
            }
        }
        return result;
    }
}
