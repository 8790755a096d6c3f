package net.pelnono.app.pos.claim.functionlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashierDto;

import org.junit.Test;

/** A claim taken from the list is stamped with the selector of the cashier who took it. */
public class ClaimsTest {
	@Test
	public void theSelectorNamesTheCashierWithoutHisPassword() {
		CashierDto cashier = new CashierDto();
		cashier.setPassword("4711");
		TestStateMachine sm = new TestStateMachine();
		Drawer.cashierAsAccepted(sm, cashier);
		long selector = Claims.claimfilter(sm);
		assertNotEquals(4711L, selector);
		// the same cashier, whatever his password, releases his claims with the same selector
		cashier.setPassword("geheim");
		assertEquals(selector, (long) Claims.claimfilter(sm));
		TestStateMachine other = new TestStateMachine();
		Drawer.cashierAsAccepted(other, new CashierDto());
		assertNotEquals(selector, (long) Claims.claimfilter(other));
	}
}
