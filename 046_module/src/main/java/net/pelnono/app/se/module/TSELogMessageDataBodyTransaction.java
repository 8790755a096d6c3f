package net.pelnono.app.se.module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Transaction log body. It encodes to tagged ASN.1 elements, and it is read back from a plain
 * sequence of exactly five elements.
 */
class TSELogMessageDataBodyTransaction extends TSELogMessageDataBody {
	private OperationType operationType;
	private String clientID;
	private byte[] processData;
	private String processType;
	private byte[] additionalExternalData;
	private long transactionNumber;
	private byte[] additionalInternalData;
	
	/**
	 * Expected element type for each position when decoding, in order: operation, client, process
	 * data, process type, transaction number. Its length (5) is the only accepted sequence length.
	 */
	static Class[] classes = {ASN1EncodablePrintableString.class, ASN1EncodablePrintableString.class, ASN1EncodableOctetString.class, ASN1EncodablePrintableString.class, ASN1EncodableInteger.class};

	/**
	 * Returns a fresh list, so callers may change it without touching the shared array.
	 */
	static ArrayList<Class> getASN1EncodableClasses() {
		return new ArrayList<Class>(Arrays.asList(classes));
	}

	TSELogMessageDataBodyTransaction(OperationType operationType, String clientID, byte[] processData, String processType, byte[] additionalExternalData, long transactionNumber, byte[] additionalInternalData) {
		super();
		// Marks this body as a transaction log through the inherited object identifier field.
		logTypeObjectIdentifier = LogType.TRANSACTION_LOG.getObjectIdentifier();
	
		this.operationType = operationType;
		this.clientID = clientID;
		this.processData = processData;
		this.processType = processType;
		this.additionalExternalData = additionalExternalData;
		this.transactionNumber = transactionNumber;
		this.additionalInternalData = additionalInternalData;
	}

	@Override
	ArrayList<ASN1Encodable> convertToASN1Encodable() {
		ArrayList<ASN1Encodable> certifiedData = new ArrayList<ASN1Encodable>();

		// Tags 0 to 6 are fixed per field. Null optional fields (tags 3, 4 and 6) are left out, so
		// the list holds 4 to 7 elements. operationType must not be null.
		certifiedData.add(new ASN1EncodablePrintableString(operationType.getName(), 0));
		certifiedData.add(new ASN1EncodablePrintableString(clientID, 1));
		certifiedData.add(new ASN1EncodableOctetString(processData, 2));
		if (processType != null) {
			certifiedData.add(new ASN1EncodablePrintableString(processType, 3));
		}
		if (additionalExternalData != null) {
			certifiedData.add(new ASN1EncodableOctetString(additionalExternalData, 4));
		}
		certifiedData.add(new ASN1EncodableInteger(transactionNumber, 5));
		if (additionalInternalData != null) {
			certifiedData.add(new ASN1EncodableOctetString(additionalInternalData, 6));
		}
		return certifiedData;
	}

	@Override
	String getSpecificPartOfExportFilename() {
		String logType = "Log-Tra";
		// Example: transaction 42 and client "K1" give "Log-Tra_No-42_<descriptor>_Client-K1".
		String transactionNumber = new StringBuilder("No-").append(Long.toString(getTransactionNumber())).toString();
		String operationTypeString = operationType.getExportFilenameDescriptor();
		String client = new StringBuilder("Client-").append(getClientID()).toString();
		String specificFilenamePart = new StringBuilder(logType).append("_").append(transactionNumber).append("_").append(operationTypeString).append("_").append(client).toString();
		return specificFilenamePart;
	}

	public static TSELogMessageDataBodyTransaction getMessageDataFromEncoding(List<ASN1Encodable> asn1Sequence) throws ASN1ParsingException {

		if (asn1Sequence.size() != classes.length) {
			throw new ASN1ParsingException(new StringBuilder("Error in parsing ASN1 data: The data body must describe a sequence of length ").append(classes.length).append("!").toString());
		}
		for (int i = 0; i < classes.length; i++) {
			// An element not yet typed is rebuilt from its raw bytes as the class expected at this
			// position. It replaces the entry in the caller's list, so that list must be
			// modifiable.
			if (ASN1EncodableUnknownType.class.isInstance(asn1Sequence.get(i))) {
				byte[] encodedBytes = ((ASN1EncodableUnknownType) asn1Sequence.get(i)).getBytes();
				ASN1Encodable interpretedASN1 = null;
				if (classes[i] == ASN1EncodableInteger.class) {
					interpretedASN1 = new ASN1EncodableInteger(encodedBytes);
				} else if (classes[i] == ASN1EncodableOctetString.class) {
					interpretedASN1 = new ASN1EncodableOctetString(encodedBytes);
				} else if (classes[i] == ASN1EncodablePrintableString.class) {
					interpretedASN1 = new ASN1EncodablePrintableString(encodedBytes);
				}
				asn1Sequence.set(i, interpretedASN1);
			}
			// Null also covers a position whose expected class matched none of the branches above.
			if (asn1Sequence.get(i) == null || !(classes[i].isInstance(asn1Sequence.get(i)))) {
				throw new ASN1ParsingException(new StringBuilder("Error in parsing ASN1 data: The data must describe a sequence with an encoded element of the correct type at position ").append(i).append("!").toString());
			}
		}
		// Reads positions 0 to 4 in the same order as the classes array.
		int i = 0;
		OperationType operationType = OperationType.fromName(((ASN1EncodablePrintableString) asn1Sequence.get(i++)).getStringValue());
		String clientID = ((ASN1EncodablePrintableString) asn1Sequence.get(i++)).getStringValue();
		byte[] processData = ((ASN1EncodableOctetString) asn1Sequence.get(i++)).getBytesValue();
		String processType =  ((ASN1EncodablePrintableString) asn1Sequence.get(i++)).getStringValue();
		// The two additional data fields are not read from the encoding. The result always has
		// them as null.
		byte[] additionalExternalData = null;
		long transactionNumber =  ((ASN1EncodableInteger) asn1Sequence.get(i++)).getIntValue();
		byte[] additionalInternalData = null;

		TSELogMessageDataBodyTransaction result = new TSELogMessageDataBodyTransaction(operationType, clientID, processData, processType, additionalExternalData, transactionNumber, additionalInternalData);
		return result;
	}
	
	public OperationType getOperationType() {
		return operationType;
	}

	public String getClientID() {
		return clientID;
	}

	public byte[] getProcessData() {
		return processData;
	}

	public String getProcessType() {
		return processType;
	}

	public byte[] getAdditionalExternalData() {
		return additionalExternalData;
	}

	public long getTransactionNumber() {
		return transactionNumber;
	}

	public byte[] getAdditionalInternalData() {
		return additionalInternalData;
	}
}
