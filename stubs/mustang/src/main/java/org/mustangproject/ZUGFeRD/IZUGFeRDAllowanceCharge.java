// Stand-in for the e-invoice library interface IZUGFeRDAllowanceCharge, written from its callers.
package org.mustangproject.ZUGFeRD;

import java.math.BigDecimal;

public interface IZUGFeRDAllowanceCharge {
	BigDecimal getTotalAmount();

	BigDecimal getBaseAmount();

	BigDecimal getMultiplierFactor();

	BigDecimal getPercent();

	BigDecimal getTaxPercent();

	String getReason();

	String getReasonCode();

	String getTaxCategoryId();

	String getTaxSchemeId();

	String getCategoryCode();

	boolean isCharge();
}
