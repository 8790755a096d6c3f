/*
 * Lists the lifecycle states, each with the abbreviation used to store it as text.
 */
package net.pelnono.app.se.module.bsi.seapi;

enum LifeCycleStates {
    NOT_INITIALIZED(""), INITIALIZED("I"), DISABLED("D");

    private final String abbreviation;

    private LifeCycleStates(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public static LifeCycleStates fromAbbreviation(String abbreviation) {
        // Any value other than "I" or "D" gives NOT_INITIALIZED, and a null argument throws
        // NullPointerException.
        LifeCycleStates result = NOT_INITIALIZED;
        if (abbreviation.equals("I")) {
            result = INITIALIZED;
        } else if (abbreviation.equals("D")) {
            result = DISABLED;
        }
        return result;
    }
}
