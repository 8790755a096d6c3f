package net.pelnono.app.pos.backoffice.datainterchanges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.junit.BeforeClass;
import org.junit.Test;

/** The base supply's store, register and drawer imports: registers and drawers name their store by its number, a currency its official name by its ISO code; the unloaded slips name their register by its number. */
public class StoreLinkImportTest {

	@BeforeClass
	public static void setUp() throws Exception {
		InterchangeTestSetup.start();
	}

	private static void runImport(WorkerThreadRunnable worker) {
		worker.setDeleteFileAfterImport(true);
		worker.setName(UUID.randomUUID().toString());
		worker.setDirection(IDataInterchange.Direction.IMPORT);
		worker.run();
		assertTrue(worker.isExecutionDone());
		assertFalse(worker.isExecutionFailed());
	}

	@Test
	public void registersAndDrawersAreLinkedToTheStoreTheirFileNames() throws Exception {
		String tag = UUID.randomUUID().toString().substring(0, 8);
		int number = ThreadLocalRandom.current().nextInt(100000, 999999);
		InterchangeTestSetup.write("Import", "currencienames.xml", "<McurrencyNamesList><McurrencyNames><isoCode>I" + tag + "</isoCode>"
				+ "</McurrencyNames></McurrencyNamesList>");
		runImport(new CurrencyName());
		InterchangeTestSetup.write("Import", "currencies.xml", "<CurrencyList><Currency><name>C" + tag + "</name><official>I" + tag + "</official>"
				+ "<CurrencyUnit><name>20</name><factor>20</factor><ordering>1</ordering><type>BANKNOTE</type></CurrencyUnit>"
				+ "<CurrencyUnit><name>2</name><factor>2</factor><ordering>2</ordering><type>COIN</type></CurrencyUnit></Currency></CurrencyList>");
		runImport(new Currency());
		InterchangeTestSetup.write("Import", "stores.xml", "<MstoreList><Mstore><store_number>" + number + "</store_number><store_name>" + tag
				+ "</store_name><currency>C" + tag + "</currency></Mstore></MstoreList>");
		runImport(new Stores());
		InterchangeTestSetup.write("Import", "register.xml", "<CashRegisterList><CashRegister><num>" + number + "</num><ip>127.0.0.1</ip><dkname>" + tag
				+ "</dkname><store>" + number + "</store></CashRegister></CashRegisterList>");
		runImport(new Register());
		InterchangeTestSetup.write("Import", "drawers.xml", "<CashDrawerList>"
				+ "<CashDrawer><drawerNumber>" + tag + "</drawerNumber><dkname>" + tag + "</dkname><store>" + number + "</store></CashDrawer>"
				+ "<CashDrawer><drawerNumber>x" + tag + "</drawerNumber><dkname>x" + tag + "</dkname><store>-1</store></CashDrawer>"
				+ "</CashDrawerList>");
		runImport(new Drawers());
		InterchangeTestSetup.write("Import", "cashdata.xml", "<CashSlipList><CashSlip><serial>" + number + "</serial><payed>true</payed><register>" + number
				+ "</register></CashSlip></CashSlipList>");
		runImport(new CashSlip());

		Mstore store = InterchangeTestSetup.stored(Mstore.class, "store_name", tag).get(0);
		assertEquals(2, store.getCurrency().getUnits().size());
		assertEquals("I" + tag, store.getCurrency().getOfficial().getIsoCode());
		List<CashRegister> registers = InterchangeTestSetup.stored(CashRegister.class, "num", "" + number);
		assertEquals(1, registers.size());
		assertEquals(store.getId(), registers.get(0).getStore().getId());
		assertEquals(store.getId(), InterchangeTestSetup.stored(CashDrawer.class, "drawerNumber", tag).get(0).getStore().getId());
		assertEquals(registers.get(0).getId(), InterchangeTestSetup.stored(net.pelnono.app.pos.common.entities.CashSlip.class, "serial", (long) number).get(0).getRegister().getId());
		assertNull("a number that names no store links none", InterchangeTestSetup.stored(CashDrawer.class, "drawerNumber", "x" + tag).get(0).getStore());
	}
}
