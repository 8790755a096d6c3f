/*
 * Calls Ean's "parse" through the function library service. It checks that a GS1-128 string is
 * split into a map from application identifier to value, and that an incomplete element is
 * reported under "err". Each call uses a new state machine that knows Fnc1Dto under "fnc1".
 */
package net.pelnono.app.pos.ean.functionlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.dtos.Fnc1Dto;

import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryService;
import org.junit.BeforeClass;
import org.junit.Test;

/** A GS1-128 code is split into its application identifiers. */
public class EanTest {
	private static final String EAN = Ean.class.getName();
	private static IFunctionLibraryService functions;

	@BeforeClass
	public static void start() {
		TestStateMachine.start("net.pelnono.app.pos.ean");
		// The service is fetched once, after the state machine environment has been started for
		// the package.
		functions = Platform.get().service(IFunctionLibraryService.class);
	}

	private static TestStateMachine machine() {
		TestStateMachine sm = new TestStateMachine();
		sm.providers.put("fnc1", Fnc1Dto.class);
		return sm;
	}

	@SuppressWarnings("unchecked")
	@Test
	public void aGs1CodeIsSplitIntoItsApplicationIdentifiers() {
		// Fourteen digits follow "01" and six follow "17". The rest after "10" is the batch, which
		// runs to the end of the input.
		Map<String, String> parsed = (Map<String, String>) functions.function(machine(), EAN, "parse", "010400638133393117260314" + "10ABC123");
		assertEquals("04006381333931", parsed.get("01"));
		// The six digits 260314 come back reordered as 14.03.26.
		assertEquals("14.03.26", parsed.get("17"));
		assertEquals("ABC123", parsed.get("10"));
		// a batch ends at the separator; the serial number follows it
		parsed = (Map<String, String>) functions.function(machine(), EAN, "parse", "10L42\u0011" + "0104006381333931");
		// Here the batch stops at the separator, so the "01" element after it is still parsed.
		assertEquals("L42", parsed.get("10"));
		assertEquals("04006381333931", parsed.get("01"));
		assertFalse(parsed.containsKey("err"));
		// a GTIN cut short is reported from its identifier on
		parsed = (Map<String, String>) functions.function(machine(), EAN, "parse", "0104006381");
		// The short GTIN turns the whole input, from its identifier on, into the error value.
		assertEquals("0104006381", parsed.get("err"));
	}
}
