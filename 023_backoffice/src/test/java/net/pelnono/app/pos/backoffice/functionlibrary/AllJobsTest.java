package net.pelnono.app.pos.backoffice.functionlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import net.pelnono.pos.rksv.ui.SecurityDeviceConfigSynchronizerWrapper;

import org.eclipse.osbp.standin.FunctionLibraryServices;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.system.scheduler.api.ISchedulerService;
import org.eclipse.osbp.system.scheduler.api.SchedulerService;
import org.junit.Test;

/** Starting the backoffice's bundle schedules the analyses and the accounting export on their cron. */
public class AllJobsTest {

	@Test
	public void theStartSchedulesTheAnalysesAndTheAccountingExport() throws Exception {
		FunctionLibraryServices.register(Platform.get());
		Platform.get().start("net.pelnono.app.pos.backoffice.functionlibrary");
		SchedulerService scheduler = (SchedulerService) Platform.get().service(ISchedulerService.class);
		long until = System.currentTimeMillis() + 10000;
		while (scheduler.getJobNames().size() < 3 && System.currentTimeMillis() < until) {
			Thread.sleep(50);
		}
		assertEquals(new HashSet<>(Arrays.asList("anaSlip", "anaDrawer", "runExportAccounting")), scheduler.getJobNames());
		Calendar next = Calendar.getInstance();
		next.setTime(scheduler.getNextFireTime("anaDrawer"));
		assertEquals(22, next.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, next.get(Calendar.MINUTE));
		assertTrue(scheduler.getNextFireTime("anaSlip").after(new Date()));
		assertTrue(SecurityDeviceConfigSynchronizerWrapper.synchronizer instanceof SecurityDeviceConfigSynchronizer);
	}
}
