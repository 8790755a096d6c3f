/*
 * Tests Customer.isIdentified against stored data: a card found by its character sequence in the
 * inpsku input replaces the customer already held under customerchg with the card's owner.
 */
package net.pelnono.app.pos.customer.functionlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.junit.BeforeClass;
import org.junit.Test;

/** A customer is identified at the register by his number or by the sequence on his card. */
public class CustomerTest {
	@BeforeClass
	public static void start() {
		// Runs once for the class, with the customer package name, before any test uses the DTO
		// services.
		TestStateMachine.start("net.pelnono.app.pos.customer");
	}

	@Test
	public void aCardWithLettersIsIdentifiedWhileAnotherCustomerIsBound() {
		McustomerDto bound = new McustomerDto();
		bound.setAccount_num(1001);
		DtoServiceAccess.getService(McustomerDto.class).update(bound);
		McustomerDto owner = new McustomerDto();
		owner.setAccount_num(1002);
		DtoServiceAccess.getService(McustomerDto.class).update(owner);
		CustomerIDDto card = new CustomerIDDto();
		card.setCharseq("AB12");
		card.setCustomer(owner);
		DtoServiceAccess.getService(CustomerIDDto.class).update(card);

		TestStateMachine sm = new TestStateMachine();
		sm.set("cashregister", new CashRegisterDto());
		// Customer 1001 is bound before the input, so the check has to replace an existing value
		// rather than fill an empty one.
		sm.set("customerchg", bound);
		sm.set("inpsku", "AB12");
		assertTrue(Customer.isIdentified(sm));
		// Compared by id, because the bound value must now be the stored owner, 1002.
		assertEquals(owner.getId(), ((McustomerDto) sm.get("customerchg")).getId());
	}
}
