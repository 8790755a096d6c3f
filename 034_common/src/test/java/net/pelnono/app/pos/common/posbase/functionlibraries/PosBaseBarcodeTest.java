/*
 * Checks the barcode helpers of PosBase. Slip codes are built from a slip's serial, register
 * number and store number, and are decoded back through the function library. Voucher codes put
 * the index from the voucher reference in front of the slip code and decode to the reference text.
 */
package net.pelnono.app.pos.common.posbase.functionlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.VoucherDto;

import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryService;
import org.junit.BeforeClass;
import org.junit.Test;

/** The barcodes printed on slips and vouchers and how scanned ones are read back. */
public class PosBaseBarcodeTest {
	/**
	 * Key under which the function library service finds PosBase.
	 */
	private static final String POSBASE = PosBase.class.getName();
	private static IFunctionLibraryService functions;

	@BeforeClass
	public static void start() {
		TestStateMachine.start("net.pelnono.app.pos.common.posbase");
		functions = Platform.get().service(IFunctionLibraryService.class);
	}

	/**
	 * A slip that carries only what its barcode is built from: the serial, the register number and
	 * the register's store number.
	 */
	private static CashSlipDto slip(int store, String register, long serial) {
		MstoreDto mstore = new MstoreDto();
		mstore.setStore_number(store);
		CashRegisterDto cashRegister = new CashRegisterDto();
		cashRegister.setNum(register);
		cashRegister.setStore(mstore);
		CashSlipDto slip = new CashSlipDto();
		slip.setRegister(cashRegister);
		slip.setSerial(serial);
		return slip;
	}

	@Test
	public void aSlipsBarcodeIsDecodedToSerialRegisterAndStore() {
		TestStateMachine sm = new TestStateMachine();
		String barcode = PosBase.slipsBarcode(slip(12, "3", 4711));
		// Decoding gives serial, register and store as strings without their padding zeros; the
		// second case shows a three-digit register and store 1 coming back the same way.
		assertEquals("00000004711003000012", barcode);
		assertEquals(Arrays.asList("4711", "3", "12"), functions.function(sm, POSBASE, "decodeSlipBarcode", barcode));
		assertEquals(Arrays.asList("9", "107", "1"), functions.function(sm, POSBASE, "decodeSlipBarcode", PosBase.slipsBarcode(slip(1, "107", 9))));
		// a code shorter than the 15 digits of register and store is no slip barcode
		assertNull(functions.function(sm, POSBASE, "decodeSlipBarcode", "12345678901234"));
	}

	@Test
	public void aVouchersBarcodeCarriesItsIndexInFrontOfTheSlipsCode() {
		VoucherDto voucher = new VoucherDto();
		voucher.setReference("12-3-4711-5");
		String barcode = PosBase.vouchersBarcode(voucher);
		// Index 5 of the reference becomes the leading 05 in front of the slip's 20 digits; a
		// reference without an index still decodes to itself.
		assertEquals("0500000004711003000012", barcode);
		assertEquals("12-3-4711-5", PosBase.decodeVoucherBarcode(barcode));
		voucher.setReference("12-3-4711");
		assertEquals("12-3-4711", PosBase.decodeVoucherBarcode(PosBase.vouchersBarcode(voucher)));
		// too short for a voucher
		assertEquals("", PosBase.decodeVoucherBarcode("0500000004711"));
	}
}
