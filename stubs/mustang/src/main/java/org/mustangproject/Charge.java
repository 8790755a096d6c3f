// Stand-in for the e-invoice library class Charge, written from its callers.
package org.mustangproject;

import java.math.BigDecimal;
import org.mustangproject.ZUGFeRD.IZUGFeRDAllowanceCharge;

public class Charge implements IZUGFeRDAllowanceCharge {
	private String reason;
	private String reasonCode;
	private BigDecimal totalAmount;
	private BigDecimal baseAmount;
	private BigDecimal multiplierFactor;
	private BigDecimal percent;
	private BigDecimal taxPercent;
	private String taxCategoryId;
	private String taxSchemeId;
	private String categoryCode;

	public boolean isCharge() {
		return true;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public BigDecimal getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(BigDecimal baseAmount) {
		this.baseAmount = baseAmount;
	}

	public BigDecimal getMultiplierFactor() {
		return multiplierFactor;
	}

	public void setMultiplierFactor(BigDecimal multiplierFactor) {
		this.multiplierFactor = multiplierFactor;
	}

	public BigDecimal getPercent() {
		return percent;
	}

	public void setPercent(BigDecimal percent) {
		this.percent = percent;
	}

	public BigDecimal getTaxPercent() {
		return taxPercent;
	}

	public void setTaxPercent(BigDecimal taxPercent) {
		this.taxPercent = taxPercent;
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

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}
}
