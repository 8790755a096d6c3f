// Stand-in for the host platform's line of a payment terminal receipt.
package org.eclipse.osbp.ui.api.pos;

public class PaymentTerminalReceiptLine {
	private final IPOSService.ReceiptType receiptType;
	private final String text;

	public PaymentTerminalReceiptLine(IPOSService.ReceiptType receiptType, String text) {
		this.receiptType = receiptType;
		this.text = text;
	}

	public IPOSService.ReceiptType getReceiptType() {
		return receiptType;
	}

	public String getText() {
		return text;
	}
}
