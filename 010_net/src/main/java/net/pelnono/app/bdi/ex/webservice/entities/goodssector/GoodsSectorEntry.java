/*
 * Holds a goods sector code and description as public Strings, null until set.
 */
package net.pelnono.app.bdi.ex.webservice.entities.goodssector;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class GoodsSectorEntry implements BIDBaseEntry{

	public String GoodsSectorCode;
	public String GoodsSectorDescription;

}
