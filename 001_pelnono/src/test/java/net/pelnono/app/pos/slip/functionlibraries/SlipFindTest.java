/*
 * Persists store number 12 with register "3" and a slip with serial 4711. It then asks Slip's
 * "find" with the printed barcode, the printed reference and hand-typed variants. The helper
 * returns the found slip's id or null. Each call uses a new state machine that knows the store and
 * register DTO classes under "storeobj" and "cashregislip".
 */
package net.pelnono.app.pos.slip.functionlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryService;
import org.junit.BeforeClass;
import org.junit.Test;

/** A slip is found by the barcode printed on it or by the reference typed from it. */
public class SlipFindTest {
	private static final String SLIP = Slip.class.getName();
	private static IFunctionLibraryService functions;

	@BeforeClass
	public static void start() {
		TestStateMachine.start("net.pelnono.app.pos.slip");
		functions = Platform.get().service(IFunctionLibraryService.class);
	}

	private static String find(String barcode) {
		TestStateMachine sm = new TestStateMachine();
		sm.providers.put("storeobj", MstoreDto.class);
		sm.providers.put("cashregislip", CashRegisterDto.class);
		// The two further arguments are passed as empty strings.
		CashSlipDto found = (CashSlipDto) functions.function(sm, SLIP, "find", barcode, "", "");
		return found == null ? null : found.getId();
	}

	@Test
	public void aTypedSlipReferenceFindsTheSlipLikeItsBarcode() {
		MstoreDto store = new MstoreDto();
		store.setStore_number(12);
		DtoServiceAccess.getService(MstoreDto.class).update(store);
		CashRegisterDto register = new CashRegisterDto();
		register.setNum("3");
		register.setStore(store);
		DtoServiceAccess.getService(CashRegisterDto.class).update(register);
		CashSlipDto slip = new CashSlipDto();
		slip.setRegister(register);
		slip.setSerial(4711);
		DtoServiceAccess.getService(CashSlipDto.class).update(slip);

		// The barcode is produced by PosBase from the stored slip itself, so it fits whatever
		// format find reads.
		assertEquals(slip.getId(), find(PosBase.slipsBarcode(slip)));
		assertEquals(slip.getId(), find(PosBase.slipsReference(slip)));
		// typed with other separators and the register's leading zeros
		assertEquals(slip.getId(), find("12/003/4711"));
		// This input has the same store and register but serial 4712, which no slip has, so
		// nothing is found; the line above finds 4711 despite slashes and the register written as
		// 003.
		assertNull(find("12-3-4712"));
		// neither digits only nor a reference
		assertNull(find("ABC-1"));
	}
}
