// Stand-in for the host platform's id of a historized entity, as a selected table row hands it on.
package org.eclipse.osbp.runtime.common.historized;

import java.io.Serializable;

public class UUIDHist implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id;

	public UUIDHist(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
