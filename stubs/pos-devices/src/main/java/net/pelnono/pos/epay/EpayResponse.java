// Stand-in for the gift-card (epay) client library's answer of the epay server.
package net.pelnono.pos.epay;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public class EpayResponse {
	int resultCode;
	String resultDescription;
	String terminalId;
	String clientTransactionId;
	String authorizationId;
	String pin;
	int oldBalance;
	Instant clientTime = Instant.now();
	final List<String> printLines = new ArrayList<>();

	/** 0 for success. */
	public int getResultCode() {
		return resultCode;
	}

	public String getResultDescription() {
		return resultDescription;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public String getClientTransactionId() {
		return clientTransactionId;
	}

	public String getAuthorizationId() {
		return authorizationId;
	}

	public String getPin() {
		return pin;
	}

	/** The card's balance before the request, in hundredths. */
	public int getOldBalance() {
		return oldBalance;
	}

	public Instant getClientTime() {
		return clientTime;
	}

	public List<String> getPrintLines() {
		return printLines;
	}
}
