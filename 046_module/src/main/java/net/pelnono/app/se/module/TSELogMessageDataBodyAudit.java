/*
 * Certified-data body of an audit log message, which carries no elements: it encodes to an empty
 * list, makes the parser expect no body elements, and adds only Log-Aud to the export filename.
 */
package net.pelnono.app.se.module;

import java.util.ArrayList;
import java.util.Arrays;

class TSELogMessageDataBodyAudit extends TSELogMessageDataBody {

	TSELogMessageDataBodyAudit() {
		this.logTypeObjectIdentifier = LogType.AUDIT_LOG.getObjectIdentifier();
	}
	
	static ArrayList<Class> getASN1EncodableClasses() {
		// The audit log body is an empty sequence
		return new ArrayList<Class> (
			Arrays.asList()
		);
	}

	@Override
	ArrayList<ASN1Encodable> convertToASN1Encodable() {
			ArrayList<ASN1Encodable> certifiedData = new ArrayList<>();
			
			return certifiedData;
	}

	@Override
	String getSpecificPartOfExportFilename() {
		String logType = "Log-Aud";
		
		String specificFilenamePart = logType;
		
		return specificFilenamePart;
	}
}
