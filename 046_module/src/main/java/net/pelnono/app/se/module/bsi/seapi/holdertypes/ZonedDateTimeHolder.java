/*
 * Output parameter for the log time that the transaction steps report; setValue stores the text
 * without parsing or validating it.
 */
package net.pelnono.app.se.module.bsi.seapi.holdertypes;

/**
 * Mutable holder for an output date and time, kept as the text yyyyMMddHHmmss in German local time.
 */
public final class ZonedDateTimeHolder {
	
	private String value;
	
	public String getValue() {
		return value;
	}
	
	public void setValue(final String value) {
		this.value = value;
	}

}
