// Stand-in for the partner's schema type SupplierContactCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.invoic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierContactCT", propOrder = {"contactDescription", "phoneNumber", "faxNumber", "eMail"})
public class SupplierContactCT {
	@XmlElement(name = "ContactDescription")
	protected String contactDescription;
	@XmlElement(name = "PhoneNumber")
	protected String phoneNumber;
	@XmlElement(name = "FaxNumber")
	protected String faxNumber;
	@XmlElement(name = "EMail")
	protected String eMail;

	public String getContactDescription() {
		return contactDescription;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getFaxNumber() {
		return faxNumber;
	}

	public String getEMail() {
		return eMail;
	}
}
