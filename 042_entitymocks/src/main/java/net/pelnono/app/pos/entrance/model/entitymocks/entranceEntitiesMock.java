/*
 * A registered mock data generator that produces no entities. getMockData only calls initialize
 * and returns the inherited mockDataClassMap, both step counts are zero, and runDataInterchanges
 * is empty. Its priority value, 10, is the highest of the generators shown here.
 */
package net.pelnono.app.pos.entrance.model.entitymocks;

import java.util.Map;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.entitymock.common.AEntityMockDataGenerator;
import org.eclipse.osbp.xtext.entitymock.common.IEntityMockDataDbFiller;
import org.eclipse.osbp.xtext.entitymock.common.IEntityMockDataGenerator;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = IEntityMockDataGenerator.class, immediate = true)
@SuppressWarnings("all")
public final class entranceEntitiesMock extends AEntityMockDataGenerator {
  private final static Logger log = LoggerFactory.getLogger("mock");
  
  public int getRunWithPriority() {
    return 10;
  }
  
  public int getDataInterchangeSteps() {
    return 0;
  }
  
  public int getEntityMockSteps() {
    // Zero entity mock steps, consistent with getMockData generating nothing and sending no
    // progress notifications.
    return 0;
  }
  
  public void runDataInterchanges(final IPersistenceService persistenceService, final IDataInterchange dataInterchange, final IEventDispatcher eventDispatcher, final IBlobService blobService, final IEntityMockDataDbFiller entityMockDbFiller) {
  }
  
  public Map getMockData(final IEntityMockDataDbFiller entityMockDbFiller, final IPersistenceService persistenceService, final IBlobService blobService) {
    // Nothing is added here, so the returned map holds only what initialize or earlier state put
    // there.
    this.initialize();
    return mockDataClassMap;
  }
}
