/*
 * Holds the static job methods that the scheduler calls, and registers them from a background
 * thread. createSchedulerJobs waits until the scheduler service is ready, then adds one cron
 * schedule per job. Each schedule names this class and one method-name constant, and a job only
 * does work by calling into the analysis and accounting libraries.
 */
package net.pelnono.app.pos.backoffice.functionlibrary;

import net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis;
import net.pelnono.app.pos.backoffice.analysis.functionlibraries.Slipanalysis;
import net.pelnono.app.pos.common.account.functionlibraries.Exportui;

import org.eclipse.osbp.system.scheduler.api.ISchedulerService;
import org.eclipse.osbp.system.scheduler.api.SchedulerServiceBinder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AllJobs {

	private final static Logger LOGGER = LoggerFactory.getLogger(AllJobs.class);
	
	/**
	 * Each METHODNAME constant is passed with this class name to the scheduler, so it must match a
	 * public static method here. The JOBNAME constants identify the schedule entries.
	 */
	private static final String METHODNAME_RUN_TASK  = "runTask";
	private static final String JOBNAME_RUN_TASK     = "runTask";
	
	private static final String METHODNAME_ANA_SLIP  = "anaSlip";
	private static final String JOBNAME_ANA_SLIP     = "anaSlip";
	
	private static final String METHODNAME_ANA_DRAWER = "anaDrawer";
	private static final String JOBNAME_ANA_DRAWER    = "anaDrawer";
	
	private static final String METHOD_RUN_EXPACC        = "runExportAccounting";
	private static final String JOB_RUN_EXPACC            = "runExportAccounting";

	AllJobs(){
	}
	
	/**
	 * example
	 * 
	 */
	public static void runTask() {
		LOGGER.debug("launching {}", METHODNAME_RUN_TASK);
	}
	
	/**
	 * launch the draweranalysis
	 * 
	 */
	public static void anaDrawer() {
		LOGGER.debug("launching {}", METHODNAME_ANA_DRAWER);
		Draweranalysis.makeDay();
	}
	
	/**
	 * launch the slipanalysis
	 * 
	 */
	public static void anaSlip() {
		LOGGER.debug("launching {}", METHODNAME_ANA_SLIP);
		Slipanalysis.makeDay();
	}
	
	/**
	 * transfer to accounting
	 * 
	 */
	public static void runExportAccounting() {
		LOGGER.debug("launching {}", METHOD_RUN_EXPACC);
		Exportui.transferSelected();

	}
	
	/**
	 * register the scheduled jobs
	 * 
	 */
	public static void createSchedulerJobs() {
		// Registration runs off the caller's thread because it may wait for the scheduler for an
		// unbounded time.
		Runnable r = new Runnable() {
			public void run() {
				ISchedulerService service = SchedulerServiceBinder.getSchedulerService();
				// With no scheduler service bound, no job is registered, the thread ends, and
				// nothing retries.
				if (service != null) {
					// Polls every two seconds until the service reports ready.
					while (!service.isReady()) {
						try {
							LOGGER.info("wait for scheduler service to become ready");
							Thread.sleep(2000);
						} catch (InterruptedException e) {
							// An interrupt ends the thread before any job is registered.
							return;
						}
					}
					// The cron fields are seconds, minutes, hours, day of month, month and day of
					// week, so this fires daily at 21:00. The drawer job follows at 22:00.
					service.addFunctionScheduleConfiguration(JOBNAME_ANA_SLIP, "0 0 21 ? * *",
							AllJobs.class.getName(), METHODNAME_ANA_SLIP);	
					service.addFunctionScheduleConfiguration(JOBNAME_ANA_DRAWER, "0 0 22 ? * *",
							AllJobs.class.getName(), METHODNAME_ANA_DRAWER);	
					service.addFunctionScheduleConfiguration(JOB_RUN_EXPACC, "0 0 */12 ? * *",
							AllJobs.class.getName(), METHOD_RUN_EXPACC);	
				}
			};
		};
		// run the initialization in a separate thread
		new Thread(r).start();
	}
}
