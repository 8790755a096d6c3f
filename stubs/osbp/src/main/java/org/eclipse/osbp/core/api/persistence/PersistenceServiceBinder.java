// Stand-in for the host platform's static holder of the persistence service, bound at start.
package org.eclipse.osbp.core.api.persistence;

public class PersistenceServiceBinder {
	private static IPersistenceService persistenceService;

	public static IPersistenceService getPersistenceService() {
		return persistenceService;
	}

	public synchronized void bindPersistenceService(IPersistenceService service) {
		synchronized (PersistenceServiceBinder.class) {
			persistenceService = service;
			PersistenceServiceBinder.class.notifyAll();
		}
	}

	/** Blocks until a persistence service is bound. */
	public static void waitForPersistenceService() {
		synchronized (PersistenceServiceBinder.class) {
			while (persistenceService == null) {
				try {
					PersistenceServiceBinder.class.wait(1000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}
}
