/*
 * One row of plain public String fields with no logic, each null until assigned.
 */
package net.pelnono.app.bdi.ex.webservice.entities.ebayblacklist;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class EbayBlacklistEntry implements BIDBaseEntry{

	public String CPC;
	public String Marke;
	public String Produktname;
	public String Vertriebslinienschluessel;
	public String Vertriebslinienbezeichner;

}
