// Stand-in for the partner's schema type TaxListCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.invoic;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxListCT", propOrder = {"taxRate", "taxFreeType", "taxableAmount", "taxAmount"})
public class TaxListCT {
	@XmlElement(name = "TaxRate")
	protected BigDecimal taxRate;
	@XmlElement(name = "TaxFreeType")
	protected String taxFreeType;
	@XmlElement(name = "TaxableAmount")
	protected BigDecimal taxableAmount;
	@XmlElement(name = "TaxAmount")
	protected BigDecimal taxAmount;

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public String getTaxFreeType() {
		return taxFreeType;
	}

	public BigDecimal getTaxableAmount() {
		return taxableAmount;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}
}
