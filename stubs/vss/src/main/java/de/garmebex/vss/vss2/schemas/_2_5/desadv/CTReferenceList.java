// Stand-in for the partner's schema type CTReferenceList (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.desadv;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CTReferenceList", propOrder = {"itemNumber", "referenceCode", "referenceNumber", "referenceDate"})
public class CTReferenceList {
	@XmlElement(name = "ItemNumber")
	protected BigDecimal itemNumber;
	@XmlElement(name = "ReferenceCode")
	protected String referenceCode;
	@XmlElement(name = "ReferenceNumber")
	protected String referenceNumber;
	@XmlElement(name = "ReferenceDate")
	protected XMLGregorianCalendar referenceDate;

	public BigDecimal getItemNumber() {
		return itemNumber;
	}

	public String getReferenceCode() {
		return referenceCode;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public XMLGregorianCalendar getReferenceDate() {
		return referenceDate;
	}
}
