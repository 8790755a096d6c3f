// Stand-in for the host platform's static access to the POS peripheral service (payment terminal channel).
package org.eclipse.osbp.abstractstatemachine;

import org.eclipse.osbp.ui.api.pos.IPOSService;

public class POSServiceBinder {
	private static IPOSService posService;

	public static IPOSService getPosService() {
		return posService;
	}

	public synchronized void bindPOSService(IPOSService service) {
		posService = service;
	}

	public synchronized void unbindPOSService(IPOSService service) {
		if (posService == service) {
			posService = null;
		}
	}
}
