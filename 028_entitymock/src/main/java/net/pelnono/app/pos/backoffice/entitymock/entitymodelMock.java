/*
 * Registers as an OSGi IEntityMockDataGenerator service that fills lists of McustomerDto for the
 * businessdata unit. getMockData runs two phases in fixed order, mockedIndividual and then
 * mockedCustomer. Each phase builds an entity generator bound to this object, draws a row count
 * from the filler provider, calls generateEntity once per counted value and registers the list
 * with addMockObjects. Progress is reported to the db filler around each phase, and no data
 * interchange steps are declared.
 */
package net.pelnono.app.pos.backoffice.entitymock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.entitymock.common.AEntityMockDataGenerator;
import org.eclipse.osbp.xtext.entitymock.common.IEntityMockDataDbFiller;
import org.eclipse.osbp.xtext.entitymock.common.IEntityMockDataGenerator;
import org.eclipse.osbp.xtext.entitymock.common.Iterators;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = IEntityMockDataGenerator.class, immediate = true)
@SuppressWarnings("all")
public final class entitymodelMock extends AEntityMockDataGenerator {
  
  private final static Logger log = LoggerFactory.getLogger("mock");
  
  @Override
  public int getRunWithPriority() {
    return 10;
  }
  
  @Override
  public int getDataInterchangeSteps() {
    return 0;
  }
  
  /**
   * Equals the number of generation phases run in getMockData.
   */
  @Override
  public int getEntityMockSteps() {
    return 2;
  }
  
  @Override
  public void runDataInterchanges(final IPersistenceService persistenceService, final IDataInterchange dataInterchange, final IEventDispatcher eventDispatcher, final IBlobService blobService, final IEntityMockDataDbFiller entityMockDbFiller) {
    
  }
  
  @Override
  public Map getMockData(final IEntityMockDataDbFiller entityMockDbFiller, final IPersistenceService persistenceService, final IBlobService blobService) {
    // Runs before either entity generator is built; both are constructed with this object and
    // report into it through addDtoMockData.
    initialize();
    
    // Each phase reports its generator name three times, with 0.3 before setup, 0.6 before the
    // loop and 1.0 after the list is registered.
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.backoffice.entitymock.entitymodelEntityMockedIndividual", 1, 0.3);
    entitymodelEntityMockedIndividual mockedIndividual = new entitymodelEntityMockedIndividual(this);
    // The upper bound is drawn once per call from the 5 to 10 range given, so the number of
    // individuals can change between runs.
    Iterators.IntegerIterator mockedIndividualCountIterator = new Iterators.IntegerIterator(1, (int)getFillerProvider().signedinteger(5, 10));
    List<Object> listmockedIndividual = new ArrayList<Object>();
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.backoffice.entitymock.entitymodelEntityMockedIndividual", 0, 0.6);
    
    while(mockedIndividualCountIterator.hasNext()) {
        // Each counted integer is passed as dataRow, and entities are collected in generation
        // order.
        listmockedIndividual.add(mockedIndividual.generateEntity(mockedIndividualCountIterator.next()));
    }
    // Registered under mockedIndividual with the DTO class and the same businessdata name the
    // entity generators pass to their base constructor.
    addMockObjects("mockedIndividual", McustomerDto.class, "businessdata", listmockedIndividual);
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.backoffice.entitymock.entitymodelEntityMockedIndividual", 0, 1.0);
    
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.backoffice.entitymock.entitymodelEntityMockedCustomer", 1, 0.3);
    entitymodelEntityMockedCustomer mockedCustomer = new entitymodelEntityMockedCustomer(this);
    // Same pattern as the individual phase, with the bound drawn from 20 to 50.
    Iterators.IntegerIterator mockedCustomerCountIterator = new Iterators.IntegerIterator(1, (int)getFillerProvider().signedinteger(20, 50));
    List<Object> listmockedCustomer = new ArrayList<Object>();
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.backoffice.entitymock.entitymodelEntityMockedCustomer", 0, 0.6);
    
    while(mockedCustomerCountIterator.hasNext()) {
        listmockedCustomer.add(mockedCustomer.generateEntity(mockedCustomerCountIterator.next()));
    }
    addMockObjects("mockedCustomer", McustomerDto.class, "businessdata", listmockedCustomer);
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.backoffice.entitymock.entitymodelEntityMockedCustomer", 0, 1.0);
    
    // Returns the base class map that the addMockObjects calls above register into.
    return mockDataClassMap;
  }
}
