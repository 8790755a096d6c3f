// Stand-in for the e-invoice library interface IZUGFeRDTradeSettlementPayment, written from its callers.
package org.mustangproject.ZUGFeRD;

public interface IZUGFeRDTradeSettlementPayment {
	String getOwnPaymentInfoText();

	String getOwnBIC();

	String getOwnIBAN();

	String getAccountName();

	String getSettlementXML();
}
