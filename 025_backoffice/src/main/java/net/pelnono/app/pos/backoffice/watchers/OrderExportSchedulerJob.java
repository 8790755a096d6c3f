package net.pelnono.app.pos.backoffice.watchers;

import java.nio.file.Path;

import net.pelnono.app.pos.backoffice.datainterchanges.Orders;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.signal.common.SchedulerJobImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Standard PO OrderExportSchedulerJob implementation.
 * 
 */
public class OrderExportSchedulerJob extends SchedulerJobImpl {
  
	private Logger log = LoggerFactory
			.getLogger("net.pelnono.app.pos.backoffice.watchers.OrderExportSchedulerJob");
	/**
	 * Static, so every constructor call replaces these for all instances. The services of the most
	 * recently built job apply.
	 */
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;
	         
	/**
	 * Constructor.
	 * 
	 * @param persistenceService
	 *            The IPersistenceService instance to work on.
	 * @param dataInterchange
	 *            The IDataInterchange instance to work on.
	 * @param blobService
	 *            The IBlobService instance to work on.
	 * @param eventDispatcher
	 *            The IEventDispatcherService instance to work on.
	 * @param schedulerid
	 *            The unique id of the parent OrderExportSchedulerJob scheduler.
	 */
	public OrderExportSchedulerJob(final IPersistenceService persistenceService, 
		                             final IDataInterchange dataInterchange, 
		                             final IBlobService blobService, 
		                             final IEventDispatcher eventDispatcher, 
		                             final String schedulerid) {
		OrderExportSchedulerJob.persistenceService = persistenceService;
		OrderExportSchedulerJob.dataInterchange = dataInterchange;
		OrderExportSchedulerJob.blobService = blobService;
		OrderExportSchedulerJob.eventDispatcher = eventDispatcher;
		// The scheduler passes its own fully qualified class name as this id.
		setSchedulerId(schedulerid);
		log.info("{} instantiated", getClass().getCanonicalName());
	}

	/**
	 * The standard method for the Orders execution.
	 */
	public void executeListOfTasks() {
		log.info("START - Parallel execution of OrderExportSchedulerJob ...");
		try {
		  // exportOrders catches its own exceptions and returns null, so finalizeTaskExecution
		  // runs even when the export failed.
		  exportOrders(null);
		  // Runs after the export whatever its result; the returned path is not checked.
		  finalizeTaskExecution("OrderExportSchedulerJob");
		} catch (Exception e) {
			log.error("ERROR during parallel execution of OrderExportSchedulerJob!", e);
		}
		log.info("END - Parallel execution of OrderExportSchedulerJob.");
	}
	      
	/**
	 * The standard method for the Orders execution for a specific tenant.
	 * 
	 * @param tenant
	 *            the name of the tenant for which the jobs should be
	 *            executed.
	 */
	public void executeListOfTasksForTenant(String tenant) {
		log.info("START - Parallel execution of OrderExportSchedulerJob ...");
		try {
		  exportOrders(tenant);
		  finalizeTaskExecution("OrderExportSchedulerJob");
		} catch (Exception e) {
			log.error("ERROR during parallel execution of OrderExportSchedulerJob!", e);
		}
		log.info("END - Parallel execution of OrderExportSchedulerJob.");
	}
	  
	/**
	 * Perform the export of the orders.
	 * 
	 * @return the export path, or null if the export failed
	 */
	public Path exportOrders(String tenant) {
	        
	  // Orders - the concrete export implementation class
	  Orders orders;
		
		try {
		  orders = new Orders();
	     
		  // inject the needed access services in the data interchange
		  orders.setEventDispatcher(eventDispatcher);

		  orders.setTenant(null);
		  orders.setTenant(tenant);
	     
			// export the data
		  orders.setDirection(IDataInterchange.Direction.EXPORT);
		  // run() is called directly, so the export completes on this thread before
		  // getExportPath() is read.
		  orders.run();
	         
		  // Read only after run() has returned.
		  return orders.getExportPath();
		  
		} catch (Exception e) {
		  // Every failure maps to null, the documented failure value.
		  log.error("Execution - export for orders interupted!\n", e);
		  return null;
		}

	}
  
}
