package net.pelnono.app.se.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.bouncycastle.asn1.ASN1Sequence;
import org.h2.tools.RunScript;
import org.h2.tools.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import net.pelnono.app.se.module.TSEKeyAndSignatureManager;
import net.pelnono.app.se.module.bsi.seapi.SEAPI.AuthenticationResult;

/**
 * Starts the service as its command line does, against an H2 server in Oracle mode standing in
 * for the database, and calls it over HTTPS as a cash register would. The tests build on each
 * other in the order of their names.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SecureElementServiceTest {
	private static final String NS = "http://service.se.app.pelnono.net/";
	private static final String ADMIN = "compex";
	private static final byte[] ADMIN_PIN = "<MASTER_PIN>".getBytes(StandardCharsets.US_ASCII);
	private static final String CLIENT = "K1";
	private static final byte[] CLIENT_PIN = "1234".getBytes(StandardCharsets.US_ASCII);

	private static Server database;
	private static TsePort port;
	private static X509Certificate tseCertificate;

	@BeforeClass
	public static void startService() throws Exception {
		String dbPort = Integer.toString(freePort());
		String wsPort = Integer.toString(freePort());
		String baseDir = Files.createTempDirectory(Paths.get("").toAbsolutePath(), "tse-db").toString();
		database = Server.createTcpServer("-tcpPort", dbPort, "-ifNotExists", "-baseDir", baseDir).start();
		RunScript.execute("jdbc:h2:tcp://127.0.0.1:" + dbPort + "/TSE;MODE=Oracle", "tse", "tse",
				"classpath:/tse-schema.sql", StandardCharsets.UTF_8, false);
		// the export folder the service names, relative to the working directory
		new File("C:\\Users\\example\\TSE").mkdirs();

		Thread service = new Thread(() -> SecureElementWSWrapper.main(new String[] { "-wsport", wsPort, "-dbip",
				"127.0.0.1", "-dbport", dbPort, "-dbsid", "TSE", "-dbuser", "tse", "-dbpw", "tse" }));
		service.setDaemon(true);
		service.start();
		// the service is up once its main thread has gone on to check for timeouts
		while (Arrays.stream(service.getStackTrace())
				.noneMatch(e -> e.getClassName().endsWith("TSETimeoutChecker"))) {
			assertTrue("service stopped", service.isAlive());
			Thread.sleep(50);
		}

		// the register trusts the certificate of the TSE
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		new TSEKeyAndSignatureManager().initSSLFactories(
				KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()), trust);
		tseCertificate = ((X509TrustManager) trust.getTrustManagers()[0]).getAcceptedIssuers()[0];
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(null, trust.getTrustManagers(), null);
		HostnameVerifier tseOnly = (host, session) -> {
			try {
				return session.getPeerCertificates()[0].equals(tseCertificate);
			} catch (Exception e) {
				return false;
			}
		};

		// the contract is fetched over HTTPS too
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
		HttpsURLConnection.setDefaultHostnameVerifier(tseOnly);
		port = Service.create(new URL("https://localhost:" + wsPort + "/tse?wsdl"),
				new QName(NS, "SecureElementWSWrapperService")).getPort(TsePort.class);
	}

	@AfterClass
	public static void stopDatabase() {
		database.stop();
	}

	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	@Test
	public void test0UnregisteredUserIsRefused() {
		try {
			port.startTransaction("K9", "K9", new byte[0], "Kassenbeleg-V1", null);
			fail("an unregistered client started a transaction");
		} catch (SOAPFaultException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("K9 has not been registered"));
		}
	}

	@Test
	public void test1AdminAuthenticatesInitializesAndSetsTime() {
		AuthenticateUserOutput login = port.authenticateUser(ADMIN, ADMIN_PIN);
		assertEquals(AuthenticationResult.ok, login.getAuthenticationResult());
		assertEquals(0, login.getReturnCode());

		assertEquals(0, port.initializeWithDescription(ADMIN, "Kasse 1").getReturnCode());
		String utcNow = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyMMddHHmmss")) + "Z";
		assertEquals(0, port.updateTimeToGivenTime(ADMIN, utcNow));
	}

	@Test
	public void test2AdminRegistersClient() {
		assertEquals(0, port.registerNewUser(ADMIN, CLIENT, CLIENT_PIN, "5678".getBytes(), "C"));
		assertEquals(1, port.getCurrentNumberOfClients(ADMIN).getNumberOfClients());
	}

	@Test
	public void test3TransactionIsSignedAndClosed() throws Exception {
		byte[] receipt = "Beleg^10.00_0.00_0.00_0.00_0.00^10.00:Bar".getBytes();
		StartTransactionOutput start = port.startTransaction(CLIENT, CLIENT, new byte[0], "Kassenbeleg-V1", null);
		assertEquals(0, start.getReturnCode());
		UpdateTransactionOutput update = port.updateTransaction(CLIENT, CLIENT, start.getTransactionNumber(), receipt,
				"Kassenbeleg-V1");
		FinishTransactionOutput finish = port.finishTransaction(CLIENT, CLIENT, start.getTransactionNumber(), receipt,
				"Kassenbeleg-V1", null);
		assertEquals(start.getSignatureCounter() + 1, update.getSignatureCounter());
		assertEquals(start.getSignatureCounter() + 2, finish.getSignatureCounter());

		// the signed part of the last log message is everything between its header and its signature
		byte[] log = port.readLogMessage(CLIENT).getLogMessage();
		ASN1Sequence parts = ASN1Sequence.getInstance(log);
		byte[] plainSignature = parts.getObjectAt(parts.size() - 1).toASN1Primitive().getEncoded();
		int header = (log[1] & 0x80) == 0 ? 2 : 2 + (log[1] & 0x7f);
		byte[] signed = Arrays.copyOfRange(log, header, log.length - plainSignature.length);
		assertTrue(verify("SHA384withECDSA", signed, finish.getSignatureValue()));
		assertTrue(verify("SHA384withECDSAinP1363Format", signed,
				Arrays.copyOfRange(plainSignature, 2, plainSignature.length)));

		try {
			port.finishTransaction(CLIENT, CLIENT, start.getTransactionNumber(), receipt, "Kassenbeleg-V1", null);
			fail("a finished transaction was finished again");
		} catch (SOAPFaultException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("ErrorFinishTransactionFailed"));
		}
	}

	private static boolean verify(String algorithm, byte[] data, byte[] signatureValue) throws Exception {
		Signature signature = Signature.getInstance(algorithm);
		signature.initVerify(tseCertificate.getPublicKey());
		signature.update(data);
		return signature.verify(signatureValue);
	}

	@Test
	public void test4LogDataIsExported() throws Exception {
		ExportDataOutput export = port.exportData(ADMIN, 0);
		assertEquals(0, export.getReturnCode());
		List<String> files = new ArrayList<>();
		try (TarArchiveInputStream tar = new TarArchiveInputStream(new ByteArrayInputStream(export.getExportedData()))) {
			for (TarArchiveEntry entry; (entry = tar.getNextTarEntry()) != null;) {
				files.add(entry.getName());
			}
		}
		assertTrue(files.toString(), files.contains("info.csv"));
		assertTrue(files.toString(), files.stream().anyMatch(f -> f.contains("_Log-Tra_No-1_Finish_Client-K1")));
		assertTrue(files.toString(), files.stream().anyMatch(f -> f.endsWith("_X509.cer")));
	}

	@Test
	public void test5WrongPinIsRefusedAndBlocks() {
		AuthenticateUserOutput login = port.authenticateUser(CLIENT, "0000".getBytes());
		assertEquals(-4000, login.getReturnCode());
		assertEquals(AuthenticationResult.failed, login.getAuthenticationResult());
		assertEquals(2, login.getRemainingRetries());

		port.authenticateUser(CLIENT, "0000".getBytes());
		port.authenticateUser(CLIENT, "0000".getBytes());
		login = port.authenticateUser(CLIENT, CLIENT_PIN);
		assertEquals(AuthenticationResult.pinIsBlocked, login.getAuthenticationResult());
		assertEquals(0, login.getRemainingRetries());
	}
}
