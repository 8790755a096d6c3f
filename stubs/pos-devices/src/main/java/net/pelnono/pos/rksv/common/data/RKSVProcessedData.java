// Stand-in for the RKSV client library's answer to a receipt: the signed machine readable code, or the receipt
// that the signature service requires first.
package net.pelnono.pos.rksv.common.data;

import net.pelnono.pos.rksv.common.constants.entities.RKSVReceiptType;

public class RKSVProcessedData {
	private final String machineReadableCode;
	private final RKSVReceiptType requiredReceipt;
	private final String firstUnsignedReceipt;

	public RKSVProcessedData(String machineReadableCode, RKSVReceiptType requiredReceipt, String firstUnsignedReceipt) {
		this.machineReadableCode = machineReadableCode;
		this.requiredReceipt = requiredReceipt;
		this.firstUnsignedReceipt = firstUnsignedReceipt;
	}

	public String getMachineReadableCode() {
		return machineReadableCode;
	}

	public RKSVReceiptType getRequiredReceipt() {
		return requiredReceipt;
	}

	public String getFirstUnsignedReceipt() {
		return firstUnsignedReceipt;
	}
}
