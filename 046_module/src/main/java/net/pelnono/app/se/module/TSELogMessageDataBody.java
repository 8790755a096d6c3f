/*
 * Base for the certified-data part of a log message: each subclass sets logTypeObjectIdentifier,
 * supplies its body elements in order, and names its own part of the export filename.
 */
package net.pelnono.app.se.module;

import java.util.ArrayList;

abstract class TSELogMessageDataBody {
	protected String logTypeObjectIdentifier;

	abstract ArrayList<ASN1Encodable> convertToASN1Encodable();
	
	ASN1EncodableObjectIdentifier getASN1ObjectIdentifier() {
		return new ASN1EncodableObjectIdentifier(this.logTypeObjectIdentifier);
	}
	
	public String getLogTypeObjectIdentifier() {
		return this.logTypeObjectIdentifier;
	}

	abstract String getSpecificPartOfExportFilename();
}
