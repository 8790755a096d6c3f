// Stand-in for the host platform's exception for an imported entity whose reference is missing.
package org.eclipse.osbp.xtext.datainterchange.common;

public class MissingReferenceException extends Exception {
	private static final long serialVersionUID = 1L;

	public MissingReferenceException(String message) {
		super(message);
	}
}
