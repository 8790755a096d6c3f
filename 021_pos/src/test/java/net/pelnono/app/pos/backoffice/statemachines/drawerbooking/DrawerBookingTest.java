/*
 * Exercises the DrawerBooking machine at the back office register. The first test selects drawer 5
 * with its own authorized cashier, counts three 20 euro bills, books them and checks the saved
 * booking, its sum and the new cash slips. The second test checks that a drawer without a cashier
 * does not reach the fill-change step. The class setup relies on Machines for the platform, store,
 * safe and back office data and adds drawer 5 once for both tests.
 */
package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;

import static net.pelnono.app.pos.Machines.key;
import static net.pelnono.app.pos.Machines.open;
import static net.pelnono.app.pos.Machines.save;
import static net.pelnono.app.pos.Machines.set;
import static net.pelnono.app.pos.Machines.trigger;
import static net.pelnono.app.pos.Machines.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import net.pelnono.app.pos.Machines;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.junit.BeforeClass;
import org.junit.Test;

/** Booking a deposit of counted bills into a drawer at the store's back office, against the safe. */
public class DrawerBookingTest {
	/**
	 * Drawer 5, saved once in the class setup and shared by both tests.
	 */
	private static CashDrawerDto drawer;

	@BeforeClass
	public static void start() {
		Machines.start();
		MstoreDto store = Machines.store();
		Machines.backoffice();
		CashierDto cashier = new CashierDto();
		cashier.setFirstName("Dora");
		cashier.setLastName("Deposit");
		cashier.setPassword("7777");
		cashier.setDeposit_authorized(true);
		cashier.setWithdrawal_authorized(true);
		drawer = new CashDrawerDto();
		drawer.setDrawerNumber("5");
		drawer.setStore(store);
		drawer.setCurrentBusinessDay(Machines.DAY);
		drawer.setCasheer(save(cashier));
		// Reassigned to the saved DTO, so it carries the id used in the query and in both tests.
		drawer = save(drawer);
	}

	@Test
	public void theCountedBillsAreBookedAsADepositOfTheDrawer() {
		// Counts the slips before the run, because other test classes in the same JVM may already
		// have saved slips into the shared data.
		int slips = DtoServiceAccess.getService(CashSlipDto.class).find(new Query()).size();
		DrawerBooking machine = open(new DrawerBooking(), "backoffice1");
		// onCash, selecting the drawer, then onToFillChange leads to the fill-change step; the
		// currency DTO is read from the machine only after that.
		trigger(machine, "onCash");
		set(machine, "cashdrawersel", drawer);
		trigger(machine, "onToFillChange");
		CashDrawerInOutCurrencyDto euro = (CashDrawerInOutCurrencyDto) machine.get("cashdrawerinoutcurrency");
		for (CashDrawerBillInOutDto bill : euro.getInoutbills()) {
			if (bill.getFactor() == 20.0) {
				set(machine, "cashdrawerbillinout", bill);
			}
		}
		// The bill with factor 20.0 was selected just before, so 3 typed and confirmed with ENTER
		// gives 3 × 20.0 = 60.0; F9 then books it.
		type(machine, "3");
		key(machine, "ENTER");
		key(machine, "F9");

		// The query follows two links, drawer.drawer.id, from the booking to drawer 5.
		CashDrawerInOutDto booking = DtoServiceAccess.getService(CashDrawerInOutDto.class)
				.getFirst(new Query(new LCompare.Equal("drawer.drawer.id", drawer.getId())));
		assertTrue(booking.getFinished());
		// The first currency's first sum must hold the 60.0 from the three bills.
		CashDrawerSumInOutDto sum = booking.getCurrencies().get(0).getSums().get(0);
		assertEquals(60.0, sum.getAmount(), 1e-9);
		// one slip for the drawer and one for the safe
		assertEquals(slips + 2, DtoServiceAccess.getService(CashSlipDto.class).find(new Query()).size());
	}

	@Test
	public void aDrawerWithoutCashierIsNotFilledWithTheRightsOfTheDrawerBefore() {
		// Drawer 6 has no cashier, unlike drawer 5.
		CashDrawerDto free = new CashDrawerDto();
		free.setDrawerNumber("6");
		free.setStore(Machines.store());
		free.setCurrentBusinessDay(Machines.DAY);
		free = save(free);
		DrawerBooking machine = open(new DrawerBooking(), "backoffice1");
		trigger(machine, "onCash");
		set(machine, "cashdrawersel", drawer);
		trigger(machine, "onToFillChange");
		// The first selection does reach FILLCHANGE; after ESC the same steps are repeated with
		// drawer 6.
		assertEquals("FILLCHANGE", machine.getCurrentState());
		key(machine, "ESC");
		set(machine, "cashdrawersel", free);
		trigger(machine, "onToFillChange");
		// Drawer 6 stays in DRAWER, so the cashier rights seen for drawer 5 in the first pass do
		// not carry over.
		assertEquals("DRAWER", machine.getCurrentState());
	}
}
