// Stand-in for the RKSV client library's signature service (Austrian cash register security regulation). The
// service can't be had here, so each cash register gets a signature device simulated in this process: a register
// must first sign a start receipt, then every receipt is chained to the one before by a SHA-256 hash, adds its
// turnover to the register's counter and is signed with the register's EC key (SHA256withECDSA).
package net.pelnono.pos.rksv.client;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.pelnono.pos.rksv.common.constants.entities.RKSVMachineCodeType;
import net.pelnono.pos.rksv.common.constants.entities.RKSVReceiptType;
import net.pelnono.pos.rksv.common.data.RKSVProcessedData;
import net.pelnono.pos.rksv.common.data.RKSVSalesPerTaxrate;

public final class RKSVClient {
	private static final Map<String, Register> REGISTERS = new HashMap<>();
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneId.systemDefault());

	private RKSVClient() {
	}

	/**
	 * Signs the receipt and answers its machine readable code. A register that has not signed its start
	 * receipt gets no code but the demand for a start receipt.
	 */
	public static RKSVProcessedData processReceipt(RKSVReceiptType type, String registerId, String registerNum,
			String deviceName, RKSVSalesPerTaxrate sales, String receiptNumber, String receiptId, Instant time,
			RKSVMachineCodeType codeType) throws GeneralSecurityException {
		Register register;
		synchronized (REGISTERS) {
			register = REGISTERS.computeIfAbsent(registerId, id -> new Register());
		}
		synchronized (register) {
			if (!register.started && type != RKSVReceiptType.RKSV_StartReceipt) {
				return new RKSVProcessedData(null, RKSVReceiptType.RKSV_StartReceipt, null);
			}
			register.started = true;
			register.turnover += Math.round(sales.getTotal() * 100);
			StringBuilder code = new StringBuilder("_R1-AT1_").append(registerNum).append('_').append(receiptNumber)
					.append('_').append(TIME.format(time));
			for (double sale : sales.getSales()) {
				code.append('_').append(String.format(Locale.ROOT, "%.2f", sale).replace('.', ','));
			}
			code.append('_').append(Base64.getEncoder().encodeToString(Long.toString(register.turnover).getBytes(StandardCharsets.UTF_8)))
					.append('_').append(deviceName)
					.append('_').append(Base64.getEncoder().encodeToString(Arrays.copyOf(register.previousHash, 8)));
			Signature signer = Signature.getInstance("SHA256withECDSA");
			signer.initSign(register.keys.getPrivate());
			signer.update(code.toString().getBytes(StandardCharsets.UTF_8));
			String signed = code.append('_').append(Base64.getEncoder().encodeToString(signer.sign())).toString();
			register.previousHash = MessageDigest.getInstance("SHA-256").digest(signed.getBytes(StandardCharsets.UTF_8));
			return new RKSVProcessedData(codeType == RKSVMachineCodeType.QR ? signed : Base64.getEncoder().encodeToString(signed.getBytes(StandardCharsets.UTF_8)), null, null);
		}
	}

	private static final class Register {
		final KeyPair keys;
		boolean started;
		long turnover;
		byte[] previousHash = new byte[32];

		Register() {
			try {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
				generator.initialize(new ECGenParameterSpec("secp256r1"));
				keys = generator.generateKeyPair();
			} catch (GeneralSecurityException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
