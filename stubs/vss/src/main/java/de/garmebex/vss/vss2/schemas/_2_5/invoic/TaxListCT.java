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

	public void setTaxRate(BigDecimal value) {
		this.taxRate = value;
	}

	public String getTaxFreeType() {
		return taxFreeType;
	}

	public void setTaxFreeType(String value) {
		this.taxFreeType = value;
	}

	public BigDecimal getTaxableAmount() {
		return taxableAmount;
	}

	public void setTaxableAmount(BigDecimal value) {
		this.taxableAmount = value;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal value) {
		this.taxAmount = value;
	}
}
