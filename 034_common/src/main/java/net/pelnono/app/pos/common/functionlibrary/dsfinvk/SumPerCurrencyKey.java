/*
 * Groups amounts by register, closing time, closing number and currency, for use as a hash map
 * key. equals and hashCode read the same four fields, so equal keys always land in the same
 * bucket.
 */
package net.pelnono.app.pos.common.functionlibrary.dsfinvk;

import java.util.Objects;

/**
 * Value key for sums per currency of one closing. Two instances with equal fields, nulls
 * included, are equal and hash alike.
 */
class SumPerCurrencyKey {
	String cashRegisterID;
	String closingTime;
	int closingNumber;
	String currency;

	public SumPerCurrencyKey(String cashRegisterID, String closingTime, int closingNumber, String currency) {
		super();
		this.cashRegisterID = cashRegisterID;
		this.closingTime = closingTime;
		this.closingNumber = closingNumber;
		this.currency = currency;
	}

	@Override
	public int hashCode() {
		return Objects.hash(cashRegisterID, closingTime, closingNumber, currency);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Comparing classes instead of using instanceof means an instance of a subclass never
		// equals a plain key.
		if (obj == null || getClass() != obj.getClass())
			return false;
		SumPerCurrencyKey other = (SumPerCurrencyKey) obj;
		return closingNumber == other.closingNumber && Objects.equals(cashRegisterID, other.cashRegisterID)
				&& Objects.equals(closingTime, other.closingTime) && Objects.equals(currency, other.currency);
	}
}
