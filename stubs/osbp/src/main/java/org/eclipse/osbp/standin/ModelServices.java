/*
 * Stand-in for the host platform's start of the model layer: creates the persistence service and
 * the mapper registry, registers them, binds the platform's persistence binder and opens every
 * persistence unit.
 */
package org.eclipse.osbp.standin;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.core.api.persistence.PersistenceServiceBinder;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;

public final class ModelServices {

	private ModelServices() {
	}

	public static void register(Platform platform) {
		PersistenceService persistence = new PersistenceService();
		platform.register(IPersistenceService.class, persistence);
		platform.register(IMapperAccess.class, new MapperAccess());
		new PersistenceServiceBinder().bindPersistenceService(persistence);
		persistence.openAll();
	}
}
