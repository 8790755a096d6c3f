// Stand-in for the TSE client library's client of a TSE (technical security device) web service. The device
// can't be had here, so each host and port names one TSE simulated in this process: it numbers transactions,
// counts and signs log entries with its own EC key (SHA256withECDSA) and keeps them for the export.
package net.pelnono.pos.tse.client;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelnono.pos.tse.common.dtos.TSETransactionType;
import net.pelnono.pos.tse.common.resultclasses.FinishTransactionResult;
import net.pelnono.pos.tse.common.resultclasses.StartTransactionResult;

public class TSEClient implements ITSEClient {
	private static final Map<String, Device> DEVICES = new HashMap<>();

	private final Device device;
	private String clientId;

	private final boolean reachable;

	public TSEClient(String host, int port) {
		reachable = host != null && !host.isEmpty() && port > 0;
		synchronized (DEVICES) {
			device = DEVICES.computeIfAbsent(host + ":" + port, Device::new);
		}
	}

	/** Logs the client in for signing; the TSE must have an address and the PINs must be set. */
	public void prepareForLogging(String adminPin, String adminPuk, String timePin, String timePuk, String clientId) {
		if (!reachable) {
			throw new IllegalStateException("the TSE has no web service address");
		}
		if (timePin == null || timePin.isEmpty()) {
			throw new IllegalStateException("TSE time admin PIN missing");
		}
		this.clientId = clientId;
	}

	public byte[] getSerialNumber() {
		return device.serialNumber.clone();
	}

	@Override
	public TSEMasterdata getTSEMasterdata() {
		String publicKey = Base64.getEncoder().encodeToString(device.keys.getPublic().getEncoded());
		return new TSEMasterdata(hex(device.serialNumber), publicKey, publicKey);
	}

	public StartTransactionResult startTransactionEnsureTimeSetting(String timePin, String clientId) throws GeneralSecurityException {
		synchronized (device) {
			StartTransactionResult result = new StartTransactionResult();
			result.transactionNumber = ++device.transactionCounter;
			result.serialNumber = device.serialNumber.clone();
			result.logTime = now();
			device.log(clientId, result.transactionNumber, "StartTransaction", "", result.logTime);
			return result;
		}
	}

	public FinishTransactionResult finishSalesReceipt(String timePin, String clientId, long transactionNumber,
			TSETransactionType type, TSESalesPerTaxrate sales, TSEPayments payments) throws GeneralSecurityException {
		if (transactionNumber <= 0 || transactionNumber > device.transactionCounter) {
			throw new IllegalArgumentException("TSE transaction " + transactionNumber + " was not started");
		}
		synchronized (device) {
			FinishTransactionResult result = new FinishTransactionResult();
			result.transactionNumber = transactionNumber;
			result.logTime = now();
			String processData = type.name() + "^" + sales.processData() + "^" + payments.processData();
			result.signatureValue = device.log(clientId, transactionNumber, "FinishTransaction", processData, result.logTime);
			result.signatureCounter = device.signatureCounter;
			return result;
		}
	}

	/** The log entries of the client with transaction numbers from..to, one line each, at most max entries. */
	public byte[] exportData(String clientId, long unused, long from, long to, Long startTime, Long endTime, long max) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		synchronized (device) {
			long count = 0;
			for (String[] entry : device.entries) {
				long number = Long.parseLong(entry[1]);
				if (number >= from && number <= to && (clientId == null || clientId.equals(entry[0])) && count++ < max) {
					out.writeBytes((String.join(";", entry) + "\n").getBytes(StandardCharsets.UTF_8));
				}
			}
		}
		return out.toByteArray();
	}

	@Override
	public String getStatusInformation(String adminPin, String adminPuk, String timePin, String timePuk) {
		synchronized (device) {
			return "serial number: " + hex(device.serialNumber) + "\r\ntransactions: " + device.transactionCounter
					+ "\r\nsignatures: " + device.signatureCounter + "\r\nclient: " + clientId;
		}
	}

	@Override
	public String unblockAdmin(String adminPuk, String adminPin) {
		return adminPuk == null || adminPuk.isEmpty() ? "PUK missing" : "unblocked";
	}

	@Override
	public String unblockTimeAdmin(String timePuk, String timePin) {
		return timePuk == null || timePuk.isEmpty() ? "PUK missing" : "unblocked";
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}

	private static String hex(byte[] bytes) {
		StringBuilder text = new StringBuilder();
		for (byte b : bytes) {
			text.append(String.format("%02x", b));
		}
		return text.toString();
	}

	/** One simulated TSE: its serial number is the SHA-256 of its address, its key pair is made at first use. */
	private static final class Device {
		final byte[] serialNumber;
		final KeyPair keys;
		final List<String[]> entries = new ArrayList<>();
		long transactionCounter;
		long signatureCounter;

		Device(String address) {
			try {
				serialNumber = MessageDigest.getInstance("SHA-256").digest(address.getBytes(StandardCharsets.UTF_8));
				KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
				generator.initialize(new ECGenParameterSpec("secp256r1"));
				keys = generator.generateKeyPair();
			} catch (GeneralSecurityException e) {
				throw new IllegalStateException(e);
			}
		}

		byte[] log(String clientId, long transactionNumber, String operation, String processData, long logTime)
				throws GeneralSecurityException {
			long counter = ++signatureCounter;
			String message = clientId + ";" + transactionNumber + ";" + operation + ";" + processData + ";" + logTime + ";" + counter;
			Signature signer = Signature.getInstance("SHA256withECDSA");
			signer.initSign(keys.getPrivate());
			signer.update(message.getBytes(StandardCharsets.UTF_8));
			byte[] signature = signer.sign();
			entries.add(new String[] { clientId, Long.toString(transactionNumber), operation, processData,
					Long.toString(logTime), Long.toString(counter), Base64.getEncoder().encodeToString(signature) });
			return signature;
		}
	}
}
