// Stand-in for the e-invoice library class PartyLegalEntity, written from its callers.
package org.mustangproject;

public class PartyLegalEntity {
	private String registrationName;
	private String companyId;
	private String companyLegalForm;
	private String companySchemeId;

	public String getRegistrationName() {
		return registrationName;
	}

	public void setRegistrationName(String registrationName) {
		this.registrationName = registrationName;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyLegalForm() {
		return companyLegalForm;
	}

	public void setCompanyLegalForm(String companyLegalForm) {
		this.companyLegalForm = companyLegalForm;
	}

	public String getCompanySchemeId() {
		return companySchemeId;
	}

	public void setCompanySchemeId(String companySchemeId) {
		this.companySchemeId = companySchemeId;
	}
}
