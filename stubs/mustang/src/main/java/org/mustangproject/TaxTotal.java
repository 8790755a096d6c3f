// Stand-in for the e-invoice library class TaxTotal, written from its callers.
package org.mustangproject;

import java.util.List;
import java.util.ArrayList;
import java.math.BigDecimal;

public class TaxTotal {
	private BigDecimal taxAmount;
	private String currencyId;
	private final List<TaxSubtotal> taxSubtotals = new ArrayList<>();

	public List<TaxSubtotal> getTaxSubtotals() {
		return taxSubtotals;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	public String getCurrencyId() {
		return currencyId;
	}

	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}
}
