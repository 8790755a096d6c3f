/*
 * Binds the supply watcher and the two export schedulers to the Platform, then checks their effect
 * on the shared Import and Export folders and the database. The watcher test writes supply files
 * and a BSImports trigger, then waits for the trigger to disappear. Each scheduler test persists
 * one entity that should be exported and one that should not, calls execute, and searches the
 * exported XML. The last test binds a recording scheduler service to see which jobs get scheduled
 * and whether a tenant is given.
 */
package net.pelnono.app.pos.backoffice.watchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.EntityManager;

import net.pelnono.app.pos.backoffice.datainterchanges.InterchangeTestSetup;
import net.pelnono.app.pos.common.entities.COrder;
import net.pelnono.app.pos.common.entities.Imports;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.CashSlipState;
import net.pelnono.app.pos.common.entities.SalesTaxCode;
import net.pelnono.app.pos.common.entities.SelectionTypeItem;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.system.scheduler.api.ISchedulerService;
import org.eclipse.osbp.system.scheduler.api.ScheduleCycleType;
import org.eclipse.osbp.system.scheduler.api.SchedulerServiceBinder;
import org.junit.BeforeClass;
import org.junit.Test;

/** The supply watcher and the export schedulers, bound and started as the host starts their components. */
public class SignalTest {
	private static Path dir;

	@BeforeClass
	public static void setUp() throws Exception {
		dir = InterchangeTestSetup.start();
	}

	/**
	 * Joins every Export file whose name starts with the prefix and ends in .xml, including files
	 * from earlier runs, so checks have to look for this test's own serials. The checked exception
	 * from readAllBytes is rethrown unchecked because the lambda cannot throw it.
	 */
	private static String exported(String prefix) throws Exception {
		try (Stream<Path> files = Files.list(dir.resolve("Export"))) {
			return files.filter(f -> f.getFileName().toString().startsWith(prefix) && f.getFileName().toString().endsWith(".xml")).map(f -> {
				try {
					return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}).collect(Collectors.joining());
		}
	}

	/**
	 * Persists all the given entities in one transaction, which is committed before the scheduler
	 * under test runs.
	 */
	private static void persist(Object... entities) {
		EntityManager em = Platform.get().service(IPersistenceService.class).getEntityManagerFactory("businessdata").createEntityManager();
		em.getTransaction().begin();
		for (Object entity : entities) {
			em.persist(entity);
		}
		em.getTransaction().commit();
		em.close();
	}

	@Test
	public void aTriggerFileStartsTheSupplyImportsInSequence() throws Exception {
		String tag = UUID.randomUUID().toString().substring(0, 8);
		SupplyWatcher watcher = new SupplyWatcher();
		Platform.get().bind(watcher);
		// Waits up to 100 × 100 ms, ten seconds, for the watcher to report a directory, then
		// another half second before any file is written.
		for (int i = 0; i < 100 && watcher.getDirectory() == null; i++) {
			Thread.sleep(100);
		}
		Thread.sleep(500);
		try {
			InterchangeTestSetup.write("Import", "paymentmethod.xml", "<CashPaymentMethodList><CashPaymentMethod><name>cash " + tag
					+ "</name></CashPaymentMethod></CashPaymentMethodList>");
			InterchangeTestSetup.write("Import", "tax.xml", "<SalesTaxCodeList><SalesTaxCode><name>tax " + tag
					+ "</name></SalesTaxCode></SalesTaxCodeList>");
			// The trigger file is written last, after the supply files are already in the Import
			// folder.
			InterchangeTestSetup.write("Import", "BSImports.xml", "<ImportsList><Imports><importfile>supply " + tag
					+ "</importfile><success>true</success></Imports></ImportsList>");
			Path trigger = dir.resolve("Import").resolve("BSImports.xml");
			// Polls up to 2400 × 100 ms, four minutes, until the watcher's job has removed the
			// trigger file.
			for (int i = 0; i < 2400 && Files.exists(trigger); i++) {
				Thread.sleep(100);
			}
			assertFalse("the job has worked through its list", Files.exists(trigger));
			assertEquals(1, InterchangeTestSetup.stored(CashPaymentMethod.class, "name", "cash " + tag).size());
			assertEquals(1, InterchangeTestSetup.stored(SalesTaxCode.class, "name", "tax " + tag).size());
			assertFalse(Files.exists(dir.resolve("Import").resolve("tax.xml")));
			assertTrue(InterchangeTestSetup.stored(Imports.class, "importfile", "supply " + tag).get(0).getSuccess());
		} finally {
			// Deactivating in finally stops the watcher even when an assertion or the wait fails.
			watcher.deactivate();
		}
	}

	@Test
	public void theOrderSchedulerExportsConfirmedOrders() throws Exception {
		SelectionTypeItem confirmed = new SelectionTypeItem();
		confirmed.setDescription("CONFIRMED");
		SelectionTypeItem open = new SelectionTypeItem();
		open.setDescription("OPEN");
		// nanoTime gives this run a serial of its own. The draft gets the next serial and, being
		// OPEN rather than CONFIRMED, must not appear in the export.
		long serial = System.nanoTime();
		COrder order = new COrder();
		order.setSerial(serial);
		order.setEnabled(true);
		order.setStatus(confirmed);
		COrder draft = new COrder();
		draft.setSerial(serial + 1);
		draft.setEnabled(true);
		draft.setStatus(open);
		persist(confirmed, open, order, draft);
		Platform.get().bind(new OrderExportScheduler());

		// The assertions come straight after this call, so they rely on the export having finished
		// by the time execute returns.
		OrderExportScheduler.execute();

		String orders = exported("orders");
		assertTrue(orders.contains("<serial>" + serial + "</serial>"));
		assertFalse(orders.contains("<serial>" + (serial + 1) + "</serial>"));
		assertTrue(InterchangeTestSetup.stored(COrder.class, "serial", serial).get(0).getExported());
	}

	@Test
	public void theCashSlipSchedulerExportsPaidSlips() throws Exception {
		// The modulo keeps the serial to at most ten digits.
		long serial = System.nanoTime() % 10000000000L;
		Mstore store = new Mstore();
		store.setStore_number(7);
		CashRegister register = new CashRegister();
		register.setNum("3");
		register.setStore(store);
		CashSlip slip = new CashSlip();
		slip.setRegister(register);
		slip.setSerial(serial);
		slip.setPayed(true);
		slip.setStatus(CashSlipState.NORMAL);
		slip.setNow(new Date());
		// The second slip is never set as paid and has no time, so it must not appear in the
		// export.
		CashSlip unpaid = new CashSlip();
		unpaid.setSerial(serial + 1);
		unpaid.setStatus(CashSlipState.NORMAL);
		unpaid.setRegister(register);
		persist(store, register, slip, unpaid);
		Platform.get().bind(new CashSlipExportScheduler());

		CashSlipExportScheduler.execute();

		String slips = exported("cashdata");
		assertTrue(slips.contains("<serial>" + serial + "</serial>"));
		assertFalse(slips.contains("<serial>" + (serial + 1) + "</serial>"));
	}

	@Test
	public void theExportSchedulersScheduleTheirJobWithoutTenants() {
		List<String> scheduled = new ArrayList<>();
		ISchedulerService bound = SchedulerServiceBinder.getSchedulerService();
		// The recording service notes the bare class name for a job scheduled without a tenant,
		// and the class name plus the tenant otherwise. The final check therefore passes only for
		// jobs scheduled without a tenant.
		new SchedulerServiceBinder().bindSchedulerService(new ISchedulerService() {
			public boolean isReady() {
				return true;
			}

			public void addFunctionScheduleConfiguration(String jobName, String cronExpression, String className, String methodName) {
			}

			public void addDatainterchangeScheduleConfiguration(String jobName, ScheduleCycleType cycleType, String cronExpression, String className) {
				scheduled.add(className);
			}

			public void addDatainterchangeScheduleConfiguration(String jobName, ScheduleCycleType cycleType, String cronExpression, String className, String tenant) {
				scheduled.add(className + "-" + tenant);
			}
		});
		try {
			new CashSlipExportScheduler().scheduleAllJobs();
			new OrderExportScheduler().scheduleAllJobs();
		} finally {
			// The earlier scheduler service is bound back in finally, so later tests get it back
			// even if scheduling throws.
			new SchedulerServiceBinder().bindSchedulerService(bound);
		}
		assertTrue(scheduled.containsAll(Arrays.asList(CashSlipExportScheduler.class.getName(), OrderExportScheduler.class.getName())));
	}
}
