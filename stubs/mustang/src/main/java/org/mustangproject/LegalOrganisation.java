// Stand-in for the e-invoice library class LegalOrganisation, written from its callers.
package org.mustangproject;

public class LegalOrganisation {
	private String iD;
	private String schemeID;

	public String getID() {
		return iD;
	}

	public void setID(String iD) {
		this.iD = iD;
	}

	public String getSchemeID() {
		return schemeID;
	}

	public void setSchemeID(String schemeID) {
		this.schemeID = schemeID;
	}
}
