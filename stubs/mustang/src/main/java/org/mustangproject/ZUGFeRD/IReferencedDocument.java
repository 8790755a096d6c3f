// Stand-in for the e-invoice library interface IReferencedDocument, written from its callers.
package org.mustangproject.ZUGFeRD;

public interface IReferencedDocument {
	String getIssuerAssignedID();

	String getTypeCode();

	String getReferenceTypeCode();
}
