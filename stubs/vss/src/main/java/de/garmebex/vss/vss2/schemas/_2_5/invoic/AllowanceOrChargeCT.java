// Stand-in for the partner's schema type AllowanceOrChargeCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.invoic;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AllowanceOrChargeCT", propOrder = {"alcCode", "calculationSequence", "alcText", "alcPercentage", "alcBaseAmount", "alcAmount", "taxRate", "taxFreeType"})
public class AllowanceOrChargeCT {
	@XmlElement(name = "ALCCode")
	protected String alcCode;
	@XmlElement(name = "CalculationSequence")
	protected BigDecimal calculationSequence;
	@XmlElement(name = "ALCText")
	protected String alcText;
	@XmlElement(name = "ALCPercentage")
	protected BigDecimal alcPercentage;
	@XmlElement(name = "ALCBaseAmount")
	protected BigDecimal alcBaseAmount;
	@XmlElement(name = "ALCAmount")
	protected BigDecimal alcAmount;
	@XmlElement(name = "TaxRate")
	protected BigDecimal taxRate;
	@XmlElement(name = "TaxFreeType")
	protected String taxFreeType;

	public String getALCCode() {
		return alcCode;
	}

	public BigDecimal getCalculationSequence() {
		return calculationSequence;
	}

	public String getALCText() {
		return alcText;
	}

	public BigDecimal getALCPercentage() {
		return alcPercentage;
	}

	public BigDecimal getALCBaseAmount() {
		return alcBaseAmount;
	}

	public BigDecimal getALCAmount() {
		return alcAmount;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public String getTaxFreeType() {
		return taxFreeType;
	}
}
