/*
 * Registers a timed export job with the scheduler service and runs that job when asked. On
 * activation, a background thread checks every two seconds until the scheduler service exists and
 * reports ready, then registers one schedule configuration per tenant named in a system property,
 * or a single configuration if none are named. The bind methods keep the four injected framework
 * services in static fields, and unbind sets them back to null. The static execute methods build a
 * new CashSlipExportSchedulerJob from those fields on every call and run its task list, so they
 * rely on the bind methods having run first.
 */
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
 * SchedulerService for CashSlipExportScheduler.
 */
@Component(immediate = true)
public class CashSlipExportScheduler {

	public static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.CashSlipExportScheduler");

	/**
	 * Nested thread
	 */
	private static Thread thread;
	/**
	 * These fields are static, so every instance and both static execute methods share whatever
	 * the most recent bind call stored.
	 */
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;

	/**
	 * Registers the jobs with the <code>SchedulerService</code>, one per
	 * configured tenant.
	 */

	public void scheduleAllJobs() {

		log.info("net.pelnono.app.pos.backoffice.watchers.CashSlipExportScheduler - Start scheduling all jobs ...");

		ISchedulerService service = SchedulerServiceBinder.getSchedulerService();

		// The property defaults to an empty string, which selects the single-configuration branch
		// below. For example, "a, ,b" splits into three entries; the blank one is skipped and
		// configurations "CashSlipExportScheduler-a" and "CashSlipExportScheduler-b" are
		// registered. If the value is not blank but every entry is, such as " , ", the loop
		// registers nothing and the fallback branch is not taken.
		String tenantsProp = System.getProperty("org.eclipse.osbp.usedTenants", "");
		String[] tenants = tenantsProp.trim().isEmpty() ? new String[0] : tenantsProp.split(",");
		if (tenants.length > 0) {
			log.info("net.pelnono.app.pos.backoffice.watchers.CashSlipExportScheduler - use tenants '{}' ...",
					tenantsProp);
		}

		// enter tenant specific scheduler config for multitenant use
		if (tenants.length > 0) {
			for (int i = 0; i < tenants.length; i++) {
				// Entries are trimmed so that spaces after commas do not become part of the
				// configuration name or the tenant passed to the scheduler.
				String t = tenants[i].trim();
				if (t.isEmpty()) {
					continue;
				}

				// jobs
				service.addDatainterchangeScheduleConfiguration(new StringBuilder(getClass().getSimpleName()).append("-").append(t).toString(),
						ScheduleCycleType.freeFormat,
						"0 0/15/30/45 7-21 * * ?",
						getClass().getCanonicalName(), t);

				log.info(
						new StringBuilder("net.pelnono.app.pos.backoffice.watchers.CashSlipExportSchedulerJob")
								.append(t).append(" has been scheduled")
								.toString());

			}
		} else {
			// jobs
			service.addDatainterchangeScheduleConfiguration(getClass().getSimpleName(), ScheduleCycleType.freeFormat,
					"0 0/15/30/45 7-21 * * ?",
					getClass().getCanonicalName());

			log.info(
					"net.pelnono.app.pos.backoffice.watchers.CashSlipExportSchedulerJob1" + " has been scheduled");

		}

		log.info("net.pelnono.app.pos.backoffice.watchers.CashSlipExportScheduler - Scheduling all jobs done.");

	}

	/**
	 * Run all signal tasks defined in the scheduler service.
	 */
	public static void execute() {

		// Passes the services bound to this component into the job, whose constructor stores them
		// in its own static fields, and runs the export tasks without a tenant.
		new CashSlipExportSchedulerJob(persistenceService, dataInterchange, blobService, eventDispatcher,
				"net.pelnono.app.pos.backoffice.watchers.CashSlipExportScheduler")
						.executeListOfTasks();

	}

	/**
	 * Run all signal tasks defined in the scheduler service for the given tenant.
	 */
	public static void executeForTenant(String tenant) {

		// Same as execute, but the tenant is handed on to each export so that it runs for that
		// tenant.
		new CashSlipExportSchedulerJob(persistenceService, dataInterchange, blobService, eventDispatcher,
				"net.pelnono.app.pos.backoffice.watchers.CashSlipExportScheduler")
						.executeListOfTasksForTenant(tenant);

	}

	@Activate
	public void activate() {
		// The thread field is static, so once any instance has started the thread, later
		// activations return here and never schedule a second time.
		if (thread != null) {
			return;
		}
		thread = new Thread("CashSlipExportScheduler") {

			@Override
			public void run() {

				try {
					// Polls rather than blocks because the scheduler service may not be bound or
					// ready yet when this component activates.
					while (SchedulerServiceBinder.getSchedulerService() == null
							|| !SchedulerServiceBinder.getSchedulerService().isReady()) {
						log.info("CashSlipExportScheduler waiting for all signal configurations to be initialized");
						Thread.sleep(2000);
					}
				} catch (InterruptedException err) {
					// An interrupt ends the wait early; the error is logged and scheduleAllJobs
					// still runs afterwards.
					log.error("CashSlipExportScheduler: exception: ", err);
				}

				// Scheduling runs on this worker thread, so the activate call itself returns at
				// once.
				scheduleAllJobs();

			}
		};
		thread.start();
	}

	@Deactivate
	public void deactivate() {

	}

	public static IDataInterchange getDataInterchange() {
		return dataInterchange;
	}

	public static IBlobService getBlobService() {
		return blobService;
	}

	public static IEventDispatcher getEventDispatcher() {
		return eventDispatcher;
	}

	public static IPersistenceService getPersistenceService() {
		return persistenceService;
	}

	/**
	 * A mandatory static reference means the component is not activated until this service is
	 * bound. The matching unbind method is found by its name, bind with the prefix replaced by
	 * unbind.
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindDataInterchangeMethod(IDataInterchange dataInterchange) {
		CashSlipExportScheduler.dataInterchange = dataInterchange;
		log.info("CashSlipExportWatcher - DataInterchange bound");
	}

	public synchronized void unbindDataInterchangeMethod(IDataInterchange dataInterchange) {
		CashSlipExportScheduler.dataInterchange = null;
		log.info("CashSlipExportWatcher - DataInterchange unbound");
	}
	
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindBlobMethod(IBlobService blobService) {
		CashSlipExportScheduler.blobService = blobService;
		log.info("CashSlipExportWatcher - BlobService bound");
	}

	public synchronized void unbindBlobMethod(IBlobService blobService) {
		CashSlipExportScheduler.blobService = null;
		log.info("CashSlipExportWatcher - BlobService unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindEventDispatcher(IEventDispatcher eventDispatcher) {
		CashSlipExportScheduler.eventDispatcher = eventDispatcher;
		log.info("CashSlipExportScheduler - EventDispatcher bound");
	}

	public synchronized void unbindEventDispatcher(IEventDispatcher eventDispatcher) {
		CashSlipExportScheduler.eventDispatcher = null;
		log.info("CashSlipExportScheduler - EventDispatcher unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindPersistenceMethod(IPersistenceService persistenceService) {
		CashSlipExportScheduler.persistenceService = persistenceService;
		log.info("CashSlipExportScheduler - PersistenceService bound");
	}

	public synchronized void unbindPersistenceMethod(IPersistenceService persistenceService) {
		CashSlipExportScheduler.persistenceService = null;
		log.info("CashSlipExportScheduler - PersistenceService unbound");
	}

}
