/*
 * Composite key over six values: register group, closing time, closing number, payment type,
 * payment type name and currency. equals and hashCode use the same six fields, so instances work
 * as keys in hash-based maps and sets. The fields are package-private and not final, so changing
 * one after an instance is placed in a hash collection makes it unfindable there.
 */
package net.pelnono.app.pos.common.functionlibrary.dsfinvk;

import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;

class SumPerPaymentTypeKey {

	DSFinV_PaymentTypes paymentType;
	String paymentTypeName;
	String currency;
	String registerGroupId;
	String closingTime;
	int closingNumber;
	
	public SumPerPaymentTypeKey(String registerGroupId, String closingTime, int closingNumber, DSFinV_PaymentTypes paymentType,
			String paymentTypeName, String currency) {
		super();
		this.registerGroupId = registerGroupId;
		this.closingTime = closingTime;
		this.closingNumber = closingNumber;
		this.paymentType = paymentType;
		this.paymentTypeName = paymentTypeName;
		this.currency = currency;
	}

	/**
	 * Folds each field in as 31 * result + fieldHash, with null counting as 0; with every
	 * reference null and closingNumber 0 the result is 31^6 = 887503681.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((registerGroupId == null) ? 0 : registerGroupId.hashCode());
		result = prime * result + closingNumber;
		result = prime * result + ((closingTime == null) ? 0 : closingTime.hashCode());
		result = prime * result + ((paymentType == null) ? 0 : paymentType.hashCode());
		result = prime * result + ((paymentTypeName == null) ? 0 : paymentTypeName.hashCode());
		result = prime * result + ((currency == null) ? 0 : currency.hashCode());
		return result;
	}

	/**
	 * Two keys match only when every field matches, with null matching only null; paymentType is
	 * compared by reference and the others with equals, and an instance of a subclass never equals
	 * an instance of this class.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SumPerPaymentTypeKey other = (SumPerPaymentTypeKey) obj;
		if (registerGroupId == null) {
			if (other.registerGroupId != null)
				return false;
		} else if (!registerGroupId.equals(other.registerGroupId))
			return false;
		if (closingNumber != other.closingNumber)
			return false;
		if (closingTime == null) {
			if (other.closingTime != null)
				return false;
		} else if (!closingTime.equals(other.closingTime))
			return false;
		if (paymentType != other.paymentType)
			return false;
		if (paymentTypeName == null) {
			if (other.paymentTypeName != null)
				return false;
		} else if (!paymentTypeName.equals(other.paymentTypeName))
			return false;
		if (currency == null) {
			if (other.currency != null)
				return false;
		} else if (!currency.equals(other.currency))
			return false;
		return true;
	}

	
	
}
