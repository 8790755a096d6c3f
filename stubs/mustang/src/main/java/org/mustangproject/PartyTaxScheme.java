// Stand-in for the e-invoice library class PartyTaxScheme, written from its callers.
package org.mustangproject;

public class PartyTaxScheme {
	private String companyId;
	private String taxSchemeId;

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getTaxSchemeId() {
		return taxSchemeId;
	}

	public void setTaxSchemeId(String taxSchemeId) {
		this.taxSchemeId = taxSchemeId;
	}
}
