/*
 * Builds two paid slips once per class, at two stores of one company, and runs the Export machine
 * on them. The company's accounting export path points into a fresh temporary folder. Each test
 * opens a new machine, polls for up to ten seconds until it reaches KEYTBL, and fires onTransfer.
 * It then reloads its slip and reads the export record and the file that record names. The first
 * slip holds a 12.5 cash-in position of a system product. The second holds a -2 markdown at a 19
 * rate whose change reason is saved with no fields set.
 */
package net.pelnono.app.pos.common.account.statemachines.export;

import static net.pelnono.app.pos.common.Machines.open;
import static net.pelnono.app.pos.common.Machines.reload;
import static net.pelnono.app.pos.common.Machines.save;
import static net.pelnono.app.pos.common.Machines.trigger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.junit.BeforeClass;
import org.junit.Test;

/** Exporting the paid slips of a store to its accounting file. */
public class ExportTest {
	/**
	 * The first store's slip, replaced by its saved copy so that reload finds the stored row.
	 */
	private static CashSlipDto slip;
	/**
	 * The second store's slip, built by changedSlip after the first slip is saved.
	 */
	private static CashSlipDto changed;
	/**
	 * The temporary folder created at start, which receives the company's export files.
	 */
	private static File folder;

	@BeforeClass
	public static void start() throws Exception {
		// Machines.start runs before any save, because every DTO below is persisted through
		// Machines.save.
		Machines.start();
		folder = Files.createTempDirectory("export").toFile();
		McompanyDto company = new McompanyDto();
		// The export path is the folder joined with the prefix acc_; the tests never build the
		// file name themselves but take it from the slip's export record.
		company.setExportAccounting(new File(folder, "acc_").getPath());
		MstoreDto store = new MstoreDto();
		store.setStore_name("Export street");
		store.setStore_number(7);
		// The company is saved first and its saved copy goes onto the store, so the store is
		// stored with a persisted company.
		store.setCompany(save(company));
		store = save(store);
		CashRegisterDto register = new CashRegisterDto();
		register.setNum("71");
		register.setStore(store);
		// paidSlip builds the slip for the register; the total of 12.5 matches the single
		// position's price and amount.
		slip = Machines.paidSlip(register);
		slip.setTotal(12.5);
		CashPositionDto position = new CashPositionDto();
		position.setNow(new Date());
		position.setQuantity(1.0);
		position.setPrice(12.5);
		position.setAmount(12.5);
		position.setTaxIncluded(true);
		SystemproductTypeDto type = new SystemproductTypeDto();
		type.setName("eingang");
		SystemproductDto cashIn = new SystemproductDto();
		cashIn.setDeclaration("Bankeinzahlung");
		type.addToSystemproduct(cashIn);
		// The cash-in product reaches the store only through its type, saved with it in its list;
		// the position below points at that same instance.
		save(type);
		position.setSystem(cashIn);
		slip.addToPositions(position);
		// The slip is saved with its position, and the saved copy replaces the field for the later
		// reload.
		slip = save(slip);
		// The second slip uses the same company and therefore the same accounting path.
		changed = changedSlip(company);
	}

	/** A slip of a second store with a price change whose reason has no text. */
	private static CashSlipDto changedSlip(McompanyDto company) {
		// The store, tax, type and reason are each saved before use, so the slip refers only to
		// stored rows.
		MstoreDto store = new MstoreDto();
		store.setStore_name("Change street");
		store.setStore_number(8);
		store.setCompany(company);
		CashRegisterDto register = new CashRegisterDto();
		register.setNum("72");
		register.setStore(save(store));
		CashSlipDto slip = Machines.paidSlip(register);
		SalesTaxDto tax = new SalesTaxDto();
		tax.setRate(19.0);
		SystemproductDto priceChange = new SystemproductDto();
		priceChange.setSalestax(save(tax));
		SystemproductTypeDto markdown = new SystemproductTypeDto();
		markdown.setName("markdown");
		markdown.addToSystemproduct(priceChange);
		CashPositionDto position = new CashPositionDto();
		position.setNow(new Date());
		// The markdown has a negative price and amount of -2 and, unlike the first slip's
		// position, no quantity.
		position.setPrice(-2.0);
		position.setAmount(-2.0);
		position.setTaxIncluded(true);
		// The position takes the first system product back from the saved type rather than the
		// unsaved priceChange instance.
		position.setSystem(save(markdown).getSystemproduct().get(0));
		// A ChangeReasonDto saved with no fields set, so the reason has no text.
		position.setPricechange(save(new ChangeReasonDto()));
		slip.addToPositions(position);
		return save(slip);
	}

	@Test
	public void thePaidSlipIsExportedToTheStoresAccountingFile() throws Exception {
		Export machine = open(new Export());
		// the start collects the records a moment later
		long end = System.currentTimeMillis() + 10000;
		// The loop gives up after 10000 ms, and onTransfer is fired anyway; if KEYTBL was never
		// reached, the assertions below fail instead of the test hanging.
		while (!"KEYTBL".equals(machine.getCurrentState()) && System.currentTimeMillis() < end) {
			Thread.yield();
		}
		trigger(machine, "onTransfer");

		CashSlipDto exported = reload(slip);
		assertNotNull(exported.getExport());
		// One row for the slip's single position.
		assertEquals(1, exported.getExport().getNofRows());
		// The file is decoded as ISO-8859-1, and its path comes from the export record's filename.
		String file = new String(Files.readAllBytes(new File(exported.getExport().getFilename()).toPath()), "ISO-8859-1");
		// The 12.5 amount is expected with two decimals, as 12.50.
		assertTrue(file.contains("<Betrag>12.50</Betrag>"));
	}

	@Test
	public void aPriceChangeWhoseReasonHasNoTextIsExported() throws Exception {
		Export machine = open(new Export());
		long end = System.currentTimeMillis() + 10000;
		while (!"KEYTBL".equals(machine.getCurrentState()) && System.currentTimeMillis() < end) {
			Thread.yield();
		}
		trigger(machine, "onTransfer");

		String file = new String(Files.readAllBytes(new File(reload(changed).getExport().getFilename()).toPath()), "ISO-8859-1");
		// The empty reason must not stop the row from being written; the -2 markdown is expected
		// with the Vorgang Auszahlung.
		assertTrue(file.contains("<Vorgang>Auszahlung</Vorgang>"));
	}
}
