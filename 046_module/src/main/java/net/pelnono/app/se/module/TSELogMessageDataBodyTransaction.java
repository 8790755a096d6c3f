package net.pelnono.app.se.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Transaction log body. It encodes to tagged ASN.1 elements, and it is read back by their tag
 * numbers, so the optional elements may be absent.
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
	 * Expected element type for each tag number 0 to 6 when decoding, in order: operation, client,
	 * process data, process type, additional external data, transaction number, additional
	 * internal data.
	 */
	static Class[] classes = {ASN1EncodablePrintableString.class, ASN1EncodablePrintableString.class, ASN1EncodableOctetString.class, ASN1EncodablePrintableString.class, ASN1EncodableOctetString.class, ASN1EncodableInteger.class, ASN1EncodableOctetString.class};

	/**
	 * Returns a fresh list with one untyped class per body element, since the elements are typed
	 * here by their tag numbers and not by the caller.
	 */
	static ArrayList<Class> getASN1EncodableClasses(int size) {
		return new ArrayList<Class>(Collections.nCopies(size, ASN1EncodableUnknownType.class));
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

		// Each element is put at the index of its tag number (the low five bits of its tag byte),
		// taking the tags in rising order. The caller's list is left as it is.
		ASN1Encodable[] elements = new ASN1Encodable[classes.length];
		int next = 0;
		for (int i = 0; i < classes.length; i++) {
			if (next < asn1Sequence.size() && (asn1Sequence.get(next).getTagByte() & 0x1F) == i) {
				elements[i] = asn1Sequence.get(next++);
			} else if (i == 3 || i == 4 || i == 6) {
				// An optional element that the encoder left out stays null.
				continue;
			}
			// An element not yet typed is rebuilt from its raw bytes as the class expected for its
			// tag number.
			if (ASN1EncodableUnknownType.class.isInstance(elements[i])) {
				byte[] encodedBytes = ((ASN1EncodableUnknownType) elements[i]).getBytes();
				ASN1Encodable interpretedASN1 = null;
				if (classes[i] == ASN1EncodableInteger.class) {
					interpretedASN1 = new ASN1EncodableInteger(encodedBytes);
				} else if (classes[i] == ASN1EncodableOctetString.class) {
					interpretedASN1 = new ASN1EncodableOctetString(encodedBytes);
				} else if (classes[i] == ASN1EncodablePrintableString.class) {
					interpretedASN1 = new ASN1EncodablePrintableString(encodedBytes);
				}
				elements[i] = interpretedASN1;
			}
			// Null also covers a missing element with tag 0, 1, 2 or 5.
			if (elements[i] == null || !(classes[i].isInstance(elements[i]))) {
				throw new ASN1ParsingException(new StringBuilder("Error in parsing ASN1 data: The data must describe a sequence with an encoded element of the correct type with tag ").append(i).append("!").toString());
			}
		}
		if (next != asn1Sequence.size()) {
			throw new ASN1ParsingException(new StringBuilder("Error in parsing ASN1 data: The data body must describe a sequence of elements with the tags 0 to ").append(classes.length - 1).append(" in rising order!").toString());
		}
		// Reads tags 0 to 6 in the same order as the classes array; an absent element gives null.
		OperationType operationType = OperationType.fromName(((ASN1EncodablePrintableString) elements[0]).getStringValue());
		String clientID = ((ASN1EncodablePrintableString) elements[1]).getStringValue();
		byte[] processData = ((ASN1EncodableOctetString) elements[2]).getBytesValue();
		String processType = elements[3] == null ? null : ((ASN1EncodablePrintableString) elements[3]).getStringValue();
		byte[] additionalExternalData = elements[4] == null ? null : ((ASN1EncodableOctetString) elements[4]).getBytesValue();
		long transactionNumber =  ((ASN1EncodableInteger) elements[5]).getIntValue();
		byte[] additionalInternalData = elements[6] == null ? null : ((ASN1EncodableOctetString) elements[6]).getBytesValue();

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
