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

	public void setModuleName(String value) {
		this.moduleName = value;
	}

	public BigDecimal getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(BigDecimal value) {
		this.supplierId = value;
	}

	public XMLGregorianCalendar getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(XMLGregorianCalendar value) {
		this.validFrom = value;
	}

	public XMLGregorianCalendar getValidTo() {
		return validTo;
	}

	public void setValidTo(XMLGregorianCalendar value) {
		this.validTo = value;
	}

	public String getCRBlock() {
		return crBlock;
	}

	public void setCRBlock(String value) {
		this.crBlock = value;
	}

	public String getCreditBlock() {
		return creditBlock;
	}

	public void setCreditBlock(String value) {
		this.creditBlock = value;
	}

	public String getInitialPlacement() {
		return initialPlacement;
	}

	public void setInitialPlacement(String value) {
		this.initialPlacement = value;
	}
}
