// Stand-in for the TSE client library's result of finishing a transaction: the signed log entry.
package net.pelnono.pos.tse.common.resultclasses;

import java.time.Instant;

public class FinishTransactionResult {
	public long transactionNumber;
	public long signatureCounter;
	public byte[] signatureValue;
	public long logTime;

	public Instant getLogTimeInstant() {
		return Instant.ofEpochSecond(logTime);
	}
}
