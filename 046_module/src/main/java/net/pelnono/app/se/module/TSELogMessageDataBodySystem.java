/*
 * Certified-data body of a system log message: an operation type name followed by system operation
 * data and additional internal data. convertToASN1Encodable emits these three elements in that
 * order. getMessageDataFromEncoding reverses this, checking the element count and types against
 * the shared classes array before reading the values back. The export filename part joins Log-Sys
 * with the operation type's descriptor.
 */
package net.pelnono.app.se.module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class TSELogMessageDataBodySystem extends TSELogMessageDataBody {
	OperationType operationType;
	byte[] systemOperationData;
	byte[] additionalInternalData;
	
	/**
	 * Expected element types by position; the length and type checks in getMessageDataFromEncoding
	 * rely on this order, and so does the enclosing message parser through
	 * getASN1EncodableClasses.
	 */
	static Class[] classes = {ASN1EncodablePrintableString.class, ASN1EncodableOctetString.class, ASN1EncodableOctetString.class};
	static ArrayList<Class> getASN1EncodableClasses() {
		return new ArrayList<Class> (
				Arrays.asList(classes)
			);
	}
	
	 TSELogMessageDataBodySystem(OperationType aSystemOpType, byte[] sysOpData, byte[] additionalInternalData) {
		 this.logTypeObjectIdentifier = LogType.SYSTEM_LOG.getObjectIdentifier();
		 this.operationType = aSystemOpType;
		 this.systemOperationData = sysOpData;
		 this.additionalInternalData = additionalInternalData;
	}

	@Override
	ArrayList<ASN1Encodable> convertToASN1Encodable() {
		ArrayList<ASN1Encodable> certifiedData = new ArrayList<>();
		
		// The order of these adds must match classes and the fixed indexes read back in
		// getMessageDataFromEncoding.
		certifiedData.add(new ASN1EncodablePrintableString(operationType.getName(), 0));
		certifiedData.add(new ASN1EncodableOctetString(systemOperationData, 1));
		certifiedData.add(new ASN1EncodableOctetString(additionalInternalData, 2));
		
		return certifiedData;
	}

	@Override
	String getSpecificPartOfExportFilename() {
		String logType = "Log-Sys";
		
		String operationTypeString = operationType.getExportFilenameDescriptor();
		
		String specificFilenamePart = logType + "_" + operationTypeString;
		
		return specificFilenamePart;
	}
	
    public static TSELogMessageDataBodySystem getMessageDataFromEncoding(List<ASN1Encodable> ASN1Sequence) throws ASN1ParsingException {
        // A body of any other length, for example two elements where three are expected, is
        // rejected before any element is inspected, so the loop below never indexes past the end.
        if(ASN1Sequence.size() != classes.length) {
            throw new ASN1ParsingException("Error in parsing ASN1 data: The data body must describe a sequence of length " + classes.length + "!");
        }
        
        for (int i = 0; i < classes.length; i++) {
            // Untyped elements are rebuilt from their raw bytes as the type expected at that
            // position. The list may be a subList view of the whole message sequence, in which
            // case set writes through to it.
            if (ASN1EncodableUnknownType.class.isInstance(ASN1Sequence.get(i))) {
                byte[] encodedBytes = ((ASN1EncodableUnknownType) ASN1Sequence.get(i)).getBytes();
                ASN1Encodable interpretedASN1 = null;
                if(classes[i] == ASN1EncodableInteger.class) {
                    interpretedASN1 = new ASN1EncodableInteger(encodedBytes);
                } else if (classes[i] == ASN1EncodableOctetString.class) {
                    interpretedASN1 = new ASN1EncodableOctetString(encodedBytes);
                } else if (classes[i] == ASN1EncodablePrintableString.class) {
                    interpretedASN1 = new ASN1EncodablePrintableString(encodedBytes);
                }
                ASN1Sequence.set(i, interpretedASN1);
            }
            if (ASN1Sequence.get(i) == null || !classes[i].isInstance(ASN1Sequence.get(i))) {
                throw new ASN1ParsingException("Error in parsing ASN1 data: The data must describe a sequence with an encoded element of the correct type at position " + i + "!");
            }
        }
        // These casts cannot fail, since every position passed the type check above.
        OperationType operationType = OperationType.fromName(((ASN1EncodablePrintableString) ASN1Sequence.get(0)).getStringValue());
        byte[] systemOperationData = ((ASN1EncodableOctetString) ASN1Sequence.get(1)).getBytesValue();
        byte[] additionalInternalData = ((ASN1EncodableOctetString) ASN1Sequence.get(2)).getBytesValue();
        
        TSELogMessageDataBodySystem result = new TSELogMessageDataBodySystem(operationType, systemOperationData, additionalInternalData);
        return result;
    }

	public OperationType getOperationType() {
		return operationType;
	}

	public byte[] getSystemOperationData() {
		return systemOperationData;
	}

	public byte[] getAdditionalInternalData() {
		return additionalInternalData;
	}
}
