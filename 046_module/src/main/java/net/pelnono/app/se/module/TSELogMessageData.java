package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Function;

/**
 * Holds one TSE log message and converts it to and from ASN.1. The element order written by
 * convertToASN1Encodable, the order signed by convertToBytesForSigning and the order checked by
 * getExpectedClasses must stay the same.
 */
class TSELogMessageData {
	/*
	 * Specifies the format of the data sent to the TSE, the log message data.
	 */

	final static String OBJECT_IDENTIFIER_ID_ECDSA_SHA384_ALGORITHM = "0.4.0.127.0.7.1.1.4.1.4";
	final static int LOGGING_FORMAT_VERSION = 2;

	private LogType logType;
	private long loggingFormatVersion;
	private TSELogMessageDataBody certifiedDataWithType; // The kind type as well as data here is the corresponding
															// certified Data
	private byte[] TSESerialNumber; // The serial number is variable in length, but always an octet string
	private String algorithmObjectIdentifier;
	private byte[] auditData;
	private long signatureCounter;
	/**
	 * runningNumber is never encoded, so a message parsed from an encoding always carries 0 here.
	 */
	private long runningNumber;
	private Instant logTime;
	private byte[] signatureValuePlain; // The signature value is variable in length, but always an octet string
	private byte[] signatureValueASN1; // The signature value is variable in length, but always an octet string

	public TSELogMessageData(LogType logType, String clientID, long loggingFormatVersion, String algorithmIdentifier,
			byte[] TSESerialNumber, OperationType operationType, String processType, byte[] processData, byte[] auditData,
			byte[] additionalExternalData, byte[] additionalInternalData, long transactionNumber, long signatureCounter,
			Instant logTime, long runningNumber) {
		this.logType = logType;
		// Only the body for logType is built, and the arguments that body does not take are
		// dropped. A system log, for example, ignores clientID, processType,
		// additionalExternalData and transactionNumber.
		if (logType.equals(LogType.TRANSACTION_LOG)) {
			certifiedDataWithType = new TSELogMessageDataBodyTransaction(operationType, clientID, processData,
					processType, additionalExternalData, transactionNumber, additionalInternalData);
		} else if (logType.equals(LogType.SYSTEM_LOG)) {
			certifiedDataWithType = new TSELogMessageDataBodySystem(operationType, processData, additionalInternalData);
		} else if (logType.equals(LogType.AUDIT_LOG)) {
			// The AUDIT message type has an empty certified data body.
			certifiedDataWithType = new TSELogMessageDataBodyAudit();
		}
		this.TSESerialNumber = TSESerialNumber;
		this.auditData = auditData;
		this.signatureCounter = signatureCounter;
		this.runningNumber = runningNumber;
		this.logTime = logTime;
		this.loggingFormatVersion = loggingFormatVersion;
		this.algorithmObjectIdentifier = algorithmIdentifier;
	}

	/**
	 * One sequence holding, in order: version, log type identifier, the body elements, serial
	 * number, algorithm sequence, audit data, signature counter, log time and the plain signature
	 * value.
	 */
	ByteArrayOutputStream convertToASN1Encodable() {
		ArrayList<ASN1Encodable> algorithmEncoding = new ArrayList<>();
		algorithmEncoding.add(new ASN1EncodableObjectIdentifier(this.algorithmObjectIdentifier));

		ArrayList<ASN1Encodable> encodedASN1LogMessageParts = new ArrayList<>();
		encodedASN1LogMessageParts.add(new ASN1EncodableInteger(this.loggingFormatVersion));
		encodedASN1LogMessageParts.add(certifiedDataWithType.getASN1ObjectIdentifier());
		for (ASN1Encodable certifiedDataElement : this.certifiedDataWithType.convertToASN1Encodable()) {
			encodedASN1LogMessageParts.add(certifiedDataElement);
		}
		encodedASN1LogMessageParts.add(new ASN1EncodableOctetString(this.TSESerialNumber));
		encodedASN1LogMessageParts.add(new ASN1EncodableSequence(algorithmEncoding));
		encodedASN1LogMessageParts.add(new ASN1EncodableOctetString(this.auditData));
		encodedASN1LogMessageParts.add(new ASN1EncodableInteger(this.signatureCounter));
		encodedASN1LogMessageParts.add(new ASN1EncodableTimestamp(this.logTime));
		// getSignatureValuePlain derives the plain value from the ASN.1 form when only that is
		// set, so such a message still encodes.
		encodedASN1LogMessageParts.add(new ASN1EncodableOctetString(this.getSignatureValuePlain()));

		ByteArrayOutputStream encoding = new ASN1EncodableSequence(encodedASN1LogMessageParts).encode();

		return encoding;
	}

	public static TSELogMessageData getMessageDataFromEncoding(byte[] encodedData) throws ASN1ParsingException {
		// Parses the ASN1 data and creates a TSELogMessageData object with the same
		// data.

		ASN1Encodable decodedData = ASN1Parser.decodeASN1(encodedData);

		if (!(decodedData instanceof ASN1EncodableSequence)) {
			throw new ASN1ParsingException("Error in parsing ASN1 data: The data must describe a sequence!");
		}

		ArrayList<ASN1Encodable> decodedSequence = ((ASN1EncodableSequence) decodedData).getSequenceParts();
		// The log type is known only from position 1, so that element is checked before the
		// expected layout can be chosen.
		if (decodedSequence.size() < 2 || !(decodedSequence.get(1) instanceof ASN1EncodableObjectIdentifier)) {
			throw new ASN1ParsingException(
					"Error in parsing ASN1 data: The data must describe a sequence with an object identifier at position 1!");
		}

		// Get the log Type (audit, system or transaction) from the object identifier in
		// position 1
		String objectID = ((ASN1EncodableObjectIdentifier) decodedSequence.get(1)).getObjectID();
		LogType logType = LogType.fromObjectIdentifier(objectID);

		// The body is what the 2 leading and 6 trailing elements leave. A transaction body leaves out
		// its absent optional elements, so only its own parser checks its length.
		ArrayList<Class> certifiedDataClasses = getCertifiedDataClasses(logType, Math.max(decodedSequence.size() - 8, 0));
		// The expected list is 2 fixed types, then the body types, then 6 fixed types. A system
		// log therefore needs 2 + 3 + 6 = 11 elements.
		ArrayList<Class> classes = getExpectedClasses(certifiedDataClasses);

		//Make sure that the sequence has the same number of elements as the classes ArrayList
		if (decodedSequence.size() != classes.size()) {
			throw new ASN1ParsingException(
					"Error in parsing ASN1 data: The data must describe a sequence of length " + classes.size() + "!");
		}

		// Elements the parser could not type are rebuilt from their raw bytes as the type expected
		// at that position. Only integer, octet string and printable string can be rebuilt; any
		// other expected type leaves the element untyped, which fails the check below unless an
		// untyped element is expected, as in a transaction body that is typed by its tags later.
		for (int i = 0; i < classes.size(); i++) {
			if (ASN1EncodableUnknownType.class.isInstance(decodedSequence.get(i))) {
				byte[] encodedBytes = ((ASN1EncodableUnknownType) decodedSequence.get(i)).getBytes();
				ASN1Encodable interpretedASN1 = decodedSequence.get(i);
				if(classes.get(i) == ASN1EncodableInteger.class) {
					interpretedASN1 = new ASN1EncodableInteger(encodedBytes);
				} else if (classes.get(i) == ASN1EncodableOctetString.class) {
					interpretedASN1 = new ASN1EncodableOctetString(encodedBytes);
				} else if (classes.get(i) == ASN1EncodablePrintableString.class) {
					interpretedASN1 = new ASN1EncodablePrintableString(encodedBytes);
				}
				decodedSequence.set(i, interpretedASN1);
			}
			// Once this loop passes, length and types are checked, so every cast below succeeds.
			if (decodedSequence.get(i) == null || !classes.get(i).isInstance(decodedSequence.get(i))) {
				throw new ASN1ParsingException(
						"Error in parsing ASN1 data: The data must describe a sequence with an encoded element of the correct type at position "
								+ i + "!");
			}
		}
		
		//We calculate a mapping from the simplified data based on no log type to the log type in the ASN1 data. This is an affine linear mapping.
		//Here we have to take into account, that the position 2 for the "certifiedData" type may contain more elements
		int certifiedDataIndex = 2;
		// The indices below count the body as one element: 0 version, 1 identifier, 2 body, 3
		// serial number, up to 8 signature. From index 2 on they shift by body size minus one. A
		// system body of 3 maps 3 to 5; the empty audit body maps 3 to 2.
		Function<Integer, Integer> getOffset = (index) -> (index < certifiedDataIndex) ? index : index+certifiedDataClasses.size() - 1;
		
		//Here we just get the elements from the ASN1 data
		long loggingFormatVersion = ((ASN1EncodableInteger) decodedSequence.get(getOffset.apply(0))).getIntValue();
		byte[] TSESerialNumber = ((ASN1EncodableOctetString) decodedSequence.get(getOffset.apply(3))).getBytesValue();
		ArrayList<ASN1Encodable> signatureAlgorithm = ((ASN1EncodableSequence) decodedSequence.get(getOffset.apply(4))).getSequenceParts();
		// The encoder writes only the identifier into this sequence, so an extra parameter element
		// is rejected.
		if (signatureAlgorithm.size() != 1) {
			throw new ASN1ParsingException(
					"Error in parsing ASN1 data: The algorithm data must be a sequence of length 1 for EC algorithms!");
		}
		if (!(signatureAlgorithm.get(0) instanceof ASN1EncodableObjectIdentifier)) {
			throw new ASN1ParsingException(
					"Error in parsing ASN1 data: The algorithm data must have an object identifier as first element!");
		}
		String algorithmIdentifier = ((ASN1EncodableObjectIdentifier) signatureAlgorithm.get(0)).getObjectID();
		byte[] auditData = ((ASN1EncodableOctetString) decodedSequence.get(getOffset.apply(5))).getBytesValue();
		long signatureCounter = ((ASN1EncodableInteger) decodedSequence.get(getOffset.apply(6))).getIntValue();
		Instant logTime = ((ASN1EncodableTimestamp) decodedSequence.get(getOffset.apply(7))).getTimestamp();
		byte[] signatureValue = ((ASN1EncodableOctetString) decodedSequence.get(getOffset.apply(8))).getBytesValue();
		
		//For the transaction and system log types, we add additional arguments
		String clientID = null;
		OperationType operationType = null;
		String processType = null;
		byte[] processData = null;
		byte[] additionalExternalData = null;
		byte[] additionalInternalData = null;
		long transactionNumber = 0;

		// For an audit log none of these are filled, so they stay null or 0.
		if (logType == LogType.TRANSACTION_LOG) {
			// subList(2, getOffset(3)) covers exactly the body, for example 2 to 5 for a system
			// log. It is a view, so replacements made by the system body parser land in
			// decodedSequence.
			TSELogMessageDataBodyTransaction messageBody = TSELogMessageDataBodyTransaction.getMessageDataFromEncoding(decodedSequence.subList(certifiedDataIndex, getOffset.apply(certifiedDataIndex + 1)));
			clientID = messageBody.getClientID();
			operationType = messageBody.getOperationType();
			processType = messageBody.getProcessType();
			processData = messageBody.getProcessData();
			additionalExternalData = messageBody.getAdditionalExternalData();
			additionalInternalData = messageBody.getAdditionalInternalData(); 
			transactionNumber = messageBody.getTransactionNumber();
		} else if (logType == LogType.SYSTEM_LOG)  {
			TSELogMessageDataBodySystem messageBody = TSELogMessageDataBodySystem.getMessageDataFromEncoding(decodedSequence.subList(certifiedDataIndex, getOffset.apply(certifiedDataIndex + 1)));
			operationType = messageBody.getOperationType();
			additionalInternalData = messageBody.getAdditionalInternalData();
			processData = messageBody.getSystemOperationData();
		}
		
		TSELogMessageData result = new TSELogMessageData(logType, clientID, loggingFormatVersion, algorithmIdentifier,
				TSESerialNumber, operationType, processType, processData, auditData, additionalExternalData,
				additionalInternalData, transactionNumber, signatureCounter, logTime, 0); 
		//Note that in this constructor the only data that is missing is the runningNumber data, 
		//since we do not receive this value from the exported log message data and therefore set it to 0.
		result.setSignatureValuePlain(signatureValue);
		return result;
	}

	private static ArrayList<Class> getCertifiedDataClasses(LogType logType, int bodySize) {
		ArrayList<Class> certifiedDataClasses = null;
		
		if (logType == LogType.TRANSACTION_LOG) {
			certifiedDataClasses = TSELogMessageDataBodyTransaction.getASN1EncodableClasses(bodySize);
		} else if(logType == LogType.SYSTEM_LOG) {
			certifiedDataClasses = TSELogMessageDataBodySystem.getASN1EncodableClasses();
		} else if(logType == LogType.AUDIT_LOG) {
			certifiedDataClasses = TSELogMessageDataBodyAudit.getASN1EncodableClasses();
		}
		
		return certifiedDataClasses;
	}

	/**
	 * This order is what parsing enforces and must match the order in convertToASN1Encodable.
	 */
	private static ArrayList<Class> getExpectedClasses(ArrayList<Class> certifiedDataClasses) {
		Class[] leadingClasses = { ASN1EncodableInteger.class, ASN1EncodableObjectIdentifier.class };
		Class[] trailingClasses = { ASN1EncodableOctetString.class, ASN1EncodableSequence.class,
				ASN1EncodableOctetString.class, ASN1EncodableInteger.class, ASN1EncodableTimestamp.class,
				ASN1EncodableOctetString.class };
		ArrayList<Class> classes = new ArrayList<Class>(Arrays.asList(leadingClasses));
		classes.addAll(certifiedDataClasses);
		classes.addAll(new ArrayList<Class>(Arrays.asList(trailingClasses)));
		return classes;
	}
	
	/**
	 * Writes the same elements in the same order as convertToASN1Encodable, but concatenated
	 * without the enclosing sequence and without the signature value. An IOException is printed,
	 * and whatever was written so far is returned.
	 */
	public ByteArrayOutputStream convertToBytesForSigning() {
		ByteArrayOutputStream encoding = new ByteArrayOutputStream();

		ArrayList<ASN1Encodable> algorithmEncoding = new ArrayList<>();
		algorithmEncoding.add(new ASN1EncodableObjectIdentifier(this.algorithmObjectIdentifier));

		try {
			new ASN1EncodableInteger(this.loggingFormatVersion).encode().writeTo(encoding);
			certifiedDataWithType.getASN1ObjectIdentifier().encode().writeTo(encoding);
			for (ASN1Encodable certifiedDataElement : this.certifiedDataWithType.convertToASN1Encodable()) {
				certifiedDataElement.encode().writeTo(encoding);
			}
			new ASN1EncodableOctetString(this.TSESerialNumber).encode().writeTo(encoding);
			new ASN1EncodableSequence(algorithmEncoding).encode().writeTo(encoding);
			new ASN1EncodableOctetString(this.auditData).encode().writeTo(encoding);
			new ASN1EncodableInteger(this.signatureCounter).encode().writeTo(encoding);
			new ASN1EncodableTimestamp(this.logTime).encode().writeTo(encoding);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return encoding;
	}

	/**
	 * Builds "Utc_<uuMMddHHmmss>Z_Sig-<counter>_<body part>", for example ending "_Sig-42_Log-Aud"
	 * for an audit log. The time comes from log, while the counter and body part come from this
	 * instance.
	 */
	public String getExportFilename(TSELogMessageData log) {
		String dateFormat = "Utc";
		// "uu" is the two-digit proleptic year
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("uuMMddHHmmss").withZone(ZoneOffset.UTC);
		String dateAsString = LocalDateTime.ofInstant(log.getLogTime(), ZoneOffset.UTC)
				.format(formatter) + "Z";
		String signatureCounter = "Sig-" + Long.toString(getSignatureCounter());
		String specificPart = certifiedDataWithType.getSpecificPartOfExportFilename();
		String filename = dateFormat + "_" + dateAsString + "_" + signatureCounter + "_" + specificPart;
		return filename;
	}
	
	 public LogType getLogType() {
		 return logType;
	 }
	 
	 public void setLogType(LogType logType) {
		 this.logType = logType;
	 }
	
	/**
	 * The array is cloned, so later changes by the caller do not reach this object. A null value
	 * throws, since clone is called on it.
	 */
	public void setSignatureValuePlain(byte[] value) {
		this.signatureValuePlain = value.clone();
	}
	
	/**
	 * Cloned like the plain value; null throws.
	 */
	public void setSignatureValueASN1(byte[] value) {
		this.signatureValueASN1 = value.clone();
	}

	public long getLoggingFormatVersion() {
		return loggingFormatVersion;
	}

	public TSELogMessageDataBody getCertifiedDataWithType() {
		return certifiedDataWithType;
	}

	public byte[] getTSESerialNumber() {
		return TSESerialNumber;
	}

	public String getAlgorithmObjectIdenitifier() {
		return algorithmObjectIdentifier;
	}

	public byte[] getAuditData() {
		return auditData;
	}

	public long getSignatureCounter() {
		return signatureCounter;
	}

	public Instant getLogTime() {
		return logTime;
	}

	public long getRunningNumber() {
		return runningNumber;
	}

	/**
	 * An empty array counts as unset. When only the ASN.1 form is set, the plain form is derived
	 * once and kept. The stored array itself is returned.
	 */
	public byte[] getSignatureValuePlain() {
		if((this.signatureValuePlain == null || this.signatureValuePlain.length == 0) && this.signatureValueASN1 != null && this.signatureValueASN1.length > 0) {
			this.signatureValuePlain = TSEKeyAndSignatureManager.convertToPlainMode(signatureValueASN1);
		}
		return signatureValuePlain;
	}
	
	/**
	 * Mirrors getSignatureValuePlain: when the ASN.1 form is missing or empty, it is derived from
	 * the plain value and kept.
	 */
	public byte[] getSignatureValueASN1() {
		if((this.signatureValueASN1 == null || this.signatureValueASN1.length == 0) && this.signatureValuePlain != null && this.signatureValuePlain.length > 0) {
			this.signatureValueASN1 = TSEKeyAndSignatureManager.convertToASN1Mode(signatureValuePlain);
		}
		return signatureValueASN1;
	}
}
