// Stand-in for the e-invoice library interface IZUGFeRDTradeSettlement, written from its callers.
package org.mustangproject.ZUGFeRD;

public interface IZUGFeRDTradeSettlement {
	String getSettlementXML();

	String getPaymentXML();
}
