/*
 * Checks how the Account machine collects accounting records. start gives the shared store a
 * company, stores a slip at register 81 with two price-change positions of 11.9 and 23.8, and
 * builds a closing-difference slip by running CloseDrawer at back-office register 83. It then
 * opens Account and waits for KEYTBL. Both tests read the records of one slip through the DTO
 * service, filtered by slip id, and compare account numbers, posting keys and amounts.
 */
package net.pelnono.app.pos.common.account.statemachines.account;

import static net.pelnono.app.pos.common.Machines.key;
import static net.pelnono.app.pos.common.Machines.open;
import static net.pelnono.app.pos.common.Machines.reload;
import static net.pelnono.app.pos.common.Machines.save;
import static net.pelnono.app.pos.common.Machines.set;
import static net.pelnono.app.pos.common.Machines.trigger;
import static net.pelnono.app.pos.common.Machines.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDrawer;
import net.pelnono.app.pos.common.dtos.AccountDto;
import net.pelnono.app.pos.common.dtos.AccountingRecordDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductReasonDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.junit.BeforeClass;
import org.junit.Test;

/** Collecting the paid slips of the store and the closing difference of a drawer into accounting records. */
public class AccountTest {
	/**
	 * Built once in start and read by both tests, so neither test creates records of its own.
	 */
	private static CashSlipDto slip;
	private static CashSlipDto difference;

	@BeforeClass
	public static void start() {
		Machines.start();
		MstoreDto store = reload(Machines.store());
		// The store is shared across test classes in the JVM, so a company is added only if none
		// is set yet. The store is then saved and replaced by its stored copy.
		if (store.getCompany() == null) {
			McompanyDto company = new McompanyDto();
			company.setNum("1");
			store.setCompany(save(company));
			store = save(store);
		}
		CashRegisterDto register = new CashRegisterDto();
		register.setNum("81");
		register.setStore(store);
		// Both positions point to the price-change system product, which carries this 19 percent
		// tax.
		SalesTaxDto tax = new SalesTaxDto();
		tax.setRate(19.0);
		tax.setIdRateIn("9");
		SystemproductTypeDto type = new SystemproductTypeDto();
		type.setName("price");
		SystemproductDto priceChange = new SystemproductDto();
		priceChange.setDeclaration("Preisänderung");
		priceChange.setSalestax(save(tax));
		type.addToSystemproduct(priceChange);
		save(type);
		ChangeReasonDto reason = new ChangeReasonDto();
		reason.setReason("damaged");
		reason = save(reason);
		slip = Machines.paidSlip(register);
		// The two tax-included amounts sum to 11.9 + 23.8 = 35.7, which the first test expects on
		// the counter record.
		for (double amount : new double[] { 11.9, 23.8 }) {
			CashPositionDto position = new CashPositionDto();
			position.setNow(new Date());
			position.setQuantity(1.0);
			position.setAmount(amount);
			position.setTaxIncluded(true);
			position.setSystem(priceChange);
			position.setPricechange(reason);
			slip.addToPositions(position);
		}
		// The slip is saved only after both positions are added, so they are stored with it.
		slip = save(slip);
		difference = closingDifference(store);
		Account machine = open(new Account());
		// the start collects the records a moment later
		long end = System.currentTimeMillis() + 10000;
		// open returns after the first trigger, so this loop waits up to 10 more seconds for
		// KEYTBL, by which point the records should exist. It ends silently on timeout.
		while (!"KEYTBL".equals(machine.getCurrentState()) && System.currentTimeMillis() < end) {
			Thread.yield();
		}
	}

	/**
	 * The closing difference slip of a drawer with nothing booked, counted with one 2 euro coin: CloseDrawer books the 2.0 at the
	 * back-office register as a position of the close product, whose reason-free system product reason names account 4790. The
	 * store (whose slips Account collects, as it holds the safe) has the impersonal account 1000.
	 */
	private static CashSlipDto closingDifference(MstoreDto of) {
		AccountDto impersonal = new AccountDto();
		impersonal.setNum(1000);
		// The impersonal account is saved and set on the store, and the store is saved again so
		// the drawer and the back-office register refer to the updated copy.
		of.setImpersonalAccount(save(impersonal));
		MstoreDto store = save(of);
		CashRegisterDto backoffice = new CashRegisterDto();
		backoffice.setNum("83");
		backoffice.setBackoffice(true);
		backoffice.setStore(store);
		backoffice = save(backoffice);
		AccountDto differences = new AccountDto();
		differences.setNum(4790);
		SystemproductReasonDto closeAccount = new SystemproductReasonDto();
		closeAccount.setSystemproduct(Machines.closeProduct());
		closeAccount.setAccount(save(differences));
		// The system product reason ties the close product to account 4790 and is stored before
		// CloseDrawer runs.
		save(closeAccount);
		CashDrawerDto drawer = new CashDrawerDto();
		drawer.setDrawerNumber("83");
		drawer.setStore(store);
		drawer.setCurrentBusinessDay(Machines.DAY);
		CashierDto cashier = new CashierDto();
		cashier.setFirstName("Ada");
		cashier.setLastName("Account");
		drawer.setCasheer(save(cashier));
		CloseDrawer machine = open(new CloseDrawer());
		set(machine, "cashdrawertbl", save(drawer));
		set(machine, "cashdrawercoin", ((CashDrawerCurrencyDto) machine.get("cashdrawercurrency")).getCoins().get(0));
		// After the first coin unit has been chosen, typing "1" counts one coin. The keys and the
		// trigger that follow finish the close as the screen would.
		type(machine, "1");
		key(machine, "ENTER");
		key(machine, "F9");
		trigger(machine, "onOk");
		// Only slips of this run's new back-office register match the filter, and the first of
		// them is taken as the difference slip.
		return DtoServiceAccess.getService(CashSlipDto.class).getFirst(new Query(new LCompare.Equal("register.id", backoffice.getId())));
	}

	private static Collection<AccountingRecordDto> records(CashSlipDto of) {
		// Finds every record whose slip has this slip's id.
		return DtoServiceAccess.getService(AccountingRecordDto.class).find(new Query(new LCompare.Equal("slip.id", of.getId())));
	}

	@Test
	public void aSlipWithTwoPriceChangesIsCollectedIntoOneCounterRecord() {
		// The slip's accounting flag shows that the collection at the machine's start reached it.
		assertTrue(reload(slip).getAccounting());
		double counter = 0;
		int records = 0;
		for (AccountingRecordDto record : records(slip)) {
			// Only records with posting key "110" are summed, so the total is the counter amount:
			// 35.7 for the two price changes.
			counter += "110".equals(record.getBuchungsschluessel()) ? record.getBetrag() : 0;
			records++;
		}
		// each price change has its record, both booked against one counter record of their sum
		assertEquals(3, records);
		// The tolerance is needed because 11.9 + 23.8 in double arithmetic is not exactly 35.7.
		assertEquals(35.7, counter, 1e-9);
	}

	@Test
	public void aClosingDifferenceIsBookedAsACountDifferenceFromTheCloseAccountToTheStoresAccount() {
		assertTrue(reload(difference).getAccounting());
		List<String> records = new ArrayList<>();
		for (AccountingRecordDto record : records(difference)) {
			// Each record is flattened to "account/key/amount text", so a single list comparison
			// checks every field.
			records.add(record.getKontonummer() + "/" + record.getBuchungsschluessel() + "/" + record.getBetrag() + " " + record.getBuchungstext());
		}
		// Sorting removes any dependence on the order find returns, and puts "1000/…" before
		// "4790/…".
		Collections.sort(records);
		// the 2.0 counted over what the drawer should hold, negated
		assertEquals(Arrays.asList("1000/150/-2.0 Zähldifferenz", "4790/110/-2.0 Zähldifferenz"), records);
	}
}
