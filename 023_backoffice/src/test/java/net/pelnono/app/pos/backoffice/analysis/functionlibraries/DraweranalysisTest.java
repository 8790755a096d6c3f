/*
 * Checks the drawer analysis end to end against stored data. The test saves a store, two payment
 * methods, a drawer, a finished close on the day before, today's business day linked to that
 * close, a register period, today's close and three payments. It then runs the function library's
 * make operation through a state machine and reads back the analysed row. Each entity is saved
 * before the ones that refer to it. The expected numbers follow one rule: the close before gives
 * the starting content, and the day's cash payments and returns add to it.
 */
package net.pelnono.app.pos.backoffice.analysis.functionlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.close.functionlibraries.Close;
import net.pelnono.app.pos.common.dtos.AnalizedDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryService;
import org.junit.BeforeClass;
import org.junit.Test;

/** The analysis of a drawer's business day: its content from the close before, plus the day's cash. */
public class DraweranalysisTest {
	/**
	 * Looked up once per class, after the bundle has been started, and shared by every test.
	 */
	private static IFunctionLibraryService functions;

	@BeforeClass
	public static void start() {
		TestStateMachine.start("net.pelnono.app.pos.backoffice.analysis");
		functions = Platform.get().service(IFunctionLibraryService.class);
	}

	/**
	 * Stores the dto through its type's service and hands back the same instance, so a builder can
	 * save and return in one step; update is used for new dtos too.
	 */
	private static <T> T save(Class<T> type, T dto) {
		DtoServiceAccess.getService(type).update(dto);
		return dto;
	}

	private static Date at(int day, int hour) {
		Calendar cal = Calendar.getInstance();
		// clear zeroes every field first, so minutes, seconds and milliseconds never come from the
		// current clock, and two calls with equal arguments give equal dates.
		cal.clear();
		cal.set(2026, Calendar.MARCH, day, hour, 0, 0);
		return cal.getTime();
	}

	private static CashPaymentMethodDto method(String num, String name) {
		CashPaymentMethodDto method = new CashPaymentMethodDto();
		method.setNum(num);
		method.setName(name);
		return save(CashPaymentMethodDto.class, method);
	}

	/**
	 * Books one slip with one payment of amount on the business day at the given hour; closedIn
	 * ties the payment to the counted sum of today's close for its method.
	 */
	private static void pay(CashRegisterDrawersDto period, CurrencyDto currency, CashPaymentMethodDto method, double amount, int hour,
			CashDrawerSumDto closedIn) {
		CashSlipDto slip = new CashSlipDto();
		slip.setRegister(period.getRegister());
		slip.setDrawer(period);
		slip.setStatus(CashSlipState.NORMAL);
		slip.setNow(at(14, hour));
		slip.setTotal(amount);
		CashPaymentDto payment = new CashPaymentDto();
		payment.setDrawer(period);
		payment.setCurency(currency);
		payment.setMethodOfPayment(method);
		payment.setAmount(amount);
		payment.setNow(at(14, hour));
		payment.setClose(closedIn);
		slip.addToPayments(payment);
		save(CashSlipDto.class, slip);
	}

	@Test
	public void theDaysAnalysisAddsTheCashOfTheDayToTheContentOfTheCloseBefore() {
		CurrencyDto euro = new CurrencyDto();
		euro.setName("EUR");
		save(CurrencyDto.class, euro);
		MstoreDto store = new MstoreDto();
		store.setStore_number(5);
		store.setCurrency(euro);
		save(MstoreDto.class, store);
		CashPaymentMethodDto cash = method("6", "Bar");
		CashPaymentMethodDto card = method("7", "EC-Karte");
		CashDrawerDto drawer = new CashDrawerDto();
		drawer.setDrawerNumber("1");
		drawer.setStore(store);
		drawer.setCurrentBusinessDay(at(14, 0));
		save(CashDrawerDto.class, drawer);
		CashRegisterDto register = new CashRegisterDto();
		register.setNum("1");
		register.setStore(store);
		save(CashRegisterDto.class, register);

		CashDrawerDayDto yesterday = new CashDrawerDayDto();
		yesterday.setDrawer(drawer);
		yesterday.setBusinessDay(at(13, 0));
		save(CashDrawerDayDto.class, yesterday);
		CashDrawerCloseDto close = new CashDrawerCloseDto();
		close.setDrawer(yesterday);
		close.setFinished(true);
		close.setClosingtime(at(13, 20));
		CashDrawerCurrencyDto counted = new CashDrawerCurrencyDto();
		counted.setCurrency(euro);
		counted.addToSums(Close.makeDrawerSum(cash, 100.0));
		close.addToCurrencies(counted);
		save(CashDrawerCloseDto.class, close);
		CashDrawerDayDto today = new CashDrawerDayDto();
		today.setDrawer(drawer);
		today.setBusinessDay(at(14, 0));
		// previousFinal links today to yesterday's finished close, which is where the initial
		// content of 100 in cash comes from.
		today.setPreviousFinal(close);
		save(CashDrawerDayDto.class, today);
		CashRegisterDrawersDto period = new CashRegisterDrawersDto();
		period.setDrawer(drawer);
		period.setRegister(register);
		period.setBusinessDay(at(14, 0));
		period.setNow(at(14, 8));
		save(CashRegisterDrawersDto.class, period);
		CashDrawerCloseDto closeToday = new CashDrawerCloseDto();
		closeToday.setDrawer(today);
		closeToday.setFinished(true);
		closeToday.setClosingtime(at(14, 18));
		CashDrawerCurrencyDto countedToday = new CashDrawerCurrencyDto();
		countedToday.setCurrency(euro);
		CashDrawerSumDto cashToday = Close.makeDrawerSum(cash, 145.0);
		CashDrawerSumDto cardToday = Close.makeDrawerSum(card, 20.0);
		countedToday.addToSums(cashToday);
		countedToday.addToSums(cardToday);
		closeToday.addToCurrencies(countedToday);
		save(CashDrawerCloseDto.class, closeToday);
		// Drawer effect traced: 100 carried over, plus 50 taken in, minus 5 returned, gives the
		// 145 that today's close counted for cash.
		pay(period, euro, cash, 50.0, 9, cashToday);
		pay(period, euro, cash, -5.0, 10, cashToday);
		// a card payment does not go into the drawer
		pay(period, euro, card, 20.0, 11, cardToday);

		TestStateMachine sm = new TestStateMachine();
		sm.providers.put("cashpay", CashPaymentDto.class);
		sm.providers.put("analizedDrawer", AnalizedDrawerDto.class);
		sm.set("mystore", store);
		// The state machine gives the operation the store and the valCrit2 time, and the providers
		// bind the names it uses to dto classes.
		sm.set("valCrit2", at(14, 12));
		assertTrue(functions.operation(sm, Draweranalysis.class.getName(), "make"));

		Collection<AnalizedDrawerDto> analysed = DtoServiceAccess.getService(AnalizedDrawerDto.class)
				.find(new Query(new LCompare.Equal("drawer.id", drawer.getId())));
		// Exactly one analysed row is expected for the drawer, and it is read as the euro row.
		assertEquals(1, analysed.size());
		AnalizedDrawerDto euros = analysed.iterator().next();
		assertEquals(100.0, euros.getInitialContent(), 1e-9);
		assertEquals(50.0, euros.getCash(), 1e-9);
		assertEquals(-5.0, euros.getReturned(), 1e-9);
		// Expected is 100 + 50 + (-5) = 145, and it matches the amount of the counted final close;
		// the 20 card sum counts only in the close.
		assertEquals(145.0, euros.getExpected(), 1e-9);
		assertEquals(145.0, euros.getFinalclose().getAmount(), 1e-9);
	}
}
