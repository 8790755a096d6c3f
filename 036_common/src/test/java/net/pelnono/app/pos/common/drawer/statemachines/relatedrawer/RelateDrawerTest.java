/*
 * Relates a drawer to a cashier and a business day by driving RelateDrawer with typed text and
 * keys. The barcode picks the drawer, the password picks the cashier, and the business day is
 * entered last, or skipped with F9. Each test saves its own drawer with a distinct number and
 * barcode, and its own cashier with a distinct password. It then reloads the stored drawer to see
 * what was related.
 */
package net.pelnono.app.pos.common.drawer.statemachines.relatedrawer;

import static net.pelnono.app.pos.common.Machines.key;
import static net.pelnono.app.pos.common.Machines.open;
import static net.pelnono.app.pos.common.Machines.reload;
import static net.pelnono.app.pos.common.Machines.save;
import static net.pelnono.app.pos.common.Machines.set;
import static net.pelnono.app.pos.common.Machines.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.junit.BeforeClass;
import org.junit.Test;

/** Relating a drawer of the store to its cashier and business day, by barcode, password and date. */
public class RelateDrawerTest {
	/**
	 * The default test store, which every drawer here belongs to.
	 */
	private static MstoreDto store;

	@BeforeClass
	public static void start() {
		Machines.start();
		store = Machines.store();
	}

	/**
	 * Builds but does not save the drawer; each test saves it. The description "till n" makes the
	 * shown drawer text "n till n".
	 */
	private static CashDrawerDto drawer(String number, String barcode) {
		CashDrawerDto drawer = new CashDrawerDto();
		drawer.setDrawerNumber(number);
		drawer.setDrawerDescription("till " + number);
		drawer.setBarcode(barcode);
		drawer.setStore(store);
		return drawer;
	}

	/**
	 * Saves the cashier, because the machine finds cashiers by password from the store.
	 */
	private static CashierDto cashier(String firstName, String lastName, String password) {
		CashierDto cashier = new CashierDto();
		cashier.setFirstName(firstName);
		cashier.setLastName(lastName);
		cashier.setPassword(password);
		return save(cashier);
	}

	/** Opens the machine and scans the drawer's barcode; the cashier field is then active. */
	private static RelateDrawer scan(String barcode) {
		RelateDrawer machine = open(new RelateDrawer());
		type(machine, barcode);
		key(machine, "ENTER");
		return machine;
	}

	@Test
	public void aDrawerIsRelatedToTheCashierOfThePasswordAndTheBusinessDay() {
		CashDrawerDto drawer = save(drawer("7", "4711"));
		CashierDto anna = cashier("Anna", "Berg", "1234");
		Date day = new Date(1773446400000L);

		RelateDrawer machine = scan("4711");
		assertEquals("7 till 7", machine.get("dscDrawer"));
		type(machine, "1234");
		// The typed password is masked with one star per digit.
		assertEquals("****", machine.get("keyCashier"));
		key(machine, "ENTER");
		assertEquals("Anna Berg", machine.get("dscCashier"));
		// The second ENTER moves on from the cashier to the business day.
		key(machine, "ENTER");
		set(machine, "businessday", day);
		// The last ENTER stores the drawer with its cashier and the day.
		key(machine, "ENTER");

		CashDrawerDto stored = reload(drawer);
		assertEquals(anna.getId(), stored.getCasheer().getId());
		assertEquals(day, stored.getCurrentBusinessDay());
	}

	@Test
	public void anUnknownPasswordIsRefusedAndClearsTheCashier() {
		CashDrawerDto drawer = save(drawer("8", "4712"));

		RelateDrawer machine = scan("4712");
		type(machine, "9999");
		key(machine, "ENTER");

		// An unknown password leaves the input empty and no cashier chosen, so nothing is stored
		// on the drawer.
		assertEquals("", machine.get("keyCashier"));
		assertNull(machine.get("cashier"));
		assertNull(reload(drawer).getCasheer());
	}

	@Test
	public void aDrawerWithoutBusinessDayIsStoredWithItsCashierAndTheBarcodeIsAskedAgain() {
		CashDrawerDto drawer = save(drawer("9", "4713"));
		CashierDto bob = cashier("Bob", "Stern", "4321");

		RelateDrawer machine = scan("4713");
		type(machine, "4321");
		key(machine, "ENTER");
		// F9 stores the drawer with the cashier even though no business day was set, and the
		// machine returns to KEYTBL for the next barcode.
		key(machine, "F9");

		assertEquals(bob.getId(), reload(drawer).getCasheer().getId());
		assertEquals("KEYTBL", machine.getCurrentState());
	}
}
