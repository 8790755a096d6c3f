/*
 * One country, given as a country code with its description.
 */
package net.pelnono.app.bdi.ex.webservice.entities.country;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class CountryEntry implements BIDBaseEntry {
	
	public String CountryCode;
	public String CountryDescription;
	
}
