// Stand-in for the e-invoice library class TradeParty, written from its callers.
package org.mustangproject;

import java.util.List;
import java.util.ArrayList;
public class TradeParty {
	private String name;
	private String street;
	private String additionalAddress;
	private String additionalAddressExtension;
	private String zIP;
	private String location;
	private String country;
	private String email;
	private String taxID;
	private String vATID;
	private Contact contact;
	private LegalOrganisation legalOrganisation;
	private PartyLegalEntity partyLegalEntity;
	private final SchemedID schemeID = new SchemedID();
	private final SchemedID globalSchemeId = new SchemedID();
	private final List<PartyTaxScheme> partyTaxSchemes = new ArrayList<>();
	private final List<BankDetails> bankDetails = new ArrayList<>();

	public SchemedID getSchemeID() {
		return schemeID;
	}

	public SchemedID getGlobalSchemeId() {
		return globalSchemeId;
	}

	public String getUriUniversalCommunicationID() {
		return legalOrganisation == null ? null : legalOrganisation.getID();
	}

	public String getUriUniversalCommunicationIDScheme() {
		return legalOrganisation == null ? null : legalOrganisation.getSchemeID();
	}

	public String getVatID() {
		return vATID;
	}

	public List<PartyTaxScheme> getPartyTaxSchemes() {
		return partyTaxSchemes;
	}

	public void addBankDetails(BankDetails details) {
		bankDetails.add(details);
	}

	public List<BankDetails> getBankDetails() {
		return bankDetails;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getAdditionalAddress() {
		return additionalAddress;
	}

	public void setAdditionalAddress(String additionalAddress) {
		this.additionalAddress = additionalAddress;
	}

	public String getAdditionalAddressExtension() {
		return additionalAddressExtension;
	}

	public void setAdditionalAddressExtension(String additionalAddressExtension) {
		this.additionalAddressExtension = additionalAddressExtension;
	}

	public String getZIP() {
		return zIP;
	}

	public void setZIP(String zIP) {
		this.zIP = zIP;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTaxID() {
		return taxID;
	}

	public void setTaxID(String taxID) {
		this.taxID = taxID;
	}

	public String getVATID() {
		return vATID;
	}

	public void setVATID(String vATID) {
		this.vATID = vATID;
	}

	public Contact getContact() {
		return contact;
	}

	public void setContact(Contact contact) {
		this.contact = contact;
	}

	public LegalOrganisation getLegalOrganisation() {
		return legalOrganisation;
	}

	public void setLegalOrganisation(LegalOrganisation legalOrganisation) {
		this.legalOrganisation = legalOrganisation;
	}

	public PartyLegalEntity getPartyLegalEntity() {
		return partyLegalEntity;
	}

	public void setPartyLegalEntity(PartyLegalEntity partyLegalEntity) {
		this.partyLegalEntity = partyLegalEntity;
	}
}
