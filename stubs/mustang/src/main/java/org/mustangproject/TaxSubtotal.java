// Stand-in for the e-invoice library class TaxSubtotal, written from its callers.
package org.mustangproject;

import java.math.BigDecimal;

public class TaxSubtotal {
	private BigDecimal taxableAmount;
	private BigDecimal taxAmount;
	private BigDecimal percent;
	private String taxCategoryId;
	private String taxSchemeId;
	private String exemptionReason;
	private String exemptionReasonCode;

	public BigDecimal getTaxableAmount() {
		return taxableAmount;
	}

	public void setTaxableAmount(BigDecimal taxableAmount) {
		this.taxableAmount = taxableAmount;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	public BigDecimal getPercent() {
		return percent;
	}

	public void setPercent(BigDecimal percent) {
		this.percent = percent;
	}

	public String getTaxCategoryId() {
		return taxCategoryId;
	}

	public void setTaxCategoryId(String taxCategoryId) {
		this.taxCategoryId = taxCategoryId;
	}

	public String getTaxSchemeId() {
		return taxSchemeId;
	}

	public void setTaxSchemeId(String taxSchemeId) {
		this.taxSchemeId = taxSchemeId;
	}

	public String getExemptionReason() {
		return exemptionReason;
	}

	public void setExemptionReason(String exemptionReason) {
		this.exemptionReason = exemptionReason;
	}

	public String getExemptionReasonCode() {
		return exemptionReasonCode;
	}

	public void setExemptionReasonCode(String exemptionReasonCode) {
		this.exemptionReasonCode = exemptionReasonCode;
	}
}
