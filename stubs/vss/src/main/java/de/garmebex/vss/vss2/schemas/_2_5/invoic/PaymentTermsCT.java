// Stand-in for the partner's schema type PaymentTermsCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.invoic;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTermsCT", propOrder = {"netDueDate", "netDueDays", "discountDueDate", "discountPercentage", "discountAmount"})
public class PaymentTermsCT {
	@XmlElement(name = "NetDueDate")
	protected XMLGregorianCalendar netDueDate;
	@XmlElement(name = "NetDueDays")
	protected BigDecimal netDueDays;
	@XmlElement(name = "DiscountDueDate")
	protected XMLGregorianCalendar discountDueDate;
	@XmlElement(name = "DiscountPercentage")
	protected BigDecimal discountPercentage;
	@XmlElement(name = "DiscountAmount")
	protected BigDecimal discountAmount;

	public XMLGregorianCalendar getNetDueDate() {
		return netDueDate;
	}

	public BigDecimal getNetDueDays() {
		return netDueDays;
	}

	public XMLGregorianCalendar getDiscountDueDate() {
		return discountDueDate;
	}

	public BigDecimal getDiscountPercentage() {
		return discountPercentage;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}
}
