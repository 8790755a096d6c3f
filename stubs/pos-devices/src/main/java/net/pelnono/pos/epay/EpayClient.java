// Stand-in for the gift-card (epay) client library. The epay server can't be had here, so the server named by
// the settings net.pelnono.pos.epay.host and net.pelnono.pos.epay.port (system properties) is simulated in this
// process: it keeps the balance of internal gift cards, the activation state of external cards, issues PINs for
// PIN products and reverses a transaction on cancellation. Amounts are in the currency unit; balances are kept in
// hundredths.
package net.pelnono.pos.epay;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.eclipse.osbp.ui.api.statemachine.IStateMachine;

public class EpayClient {
	public static final int OK = 0;
	public static final int UNKNOWN_CARD = 1;
	public static final int CARD_ACTIVE = 2;
	public static final int INSUFFICIENT_BALANCE = 3;
	public static final int UNKNOWN_TRANSACTION = 4;

	private static final Map<String, Server> SERVERS = new HashMap<>();
	private static final SecureRandom RANDOM = new SecureRandom();

	/** The kinds of request and their command names as they are stored with a transaction. */
	public enum EpayRequestType {
		ACTIVATION("activation"), DEACTIVATION("deactivation"), PIN_PRINTING("pinprinting"), REDEEM("redeem"),
		CANCELLATION("cancellation"), STATUS("status"), CHECK("check");

		private final String commandString;

		EpayRequestType(String commandString) {
			this.commandString = commandString;
		}

		public String getCommandString() {
			return commandString;
		}
	}

	private final Server server;

	/** A client of the configured server; without one, every request goes unanswered (null). */
	public EpayClient() {
		if (!isEpayConfigured()) {
			server = null;
			return;
		}
		synchronized (SERVERS) {
			server = SERVERS.computeIfAbsent(System.getProperty("net.pelnono.pos.epay.host") + ":"
					+ System.getProperty("net.pelnono.pos.epay.port"), address -> new Server());
		}
	}

	/** Whether the settings name an epay server. */
	public static boolean isEpayConfigured() {
		String host = System.getProperty("net.pelnono.pos.epay.host", "");
		return !host.isEmpty() && Integer.getInteger("net.pelnono.pos.epay.port", 0) > 0;
	}

	public EpayResponse sendInternalGiftcardActivationRequest(String transactionId, String terminalId, String pan, double amount) {
		if (server == null) {
			return null;
		}
		synchronized (server) {
			EpayResponse response = response(transactionId, terminalId);
			if (server.balances.containsKey(pan)) {
				return fail(response, CARD_ACTIVE, "card already active");
			}
			server.balances.put(pan, cents(amount));
			server.undo.put(transactionId, () -> server.balances.remove(pan));
			response.printLines.add("gift card " + pan + " activated: " + amount);
			return response;
		}
	}

	public EpayResponse sendExternalGiftcardActivationRequest(String transactionId, String terminalId, String ean, String pan) {
		if (server == null) {
			return null;
		}
		synchronized (server) {
			EpayResponse response = response(transactionId, terminalId);
			String card = ean + "/" + pan;
			if (server.externals.containsKey(card)) {
				return fail(response, CARD_ACTIVE, "card already active");
			}
			server.externals.put(card, Boolean.TRUE);
			server.undo.put(transactionId, () -> server.externals.remove(card));
			response.printLines.add("gift card " + pan + " activated");
			return response;
		}
	}

	public EpayResponse sendInternalGiftcardDeactivationRequest(String transactionId, String terminalId, String pan) {
		if (server == null) {
			return null;
		}
		synchronized (server) {
			EpayResponse response = response(transactionId, terminalId);
			Integer balance = server.balances.remove(pan);
			if (balance == null) {
				return fail(response, UNKNOWN_CARD, "unknown card");
			}
			response.oldBalance = balance;
			server.undo.put(transactionId, () -> server.balances.put(pan, balance));
			return response;
		}
	}

	public EpayResponse sendExternalGiftcardDeactivationRequest(String transactionId, String terminalId, String ean, String pan) {
		if (server == null) {
			return null;
		}
		synchronized (server) {
			EpayResponse response = response(transactionId, terminalId);
			String card = ean + "/" + pan;
			if (server.externals.remove(card) == null) {
				return fail(response, UNKNOWN_CARD, "unknown card");
			}
			server.undo.put(transactionId, () -> server.externals.put(card, Boolean.TRUE));
			return response;
		}
	}

	public EpayResponse sendInternalGiftcardRedeemRequest(String transactionId, String terminalId, String pan, double amount) {
		if (server == null) {
			return null;
		}
		synchronized (server) {
			EpayResponse response = response(transactionId, terminalId);
			Integer balance = server.balances.get(pan);
			if (balance == null) {
				return fail(response, UNKNOWN_CARD, "unknown card");
			}
			response.oldBalance = balance;
			if (balance < cents(amount)) {
				return fail(response, INSUFFICIENT_BALANCE, "balance too low");
			}
			server.balances.put(pan, balance - cents(amount));
			server.undo.put(transactionId, () -> server.balances.put(pan, server.balances.get(pan) + cents(amount)));
			return response;
		}
	}

	public EpayResponse sendInternalGiftcardStatusRequest(String transactionId, String terminalId, String pan) {
		if (server == null) {
			return null;
		}
		synchronized (server) {
			EpayResponse response = response(transactionId, terminalId);
			Integer balance = server.balances.get(pan);
			if (balance == null) {
				return fail(response, UNKNOWN_CARD, "unknown card");
			}
			response.oldBalance = balance;
			return response;
		}
	}

	public EpayResponse sendInternalGiftcardCheckRequest(String transactionId, String terminalId, String pan) {
		return sendInternalGiftcardStatusRequest(transactionId, terminalId, pan);
	}

	public EpayResponse sendExternalGiftcardCheckRequest(String transactionId, String terminalId, String ean, String pan) {
		if (server == null) {
			return null;
		}
		synchronized (server) {
			EpayResponse response = response(transactionId, terminalId);
			return server.externals.containsKey(ean + "/" + pan) ? response : fail(response, UNKNOWN_CARD, "unknown card");
		}
	}

	public EpayResponse sendPINRequest(String transactionId, String terminalId, String ean, double amount) {
		if (server == null) {
			return null;
		}
		synchronized (server) {
			EpayResponse response = response(transactionId, terminalId);
			StringBuilder pin = new StringBuilder();
			for (int i = 0; i < 16; i++) {
				pin.append(RANDOM.nextInt(10));
			}
			response.pin = pin.toString();
			server.undo.put(transactionId, () -> { });
			response.printLines.add("PIN " + ean + ": " + response.pin);
			return response;
		}
	}

	public EpayResponse sendInternalGiftcardCancellationRequest(String transactionId, String terminalId, String originalTransactionId, String pan, double amount) {
		return cancel(transactionId, terminalId, originalTransactionId);
	}

	public EpayResponse sendExternalGiftcardCancellationRequest(String transactionId, String terminalId, String originalTransactionId, String ean, String pan) {
		return cancel(transactionId, terminalId, originalTransactionId);
	}

	public EpayResponse sendPINCancellationRequest(String transactionId, String terminalId, String originalTransactionId, String ean, double amount) {
		return cancel(transactionId, terminalId, originalTransactionId);
	}

	/** The text of a result code for the user, in the machine's language. */
	public String getErrorMessage(IStateMachine sm, int resultCode, String resultDescription) {
		return sm.getTranslation("epay error") + " " + resultCode + (resultDescription == null ? "" : ": " + resultDescription);
	}

	private EpayResponse cancel(String transactionId, String terminalId, String originalTransactionId) {
		if (server == null) {
			return null;
		}
		synchronized (server) {
			EpayResponse response = response(transactionId, terminalId);
			Runnable undo = server.undo.remove(originalTransactionId);
			if (undo == null) {
				return fail(response, UNKNOWN_TRANSACTION, "unknown transaction");
			}
			undo.run();
			return response;
		}
	}

	private EpayResponse response(String transactionId, String terminalId) {
		EpayResponse response = new EpayResponse();
		response.terminalId = terminalId;
		response.clientTransactionId = transactionId;
		response.authorizationId = UUID.randomUUID().toString();
		response.resultDescription = "OK";
		return response;
	}

	private static EpayResponse fail(EpayResponse response, int code, String description) {
		response.resultCode = code;
		response.resultDescription = description;
		response.authorizationId = null;
		return response;
	}

	private static int cents(double amount) {
		return (int) Math.round(amount * 100);
	}

	private static final class Server {
		final Map<String, Integer> balances = new HashMap<>();
		final Map<String, Boolean> externals = new HashMap<>();
		final Map<String, Runnable> undo = new HashMap<>();
	}
}
