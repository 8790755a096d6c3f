// Stand-in for the host platform's static access to the POS peripheral service (payment terminal channel).
package org.eclipse.osbp.abstractstatemachine;

import org.eclipse.osbp.ui.api.pos.IPOSService;

public class POSServiceBinder {
	private static IPOSService posService;

	private static final java.util.Map<org.eclipse.osbp.ui.api.statemachine.IStateMachine.CashRecyclerType, org.eclipse.osbp.ui.api.pos.ICashChangerService> cashChangers = new java.util.concurrent.ConcurrentHashMap<>();

	/** The cash changer service for the kind of cash recycler; null when none is bound. */
	public static org.eclipse.osbp.ui.api.pos.ICashChangerService getCashChangerService(org.eclipse.osbp.ui.api.statemachine.IStateMachine.CashRecyclerType type) {
		return cashChangers.get(type);
	}

	/** Binds the cash changer service for every kind of cash recycler that has none yet. */
	public synchronized void bindCashChangerService(org.eclipse.osbp.ui.api.pos.ICashChangerService service) {
		for (org.eclipse.osbp.ui.api.statemachine.IStateMachine.CashRecyclerType type : org.eclipse.osbp.ui.api.statemachine.IStateMachine.CashRecyclerType.values()) {
			cashChangers.putIfAbsent(type, service);
		}
	}

	public static IPOSService getPosService() {
		return posService;
	}

	public synchronized void bindPOSService(IPOSService service) {
		posService = service;
	}
}
