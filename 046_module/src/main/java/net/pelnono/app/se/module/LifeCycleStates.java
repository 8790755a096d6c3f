/*
 * Maps lifecycle states to short abbreviations and back.
 */
package net.pelnono.app.se.module;

public enum LifeCycleStates {
	NOT_INITIALIZED(""), INITIALIZED("I"), DISABLED("D");
	private final String abbreviation;

	LifeCycleStates(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getAbbreviation() {
		return this.abbreviation;
	}

	/**
	 * Any string other than "I" or "D" falls back to NOT_INITIALIZED instead of being rejected;
	 * null throws NullPointerException.
	 */
	public static LifeCycleStates fromAbbreviation(String abbreviation) {
		LifeCycleStates result = NOT_INITIALIZED;
		
		if(abbreviation.equals("I"))
		{
			result = INITIALIZED;
		} else if(abbreviation.equals("D"))
		{
			result = DISABLED;
		}
		
		return result;
	}
}
