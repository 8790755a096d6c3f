// Stand-in for the partner's schema type ProductCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductCT", propOrder = {"cpc", "validFrom", "validTo"})
public class ProductCT {
	@XmlElement(name = "CPC")
	protected BigDecimal cpc;
	@XmlElement(name = "ValidFrom")
	protected XMLGregorianCalendar validFrom;
	@XmlElement(name = "ValidTo")
	protected XMLGregorianCalendar validTo;

	public BigDecimal getCPC() {
		return cpc;
	}

	public XMLGregorianCalendar getValidFrom() {
		return validFrom;
	}

	public XMLGregorianCalendar getValidTo() {
		return validTo;
	}
}
