/*
 * One business case, given as a code and a description.
 */
package net.pelnono.app.bdi.ex.webservice.entities.businesscase;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class BusinessCaseEntry implements BIDBaseEntry {
	public String BusinessCaseCode;
	public String BusinessCaseDescription;
}
