// Stand-in for the host platform's failure of a DTO service call.
package org.eclipse.osbp.runtime.common.filter;

public class DtoServiceException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public DtoServiceException(String message) {
		super(message);
	}

	public DtoServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public DtoServiceException(Throwable cause) {
		super(cause);
	}
}
