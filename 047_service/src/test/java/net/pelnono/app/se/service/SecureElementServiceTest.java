/*
 * Runs the secure element web service in the same JVM and talks to it through the TsePort proxy,
 * trusting only the certificate that the TSE's own key manager provides. startService must run
 * first: it fetches the contract over HTTPS, logs the admin in, initializes the TSE and sets its
 * clock, and all tests share the static port and certificate it leaves behind. Each test registers
 * its own client id through register, then drives transactions, log reads, exports, backups or PIN
 * checks. The assertions check return codes, SOAP faults and the DER bytes of log messages, and
 * verify checks signatures with the certificate's public key.
 */
package net.pelnono.app.se.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.junit.BeforeClass;
import org.junit.Test;

import net.pelnono.app.se.module.SecureElement;
import net.pelnono.app.se.module.TSEKeyAndSignatureManager;
import net.pelnono.app.se.module.bsi.seapi.SEAPI.AuthenticationResult;

/**
 * Calls the service, started as its command line does, over HTTPS as a cash register would. The TSE is
 * initialized and its time set once; each test registers the clients it needs.
 */
public class SecureElementServiceTest {
	/**
	 * Must match the targetNamespace on TsePort; it qualifies the service name used below to look
	 * up the port.
	 */
	private static final String NS = "http://service.se.app.pelnono.net/";
	private static final String ADMIN = "compex";
	/**
	 * The admin's PIN as US-ASCII bytes, used only for the admin login in startService.
	 */
	private static final byte[] ADMIN_PIN = "<MASTER_PIN>".getBytes(StandardCharsets.US_ASCII);
	/**
	 * The PIN that register gives to every test client; the blocking test later sends it again
	 * after the block.
	 */
	private static final byte[] CLIENT_PIN = "1234".getBytes(StandardCharsets.US_ASCII);

	/**
	 * Set once in startService and shared by all tests.
	 */
	private static TsePort port;
	private static X509Certificate tseCertificate;

	@BeforeClass
	public static void startService() throws Exception {
		// TseService.start returns the port number the service listens on, which goes into the
		// WSDL URL below.
		String wsPort = Integer.toString(TseService.start());

		// the register trusts the certificate of the TSE
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		new TSEKeyAndSignatureManager().initSSLFactories(
				KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()), trust);
		// Once initSSLFactories has filled the trust factory, the first accepted issuer of its
		// first trust manager is taken as the TSE certificate; both the host check and verify
		// compare against it.
		tseCertificate = ((X509TrustManager) trust.getTrustManagers()[0]).getAcceptedIssuers()[0];
		SSLContext ssl = SSLContext.getInstance("TLS");
		// No key managers are given, so the register presents no certificate of its own and only
		// trusts the TSE's.
		ssl.init(null, trust.getTrustManagers(), null);
		// Accepts a connection only when the server's leaf certificate equals the TSE certificate,
		// whatever the host name is; any failure to read the peer certificates refuses the
		// connection.
		HostnameVerifier tseOnly = (host, session) -> {
			try {
				return session.getPeerCertificates()[0].equals(tseCertificate);
			} catch (Exception e) {
				return false;
			}
		};

		// the contract is fetched over HTTPS too
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
		// Both defaults apply to every later HttpsURLConnection in this JVM, not only to the WSDL
		// fetch.
		HttpsURLConnection.setDefaultHostnameVerifier(tseOnly);
		port = Service.create(new URL("https://localhost:" + wsPort + "/tse?wsdl"),
				new QName(NS, "SecureElementWSWrapperService")).getPort(TsePort.class);

		// the admin authenticates, initializes the TSE and sets its time
		AuthenticateUserOutput login = port.authenticateUser(ADMIN, ADMIN_PIN);
		assertEquals(AuthenticationResult.ok, login.getAuthenticationResult());
		assertEquals(0, login.getReturnCode());
		assertEquals(0, port.initializeWithDescription(ADMIN, "Kasse 1").getReturnCode());
		// Twelve digits of UTC time, two-digit year first, followed by Z, which is the form
		// updateTimeToGivenTime takes.
		String utcNow = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyMMddHHmmss")) + "Z";
		assertEquals(0, port.updateTimeToGivenTime(ADMIN, utcNow));
	}

	/** The admin registers a new client with the PIN; the TSE counts it. */
	private static void register(String client) {
		// Counting before and after the call checks that exactly one client was added by this
		// registration.
		long clients = port.getCurrentNumberOfClients(ADMIN).getNumberOfClients();
		// A return of 0 means the registration succeeded; the PUK and the role "C" are the same
		// for all test clients.
		assertEquals(0, port.registerNewUser(ADMIN, client, CLIENT_PIN, "5678".getBytes(), "C"));
		assertEquals(clients + 1, port.getCurrentNumberOfClients(ADMIN).getNumberOfClients());
	}

	@Test
	public void anUnregisteredUserIsRefused() {
		try {
			// K9 is never registered by any test, so the service answers with a SOAP fault instead
			// of a return code.
			port.startTransaction("K9", "K9", new byte[0], "Kassenbeleg-V1", null);
			fail("an unregistered client started a transaction");
		} catch (SOAPFaultException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("K9 has not been registered"));
		}
	}

	@Test
	public void aTransactionIsSignedClosedAndExported() throws Exception {
		String client = "K1";
		register(client);
		byte[] receipt = "Beleg^10.00_0.00_0.00_0.00_0.00^10.00:Bar".getBytes();
		StartTransactionOutput start = port.startTransaction(client, client, new byte[0], "Kassenbeleg-V1", null);
		assertEquals(0, start.getReturnCode());
		UpdateTransactionOutput update = port.updateTransaction(client, client, start.getTransactionNumber(), receipt,
				"Kassenbeleg-V1");
		FinishTransactionOutput finish = port.finishTransaction(client, client, start.getTransactionNumber(), receipt,
				"Kassenbeleg-V1", null);
		// Start, update and finish each take one signature, so the counter rises by one at each
		// step.
		assertEquals(start.getSignatureCounter() + 1, update.getSignatureCounter());
		assertEquals(start.getSignatureCounter() + 2, finish.getSignatureCounter());

		// the signed part of the last log message is everything between its header and its signature
		byte[] log = port.readLogMessage(client).getLogMessage();
		// The log is one DER sequence, and its last element holds the signature.
		ASN1Sequence parts = ASN1Sequence.getInstance(log);
		byte[] plainSignature = parts.getObjectAt(parts.size() - 1).toASN1Primitive().getEncoded();
		// Skips the outer tag and length bytes: a length byte below 0x80 is itself the length,
		// giving 2 header bytes; otherwise its low seven bits count the length bytes that follow,
		// so 0x82 gives 2 + 2 = 4.
		int header = (log[1] & 0x80) == 0 ? 2 : 2 + (log[1] & 0x7f);
		// The signed bytes are the sequence content without its final signature element.
		byte[] signed = Arrays.copyOfRange(log, header, log.length - plainSignature.length);
		// The signature returned by finishTransaction is checked in the DER form that
		// SHA384withECDSA reads.
		assertTrue(verify("SHA384withECDSA", signed, finish.getSignatureValue()));
		// The log's own signature element, with its tag byte and one-byte length removed, is the
		// raw r||s form that the P1363 variant expects.
		assertTrue(verify("SHA384withECDSAinP1363Format", signed,
				Arrays.copyOfRange(plainSignature, 2, plainSignature.length)));

		try {
			// Finishing the same transaction number a second time must end in a fault.
			port.finishTransaction(client, client, start.getTransactionNumber(), receipt, "Kassenbeleg-V1", null);
			fail("a finished transaction was finished again");
		} catch (SOAPFaultException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("ErrorFinishTransactionFailed"));
		}

		// The export is a tar archive, and only the names of its entries are read.
		ExportDataOutput export = port.exportData(ADMIN, 0);
		assertEquals(0, export.getReturnCode());
		List<String> files = new ArrayList<>();
		try (TarArchiveInputStream tar = new TarArchiveInputStream(new ByteArrayInputStream(export.getExportedData()))) {
			for (TarArchiveEntry entry; (entry = tar.getNextTarEntry()) != null;) {
				files.add(entry.getName());
			}
		}
		assertTrue(files.toString(), files.contains("info.csv"));
		// The finished transaction's log file is found by a name that carries the transaction
		// number and the client.
		assertTrue(files.toString(), files.stream().anyMatch(
				f -> f.contains("_Log-Tra_No-" + start.getTransactionNumber() + "_Finish_Client-" + client)));
		assertTrue(files.toString(), files.stream().anyMatch(f -> f.endsWith("_X509.cer")));
	}

	/** A backup log of a finish with additional data and without a process type is restored. */
	@Test
	public void aLogWithAdditionalDataAndNoProcessTypeIsRestored() throws Exception {
		String client = "K7";
		register(client);
		// The process type is passed as null on both start and finish, and additional data is
		// passed only on finish.
		long transaction = port.startTransaction(client, client, new byte[0], null, null).getTransactionNumber();
		port.finishTransaction(client, client, transaction, "Beleg".getBytes(), null, "Zusatz".getBytes());
		byte[] log = port.readLogMessage(client).getLogMessage();

		// the log as the TSE signed it: the additional data [4] is there, the process type [3] is not
		ASN1EncodableVector signed = new ASN1EncodableVector();
		for (ASN1Encodable part : ASN1Sequence.getInstance(log)) {
			// Untagged elements get -1, which matches neither 3 nor 5, so they are always kept.
			int tag = part instanceof ASN1TaggedObject ? ((ASN1TaggedObject) part).getTagNo() : -1;
			// The implicit [4] octet string with the additional data is inserted just before the
			// element tagged [5].
			if (tag == 5) {
				signed.add(new DERTaggedObject(false, 4, new DEROctetString("Zusatz".getBytes())));
			}
			// Any element tagged [3] is dropped; all other elements are copied in their original
			// order.
			if (tag != 3) {
				signed.add(part);
			}
		}
		ByteArrayOutputStream backup = new ByteArrayOutputStream();
		try (TarArchiveOutputStream tar = new TarArchiveOutputStream(backup)) {
			// The backup file holds the Base64 text of the DER encoding of the rebuilt sequence.
			byte[] file = Base64.getEncoder().encode(new DERSequence(signed).getEncoded());
			TarArchiveEntry entry = new TarArchiveEntry("Finish.log");
			// The tar header needs the size before the entry is opened, and that size is the
			// length of the Base64 bytes.
			entry.setSize(file.length);
			tar.putArchiveEntry(entry);
			tar.write(file);
			tar.closeArchiveEntry();
		}

		// A return of 0 means the restore succeeded.
		assertEquals(0, port.restoreFromBackup(ADMIN, backup.toByteArray()));
		// the restored copy, now the last log, has no process type and does not take the additional data for one
		assertArrayEquals(log, port.readLogMessage(client).getLogMessage());
	}

	/**
	 * Verifies against the public key of the TSE certificate; the algorithm name selects whether
	 * the signature is in DER or P1363 form.
	 */
	private static boolean verify(String algorithm, byte[] data, byte[] signatureValue) throws Exception {
		Signature signature = Signature.getInstance(algorithm);
		signature.initVerify(tseCertificate.getPublicKey());
		signature.update(data);
		return signature.verify(signatureValue);
	}

	/** After a restart, which marks the time as not set, the admin sets the time with updateTime. */
	@Test
	public void updateTimeSetsTheTimeAfterARestart() {
		String client = "K3";
		register(client);
		new SecureElement(); // a TSE that starts marks its time as not set
		// updateTime takes no time argument; the startTransaction that follows succeeding shows
		// the time counts as set again.
		assertEquals(0, port.updateTime(ADMIN));
		assertEquals(0, port.startTransaction(client, client, new byte[0], "Kassenbeleg-V1", null).getReturnCode());
	}

	@Test
	public void aWrongPinIsRefusedAndBlocks() {
		String client = "K5";
		register(client);
		// A wrong PIN returns -4000 and leaves two retries, so the third wrong attempt uses up the
		// last one.
		AuthenticateUserOutput login = port.authenticateUser(client, "0000".getBytes());
		assertEquals(-4000, login.getReturnCode());
		assertEquals(AuthenticationResult.failed, login.getAuthenticationResult());
		assertEquals(2, login.getRemainingRetries());

		port.authenticateUser(client, "0000".getBytes());
		port.authenticateUser(client, "0000".getBytes());
		// Once the retries reach 0, even the right PIN is refused as blocked; no other test uses
		// K5.
		login = port.authenticateUser(client, CLIENT_PIN);
		assertEquals(AuthenticationResult.pinIsBlocked, login.getAuthenticationResult());
		assertEquals(0, login.getRemainingRetries());
	}
}
