/*
 * Logout causes with fixed numeric codes; NONE is 9, so use toNumber, not ordinal().
 */
package net.pelnono.app.se.module;

enum LogoutCauses {
	NONE(9), USER(0), TIMEOUT(1);

	private final int number;

	LogoutCauses(int number) {
		this.number = number;
	}

	public int toNumber() {
		return number;
	}
}
