// Stand-in for the partner's schema type AvailableModuleCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AvailableModuleCT", propOrder = {"moduleName", "supplierId", "validFrom", "validTo", "crBlock", "creditBlock", "initialPlacement"})
public class AvailableModuleCT {
	@XmlElement(name = "ModuleName")
	protected String moduleName;
	@XmlElement(name = "SupplierId")
	protected BigDecimal supplierId;
	@XmlElement(name = "ValidFrom")
	protected XMLGregorianCalendar validFrom;
	@XmlElement(name = "ValidTo")
	protected XMLGregorianCalendar validTo;
	@XmlElement(name = "CRBlock")
	protected String crBlock;
	@XmlElement(name = "CreditBlock")
	protected String creditBlock;
	@XmlElement(name = "InitialPlacement")
	protected String initialPlacement;

	public String getModuleName() {
		return moduleName;
	}

	public BigDecimal getSupplierId() {
		return supplierId;
	}

	public XMLGregorianCalendar getValidFrom() {
		return validFrom;
	}

	public XMLGregorianCalendar getValidTo() {
		return validTo;
	}

	public String getCRBlock() {
		return crBlock;
	}

	public String getCreditBlock() {
		return creditBlock;
	}

	public String getInitialPlacement() {
		return initialPlacement;
	}
}
