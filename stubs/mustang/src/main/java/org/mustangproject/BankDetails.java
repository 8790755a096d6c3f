// Stand-in for the e-invoice library class BankDetails, written from its callers.
package org.mustangproject;

public class BankDetails {
	private String iBAN;
	private String paymentMeansCode;
	private String paymentMeansCodeName;
	private String accountName;
	private String paymentID;
	private String paymentFinancialInstitutionBranch;
	private String cardAccountPrimaryAccountNumberId;
	private String cardAccountHolderName;
	private String cardAccountNetworkId;
	private String paymentMandateId;
	private String paymentPayerFinancialAccountId;

	public String getIBAN() {
		return iBAN;
	}

	public void setIBAN(String iBAN) {
		this.iBAN = iBAN;
	}

	public String getPaymentMeansCode() {
		return paymentMeansCode;
	}

	public void setPaymentMeansCode(String paymentMeansCode) {
		this.paymentMeansCode = paymentMeansCode;
	}

	public String getPaymentMeansCodeName() {
		return paymentMeansCodeName;
	}

	public void setPaymentMeansCodeName(String paymentMeansCodeName) {
		this.paymentMeansCodeName = paymentMeansCodeName;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getPaymentID() {
		return paymentID;
	}

	public void setPaymentID(String paymentID) {
		this.paymentID = paymentID;
	}

	public String getPaymentFinancialInstitutionBranch() {
		return paymentFinancialInstitutionBranch;
	}

	public void setPaymentFinancialInstitutionBranch(String paymentFinancialInstitutionBranch) {
		this.paymentFinancialInstitutionBranch = paymentFinancialInstitutionBranch;
	}

	public String getCardAccountPrimaryAccountNumberId() {
		return cardAccountPrimaryAccountNumberId;
	}

	public void setCardAccountPrimaryAccountNumberId(String cardAccountPrimaryAccountNumberId) {
		this.cardAccountPrimaryAccountNumberId = cardAccountPrimaryAccountNumberId;
	}

	public String getCardAccountHolderName() {
		return cardAccountHolderName;
	}

	public void setCardAccountHolderName(String cardAccountHolderName) {
		this.cardAccountHolderName = cardAccountHolderName;
	}

	public String getCardAccountNetworkId() {
		return cardAccountNetworkId;
	}

	public void setCardAccountNetworkId(String cardAccountNetworkId) {
		this.cardAccountNetworkId = cardAccountNetworkId;
	}

	public String getPaymentMandateId() {
		return paymentMandateId;
	}

	public void setPaymentMandateId(String paymentMandateId) {
		this.paymentMandateId = paymentMandateId;
	}

	public String getPaymentPayerFinancialAccountId() {
		return paymentPayerFinancialAccountId;
	}

	public void setPaymentPayerFinancialAccountId(String paymentPayerFinancialAccountId) {
		this.paymentPayerFinancialAccountId = paymentPayerFinancialAccountId;
	}
}
