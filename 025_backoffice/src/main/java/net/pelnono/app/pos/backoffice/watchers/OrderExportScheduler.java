package net.pelnono.app.pos.backoffice.watchers;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.system.scheduler.api.ISchedulerService;
import org.eclipse.osbp.system.scheduler.api.ScheduleCycleType;
import org.eclipse.osbp.system.scheduler.api.SchedulerServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * The Standard PO OrderExportSchedulerJob scheduler component.
 * 
 */
@Component(immediate = true)
public class OrderExportScheduler {

	/* Logger */
	public static Logger log = LoggerFactory.getLogger(
			"net.pelnono.app.pos.backoffice.watchers.OrderExportScheduler");
			
	/**
	 * Static, so the check in activate() keeps one scheduling thread per class. deactivate() never
	 * resets it, so a later activation schedules nothing new.
	 */
	private static Thread thread;				// the scheduler service job execution thread
	/**
	 * The services sit in static fields because execute() and executeForTenant() are static and
	 * build jobs from them. Each field is null until bound and again after unbind.
	 */
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;
	
	/**
	 * Schedule all Signal OrderExportSchedulerJob jobs.
	 */
	public void scheduleAllJobs() {
		log.info("net.pelnono.app.pos.backoffice.watchers.OrderExportScheduler"
				+ " - Start scheduling all jobs ...");
		
		// Reached only from the activate thread after its wait loop, which expects the service to
		// be non-null and ready by now.
		ISchedulerService schedulerService = SchedulerServiceBinder.getSchedulerService();
		
		// Add 'Scheduler Jobs' to handle the Control Job	
		String usedTenantsStr = System.getProperty("org.eclipse.osbp.usedTenants","");
	    // A blank property yields no tenants, so the no-tenant branch below schedules the single
	    // job.
	    String[] usedTenants = usedTenantsStr.trim().isEmpty() ? new String[0] : usedTenantsStr.split(",");
		if ((usedTenants.length > 0)) {
		  log.info("net.pelnono.app.pos.backoffice.watchers.OrderExportScheduler"
				  + " - use tenants '{}' ...", usedTenantsStr);
		}
		
		if ((usedTenants.length > 0)) {
		  for (int i = 0; i < usedTenants.length; i++) {
		    // Trimming lets "a, b" yield "a" and "b". Blank entries from ",," or a trailing comma
		    // are then skipped.
		    String tenant = usedTenants[i].trim();
            if (!tenant.isEmpty()) {
              // One configuration per tenant, named simple class name plus "-" plus tenant, e.g.
              // "OrderExportScheduler-shop1". The tenant goes in as the last argument.
              schedulerService.addDatainterchangeScheduleConfiguration(
	    		      this.getClass().getSimpleName() + "-" + tenant,
      			      ScheduleCycleType.freeFormat,
                      "0 0/15/30/45 8-21 * * ?", // 15min zwischen 8 und 21 Uhr
                      this.getClass().getCanonicalName(),
			          tenant);
    		  // Same message text for every tenant except the appended name, which follows the
    		  // class name with no separator.
    		  log.info("net.pelnono.app.pos.backoffice.watchers.OrderExportSchedulerJob"
    				  + tenant + " has been scheduled");
            }
	      }
		} else { 
          // Not using Signals but only SchedulerJob's 
		  schedulerService.addDatainterchangeScheduleConfiguration(
	    		  this.getClass().getSimpleName(),
			      ScheduleCycleType.freeFormat,
                  "0 0/15/30/45 8-21 * * ?", // 15min zwischen 8 und 21 Uhr
                  this.getClass().getCanonicalName());
		  log.info("net.pelnono.app.pos.backoffice.watchers.OrderExportSchedulerJob1"
			        + " has been scheduled");
		}
		
		log.info("net.pelnono.app.pos.backoffice.watchers.OrderExportScheduler"
				+ " - Scheduling all jobs done.");
	}
	
	/**
	 * Executes a OrderExportSchedulerJob as SchedulerJob implementation class instead as signal
	 */
	public static void execute() {
	  // A new job per run. Its constructor overwrites the job class's static service fields with
	  // the ones currently bound here, which may be null if unbound.
	  OrderExportSchedulerJob schedulerJob = new OrderExportSchedulerJob(persistenceService,
	                                                                     dataInterchange, 
	                                                                     blobService, 
	                                                                     eventDispatcher, 
	                                                                     "net.pelnono.app.pos.backoffice.watchers.OrderExportScheduler");
	  // Exceptions from the export are caught and logged inside the job, so nothing propagates to
	  // the scheduler.
	  schedulerJob.executeListOfTasks();
	}

	/**
	 * Executes a OrderExportSchedulerJob as SchedulerJob implementation class instead as signal
	 * for a specific tenant.
	 * 
	 * @param tenant  name of the tenant
	 */
	public static void executeForTenant(String tenant) {
	  OrderExportSchedulerJob schedulerJob = new OrderExportSchedulerJob(persistenceService,
	                                                                     dataInterchange, 
	                                                                     blobService, 
	                                                                     eventDispatcher, 
	                                                                     "net.pelnono.app.pos.backoffice.watchers.OrderExportScheduler");
	  // The tenant goes straight through to the job; it is not checked for null or blank here.
	  schedulerJob.executeListOfTasksForTenant(tenant);
	}

  /**
	 * The OSGI DS component activate method.
	 */
	@Activate
	public void activate() { 

		// Repeated activation returns at once, so jobs are never scheduled twice.
		if (thread != null) {
		return;
		}

		// A separate thread lets activate() return without waiting for the scheduler service.
		// Waiting inline would block the DS runtime that calls activate().
		thread = new Thread("OrderExportScheduler") {
		@Override
		public void run() {
			/*
			 * Wait until the scheduler service is available and ready ...
			 */
			try {
				// The null check comes first so that isReady() is never called on a missing
				// service.
				while(SchedulerServiceBinder.getSchedulerService() == null || !SchedulerServiceBinder.getSchedulerService().isReady()){
					log.info("OrderExportScheduler waiting for all signal configurations to be initialized");
					// Polls every 2000 ms and logs each round until the service is ready.
					Thread.sleep(2000L);
				}

			} catch (InterruptedException e) {
				// On interrupt the wait loop is left early and scheduleAllJobs() still runs.
				log.error("OrderExportScheduler: exception: ", e);
			}

			// Scheduling all jobs as SchedulerJob not as signal
			scheduleAllJobs();
		}
		};
		thread.start();
	}

	/**
	 * The OSGI DS component deactivate method.
	 */
	@Deactivate
	public void deactivate() {
	}
      
	/**
	 * The OSGI DS component method to bind the DataInterchangeService reference.
	 * 
	 * @param dataInterchange
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	synchronized public void bindDataInterchangeMethod(
			IDataInterchange dataInterchange) {
	  // MANDATORY and STATIC: the component is activated only after all four services are bound,
	  // and losing one deactivates it. DS pairs each bind method with the unbind method of the
	  // same suffix.
	  OrderExportScheduler.dataInterchange = dataInterchange;
		log.info("OrderExportWatcher - DataInterchange bound");
	}

	/**
	 * The OSGI DS component method to unbind the DataInterchangeService reference.
	 * 
	 * @param dataInterchange
	 */
	synchronized public void unbindDataInterchangeMethod(
			IDataInterchange dataInterchange) {
	  // After this, execute() hands a null IDataInterchange to new jobs until a rebind.
	  OrderExportScheduler.dataInterchange = null;
		log.info("OrderExportWatcher - DataInterchange unbound");
	}

	/**
	 * The OSGI DS component method to bind the BlobService reference.
	 * 
	 * @param blobService
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	synchronized public void bindBlobMethod(
			IBlobService blobService) {
	  OrderExportScheduler.blobService = blobService;
		log.info("OrderExportWatcher - BlobService bound");
	}

	/**
	 * The OSGI DS component method to unbind the BlobService reference.
	 * 
	 * @param blobService
	 */
	synchronized public void unbindBlobMethod(
			IBlobService blobService) {
	  OrderExportScheduler.blobService = null;
		log.info("OrderExportWatcher - BlobService unbound");
	}
	
	/**
	 * The OSGI DS component method to bind the EventDispatcherService reference.
	 * 
	 * @param eventDispatcher
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	synchronized public void bindEventDispatcher(
			IEventDispatcher eventDispatcher) {
	  OrderExportScheduler.eventDispatcher = eventDispatcher;
		log.info("OrderExportScheduler - EventDispatcher bound");
	}

	/**
	 * The OSGI DS component method to unbind the EventDispatcherService reference.
	 * 
	 * @param eventDispatcher
	 */
	synchronized public void unbindEventDispatcher(
			IEventDispatcher eventDispatcher) {
		OrderExportScheduler.eventDispatcher = null;
		log.info("OrderExportScheduler - EventDispatcher unbound");
	}
	    
	/**
	 * The OSGI DS component method to bind the PersistenceService reference.
	 * 
	 * @param persistenceService
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	synchronized public void bindPersistenceMethod(
			IPersistenceService persistenceService) {
		OrderExportScheduler.persistenceService = persistenceService;
		log.info("OrderExportScheduler - PersistenceService bound");
	}

	/**
	 * The OSGI DS component method to unbind the PersistenceService reference.
	 * 
	 * @param persistenceService
	 */
	synchronized public void unbindPersistenceMethod(
	    IPersistenceService persistenceService) {
		OrderExportScheduler.persistenceService = null;
		log.info("OrderExportScheduler - PersistenceService unbound");
	}
	     
	/**
	 * Get internal IDataInterchangeService instance.
	 * 
	 * @return the bound IDataInterchange
	 */
	public static IDataInterchange getDataInterchange() {
	  // Returns null while the reference is unbound.
	  return OrderExportScheduler.dataInterchange;
	}

	/**
	 * Get internal IBlobService instance.
	 * 
	 * @return the bound IBlobService
	 */
	public static IBlobService getBlobService() {
	  return OrderExportScheduler.blobService;
	}

	/**
	 * Get internal IEventDispatcher instance.
	 * 
	 * @return the bound IEventDispatcher
	 */
	public static IEventDispatcher getEventDispatcher() {
		return OrderExportScheduler.eventDispatcher;
	}
	       
	/**
	 * Get internal IPersistenceService instance.
	 * 
	 * @return the bound IPersistenceService
	 */
	public static IPersistenceService getPersistenceService() {
	  return OrderExportScheduler.persistenceService;
	}
}
