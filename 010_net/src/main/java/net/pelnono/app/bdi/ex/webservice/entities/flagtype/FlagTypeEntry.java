/*
 * A code and description pair held as public Strings, both null until set.
 */
package net.pelnono.app.bdi.ex.webservice.entities.flagtype;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class FlagTypeEntry implements BIDBaseEntry {

	public String FlagTypeCode;
	public String FlagTypeDescription;
	
}
