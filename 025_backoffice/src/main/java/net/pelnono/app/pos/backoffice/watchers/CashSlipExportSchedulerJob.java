/*
 * Runs the cash slip export and then the accounting export, one after the other on the calling
 * thread, and then calls finalizeTaskExecution. Each export builds a data interchange object,
 * gives it the event dispatcher, the tenant and the export direction, and runs it. Each export
 * method catches its own exceptions and returns null, so a failed cash slip export still lets the
 * accounting export run. The constructor writes the services into static fields, so creating any
 * instance replaces the values that every other instance sees.
 */
package net.pelnono.app.pos.backoffice.watchers;

import java.nio.file.Path;

import net.pelnono.app.pos.backoffice.datainterchanges.Accounting;
import net.pelnono.app.pos.backoffice.datainterchanges.CashSlip;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.signal.common.SchedulerJobImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashSlipExportSchedulerJob extends SchedulerJobImpl {

	/**
	 * A logger per instance, unlike the static service fields below.
	 */
	private Logger log = LoggerFactory
			.getLogger("net.pelnono.app.pos.backoffice.watchers.CashSlipExportSchedulerJob");
	
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;

	/**
	 * One persistenceService instance can be used for different persistence
	 * objects.
	 * 
	 * @param persistenceService
	 */
	public CashSlipExportSchedulerJob(IPersistenceService persistenceService, IDataInterchange dataInterchange,
			IBlobService blobService,
			IEventDispatcher eventDispatcher,
			String schedulerid) {
		CashSlipExportSchedulerJob.persistenceService = persistenceService;
		CashSlipExportSchedulerJob.dataInterchange = dataInterchange;
		CashSlipExportSchedulerJob.blobService = blobService;
		CashSlipExportSchedulerJob.eventDispatcher = eventDispatcher;
		// The id is handed to SchedulerJobImpl; CashSlipExportScheduler passes its own class name
		// here.
		setSchedulerId(schedulerid);
		log.info("{} instantiated", this.getClass().getCanonicalName());
	}

	/**
	 * initialize all {@link IDataInterchange} tasks sequential
	 */
	public void executeListOfTasks() {

		log.info("START - Parallel execution of CashSlipExportSchedulerJob ...");

		try {

			// A null tenant means the exports run without tenant selection. The cash slip export
			// always runs before the accounting export.
			exportCashSlip(null);

			exportAccounting(null);

			// This line is reached even when an export failed, because both export methods catch
			// their own exceptions.
			finalizeTaskExecution("CashSlipExportSchedulerJob");

		} catch (Exception e) {
			log.error("ERROR during parallel execution of CashSlipExportSchedulerJob!", e);
		}

		log.info("END - Parallel execution of CashSlipExportSchedulerJob.");

	}
	
	/**
	 * initialize all {@link IDataInterchange} tasks sequential
	 */
	public void executeListOfTasksForTenant(String tenant) {

		log.info("START - Parallel execution of CashSlipExportSchedulerJob ...");

		try {

			exportCashSlip(tenant);

			exportAccounting(tenant);

			finalizeTaskExecution("CashSlipExportSchedulerJob");

		} catch (Exception e) {
			log.error("ERROR during parallel execution of CashSlipExportSchedulerJob!", e);
		}

		log.info("END - Parallel execution of CashSlipExportSchedulerJob.");

	}

	public Path exportCashSlip(String tenant) {

		try {
		
			CashSlip cashSlip = new CashSlip();
			cashSlip.setEventDispatcher(eventDispatcher);
			cashSlip.setTenant(tenant);
			cashSlip.setTenant(tenant);
			cashSlip.setDirection(IDataInterchange.Direction.EXPORT);
	
			// run is called directly, so the export finishes on this thread before its path is
			// read.
			cashSlip.run();

			return cashSlip.getExportPath();

		} catch (Exception e) {
			log.error("Execution - export for cashSlip interupted!\n", e);
		}
		// Reached only when creating, configuring or running the export threw an exception.
		return null;

	}

	public Path exportAccounting(String tenant) {

		try {
		
			Accounting accounting = new Accounting();
			accounting.setEventDispatcher(eventDispatcher);
			accounting.setTenant(tenant);
			accounting.setTenant(tenant);
			accounting.setDirection(IDataInterchange.Direction.EXPORT);

			accounting.run();

			return accounting.getExportPath();

		} catch (Exception e) {
			log.error("Execution - export for accounting interupted!\n", e);
		}
		return null;

	}

}
