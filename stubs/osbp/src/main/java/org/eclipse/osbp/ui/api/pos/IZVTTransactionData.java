// Stand-in for the host platform's data of a ZVT payment terminal transaction, as the terminal reports it.
package org.eclipse.osbp.ui.api.pos;

import java.util.List;

public interface IZVTTransactionData {

	enum PaymentType {
		OFFLINE, CARDCHECKED_NOAUTHORIZATION, ONLINE, PIN
	}

	enum AuthorizationMethod {
		NONE, SIGNATURE, ONLINE_PIN, OFFLINE_ENCRYPTED_PIN, OFFLINE_PLAIN_PIN, OFFLINE_ENCRYPTED_PIN_PLUS_SIGNATURE, OFFLINE_PLAIN_PIN_PLUS_SIGNATURE, OFFLINE_PIN_PLUS_SIGNATURE, UNKNOWN
	}

	double getAmount();

	String getReceipt();

	void setReceipt(String receipt);

	String getTraceNumber();

	String getOriginalTraceNumber();

	String getTransactionTime();

	String getTransactionDate();

	String getExpiry();

	int getCardSequence();

	PaymentType getPaymentType();

	String getPan_efid();

	String getCardNumber();

	String getTerminalId();

	String getAuthorization();

	AuthorizationMethod getAuthorizationMethod();

	int getCurrency();

	String getBlockedGroups();

	int getCardType();

	int getCardTypeID();

	String getGeldKarte();

	String getContractNumber();

	String getAuthorizationParameter();

	String getAdditionalText();

	String getResultCodeAS();

	String getTurnoverNumber();

	String getCardName();

	String getTlv();

	int getStartReceiptNumber();

	int getEndReceiptNumber();

	/** The turnovers of an end-of-day report; null for a payment. */
	List<CardTurnover> getTurnovers();

	List<PaymentTerminalReceiptLine> getReceiptLines();
}
