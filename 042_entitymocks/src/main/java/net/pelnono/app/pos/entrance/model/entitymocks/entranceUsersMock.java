/*
 * Generates mock user accounts as an OSGi IEntityMockDataGenerator component. getMockData runs one
 * phase: each data row of entranceUsersEntityMockUserAccount becomes an entity, the list is
 * registered as mockUserAccount with UserAccountDto and the string "authentication", and the
 * inherited mockDataClassMap is returned. No data interchange runs.
 */
package net.pelnono.app.pos.entrance.model.entitymocks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;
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
public final class entranceUsersMock extends AEntityMockDataGenerator {
  private final static Logger log = LoggerFactory.getLogger("mock");
  
  public int getRunWithPriority() {
    // Priority value 4, between the blobs mock's 2 and the entities mock's 10.
    return 4;
  }
  
  public int getDataInterchangeSteps() {
    return 0;
  }
  
  public int getEntityMockSteps() {
    return 1;
  }
  
  public void runDataInterchanges(final IPersistenceService persistenceService, final IDataInterchange dataInterchange, final IEventDispatcher eventDispatcher, final IBlobService blobService, final IEntityMockDataDbFiller entityMockDbFiller) {
  }
  
  public Map getMockData(final IEntityMockDataDbFiller entityMockDbFiller, final IPersistenceService persistenceService, final IBlobService blobService) {
    this.initialize();
    // The second argument is 1 only on this first call; the third rises 0.3, 0.6, 1.0 across
    // setup, generation and registration.
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.entrance.model.entitymocks.entranceUsersEntityMockUserAccount", 1, 0.3);
    entranceUsersEntityMockUserAccount entitymockUserAccount = new entranceUsersEntityMockUserAccount(this);
    Iterator iteratormockUserAccount = entitymockUserAccount.getDataRows().iterator();
    List listmockUserAccount = new ArrayList();
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.entrance.model.entitymocks.entranceUsersEntityMockUserAccount", 0, 0.6);
    while (iteratormockUserAccount.hasNext()) {
    	// Rows are converted in iteration order; with no rows, the empty list is still registered.
    	listmockUserAccount.add(entitymockUserAccount.generateEntity(iteratormockUserAccount.next()));
    }
    
    // Called once, after the loop, with the full list of generated accounts.
    addMockObjects("mockUserAccount", UserAccountDto.class, "authentication", listmockUserAccount);
    
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.entrance.model.entitymocks.entranceUsersEntityMockUserAccount", 0, 1.0);
    return mockDataClassMap;
  }
}
