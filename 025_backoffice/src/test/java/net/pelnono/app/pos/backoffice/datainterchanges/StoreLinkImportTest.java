/*
 * Feeds the base supply imports one XML file at a time, in dependency order, so that later files
 * can name records imported earlier by a business key. It then reads the stored entities back and
 * checks each link and each copied value, down to a drawer whose store number matches nothing. An
 * eight-character random tag plus a six-digit number, with letter prefixes per entity, make every
 * key unique, so leftovers in the shared database do not match the lookups.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.Mstore;
import net.pelnono.app.pos.common.entities.SalesTax;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.junit.BeforeClass;
import org.junit.Test;

/** The base supply's store, register and drawer imports: registers and drawers name their store by its number, a currency its official name by its ISO code; the unloaded slips name their register by its number
 * and hold their positions, which name their product by its sku and system product by its dkname and price change reason by its text (a system product's reason names it and its account, a store its impersonal account and cash customer), as a product names its tax code and a bundle its product; a tax code holds its rates, a system product its sales tax by the rate's key; the slip positions, bundles and bonus points keep each value of their files. */
public class StoreLinkImportTest {

	@BeforeClass
	public static void setUp() throws Exception {
		InterchangeTestSetup.start();
	}

	/**
	 * Runs the worker on this thread and asserts that it finished without failure, so each file's
	 * records are stored before a later file refers to them. The file is deleted after a
	 * successful import.
	 */
	private static void runImport(WorkerThreadRunnable worker) {
		worker.setDeleteFileAfterImport(true);
		worker.setName(UUID.randomUUID().toString());
		worker.setDirection(IDataInterchange.Direction.IMPORT);
		worker.run();
		assertTrue(worker.isExecutionDone());
		assertFalse(worker.isExecutionFailed());
	}

	@Test
	public void anImportThatFoundNoFileRunsAgainOnceTheFileIsThere() throws Exception {
		String tag = UUID.randomUUID().toString().substring(0, 8);
		// Removing any leftover file makes the first run find nothing, which the next assertion
		// shows as isExecutionDone staying false.
		Files.deleteIfExists(InterchangeTestSetup.start().resolve("Import").resolve("countries.xml"));
		Country country = new Country();
		country.setDirection(IDataInterchange.Direction.IMPORT);
		country.run();
		assertFalse(country.isExecutionDone());
		InterchangeTestSetup.write("Import", "countries.xml", "<CountryList><Country><name>N" + tag + "</name></Country></CountryList>");
		// The same Country object runs again, now with its file present. One stored country with
		// the tag shows that the earlier empty run did not keep it from importing.
		runImport(country);
		assertEquals(1, InterchangeTestSetup.stored(net.pelnono.app.pos.common.entities.Country.class, "name", "N" + tag).size());
	}

	@Test
	public void registersAndDrawersAreLinkedToTheStoreTheirFileNames() throws Exception {
		String tag = UUID.randomUUID().toString().substring(0, 8);
		// The number, between 100000 and 999998, serves at once as store, register, account and
		// customer number and as the slip serial.
		int number = ThreadLocalRandom.current().nextInt(100000, 999999);
		InterchangeTestSetup.write("Import", "currencienames.xml", "<McurrencyNamesList><McurrencyNames><isoCode>I" + tag + "</isoCode>"
				+ "</McurrencyNames></McurrencyNamesList>");
		// The currency name with this ISO code is imported first, because the currency file names
		// it only by that code, in official.
		runImport(new CurrencyName());
		// Two units, a banknote and a coin, are nested in the one currency; the check on the
		// store's currency expects exactly these two.
		InterchangeTestSetup.write("Import", "currencies.xml", "<CurrencyList><Currency><name>C" + tag + "</name><official>I" + tag + "</official>"
				+ "<CurrencyUnit><name>20</name><factor>20</factor><ordering>1</ordering><type>BANKNOTE</type></CurrencyUnit>"
				+ "<CurrencyUnit><name>2</name><factor>2</factor><ordering>2</ordering><type>COIN</type></CurrencyUnit></Currency></CurrencyList>");
		runImport(new Currency());
		InterchangeTestSetup.write("Import", "account.xml", "<AccountList><Account><name>A" + tag + "</name><num>" + number + "</num></Account></AccountList>");
		runImport(new Account());
		InterchangeTestSetup.write("Import", "customers.xml", "<McustomerList><Mcustomer><account_num>" + number + "</account_num><fullname>" + tag + "</fullname></Mcustomer></McustomerList>");
		runImport(new Customer());
		// The store names its currency by name, and both its impersonal account and its cash
		// customer by the shared number. That number matches the account num and the customer's
		// account_num written just above.
		InterchangeTestSetup.write("Import", "stores.xml", "<MstoreList><Mstore><store_number>" + number + "</store_number><store_name>" + tag
				+ "</store_name><currency>C" + tag + "</currency><impersonalAccount>" + number + "</impersonalAccount><cash_customer>" + number + "</cash_customer></Mstore></MstoreList>");
		runImport(new Stores());
		InterchangeTestSetup.write("Import", "register.xml", "<CashRegisterList><CashRegister><num>" + number + "</num><ip>127.0.0.1</ip><dkname>" + tag
				+ "</dkname><store>" + number + "</store></CashRegister></CashRegisterList>");
		runImport(new Register());
		// The second drawer names store -1, which no store has, so its store link stays null, as
		// the last assertion checks.
		InterchangeTestSetup.write("Import", "drawers.xml", "<CashDrawerList>"
				+ "<CashDrawer><drawerNumber>" + tag + "</drawerNumber><dkname>" + tag + "</dkname><store>" + number + "</store></CashDrawer>"
				+ "<CashDrawer><drawerNumber>x" + tag + "</drawerNumber><dkname>x" + tag + "</dkname><store>-1</store></CashDrawer>"
				+ "</CashDrawerList>");
		runImport(new Drawers());
		InterchangeTestSetup.write("Import", "countries.xml", "<CountryList><Country><name>L" + tag + "</name></Country></CountryList>");
		runImport(new Country());
		// The rate names its country by the name imported just before. Its idRate key, prefixed K,
		// is how the system product further down names its sales tax.
		InterchangeTestSetup.write("Import", "tax.xml", "<SalesTaxCodeList><SalesTaxCode><name>T" + tag + "</name><SalesTax><country>L" + tag
				+ "</country><valid_from>2020-01-01T00:00:00</valid_from><rate>19</rate><idRate>K" + tag
				+ "</idRate><idRateIn>I9</idRateIn><idRateOut>O9</idRateOut></SalesTax></SalesTaxCode></SalesTaxCodeList>");
		runImport(new Tax());
		InterchangeTestSetup.write("Import", "product.xml", "<MproductList><Mproduct><sku>" + tag + "</sku><taxcode>T" + tag + "</taxcode></Mproduct></MproductList>");
		runImport(new Product());
		// The bundle names its product by sku, so the product import has to run before it. The
		// rebate bundle below names no product and is found by its dkname instead.
		InterchangeTestSetup.write("Import", "bundles.xml", "<MbundleList><Mbundle><content>6</content><product>" + tag + "</product><name>Box</name><suffix>6er</suffix><dkname>D" + tag
				+ "</dkname></Mbundle></MbundleList>");
		runImport(new Productbundles());
		InterchangeTestSetup.write("Import", "rebatebundle.xml", "<MbundleList><Mbundle><content>2</content><name>Pack</name><suffix>2er</suffix><dkname>E" + tag
				+ "</dkname></Mbundle></MbundleList>");
		runImport(new RebateBundle());
		InterchangeTestSetup.write("Import", "bonuspoints.xml", "<BonusPointsList><BonusPoints><bonus>1.5</bonus><equivalent>" + number + "</equivalent><points>25</points>"
				+ "</BonusPoints></BonusPointsList>");
		runImport(new BonusPoints());
		InterchangeTestSetup.write("Import", "systemproducttype.xml", "<SystemproductTypeList><SystemproductType><name>Y" + tag + "</name></SystemproductType></SystemproductTypeList>");
		runImport(new SystemproductType());
		// The system product names its type by the name imported just before and its sales tax by
		// the rate's idRate key, not by the tax code's name.
		InterchangeTestSetup.write("Import", "systemproduct.xml", "<SystemproductList><Systemproduct><dkname>S" + tag + "</dkname><type>Y" + tag + "</type><salestax>K" + tag + "</salestax></Systemproduct></SystemproductList>");
		runImport(new SystemProduct());
		// The reason names its system product by dkname and its account by the shared number.
		InterchangeTestSetup.write("Import", "systemproductreason.xml", "<SystemproductReasonList><SystemproductReason><systemproduct>S" + tag
				+ "</systemproduct><account>" + number + "</account></SystemproductReason></SystemproductReasonList>");
		runImport(new SystemproductReason());
		InterchangeTestSetup.write("Import", "changereason.xml", "<ChangeReasonList><ChangeReason><reason>R" + tag + "</reason></ChangeReason></ChangeReasonList>");
		runImport(new ChangeReason());
		// One paid slip, whose serial is the number, names its register by that number. Its single
		// position names a product by sku, a system product by dkname and a change reason by text,
		// and carries every rebate, point and text value checked at the end.
		InterchangeTestSetup.write("Import", "cashdata.xml", "<CashSlipList><CashSlip><serial>" + number + "</serial><payed>true</payed><register>" + number
				+ "</register><CashPosition><quantity>2</quantity><amount>5</amount><product>" + tag + "</product><system>S" + tag + "</system><pricechange>R" + tag + "</pricechange>"
				+ "<rebate>1.5</rebate><points>3</points><pointsNeeded>4</pointsNeeded><scored>5</scored><scoreScale>6</scoreScale><licenceFee>0.25</licenceFee><kind>7</kind>"
				+ "<rebatecode>C" + tag + "</rebatecode><coderebate>0.5</coderebate><payfree_id>P" + tag + "</payfree_id><sliprebate>0.75</sliprebate><rebateControl>2</rebateControl>"
				+ "<noRebate>true</noRebate><reference>F" + tag + "</reference><voucher>V" + tag + "</voucher></CashPosition></CashSlip></CashSlipList>");
		runImport(new CashSlip());

		Mstore store = InterchangeTestSetup.stored(Mstore.class, "store_name", tag).get(0);
		assertEquals(2, store.getCurrency().getUnits().size());
		assertEquals("I" + tag, store.getCurrency().getOfficial().getIsoCode());
		// The register's num is compared as text, so the number goes in as a string; the slip
		// lookup below casts it to a long instead.
		List<CashRegister> registers = InterchangeTestSetup.stored(CashRegister.class, "num", "" + number);
		assertEquals(1, registers.size());
		// Comparing ids rather than objects checks the link itself, since each stored call reads
		// through a new entity manager.
		assertEquals(store.getId(), registers.get(0).getStore().getId());
		assertEquals(store.getId(), InterchangeTestSetup.stored(CashDrawer.class, "drawerNumber", tag).get(0).getStore().getId());
		net.pelnono.app.pos.common.entities.CashSlip slip = InterchangeTestSetup.stored(net.pelnono.app.pos.common.entities.CashSlip.class, "serial", (long) number).get(0);
		assertEquals(registers.get(0).getId(), slip.getRegister().getId());
		Mproduct product = InterchangeTestSetup.stored(Mproduct.class, "sku", tag).get(0);
		assertEquals(product.getId(), slip.getPositions().get(0).getProduct().getId());
		assertEquals("Y" + tag, slip.getPositions().get(0).getSystem().getType().getName());
		// The reason is found through the path systemproduct.id, using the id of the system
		// product that the slip position points at.
		net.pelnono.app.pos.common.entities.SystemproductReason reason = InterchangeTestSetup.stored(net.pelnono.app.pos.common.entities.SystemproductReason.class, "systemproduct.id", slip.getPositions().get(0).getSystem().getId()).get(0);
		assertEquals(number, reason.getAccount().getNum());
		assertEquals(number, store.getImpersonalAccount().getNum());
		// The cash customer is reached through the store and matched by its account_num, the
		// number the store file gave for cash_customer.
		assertEquals(number, store.getCash_customer().getAccount_num());
		assertEquals("R" + tag, slip.getPositions().get(0).getPricechange().getReason());
		assertEquals("T" + tag, product.getTaxcode().getName());
		// The path code.name follows the rate back to its tax code, so this finds the rate
		// imported nested inside tax code T plus the tag.
		SalesTax rate = InterchangeTestSetup.stored(SalesTax.class, "code.name", "T" + tag).get(0);
		assertEquals("L" + tag, rate.getCountry().getName());
		// a rate's accounting keys and the system product's sales tax, named by the rate's key, which Account books by
		assertEquals("I9", rate.getIdRateIn());
		assertEquals("O9", rate.getIdRateOut());
		// The position's system product points at the very rate found here, which shows that the K
		// key resolved to this rate.
		assertEquals(rate.getId(), slip.getPositions().get(0).getSystem().getSalestax().getId());
		// each value of a slip position, a bundle and a bonus point rule
		CashPosition position = slip.getPositions().get(0);
		// Floating values are compared with a tolerance of zero, so the import must keep 1.5,
		// 0.25, 0.5 and 0.75 exactly as written.
		assertEquals(1.5, position.getRebate(), 0);
		assertEquals(3, position.getPoints());
		assertEquals(4, position.getPointsNeeded());
		assertEquals(5, position.getScored());
		assertEquals(6, position.getScoreScale());
		assertEquals(0.25, position.getLicenceFee(), 0);
		assertEquals(7, position.getKind());
		assertEquals("C" + tag, position.getRebatecode());
		assertEquals(0.5, position.getCoderebate(), 0);
		assertEquals("P" + tag, position.getPayfree_id());
		assertEquals(0.75, position.getSliprebate(), 0);
		assertEquals(2, position.getRebateControl());
		assertTrue(position.getNoRebate());
		assertEquals("F" + tag, position.getReference());
		assertEquals("V" + tag, position.getVoucher());
		Mbundle bundle = InterchangeTestSetup.stored(Mbundle.class, "product.sku", tag).get(0);
		// Joining the three fields checks them in one assertion; for example, for tag ab12cd34 it
		// expects Box|6er|Dab12cd34.
		assertEquals("Box|6er|D" + tag, bundle.getName() + "|" + bundle.getSuffix() + "|" + bundle.getDkname());
		Mbundle rebateBundle = InterchangeTestSetup.stored(Mbundle.class, "dkname", "E" + tag).get(0);
		assertEquals("Pack|2er", rebateBundle.getName() + "|" + rebateBundle.getSuffix());
		// The bonus rule is found by its equivalent, the shared number, and must keep the 25
		// points from its file.
		assertEquals(25, InterchangeTestSetup.stored(net.pelnono.app.pos.common.entities.BonusPoints.class, "equivalent", number).get(0).getPoints());
		assertEquals(product.getId(), InterchangeTestSetup.stored(Mbundle.class, "product.sku", tag).get(0).getProduct().getId());
		// A drawer whose store number matches no stored store is still imported, only without a
		// store.
		assertNull("a number that names no store links none", InterchangeTestSetup.stored(CashDrawer.class, "drawerNumber", "x" + tag).get(0).getStore());
	}
}
