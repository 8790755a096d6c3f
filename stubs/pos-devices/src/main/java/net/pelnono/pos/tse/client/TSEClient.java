// Stand-in for the TSE client library's client of a TSE (technical security device) web service. It hands each
// call on to the project's own TSE service (047_service) at https://host:port/tse over SOAP; what it returns
// comes from the service's answers. The service's contract is called by JAX-WS dynamic dispatch, so the POS
// needs none of the service's classes. The TSE's administrator is the service's master admin; the time admin
// and the client are registered by it when the POS prepares for logging.
package net.pelnono.pos.tse.client;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HexFormat;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;
import javax.xml.ws.soap.SOAPBinding;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import net.pelnono.pos.tse.common.dtos.TSETransactionType;
import net.pelnono.pos.tse.common.resultclasses.FinishTransactionResult;
import net.pelnono.pos.tse.common.resultclasses.StartTransactionResult;

public class TSEClient implements ITSEClient {
	private static final String NS = "http://service.se.app.pelnono.net/";
	private static final String ADMIN = "compex";
	private static final String TIME_ADMIN = "TimeAdmin";
	private static final String PROCESS_TYPE = "Kassenbeleg-V1";
	/** The service gives its log times as German time. */
	private static final DateTimeFormatter LOG_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
			.withZone(ZoneId.of("Europe/Berlin"));

	private final Dispatch<Source> service;

	public TSEClient(String host, int port) {
		Service client = Service.create(new QName(NS, "SecureElementWSWrapperService"));
		QName portName = new QName(NS, "SecureElementWSWrapperPort");
		client.addPort(portName, SOAPBinding.SOAP11HTTP_BINDING, "https://" + host + ":" + port + "/tse");
		service = client.createDispatch(portName, Source.class, Service.Mode.PAYLOAD);
		// The service's HTTPS certificate is made at its start from the TSE's own key: a POS has no authority that
		// vouches for it, so this connection accepts a certificate that its own key has signed.
		try {
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(null, new TrustManager[] { new X509TrustManager() {
				@Override
				public void checkServerTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
					try {
						chain[0].verify(chain[0].getPublicKey());
					} catch (GeneralSecurityException e) {
						throw new java.security.cert.CertificateException("not the TSE's own certificate", e);
					}
				}

				@Override
				public void checkClientTrusted(X509Certificate[] chain, String authType) {
				}

				@Override
				public X509Certificate[] getAcceptedIssuers() {
					return new X509Certificate[0];
				}
			} }, null);
			service.getRequestContext().put("com.sun.xml.ws.transport.https.client.SSLSocketFactory", ssl.getSocketFactory());
			service.getRequestContext().put("com.sun.xml.ws.transport.https.client.hostname.verifier",
					(javax.net.ssl.HostnameVerifier) (name, session) -> true);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Logs the admin in, initializes a new TSE, registers the time admin and the client if the TSE doesn't know
	 * them yet, and logs the time admin in.
	 */
	public void prepareForLogging(String adminPin, String adminPuk, String timePin, String timePuk, String clientId) {
		logIn(ADMIN, adminPin);
		try {
			call("exportSerialNumbers", ADMIN);
		} catch (SOAPFaultException e) {
			if (!e.getMessage().contains("ErrorSeApiNotInitialized")) {
				throw e;
			}
			call("initializeWithDescription", ADMIN, "POS " + clientId);
		}
		// an id that the TSE knows already is left as it is
		call("registerNewUser", ADMIN, TIME_ADMIN, bytes(timePin), bytes(timePuk), "T");
		call("registerNewUser", ADMIN, clientId, bytes(timePin), bytes(timePuk), "C");
		logIn(TIME_ADMIN, timePin);
	}

	public byte[] getSerialNumber() {
		byte[] serialNumbers = base64(call("exportSerialNumbers", ADMIN), "serialNumbers");
		// the set of serial number records; the first record starts with the serial number
		ASN1Sequence record = ASN1Sequence.getInstance(ASN1Sequence.getInstance(serialNumbers).getObjectAt(0));
		return ASN1OctetString.getInstance(record.getObjectAt(0)).getOctets();
	}

	@Override
	public TSEMasterdata getTSEMasterdata() {
		X509Certificate certificate = certificate();
		try {
			return new TSEMasterdata(HexFormat.of().formatHex(getSerialNumber()), certificate.getSigAlgName(),
					Base64.getEncoder().encodeToString(certificate.getPublicKey().getEncoded()),
					Base64.getEncoder().encodeToString(certificate.getEncoded()));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The certificate in the TSE's export of its certificates. */
	private X509Certificate certificate() {
		byte[] export = base64(call("exportCertificates", ADMIN), "certificates");
		try (TarArchiveInputStream tar = new TarArchiveInputStream(new ByteArrayInputStream(export))) {
			for (TarArchiveEntry entry; (entry = tar.getNextTarEntry()) != null;) {
				if (entry.getName().endsWith(".cer")) {
					return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(tar);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("the TSE's certificate can't be read", e);
		}
		throw new IllegalStateException("the TSE exported no certificate");
	}

	/** Logs the time admin in, sets the TSE's time to now and starts a transaction of the client. */
	public StartTransactionResult startTransactionEnsureTimeSetting(String timePin, String clientId) {
		logIn(TIME_ADMIN, timePin);
		call("updateTimeToGivenTime", TIME_ADMIN,
				ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyMMddHHmmss")) + "Z");
		Element answer = call("startTransaction", clientId, clientId, new byte[0], PROCESS_TYPE, null);
		StartTransactionResult result = new StartTransactionResult();
		result.transactionNumber = Long.parseLong(text(answer, "transactionNumber"));
		result.serialNumber = base64(answer, "serialNumber");
		result.logTime = logTime(answer);
		return result;
	}

	/** Finishes the transaction with the receipt's process data "type^sales^payments" and gives its signature. */
	public FinishTransactionResult finishSalesReceipt(String timePin, String clientId, long transactionNumber,
			TSETransactionType type, TSESalesPerTaxrate sales, TSEPayments payments) {
		String processData = type.getProcessName() + "^" + sales.processData() + "^" + payments.processData();
		Element answer = call("finishTransaction", clientId, clientId, transactionNumber, bytes(processData), PROCESS_TYPE, null);
		FinishTransactionResult result = new FinishTransactionResult();
		result.transactionNumber = transactionNumber;
		result.signatureCounter = Long.parseLong(text(answer, "signatureCounter"));
		result.signatureValue = base64(answer, "signatureValue");
		result.logTime = logTime(answer);
		return result;
	}

	/** The TSE's TAR export of the client's log messages with transaction numbers from..to, at most max. */
	public byte[] exportData(String clientId, long unused, long from, long to, Long startTime, Long endTime, long max) {
		return base64(call("exportDataForClientInTransactionRange", clientId, from, to, clientId,
				(int) Math.min(max, Integer.MAX_VALUE)), "exportedData");
	}

	/** Logs the admin in and tells the TSE's serial number, its clients and its open transactions. */
	@Override
	public String getStatusInformation(String adminPin, String adminPuk, String timePin, String timePuk) {
		logIn(ADMIN, adminPin);
		return "serial number: " + HexFormat.of().formatHex(getSerialNumber())
				+ "\r\nclients: " + text(call("getCurrentNumberOfClients", ADMIN), "numberOfClients")
				+ " of " + text(call("getMaxNumberOfClients", ADMIN), "numberOfClients")
				+ "\r\nopen transactions: " + text(call("getCurrentNumberOfTransactions", ADMIN), "numberOfTransactions")
				+ " of " + text(call("getMaxNumberOfTransactions", ADMIN), "numberOfTransactions");
	}

	@Override
	public String unblockAdmin(String adminPuk, String adminPin) {
		return text(call("unblockUser", ADMIN, bytes(adminPuk), bytes(adminPin)), "unblockResult");
	}

	@Override
	public String unblockTimeAdmin(String timePuk, String timePin) {
		return text(call("unblockUser", TIME_ADMIN, bytes(timePuk), bytes(timePin)), "unblockResult");
	}

	/** Authenticates the user with the PIN; a refusal is thrown with the service's answer. */
	private void logIn(String user, String pin) {
		Element answer = call("authenticateUser", user, bytes(pin));
		if (!"ok".equals(text(answer, "authenticationResult"))) {
			throw new IllegalStateException("the TSE refused the PIN of " + user + ": "
					+ text(answer, "authenticationResult") + ", " + text(answer, "remainingRetries") + " retries left");
		}
	}

	/**
	 * Calls the operation with the arguments in order (texts and numbers as text, bytes in Base64, null left out)
	 * and gives the element "return" of its answer; a fault of the service is thrown as SOAPFaultException.
	 */
	private Element call(String operation, Object... arguments) {
		try {
			Document request = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element body = request.createElementNS(NS, "tse:" + operation);
			request.appendChild(body);
			for (int i = 0; i < arguments.length; i++) {
				if (arguments[i] != null) {
					Element argument = request.createElement("arg" + i);
					argument.setTextContent(arguments[i] instanceof byte[]
							? Base64.getEncoder().encodeToString((byte[]) arguments[i]) : arguments[i].toString());
					body.appendChild(argument);
				}
			}
			DOMResult answer = new DOMResult();
			TransformerFactory.newInstance().newTransformer().transform(service.invoke(new DOMSource(request)), answer);
			return (Element) ((Document) answer.getNode()).getElementsByTagName("return").item(0);
		} catch (javax.xml.parsers.ParserConfigurationException | javax.xml.transform.TransformerException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String text(Element result, String name) {
		return result.getElementsByTagName(name).item(0).getTextContent();
	}

	private static byte[] base64(Element result, String name) {
		return Base64.getDecoder().decode(text(result, name));
	}

	private static long logTime(Element result) {
		return LocalDateTime.parse(text(result, "logTime"), LOG_TIME).atZone(LOG_TIME.getZone()).toEpochSecond();
	}

	private static byte[] bytes(String text) {
		return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
	}
}
