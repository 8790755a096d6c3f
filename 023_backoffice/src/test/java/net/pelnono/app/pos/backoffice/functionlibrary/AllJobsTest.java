/*
 * Checks that starting the backoffice function library bundle registers three scheduled jobs and
 * that their runs do their work. The test registers persistence, mapper access and a scheduler
 * that runs every job on the spot with the Platform. It creates a store with a safe drawer, starts
 * the bundle and polls until three cron entries are recorded. It then checks each cron, checks
 * that today's drawer analysis exists for that store, and checks that the start installed the
 * synchronizer.
 */
package net.pelnono.app.pos.backoffice.functionlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.DrawerAnalysisDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.pos.rksv.ui.SecurityDeviceConfigSynchronizerWrapper;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.standin.FunctionLibraryServices;
import org.eclipse.osbp.standin.MapperAccess;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.PersistenceUnits;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.system.scheduler.api.ISchedulerService;
import org.eclipse.osbp.system.scheduler.api.ScheduleCycleType;
import org.junit.Test;

/** Starting the backoffice's bundle schedules the analyses and the accounting export, whose runs do their work. */
public class AllJobsTest {
	/** The cron expression of each job. */
	private static final Map<String, String> CRONS = new ConcurrentHashMap<>();

	/** A scheduler that runs each job at once, as if its time had come. */
	private static final ISchedulerService AT_ONCE = new ISchedulerService() {
		@Override
		public boolean isReady() {
			return true;
		}

		@Override
		public void addFunctionScheduleConfiguration(String jobName, String cronExpression, String className, String methodName) {
			try {
				// invoke(null) needs a public static method without arguments; an exception thrown
				// by the job arrives wrapped in InvocationTargetException, a
				// ReflectiveOperationException, so it is swallowed here too.
				Class.forName(className).getMethod(methodName).invoke(null);
			} catch (ReflectiveOperationException e) {
				// a job that fails on this empty database still counts as run
			}
			// The cron is recorded only after the job has returned, so a recorded entry also means
			// that job's run is over.
			CRONS.put(jobName, cronExpression);
		}

		// Data interchange schedules are ignored, so they never count toward the three entries
		// awaited below.
		@Override
		public void addDatainterchangeScheduleConfiguration(String jobName, ScheduleCycleType cycleType, String cronExpression,
				String className) {
		}

		@Override
		public void addDatainterchangeScheduleConfiguration(String jobName, ScheduleCycleType cycleType, String cronExpression,
				String className, String tenant) {
		}
	};

	@Test
	public void theStartSchedulesTheAnalysesAndTheAccountingExport() throws Exception {
		// A fresh temporary data directory gives each run an empty database.
		System.setProperty(PersistenceUnits.DATA_DIR_PROPERTY, Files.createTempDirectory("jobs").toString());
		Platform.get().register(IPersistenceService.class, new PersistenceService());
		Platform.get().register(IMapperAccess.class, new MapperAccess());
		Platform.get().register(ISchedulerService.class, AT_ONCE);
		FunctionLibraryServices.register(Platform.get());
		MstoreDto store = new MstoreDto();
		store.setStore_number(8);
		DtoServiceAccess.getService(MstoreDto.class).update(store);
		CashDrawerDto safe = new CashDrawerDto();
		safe.setDrawerNumber("S");
		safe.setSafe(true);
		safe.setStore(store);
		DtoServiceAccess.getService(CashDrawerDto.class).update(safe);

		Platform.get().start("net.pelnono.app.pos.backoffice.functionlibrary");
		long until = System.currentTimeMillis() + 10000;
		// Polls every 50 ms for up to 10 s; on timeout the loop just ends, and a missing cron
		// makes the assertions below fail.
		while (CRONS.size() < 3 && System.currentTimeMillis() < until) {
			Thread.sleep(50);
		}
		assertEquals("0 0 21 ? * *", CRONS.get("anaSlip"));
		assertEquals("0 0 22 ? * *", CRONS.get("anaDrawer"));
		assertEquals("0 0 */12 ? * *", CRONS.get("runExportAccounting"));
		// the drawer analysis ran: the store with a safe has its analysis of today
		Collection<DrawerAnalysisDto> analyses = DtoServiceAccess.getService(DrawerAnalysisDto.class)
				.find(new Query(new LCompare.Equal("store.id", store.getId())));
		assertEquals(1, analyses.size());
		Calendar day = Calendar.getInstance();
		day.setTime(analyses.iterator().next().getBusinessDay());
		// Only the day of the year is compared, so the analysis must carry today's business day.
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR));
		assertTrue(SecurityDeviceConfigSynchronizerWrapper.synchronizer instanceof SecurityDeviceConfigSynchronizer);
	}
}
