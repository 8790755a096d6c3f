/*
 * Holds one EC key pair on curve secp384r1 and a self-signed certificate, stored as three
 * BLOB_VALUE rows of the Secure Element parameter table that are selected by param_name.
 * loadOrCreateKeys fills the three fields once, either from those rows or by generating new ones
 * and writing them back. prepare, importKeysAndVerify or initSSLFactories must run before
 * signData, verifyData, hashPublicKey, exportCertificate or getCertificateExpirationDate, because
 * those read the fields directly. The static helpers convert ECDSA signatures between DER and
 * plain r-then-s form.
 */
package net.pelnono.app.se.module;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.sql.SQLException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HexFormat;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;

/**
 * Keeps the key pair and the certificate of the Secure Element in the parameter table or creates
 * them there, signs and verifies log data with ECDSA over SHA-384 (the algorithm
 * 0.4.0.127.0.7.1.1.4.1.4 named in the log messages) and hands the key to the HTTPS service.
 */
public class TSEKeyAndSignatureManager {
	private static final String KEY_ALGORITHM = "EC";
	private static final String CURVE = "secp384r1";
	private static final String SIGNATURE_ALGORITHM = "SHA384withECDSA";
	// r and s of a signature over a 384 bit curve take 48 bytes each in plain mode
	private static final int SIGNATURE_PART_LENGTH = 48;
	/**
	 * Added as calendar years in UTC to the moment of creation.
	 */
	private static final int CERTIFICATE_VALIDITY_YEARS = 5;
	private static final String KEY_VALUE_COLUMN = "BLOB_VALUE";
	private static final String KEY_ALIAS = "tse";

	/**
	 * Created on first load if nothing was set, so setDatabaseManager must be called before
	 * prepare to take effect.
	 */
	private TSEDatabaseManager databaseManager;
	private PrivateKey privateKey;
	private PublicKey publicKey;
	/**
	 * The three fields are always assigned together. A non-null certificate marks the keys as
	 * loaded.
	 */
	private X509Certificate certificate;

	public void setDatabaseManager(TSEDatabaseManager databaseManager) {
		this.databaseManager = databaseManager;
	}

	/**
	 * Reads the key pair and the certificate from the database, or creates and stores them if
	 * there are none yet.
	 *
	 * @return true if key pair and certificate are ready for use
	 */
	public Boolean prepare() {
		// Only SQL and key store failures turn into false. Runtime exceptions still propagate to
		// the caller.
		try {
			loadOrCreateKeys();
			return true;
		} catch (SQLException | KeyStoreException e) {
			System.err.println("Error: The keys of the Secure Element could not be prepared! " + e);
			return false;
		}
	}

	private void loadOrCreateKeys() throws SQLException, KeyStoreException {
		// Once loaded, the keys are never read again, so later changes to the table are not seen
		// by this instance.
		if (certificate != null) {
			return;
		}
		if (databaseManager == null) {
			databaseManager = new TSEDatabaseManager();
		}
		try {
			byte[] privateKeyBytes = readKeyObject(KeyObject.PrivateKey);
			byte[] publicKeyBytes = readKeyObject(KeyObject.PublicKey);
			byte[] certificateBytes = readKeyObject(KeyObject.Certificate);
			// All three rows must hold values. If even one is missing, for example a key pair
			// stored without its certificate, a new pair and certificate are generated and
			// overwrite all three rows.
			if (privateKeyBytes != null && publicKeyBytes != null && certificateBytes != null) {
				KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
				privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateKeyBytes));
				publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
				certificate = readCertificate(new ByteArrayInputStream(certificateBytes));
			} else {
				KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
				generator.initialize(new ECGenParameterSpec(CURVE));
				KeyPair keyPair = generator.generateKeyPair();
				// storeKeys writes the rows before it sets the fields. If a write fails, the
				// fields stay null and the next call tries again.
				storeKeys(keyPair.getPrivate(), keyPair.getPublic(), createCertificate(keyPair));
			}
		} catch (GeneralSecurityException | OperatorCreationException e) {
			// Crypto failures are wrapped as KeyStoreException, which prepare turns into false.
			throw new KeyStoreException("The keys of the Secure Element could not be read or created!", e);
		}
	}

	private X509Certificate createCertificate(KeyPair keyPair)
			throws OperatorCreationException, CertificateException {
		Instant now = Instant.now();
		// The subject is "CN=TSE " followed by the upper-case hex of the SHA-256 of the public
		// key, which is 64 hex digits.
		X500Name subject = new X500Name("CN=TSE " + bytesToHex(hash(keyPair.getPublic())));
		// The serial number is the creation time in epoch milliseconds. Issuer and subject are the
		// same name, and validity runs from now for five years.
		JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(subject,
				BigInteger.valueOf(now.toEpochMilli()), Date.from(now),
				Date.from(now.atZone(ZoneOffset.UTC).plusYears(CERTIFICATE_VALIDITY_YEARS).toInstant()), subject,
				keyPair.getPublic());
		// The certificate is signed with the pair's own private key using SHA384withECDSA.
		return new JcaX509CertificateConverter()
				.getCertificate(builder.build(new JcaContentSignerBuilder(SIGNATURE_ALGORITHM).build(keyPair.getPrivate())));
	}

	private byte[] readKeyObject(KeyObject keyObject) throws SQLException {
		TableColumnData valueColumn = getKeyValueColumn();
		ArrayList<TableFieldValueAssignment> rows = databaseManager.selectFromDB(SecureElement.TSEParameterTableName,
				new TableColumnData[] { valueColumn }, "param_name = '" + keyObject.getDBParamName() + "'");
		// No row, or a null value, gives null. That null is what makes loadOrCreateKeys generate
		// new keys.
		if (rows.isEmpty() || rows.get(0).get(valueColumn) == null) {
			return null;
		}
		return rows.get(0).get(valueColumn).getRawValue();
	}

	private void storeKeys(PrivateKey newPrivateKey, PublicKey newPublicKey, X509Certificate newCertificate)
			throws SQLException, CertificateException {
		// The three rows are written one after the other. If a later write fails, the earlier rows
		// are already changed while the fields still hold their old values.
		writeKeyObject(KeyObject.PrivateKey, newPrivateKey.getEncoded());
		writeKeyObject(KeyObject.PublicKey, newPublicKey.getEncoded());
		writeKeyObject(KeyObject.Certificate, newCertificate.getEncoded());
		privateKey = newPrivateKey;
		publicKey = newPublicKey;
		certificate = newCertificate;
	}

	private void writeKeyObject(KeyObject keyObject, byte[] value) throws SQLException {
		TableFieldValueAssignment fieldValueMapping = new TableFieldValueAssignment();
		fieldValueMapping.put(getKeyValueColumn(), new TableFieldValue(value));
		// Only an update is issued, so the param_name rows must already exist. If updateDB reports
		// false, an SQLException naming the parameter is thrown.
		if (!databaseManager.updateDB(SecureElement.TSEParameterTableName, fieldValueMapping,
				"param_name = '" + keyObject.getDBParamName() + "'")) {
			throw new SQLException(keyObject.getParamName() + " could not be saved in database!");
		}
	}

	private TableColumnData getKeyValueColumn() throws SQLException {
		return databaseManager.getColumns(SecureElement.TSEParameterTableName).get(KEY_VALUE_COLUMN);
	}

	private static X509Certificate readCertificate(InputStream in) throws CertificateException {
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
	}

	private static byte[] hash(PublicKey key) {
		try {
			// The digest is taken over the key's X.509 encoding and is always 32 bytes.
			return MessageDigest.getInstance("SHA-256").digest(key.getEncoded());
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the SHA-256 hash of the public key, which serves as the serial number of the TSE
	 */
	public byte[] hashPublicKey() {
		return hash(publicKey);
	}

	/**
	 * @return the signature of the data in ASN.1 (DER) form, or null if signing failed
	 */
	public byte[] signData(ByteArrayOutputStream data) {
		try {
			// toByteArray copies the stream's contents, so the stream itself is left unchanged.
			return sign(privateKey, data.toByteArray());
		} catch (GeneralSecurityException e) {
			System.err.println("Error: The data could not be signed! " + e);
			return null;
		}
	}

	private static byte[] sign(PrivateKey key, byte[] data) throws GeneralSecurityException {
		// A new Signature is made for every call, so sign and verify share no state and can be
		// static.
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initSign(key);
		signature.update(data);
		return signature.sign();
	}

	/**
	 * @return true if the signature (ASN.1 form) is a valid signature of the data
	 */
	public Boolean verifyData(ByteArrayOutputStream data, byte[] signatureValue) {
		try {
			// A null signature gives false without trying. A malformed DER value throws inside
			// verify, which the catch below turns into false.
			return signatureValue != null && verify(publicKey, data.toByteArray(), signatureValue);
		} catch (GeneralSecurityException e) {
			return false;
		}
	}

	private static boolean verify(PublicKey key, byte[] data, byte[] signatureValue)
			throws GeneralSecurityException {
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initVerify(key);
		signature.update(data);
		return signature.verify(signatureValue);
	}

	/**
	 * Writes the certificate in DER form to the given file.
	 */
	public Boolean exportCertificate(File file) {
		try {
			// Files.write creates the file, or truncates it if it already exists.
			Files.write(file.toPath(), certificate.getEncoded());
			return true;
		} catch (IOException | CertificateException e) {
			System.err.println("Error: The certificate could not be written to " + file + "! " + e);
			return false;
		}
	}

	public Date getCertificateExpirationDate() {
		return certificate.getNotAfter();
	}

	/**
	 * Imports private key (PKCS#8), public key (X.509) and certificate from the given files, an
	 * empty file name keeping the present one, and stores them once they are verified to belong
	 * together.
	 */
	public void importKeysAndVerify(String privateKeyFilename, String publicKeyFilename, String certificateFilename)
			throws IOException, GeneralSecurityException, SQLException {
		// Loads the current keys first, so an empty file name has something to fall back to.
		loadOrCreateKeys();
		KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
		// An empty name keeps the current object. A null name is not allowed, since isEmpty is
		// called on it.
		PrivateKey newPrivateKey = privateKeyFilename.isEmpty() ? privateKey
				: keyFactory.generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(Paths.get(privateKeyFilename))));
		PublicKey newPublicKey = publicKeyFilename.isEmpty() ? publicKey
				: keyFactory.generatePublic(new X509EncodedKeySpec(Files.readAllBytes(Paths.get(publicKeyFilename))));
		X509Certificate newCertificate = certificate;
		if (!certificateFilename.isEmpty()) {
			try (InputStream in = Files.newInputStream(Paths.get(certificateFilename))) {
				newCertificate = readCertificate(in);
			}
		}
		// Two checks run. The certificate must carry the new public key, and a random probe signed
		// with the new private key must verify with the new public key. Importing only a
		// certificate issued for another key fails the first check, and nothing is stored.
		byte[] probe = UUID.randomUUID().toString().getBytes();
		if (!newCertificate.getPublicKey().equals(newPublicKey)
				|| !verify(newPublicKey, probe, sign(newPrivateKey, probe))) {
			throw new GeneralSecurityException("The imported keys and certificate do not belong together!");
		}
		storeKeys(newPrivateKey, newPublicKey, newCertificate);
	}

	/**
	 * Initializes the factories for the HTTPS service with the key and certificate of the TSE,
	 * which is also the one certificate trusted.
	 */
	public void initSSLFactories(KeyManagerFactory keyFactory, TrustManagerFactory trustFactory)
			throws SQLException, KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException,
			UnrecoverableKeyException {
		loadOrCreateKeys();
		// A random password used only for the in-memory key store, both to set the entry and to
		// unlock it in keyFactory.init.
		char[] password = UUID.randomUUID().toString().toCharArray();
		KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// Loading with nulls creates an empty key store, which must happen before any entry can be
		// set.
		keyStore.load(null, null);
		keyStore.setKeyEntry(KEY_ALIAS, privateKey, password, new Certificate[] { certificate });
		keyFactory.init(keyStore, password);
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);
		// The trust store holds only this certificate, so only peers presenting it are trusted.
		trustStore.setCertificateEntry(KEY_ALIAS, certificate);
		trustFactory.init(trustStore);
	}

	/**
	 * Converts an ASN.1 (DER) ECDSA signature into plain mode, r and s side by side.
	 */
	public static byte[] convertToPlainMode(byte[] signatureASN1) {
		// The DER value is a SEQUENCE of r and s. Each is written as 48 unsigned big-endian bytes,
		// left-padded with zeros and without DER's sign byte, giving 96 bytes. For example, an r
		// of 47 significant bytes gets one zero byte in front.
		ASN1Sequence sequence = ASN1Sequence.getInstance(signatureASN1);
		return Arrays.concatenate(
				BigIntegers.asUnsignedByteArray(SIGNATURE_PART_LENGTH,
						ASN1Integer.getInstance(sequence.getObjectAt(0)).getValue()),
				BigIntegers.asUnsignedByteArray(SIGNATURE_PART_LENGTH,
						ASN1Integer.getInstance(sequence.getObjectAt(1)).getValue()));
	}

	/**
	 * Converts a plain mode ECDSA signature, r and s side by side, into ASN.1 (DER).
	 */
	public static byte[] convertToASN1Mode(byte[] signaturePlain) {
		// The input is split into two halves, so 96 bytes give 48 for r and 48 for s. With an odd
		// length, the extra byte goes to s.
		int half = signaturePlain.length / 2;
		try {
			// Each half is read as a positive number, so leading zero bytes are dropped and DER
			// adds a sign byte where the top bit is set.
			return new DERSequence(new ASN1Integer[] {
					new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(signaturePlain, 0, half))),
					new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(signaturePlain, half, signaturePlain.length))) })
					.getEncoded();
		} catch (IOException e) {
			// getEncoded declares IOException, which is rethrown unchecked.
			throw new UncheckedIOException(e);
		}
	}

	public static String bytesToHex(byte[] bytes) {
		// Two upper-case hex digits per byte with no separators, so the bytes 0x0a, 0xff give
		// "0AFF".
		return HexFormat.of().withUpperCase().formatHex(bytes);
	}
}
