/*
 * Runs the SafeWithdrawalTerminal machine at the back office register for a withdrawal of 20 with
 * the seeded reason, and checks that the booked sum lands on the safe with that reason. The class
 * setup only ensures the shared platform, store, safe and back office data.
 */
package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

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

/** Withdrawing money from the store's safe at the back office, with a reason. */
public class SafeWithdrawalTest {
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
	public void theAmountIsBookedAsAWithdrawalFromTheSafe() {
		SafeWithdrawalTerminal machine = open(new SafeWithdrawalTerminal(), "backoffice1");
		trigger(machine, "onCash");
		// Typed as 20 without a sign; the query below looks for -20.0, so the withdrawal is stored
		// negative.
		type(machine, "20");
		set(machine, "reasonsinout", reason);
		key(machine, "F9");

		CashDrawerSumInOutDto withdrawal = DtoServiceAccess.getService(CashDrawerSumInOutDto.class)
				.getFirst(new Query(new LCompare.Equal("amount", -20.0)));
		// Four drawer links lead from the sum to the safe's drawer number 900.
		assertEquals("900", withdrawal.getDrawer().getDrawer().getDrawer().getDrawer().getDrawerNumber());
		assertTrue(withdrawal.getDrawer().getDrawer().getFinished());
		assertEquals("change money", withdrawal.getReason().getReason());
	}
}
