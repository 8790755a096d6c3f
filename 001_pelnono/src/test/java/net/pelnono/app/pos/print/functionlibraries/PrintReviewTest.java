/*
 * Stores a store, a register and one slip in the drawer-in state, and offers that slip as the last
 * printed one. reviewSlip must still return true, but leave "bonreview" empty because no sale slip
 * lies before it.
 */
package net.pelnono.app.pos.print.functionlibraries;

import static org.junit.Assert.assertEquals;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryService;
import org.junit.BeforeClass;
import org.junit.Test;

/** The slip review steps back over drawer slips to the last sale slip of the register. */
public class PrintReviewTest {
	private static IFunctionLibraryService functions;

	@BeforeClass
	public static void start() {
		TestStateMachine.start("net.pelnono.app.pos.print");
		functions = Platform.get().service(IFunctionLibraryService.class);
	}

	/**
	 * The timeout fails the test if stepping back over drawer slips does not end within ten
	 * seconds.
	 */
	@Test(timeout = 10000)
	public void aRegisterWithDrawerSlipsOnlyHasNothingToReview() {
		MstoreDto store = new MstoreDto();
		DtoServiceAccess.getService(MstoreDto.class).update(store);
		CashRegisterDto register = new CashRegisterDto();
		register.setNum("1");
		register.setStore(store);
		DtoServiceAccess.getService(CashRegisterDto.class).update(register);
		CashSlipDto slip = new CashSlipDto();
		slip.setRegister(register);
		slip.setSerial(2);
		slip.setStatus(CashSlipState.DRAWER_IN);
		DtoServiceAccess.getService(CashSlipDto.class).update(slip);
		TestStateMachine sm = new TestStateMachine();
		// The drawer slip is offered as the last printed slip through storage "print"/"last".
		sm.putStorage("print", "last", slip);
		assertEquals(Boolean.TRUE, functions.function(sm, Print.class.getName(), "reviewSlip"));
		// When there is nothing to review, an empty string is expected, not null.
		assertEquals("", sm.get("bonreview"));
	}
}
