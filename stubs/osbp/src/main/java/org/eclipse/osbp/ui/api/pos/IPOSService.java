// Stand-in for the host platform's POS peripheral service: the kinds of receipt a payment terminal prints.
package org.eclipse.osbp.ui.api.pos;

public interface IPOSService {

	enum ReceiptType {
		CUSTOMER, SELLER
	}
}
