/*
 * Checks the drawer cash-up steps of Close. Static helpers subtract a previous close from a new
 * one for each currency and payment method. Guards, functions and operations are run by class name
 * through the function library service against a test state machine. The last test walks a whole
 * count: the currency units, store, drawer, period and a cash payment are saved, then coins and
 * bills are entered through the machine's values until the closing data is stored and read back.
 */
package net.pelnono.app.pos.common.close.functionlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.CurrencyUnitDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.TypeCurrencyUnit;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryService;
import org.junit.BeforeClass;
import org.junit.Test;

/** The cash-up of a drawer: what a close adds to the one before, per currency and payment method. */
public class CloseTest {
	/**
	 * Key under which the function library service finds Close; every guard, function and
	 * operation call passes it with the step's name.
	 */
	private static final String CLOSE = Close.class.getName();
	private static IFunctionLibraryService functions;
	private static final CurrencyDto EUR = currency("EUR");
	private static final CurrencyDto CHF = currency("CHF");
	/**
	 * Cash and card methods with orderings 1 and 2. They are shared, so the sums of a close and of
	 * its previous close refer to the same method objects.
	 */
	private static final CashPaymentMethodDto CASH = method("Bar", 1);
	private static final CashPaymentMethodDto CARD = method("EC-Karte", 2);

	@BeforeClass
	public static void start() {
		TestStateMachine.start("net.pelnono.app.pos.common.close");
		functions = Platform.get().service(IFunctionLibraryService.class);
	}

	private static CurrencyDto currency(String name) {
		CurrencyDto currency = new CurrencyDto();
		currency.setName(name);
		return currency;
	}

	private static CashPaymentMethodDto method(String name, int ordering) {
		CashPaymentMethodDto method = new CashPaymentMethodDto();
		method.setName(name);
		method.setOrdering(ordering);
		return method;
	}

	/**
	 * Adds one currency entry to the close, holding first a cash sum and then a card sum, and
	 * returns the entry so a test can append further sums. That order fixes the indexes, so a sum
	 * added later sits at index 2.
	 */
	private static CashDrawerCurrencyDto counted(CashDrawerCloseDto close, CurrencyDto currency, double cash, double card) {
		CashDrawerCurrencyDto counted = new CashDrawerCurrencyDto();
		counted.setCurrency(currency);
		counted.addToSums(Close.makeDrawerSum(CASH, cash));
		counted.addToSums(Close.makeDrawerSum(CARD, card));
		close.addToCurrencies(counted);
		return counted;
	}

	@Test
	public void aCloseLessThePreviousOneGivesTheTakingsPerCurrencyAndMethod() {
		CashDrawerCloseDto previous = new CashDrawerCloseDto();
		counted(previous, EUR, 200.0, 20.0);
		CashDrawerCloseDto close = new CashDrawerCloseDto();
		counted(close, EUR, 512.35, 140.0);
		counted(close, CHF, 50.0, 0.0);

		// For EUR, cash is 512.35 less 200.0, giving 312.35, and card is 140.0 less 20.0, giving
		// 120.0.
		CashDrawerCloseDto delta = Close.constructDeltaClose(new TestStateMachine(), null, close, previous);

		CashDrawerCurrencyDto euro = Close.getCloseCurrency(delta, EUR);
		assertEquals(312.35, Close.getCurrencyMethodSum(euro, CASH).getAmount(), 1e-9);
		assertEquals(120.0, Close.getCurrencyMethodSum(euro, CARD).getAmount(), 1e-9);
		// a currency the previous close did not hold counts in full
		CashDrawerCurrencyDto franc = Close.getCloseCurrency(delta, CHF);
		assertEquals(50.0, Close.getCurrencyMethodSum(franc, CASH).getAmount(), 1e-9);
		// Shows the franc entry of the delta has no counterpart in the previous close, so its 50.0
		// comes from the new close alone.
		assertNull(Close.getCloseCurrency(previous, CHF));
		assertTrue(delta.getDumy());
	}

	/**
	 * A card sum under the CARD method, renamed for one card type; because it shares its method
	 * with the plain card sum, only its name tells the two apart.
	 */
	private static CashDrawerSumDto visa(double amount) {
		CashDrawerSumDto visa = Close.makeDrawerSum(CARD, amount);
		visa.setName("EC-Karte Visa");
		return visa;
	}

	@Test
	public void aCardTypeSumLessThePreviousOneOfThatCardType() {
		CashDrawerCloseDto previous = new CashDrawerCloseDto();
		counted(previous, EUR, 200.0, 20.0).addToSums(visa(10.0));
		CashDrawerCloseDto close = new CashDrawerCloseDto();
		counted(close, EUR, 512.35, 140.0).addToSums(visa(30.0));

		// Each close holds the Visa sum at index 2, after the cash and card sums. The expected
		// 20.0 is the new 30.0 less the previous Visa 10.0; pairing it with the previous plain
		// card sum of 20.0 would give 10.0 instead.
		CashDrawerCloseDto delta = Close.constructDeltaClose(new TestStateMachine(), null, close, previous);

		CashDrawerSumDto visa = Close.getCloseCurrency(delta, EUR).getSums().get(2);
		assertEquals("EC-Karte Visa", visa.getName());
		assertEquals(20.0, visa.getAmount(), 1e-9);
	}

	@Test
	public void theDrawerDayGuardsRefuseADrawerWithoutBusinessDay() {
		TestStateMachine sm = new TestStateMachine();
		// A drawer with a number but no current business day, set as the machine's cashdrawer
		// value and never saved.
		CashDrawerDto drawer = new CashDrawerDto();
		drawer.setDrawerNumber("7");
		sm.set("cashdrawer", drawer);
		// Both day guards refuse this drawer, while getDrawerId still returns the drawer's own id.
		assertFalse(functions.guard(sm, CLOSE, "checkDrawerDay"));
		assertFalse(functions.guard(sm, CLOSE, "checkBusinessDay"));
		assertEquals(drawer.getId(), functions.function(sm, CLOSE, "getDrawerId"));
	}

	/**
	 * Adds a unit to the currency, with its face value as factor, its counting position as
	 * ordering and its coin or banknote type, and returns it.
	 */
	private static CurrencyUnitDto unit(CurrencyDto currency, String name, double factor, int ordering, TypeCurrencyUnit type) {
		CurrencyUnitDto unit = new CurrencyUnitDto();
		unit.setName(name);
		unit.setFactor(factor);
		unit.setOrdering(ordering);
		unit.setType(type);
		currency.addToUnits(unit);
		return unit;
	}

	@Test
	public void theCountedCoinsAndBillsAreTheCashOfTheCloseAndItsDeviationFromTheTakings() {
		// The euro has a 2 and a 1 coin and a 10 note, ordered 1 to 3. Every entity is saved
		// through its DTO service before the steps run.
		CurrencyDto euro = currency("EUR");
		unit(euro, "2 Euro", 2.0, 1, TypeCurrencyUnit.COIN);
		unit(euro, "1 Euro", 1.0, 2, TypeCurrencyUnit.COIN);
		unit(euro, "10 Euro", 10.0, 3, TypeCurrencyUnit.BANKNOTE);
		DtoServiceAccess.getService(CurrencyDto.class).update(euro);
		CashPaymentMethodDto cash = method("Bar", 1);
		cash.setNum("6");
		cash.setClosing_show(true);
		DtoServiceAccess.getService(CashPaymentMethodDto.class).update(cash);
		MstoreDto store = new MstoreDto();
		store.setCurrency(euro);
		DtoServiceAccess.getService(MstoreDto.class).update(store);
		CashDrawerDto drawer = new CashDrawerDto();
		drawer.setDrawerNumber("3");
		drawer.setStore(store);
		drawer.setCurrentBusinessDay(new Date(1773446400000L));
		DtoServiceAccess.getService(CashDrawerDto.class).update(drawer);
		CashRegisterDrawersDto period = new CashRegisterDrawersDto();
		period.setDrawer(drawer);
		period.setNow(new Date(1773475200000L));
		DtoServiceAccess.getService(CashRegisterDrawersDto.class).update(period);
		CashPaymentDto takings = new CashPaymentDto();
		takings.setDrawer(period);
		takings.setMethodOfPayment(cash);
		takings.setCurency(euro);
		// The takings the count is compared with: 25.0 in cash, booked to the drawer's period.
		takings.setAmount(25.0);
		takings.setNow(new Date(1773478800000L));
		DtoServiceAccess.getService(CashPaymentDto.class).update(takings);

		TestStateMachine sm = new TestStateMachine();
		sm.set("cashdrawer", drawer);
		sm.putStorage("methods", "mash", cash);
		// The drawer is checked and prepared for closing, then the close view is prepared. The
		// counted currency entry it builds is read back from the machine under cashdrawercurrency.
		assertTrue(functions.guard(sm, CLOSE, "prepDrawerClose"));
		assertTrue(functions.operation(sm, CLOSE, "prepCloseView", 1));
		CashDrawerCurrencyDto counted = (CashDrawerCurrencyDto) sm.get("cashdrawercurrency");
		// Picks the coin of ordering 1, the 2 Euro coin, and enters 5 of it: 5 × 2.0 = 10.0.
		sm.set("cashdrawercoin", counted.getCoins().stream().filter(coin -> coin.getOrdering() == 1).findFirst().get());
		assertTrue(functions.operation(sm, CLOSE, "showCoinSelected"));
		sm.set("closinp", "5");
		assertTrue(functions.operation(sm, CLOSE, "buildaddsumActive"));
		// the counting moves on to the next coin
		assertEquals("1 Euro", sm.get("nameofcoin"));
		// The only banknote, the 10 Euro, is counted once, adding 10.0.
		sm.set("cashdrawerbill", counted.getBills().get(0));
		assertTrue(functions.operation(sm, CLOSE, "showBillSelected"));
		sm.set("closinp", "1");
		assertTrue(functions.operation(sm, CLOSE, "buildaddsumActive"));
		// Coins sum to 10.0 and all cash to 20.0. The deviation is 20.0 less the 25.0 of takings,
		// which is -5.0, so the deviation guard asks for confirmation.
		assertEquals(10.0, (Double) sm.get("sumcoins"), 1e-9);
		assertEquals(20.0, (Double) sm.get("cashsum"), 1e-9);
		assertEquals(-5.0, (Double) sm.get("deviation"), 1e-9);
		assertTrue(functions.guard(sm, CLOSE, "askConfirmationForDeviation"));

		// Storing finishes the close and makes it the drawer's last one; its euro cash sum is the
		// counted 20.0, not the 25.0 booked.
		assertTrue(functions.guard(sm, CLOSE, "canStoreClosingData"));
		CashDrawerCloseDto stored = Close.getDrawersLAstClose(sm, drawer);
		assertTrue(stored.getFinished());
		assertEquals(20.0, Close.getCurrencyCashSum(sm, Close.getCloseCurrency(stored, euro)).getAmount(), 1e-9);
	}
}
