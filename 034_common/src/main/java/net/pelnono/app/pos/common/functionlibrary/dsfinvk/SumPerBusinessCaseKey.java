/*
 * Serves as a composite key for grouping business-case sums. Two keys are equal exactly when all
 * seven fields match. hashCode mixes the same seven fields, so equal keys land in the same hash
 * bucket.
 */
package net.pelnono.app.pos.common.functionlibrary.dsfinvk;

import net.pelnono.app.pos.common.dtos.DSFin_BusinessCase;

class SumPerBusinessCaseKey {
	String cashRegisterID;
	String closingTime;
	int closingNumber;
	DSFin_BusinessCase businessCaseType;
	String businessCaseName;
	/**
	 * The fields are package-private and not final. Changing one after the key is stored in a hash
	 * map leaves the entry filed under its old hash.
	 */
	int agency;
	int taxNumber;

	public SumPerBusinessCaseKey(String cashRegisterID, String closingTime, int closingNumber,
			DSFin_BusinessCase businessCaseType, String businessCaseName, int agency, int taxNumber) {
		super();
		this.cashRegisterID = cashRegisterID;
		this.closingTime = closingTime;
		this.closingNumber = closingNumber;
		this.businessCaseType = businessCaseType;
		this.businessCaseName = businessCaseName;
		this.agency = agency;
		this.taxNumber = taxNumber;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The fields are mixed in alphabetical order, and each step multiplies the running value
		// by 31. Null strings and a null case type add 0.
		result = prime * result + agency;
		result = prime * result + ((businessCaseName == null) ? 0 : businessCaseName.hashCode());
		result = prime * result + ((businessCaseType == null) ? 0 : businessCaseType.hashCode());
		result = prime * result + ((cashRegisterID == null) ? 0 : cashRegisterID.hashCode());
		result = prime * result + closingNumber;
		result = prime * result + ((closingTime == null) ? 0 : closingTime.hashCode());
		result = prime * result + taxNumber;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means that an instance of a subclass never equals a plain key.
		if (getClass() != obj.getClass())
			return false;
		SumPerBusinessCaseKey other = (SumPerBusinessCaseKey) obj;
		if (agency != other.agency)
			return false;
		if (businessCaseName == null) {
			if (other.businessCaseName != null)
				return false;
		} else if (!businessCaseName.equals(other.businessCaseName))
			return false;
		// The business case type is compared by reference, not with equals.
		if (businessCaseType != other.businessCaseType)
			return false;
		if (cashRegisterID == null) {
			if (other.cashRegisterID != null)
				return false;
		} else if (!cashRegisterID.equals(other.cashRegisterID))
			return false;
		if (closingNumber != other.closingNumber)
			return false;
		if (closingTime == null) {
			if (other.closingTime != null)
				return false;
		} else if (!closingTime.equals(other.closingTime))
			return false;
		if (taxNumber != other.taxNumber)
			return false;
		return true;
	}

}
