package net.pelnono.app.bdi.ex.model.entitymocks;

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

/**
 * This MockGenerator class generates the user account mock data
 * from the rows of the exUsersEntityMockUserAccount entity mock.
 *
 */
@Component(service = IEntityMockDataGenerator.class, immediate = true)
public final class exUsersMock extends AEntityMockDataGenerator {

	/**
	 * The mock log is used to perform logging within mock entity classes
	 */
	private static final Logger log = LoggerFactory.getLogger("mock");

	/**
	 * The priority with which this mock generator is run.
	 * 
	 * @return the run priority of this generator
	 */
	public int getRunWithPriority() {
		return 4;
	}

	/**
	 * The count of steps the data interchange generator will notify the
	 * entity mock filler upon execution
	 * 
	 * @return the number of steps to notify to the entity mock filler
	 * zero for no initialization steps
	 */
	@Override
	public int getDataInterchangeSteps() {
		// Zero matches the empty runDataInterchanges body, which notifies no steps.
		return 0;
	}
	
	/**
	 * The count of steps the entity mock generator will notify the
	 * entity mock filler upon execution
	 * 
	 * @return the number of steps to notify to the entity mock filler
	 */
	@Override
	public int getEntityMockSteps() {
		// One step, matching the step counts passed to notifyInitializationStep in getMockData.
		return 1;
	}
	
	/**
	 * Run all the data interchanges which are configured to run as in init step.
	 * This generator has none.
	 *
	 * @param persistenceService - the current persistence service to use
	 * @param dataInterchangeService - for invoking data interchanges
	 * @param eventDispatcher - for sending out events from the system
	 * @param blobService - the blob service for working with blobs like dtoblob and StreamResources
	 * @param entityMockDataDbFiller - the entity mock filler to notify
	 */
	@Override
	public void runDataInterchanges(IPersistenceService persistenceService, IDataInterchange dataInterchangeService, 
			IEventDispatcher eventDispatcher, IBlobService blobService, IEntityMockDataDbFiller entityMockDataDbFiller) {
				
	}

	/**
	 * createData of all Entities defined on the FactoryMethod and add each row on the MockHashMap
	 * 
	 * @param entityMockDataDbFiller - the entity mock filler to notify about progress
	 * @param persistenceService - the current persistence service to use
	 * @param blobService - the blob service for working with blobs like dtoblob and StreamResources
	 * @return the map of generated mock objects
	 */
	public Map getMockData(IEntityMockDataDbFiller entityMockDataDbFiller, IPersistenceService persistenceService, IBlobService blobService) {
		
		// Runs before anything is added to mockDataClassMap, the map returned at the end.
		initialize();

				// create mockData net.pelnono.app.bdi.ex.model.entitymocks.exUsersEntityMockUserAccount
				entityMockDataDbFiller.notifyInitializationStep("generate net.pelnono.app.bdi.ex.model.entitymocks.exUsersEntityMockUserAccount", 1, 0.3);
				// The passed generator gives the entity mock access to this generator while it
				// builds rows.
				exUsersEntityMockUserAccount entityExUsersMockUserAccount = new exUsersEntityMockUserAccount(this);
				Iterator itExUsersEntityMockUserAccount = entityExUsersMockUserAccount.getDataRows().iterator();	
				List eListExUsersEntityMockUserAccount = new ArrayList();
				// The step arguments across the three notifications total 1, the count from
				// getEntityMockSteps. The fractions 0.3, 0.6 and 1.0 only report progress within
				// that step.
				entityMockDataDbFiller.notifyInitializationStep("generate net.pelnono.app.bdi.ex.model.entitymocks.exUsersEntityMockUserAccount", 0, 0.6);
				// One entity per data row, kept in row order. With no rows, an empty list is still
				// registered below.
				while (itExUsersEntityMockUserAccount.hasNext()) {
					Object oMock = itExUsersEntityMockUserAccount.next();
					Object oEntity = entityExUsersMockUserAccount.generateEntity(oMock);
					eListExUsersEntityMockUserAccount.add(oEntity);
				}
				// Registers the list under the key mockUserAccount for UserAccountDto in
				// "authentication". This must run after the loop so that every row is included.
				addMockObjects("mockUserAccount", UserAccountDto.class, "authentication", eListExUsersEntityMockUserAccount);	
				entityMockDataDbFiller.notifyInitializationStep("generate net.pelnono.app.bdi.ex.model.entitymocks.exUsersEntityMockUserAccount", 0, 1.0);

		return mockDataClassMap;
	}
	

}
