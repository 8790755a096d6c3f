// Stand-in for the TSE client library's transaction types; the names match the POS model's, each with the
// process name that the POS model stores for it (DSFinV-K "Vorgangstyp").
package net.pelnono.pos.tse.common.dtos;

public enum TSETransactionType {
	TSE_TRANSACTION_RECEIPT("Beleg"), TSE_TRANSACTION_TRANSFER("AVTransfer"), TSE_TRANSACTION_ORDER("AVBestellung"),
	TSE_TRANSACTION_TRAINING("AVTraining"), TSE_TRANSACTION_CANCELLATION("AVBelegstorno"),
	TSE_TRANSACTION_ABORTION("AVBelegabbruch"), TSE_TRANSACTION_REFERENCE("AVSachbezug"), TSE_TRANSACTION_OTHER("AVSonstige");

	private final String processName;

	TSETransactionType(String processName) {
		this.processName = processName;
	}

	public String getProcessName() {
		return processName;
	}
}
