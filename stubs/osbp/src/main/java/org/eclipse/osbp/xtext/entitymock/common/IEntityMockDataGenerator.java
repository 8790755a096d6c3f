// Stand-in for the entity mock DSL's generator service: produces the demonstration data of a model, run by the platform's mock data filler in the order of its priority.
package org.eclipse.osbp.xtext.entitymock.common;

import java.util.Map;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;

public interface IEntityMockDataGenerator {
	int getRunWithPriority();

	int getDataInterchangeSteps();

	int getEntityMockSteps();

	void runDataInterchanges(IPersistenceService persistenceService, IDataInterchange dataInterchange, IEventDispatcher eventDispatcher,
			IBlobService blobService, IEntityMockDataDbFiller entityMockDbFiller);

	/** The generated DTOs, as lists by DTO class. */
	@SuppressWarnings("rawtypes")
	Map getMockData(IEntityMockDataDbFiller entityMockDbFiller, IPersistenceService persistenceService, IBlobService blobService);
}
