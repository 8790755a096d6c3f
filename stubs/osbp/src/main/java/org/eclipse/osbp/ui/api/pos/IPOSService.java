// Stand-in for the host platform's POS peripheral service: the kinds of receipt a payment terminal prints.
package org.eclipse.osbp.ui.api.pos;

public interface IPOSService {

	enum ReceiptType {
		CUSTOMER, SELLER
	}

	/** Opens the channel to the payment terminal (ZVT protocol) at the address; false if it can't be opened. */
	boolean openZVTChannel(String ip, int port);

	void closeZVTChannel(String ip);
}
