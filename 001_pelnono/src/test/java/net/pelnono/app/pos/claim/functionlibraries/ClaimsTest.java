/*
 * Tests claim handling on a TestStateMachine. The first test checks the selector that
 * Claims.claimfilter derives for an accepted cashier. The second checks how Topay judges a
 * customer who is set without a card, first with the claim forwarded and then with it parked in
 * storage.
 */
package net.pelnono.app.pos.claim.functionlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.junit.Test;

/** A claim taken from the list is stamped with the selector of the cashier who took it. */
public class ClaimsTest {
	@Test
	public void theSelectorNamesTheCashierWithoutHisPassword() {
		CashierDto cashier = new CashierDto();
		cashier.setPassword("4711");
		TestStateMachine sm = new TestStateMachine();
		Drawer.cashierAsAccepted(sm, cashier);
		// Taken after Drawer.cashierAsAccepted has bound the cashier whose password is 4711, and
		// the selector must not equal that password read as a number.
		long selector = Claims.claimfilter(sm);
		assertNotEquals(4711L, selector);
		// the same cashier, whatever his password, releases his claims with the same selector
		cashier.setPassword("geheim");
		// Changing the password on the same cashier object leaves the selector unchanged.
		assertEquals(selector, (long) Claims.claimfilter(sm));
		TestStateMachine other = new TestStateMachine();
		Drawer.cashierAsAccepted(other, new CashierDto());
		assertNotEquals(selector, (long) Claims.claimfilter(other));
	}

	@Test
	public void aCustomerIdentifiedWithoutHisCardIsNotTheCardOfTheSlipToPay() {
		McustomerDto customer = new McustomerDto();
		CashSlipDto slip = new CashSlipDto();
		slip.setCustomer(customer);
		slip.setCid(new CustomerIDDto());
		ClaimDto claim = new ClaimDto();
		claim.setSlip(slip);
		ClaimSelectionDto forwarded = new ClaimSelectionDto();
		forwarded.setClaim(claim);
		TestStateMachine sm = new TestStateMachine();
		Claims.setActCustomer(sm, customer);
		// The customer is set with no card, while the slip of the forwarded claim names that
		// customer and carries a card object.
		Claims.setActCard(sm, null);
		sm.set("forwarded", forwarded);
		assertTrue(Topay.confirmCustomer(sm));
		// parked instead of forwarded
		sm.set("forwarded", null);
		sm.putStorage("other", "claim", claim);
		// With the claim under storage key other/claim instead of forwarded, the same cardless
		// customer does not count as identified.
		assertFalse(Topay.customerIsIdentified(sm));
	}
}
