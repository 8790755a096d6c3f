// Stand-in for the e-invoice library class CashDiscount, written from its callers: a discount for payment within days.
package org.mustangproject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.mustangproject.ZUGFeRD.IZUGFeRDCashDiscount;

public class CashDiscount implements IZUGFeRDCashDiscount {
	private final BigDecimal percent;
	private final Integer days;

	public CashDiscount(BigDecimal percent, Integer days) {
		this.percent = percent;
		this.days = days;
	}

	/** The discount in the XRechnung payment terms notation, e.g. "#SKONTO#TAGE=14#PROZENT=2.00#". */
	@Override
	public String getAsXRechnung() {
		return "#SKONTO#TAGE=" + days + "#PROZENT=" + percent.setScale(2, RoundingMode.HALF_UP).toPlainString() + "#";
	}
}
