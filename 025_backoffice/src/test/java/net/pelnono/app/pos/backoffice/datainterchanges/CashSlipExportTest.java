/*
 * Imports a store, a register and three paid slips of one status, then runs the given export with
 * its block size set to one and checks that every slip is marked exported. Each import writes its
 * XML into the Import folder that InterchangeTestSetup prepares, and run drives a worker on the
 * calling thread, failing the test unless the worker finishes without error. A random six-digit
 * number keeps each test's store, register and slip serials apart from data that other tests leave
 * in the shared database.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The POS unload's exports of the paid slips not yet exported, the slips (normal and cancelled) and
 * the accounting (the other states): each exports and marks every such slip, in blocks of the
 * configured size.
 */
public class CashSlipExportTest {

	@BeforeClass
	public static void setUp() throws Exception {
		InterchangeTestSetup.start();
	}

	/**
	 * Runs the worker synchronously, so its records are stored before the next import or assertion
	 * reads them; each run gets a fresh random name.
	 */
	private static void run(WorkerThreadRunnable worker, IDataInterchange.Direction direction) {
		worker.setDeleteFileAfterImport(true);
		worker.setName(UUID.randomUUID().toString());
		worker.setDirection(direction);
		worker.run();
		assertTrue(worker.isExecutionDone());
		assertFalse(worker.isExecutionFailed());
	}

	/** Exports three paid slips of the given state with a block size of one; all are marked exported. */
	private static void assertAllExported(String status, WorkerThreadRunnable export, String interchange) throws Exception {
		int number = ThreadLocalRandom.current().nextInt(100000, 999999);
		InterchangeTestSetup.write("Import", "stores.xml", "<MstoreList><Mstore><store_number>" + number + "</store_number></Mstore></MstoreList>");
		run(new Stores(), IDataInterchange.Direction.IMPORT);
		InterchangeTestSetup.write("Import", "register.xml", "<CashRegisterList><CashRegister><num>" + number + "</num><store>" + number
				+ "</store></CashRegister></CashRegisterList>");
		run(new Register(), IDataInterchange.Direction.IMPORT);
		StringBuilder slips = new StringBuilder("<CashSlipList>");
		for (int i = 0; i < 3; i++) {
			// The serials are derived from the number: for example, 123456 gives 1234560, 1234561
			// and 1234562. They are computed as a long so that the query parameter in the check
			// below has the slip serial's type.
			slips.append("<CashSlip><serial>" + (number * 10L + i) + "</serial><payed>true</payed><status>" + status + "</status><register>" + number
					+ "</register></CashSlip>");
		}
		InterchangeTestSetup.write("Import", "cashdata.xml", slips.append("</CashSlipList>").toString());
		run(new CashSlip(), IDataInterchange.Direction.IMPORT);

		// A block size of one with three slips makes the export go through three blocks. A slip
		// left unmarked after the first block would fail the loop below.
		ConfigurationServiceBinder.getConfigurationService().setConfigurationString("DATAINTERCHANGE", interchange + ".exportBlocksize", "1");
		run(export, IDataInterchange.Direction.EXPORT);
		for (int i = 0; i < 3; i++) {
			assertTrue(InterchangeTestSetup.stored(net.pelnono.app.pos.common.entities.CashSlip.class, "serial", number * 10L + i).get(0).getExported());
		}
	}

	@Test
	public void slipsOfSeveralBlocksAreAllExported() throws Exception {
		assertAllExported("NORMAL", new CashSlip(), "CASHSLIP");
	}

	@Test
	public void accountingOfSeveralBlocksIsAllExported() throws Exception {
		assertAllExported("PARKED", new Accounting(), "ACCOUNTING");
	}
}
