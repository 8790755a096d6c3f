/*
 * Stand-in for the platform's entity mock data filler: at start runs every entity mock generator the
 * platform started, the lowest priority value first, and stores the DTOs each generates through their
 * DTO services, into the tables that are still empty, so that a later start adds nothing; a row the
 * database refuses (e.g. a unique key taken) is left out with a warning.
 */
package org.eclipse.osbp.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.entitymock.common.IEntityMockDataDbFiller;
import org.eclipse.osbp.xtext.entitymock.common.IEntityMockDataGenerator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EntityMockServices implements IEntityMockDataDbFiller {
	private static final Logger LOGGER = LoggerFactory.getLogger(EntityMockServices.class);

	private EntityMockServices() {
	}

	/** Runs the generators and stores their DTOs; answers how many DTOs were stored. */
	public static int fill(Platform platform) {
		List<IEntityMockDataGenerator> generators = new ArrayList<>(platform.components(IEntityMockDataGenerator.class));
		generators.sort(Comparator.comparingInt(IEntityMockDataGenerator::getRunWithPriority));
		EntityMockServices filler = new EntityMockServices();
		IPersistenceService persistenceService = platform.service(IPersistenceService.class);
		IBlobService blobService = platform.service(IBlobService.class);
		int stored = 0;
		for (IEntityMockDataGenerator generator : generators) {
			generator.runDataInterchanges(persistenceService, platform.service(IDataInterchange.class), platform.service(IEventDispatcher.class),
					blobService, filler);
			Map<?, ?> data = generator.getMockData(filler, persistenceService, blobService);
			for (Map.Entry<?, ?> entry : data.entrySet()) {
				stored += store((Class<?>) entry.getKey(), (List<?>) entry.getValue());
			}
		}
		return stored;
	}

	@SuppressWarnings("unchecked")
	private static <D> int store(Class<D> dtoClass, List<?> dtos) {
		if (dtos.isEmpty()) {
			return 0;
		}
		IDTOService<D> service = DtoServiceAccess.getService(dtoClass);
		if (service == null) {
			LOGGER.warn("no DTO service for {}: {} mock rows not stored", dtoClass.getName(), dtos.size());
			return 0;
		}
		if (!service.find(new Query()).isEmpty()) {
			return 0;
		}
		int stored = 0;
		for (Object dto : dtos) {
			try {
				service.update((D) dto);
				stored++;
			} catch (RuntimeException e) {
				LOGGER.warn("mock row of {} not stored: {}", dtoClass.getSimpleName(), e.getMessage());
			}
		}
		LOGGER.info("{} of {} mock rows of {} stored", stored, dtos.size(), dtoClass.getSimpleName());
		return stored;
	}

	@Override
	public void notifyInitializationStep(String stepName, int addSteps, double progress) {
		LOGGER.debug("{} {}%", stepName, Math.round(progress * 100));
	}
}
