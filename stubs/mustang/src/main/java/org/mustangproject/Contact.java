// Stand-in for the e-invoice library class Contact, written from its callers.
package org.mustangproject;

import org.mustangproject.ZUGFeRD.IZUGFeRDExportableContact;

public class Contact implements IZUGFeRDExportableContact {
	private String iD;
	private String name;
	private String phone;
	private String eMail;
	private String fax;
	private String street;
	private String additionalAddress;
	private String zIP;
	private String location;
	private String country;
	private String vATID;

	public String getID() {
		return iD;
	}

	/**
	 * Every setter in this stub returns void, while the library's Contact setters return the
	 * Contact itself so that calls can be chained.
	 */
	public void setID(String iD) {
		this.iD = iD;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEMail() {
		return eMail;
	}

	public void setEMail(String eMail) {
		this.eMail = eMail;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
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

	public String getVATID() {
		return vATID;
	}

	public void setVATID(String vATID) {
		this.vATID = vATID;
	}
}
