// Stand-in for the partner's schema type CTShipTo (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.desadv;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CTShipTo", propOrder = {"partnerId", "partnerILN", "customerId", "name1", "name2", "street", "postalCode", "city", "countryCode"})
public class CTShipTo {
	@XmlElement(name = "PartnerId")
	protected BigDecimal partnerId;
	@XmlElement(name = "PartnerILN")
	protected BigDecimal partnerILN;
	@XmlElement(name = "CustomerId")
	protected BigDecimal customerId;
	@XmlElement(name = "Name1")
	protected String name1;
	@XmlElement(name = "Name2")
	protected String name2;
	@XmlElement(name = "Street")
	protected String street;
	@XmlElement(name = "PostalCode")
	protected String postalCode;
	@XmlElement(name = "City")
	protected String city;
	@XmlElement(name = "CountryCode")
	protected String countryCode;

	public BigDecimal getPartnerId() {
		return partnerId;
	}

	public BigDecimal getPartnerILN() {
		return partnerILN;
	}

	public BigDecimal getCustomerId() {
		return customerId;
	}

	public String getName1() {
		return name1;
	}

	public String getName2() {
		return name2;
	}

	public String getStreet() {
		return street;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getCity() {
		return city;
	}

	public String getCountryCode() {
		return countryCode;
	}
}
