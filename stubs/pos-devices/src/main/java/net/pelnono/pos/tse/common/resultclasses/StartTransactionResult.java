// Stand-in for the TSE client library's result of starting a transaction.
package net.pelnono.pos.tse.common.resultclasses;

import java.time.Instant;

public class StartTransactionResult {
	public long transactionNumber;
	public byte[] serialNumber;
	public long logTime;

	public Instant getLogTimeInstant() {
		return Instant.ofEpochSecond(logTime);
	}

	/** The serial number as lower-case hex digits, or an empty text. */
	public String getSerialNumberHex() {
		if (serialNumber == null) {
			return "";
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : serialNumber) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
