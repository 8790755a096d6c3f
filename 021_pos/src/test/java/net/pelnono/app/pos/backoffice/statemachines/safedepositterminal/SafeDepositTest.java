/*
 * Runs the SafeDepositTerminal machine at the back office register for a deposit of 50 with the
 * seeded reason and checks the booked sum. The class setup only ensures the shared platform,
 * store, safe and back office data, and takes the reason from Machines.backoffice.
 */
package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import static net.pelnono.app.pos.Machines.key;
import static net.pelnono.app.pos.Machines.open;
import static net.pelnono.app.pos.Machines.set;
import static net.pelnono.app.pos.Machines.trigger;
import static net.pelnono.app.pos.Machines.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.pelnono.app.pos.Machines;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.junit.BeforeClass;
import org.junit.Test;

/** Depositing money into the store's safe at the back office, with a reason. */
public class SafeDepositTest {
	/**
	 * The seeded "change money" reason, chosen in the machine by the test.
	 */
	private static ChangeReasonDto reason;

	@BeforeClass
	public static void start() {
		Machines.start();
		Machines.store();
		reason = Machines.backoffice();
	}

	@Test
	public void theAmountIsBookedAsADepositOfTheSafe() {
		SafeDepositTerminal machine = open(new SafeDepositTerminal(), "backoffice1");
		trigger(machine, "onCash");
		// Typed as two KEYBOARD events, 5 and then 0.
		type(machine, "50");
		set(machine, "reasonsinout", reason);
		// the deposit adds to the cash on hand
		assertEquals((Double) machine.get("cashonhand") + 50, (Double) machine.get("newcashonhand"), 0.001);
		// F9 books the deposit; the query then finds the sum by its amount, 50.0, stored positive
		// for a deposit.
		key(machine, "F9");

		CashDrawerSumInOutDto deposit = DtoServiceAccess.getService(CashDrawerSumInOutDto.class)
				.getFirst(new Query(new LCompare.Equal("amount", 50.0)));
		// Four drawer links lead from the sum to the safe's drawer number 900.
		assertEquals("900", deposit.getDrawer().getDrawer().getDrawer().getDrawer().getDrawerNumber());
		assertTrue(deposit.getIsdep());
		assertTrue(deposit.getDrawer().getDrawer().getFinished());
		assertEquals("change money", deposit.getReason().getReason());
	}
}
