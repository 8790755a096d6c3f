/*
 * Seeds two products, each with one stored GTIN, then calls the gtin functions through the library
 * service. isGtin and findGtin look up codes whose check digit is recomputed. Ean.checkSan4 tests
 * store numbers. searchPatternIdentifiesProduct records the quantity of a scanned product in
 * storage "product"/"qty".
 */
package net.pelnono.sample.pos.gtin.functionlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.dtos.Fnc1Dto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MproductDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryService;
import org.junit.BeforeClass;
import org.junit.Test;

/** A scanned GTIN is found with its check digit recomputed, also in its 14-digit form. */
public class GtinTest {
	private static final String GTIN = Gtin.class.getName();
	private static IFunctionLibraryService functions;

	@BeforeClass
	public static void start() {
		TestStateMachine.start("net.pelnono.sample.pos.gtin");
		functions = Platform.get().service(IFunctionLibraryService.class);
		// Each product gets the sku "sku" plus its code, which the quantity test matches by its
		// start.
		for (String code : new String[] { "4006381333931", "4012345000009" }) {
			MproductDto product = new MproductDto();
			product.setSku("sku" + code);
			product.setProduct_name("product " + code);
			DtoServiceAccess.getService(MproductDto.class).update(product);
			MgtinDto gtin = new MgtinDto();
			gtin.setGtin(code);
			gtin.setProduct(product);
			DtoServiceAccess.getService(MgtinDto.class).update(gtin);
		}
	}

	@Test
	public void aGtinIsFoundWithItsCheckDigitRecomputed() {
		TestStateMachine sm = new TestStateMachine();
		// The first twelve digits of this code, weighted 1 and 3 in turn, sum to 89, so its check
		// digit is 1. The code 4006381333937 below has the same twelve digits and is expected to
		// reach the same product.
		assertEquals(Boolean.TRUE, functions.function(sm, GTIN, "isGtin", "4006381333931"));
		// a wrong check digit is replaced by the right one
		assertEquals(Boolean.TRUE, functions.function(sm, GTIN, "isGtin", "4006381333937"));
		// the 14-digit form with its leading zero
		assertEquals(Boolean.TRUE, functions.function(sm, GTIN, "isGtin", "04012345000009"));
		// a check digit that sums to a multiple of ten is 0
		MgtinDto found = Gtin.findGtin(sm, "4012345000003");
		// The first twelve digits 401234500000 weigh 31 in total, which gives the stored code's
		// check digit 9.
		assertEquals("4012345000009", found.getGtin());
		assertEquals("product 4012345000009", found.getProduct().getProduct_name());
		// Here the check digit 2 already fits the weighted sum 88, but no product has this code,
		// so the result is false.
		assertEquals(Boolean.FALSE, functions.function(sm, GTIN, "isGtin", "4006381333832"));
	}

	@Test
	public void aStoreNumberCarriesThePriceCheckDigit() {
		TestStateMachine sm = new TestStateMachine();
		assertTrue(net.pelnono.app.pos.ean.functionlibraries.Ean.checkSan4(sm, "2100000912345"));
		// Differs from the accepted number in a single digit and is refused.
		assertFalse(net.pelnono.app.pos.ean.functionlibraries.Ean.checkSan4(sm, "2100000812345"));
		// twelve digits are no store number
		assertFalse(net.pelnono.app.pos.ean.functionlibraries.Ean.checkSan4(sm, "210000091234"));
	}

	private static Object scannedQuantity(TestStateMachine sm, String input) {
		// The input goes to "inpsku", the function reads it, and the recorded quantity is read
		// back from storage.
		sm.set("inpsku", input);
		functions.function(sm, GTIN, "searchPatternIdentifiesProduct");
		return sm.getStorage("product", "qty");
	}

	@Test
	public void aLabelWithoutGtinWeighsTheNextProductOnly() {
		TestStateMachine sm = new TestStateMachine();
		sm.providers.put("fnc1", Fnc1Dto.class);
		sm.providers.put("product", MproductDto.class);
		// a label of 12.50 kg and a batch, then two products by the start of their sku
		scannedQuantity(sm, "3102001250" + "10ABCDEF");
		// The label's weight of 12.50 is recorded as 12500.0 for the first product after it. The
		// second product gets -1.0, so the weight does not carry over.
		assertEquals(12500.0, scannedQuantity(sm, "sku4006"));
		assertEquals(-1.0, scannedQuantity(sm, "sku4012"));
	}
}
