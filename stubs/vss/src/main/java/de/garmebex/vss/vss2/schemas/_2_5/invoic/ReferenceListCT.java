// Stand-in for the partner's schema type ReferenceListCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.invoic;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferenceListCT", propOrder = {"referenceCode", "referenceNumber", "referenceDate", "referencePosNumber"})
public class ReferenceListCT {
	@XmlElement(name = "ReferenceCode")
	protected String referenceCode;
	@XmlElement(name = "ReferenceNumber")
	protected String referenceNumber;
	@XmlElement(name = "ReferenceDate")
	protected XMLGregorianCalendar referenceDate;
	@XmlElement(name = "ReferencePosNumber")
	protected BigDecimal referencePosNumber;

	public String getReferenceCode() {
		return referenceCode;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public XMLGregorianCalendar getReferenceDate() {
		return referenceDate;
	}

	public BigDecimal getReferencePosNumber() {
		return referencePosNumber;
	}
}
