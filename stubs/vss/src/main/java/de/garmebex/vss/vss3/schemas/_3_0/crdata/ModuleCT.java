// Stand-in for the partner's schema type ModuleCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModuleCT", propOrder = {"moduleName", "description", "supplierId", "validFrom", "validTo", "content"})
public class ModuleCT {
	@XmlElement(name = "ModuleName")
	protected String moduleName;
	@XmlElement(name = "Description")
	protected String description;
	@XmlElement(name = "SupplierId")
	protected BigDecimal supplierId;
	@XmlElement(name = "ValidFrom")
	protected XMLGregorianCalendar validFrom;
	@XmlElement(name = "ValidTo")
	protected XMLGregorianCalendar validTo;
	@XmlElement(name = "Content")
	protected List<ContentCT> content;

	public String getModuleName() {
		return moduleName;
	}

	public String getDescription() {
		return description;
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

	public List<ContentCT> getContent() {
		if (content == null) {
			content = new ArrayList<ContentCT>();
		}
		return content;
	}
}
