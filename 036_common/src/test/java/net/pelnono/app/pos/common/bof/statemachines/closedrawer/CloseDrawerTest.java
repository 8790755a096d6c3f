/*
 * Prepares once a store with a backoffice register numbered 31, a drawer with a cashier, a
 * register period of that drawer, and a paid slip. The slip's payment of 50, in method num 6 and
 * the store's currency, is booked to that period. The first test drives CloseDrawer by set, type
 * and key. It selects the drawer, counts three bills of 20 and four of the first coin, finishes
 * with F9 and confirms the deviation with onOk. It then finds the stored close through the
 * drawer's id and checks its counts, its cash sum and its two payments. The second test checks how
 * the double-zero input changes a bill count. Each test opens its own machine on the shared
 * drawer.
 */
package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import static net.pelnono.app.pos.common.Machines.key;
import static net.pelnono.app.pos.common.Machines.open;
import static net.pelnono.app.pos.common.Machines.save;
import static net.pelnono.app.pos.common.Machines.set;
import static net.pelnono.app.pos.common.Machines.trigger;
import static net.pelnono.app.pos.common.Machines.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.close.functionlibraries.Close;
import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Closing a drawer: its bills and coins are counted, a deviation is confirmed and the close is stored as finished with its
 * cash, holding the drawer's payments and the deviation booked as a closing difference of the close product.
 */
public class CloseDrawerTest {
	private static CashDrawerDto drawer;
	/**
	 * The 50 payment, whose id tells it apart from the difference payment among the close's
	 * payments.
	 */
	private static CashPaymentDto takings;
	/**
	 * The product that the closing difference's position is expected to carry.
	 */
	private static MproductDto closeProduct;

	@BeforeClass
	public static void start() {
		Machines.start();
		MstoreDto store = new MstoreDto();
		store.setStore_name("Close street");
		// The store takes the default test store's currency, which the takings below reuse.
		store.setCurrency(Machines.store().getCurrency());
		store.setCompany(save(new McompanyDto()));
		store = save(store);
		CashRegisterDto backoffice = new CashRegisterDto();
		backoffice.setNum("31");
		// The backoffice register; its number 31 is expected on the period of the difference
		// payment.
		backoffice.setBackoffice(true);
		backoffice.setStore(store);
		save(backoffice);
		closeProduct = Machines.closeProduct().getProduct();
		drawer = new CashDrawerDto();
		drawer.setDrawerNumber("3");
		drawer.setStore(store);
		// The business day and the period's time are fixed epoch milliseconds, with the period's
		// time after the day.
		drawer.setCurrentBusinessDay(new Date(1773446400000L));
		CashierDto cashier = new CashierDto();
		cashier.setFirstName("Carl");
		cashier.setLastName("Count");
		cashier.setPassword("5555");
		drawer.setCasheer(save(cashier));
		drawer = save(drawer);
		CashRegisterDrawersDto period = new CashRegisterDrawersDto();
		period.setDrawer(drawer);
		period.setBusinessDay(drawer.getCurrentBusinessDay());
		period.setNow(new Date(1773475200000L));
		period = save(period);
		CashSlipDto slip = new CashSlipDto();
		slip.setNow(period.getNow());
		// A normal, paid slip whose payment is booked to the period; this payment makes up the
		// drawer's expected 50.
		slip.setStatus(CashSlipState.NORMAL);
		slip.setPayed(true);
		slip.setDrawer(period);
		takings = new CashPaymentDto();
		takings.setNow(period.getNow());
		// The payment method is the first one whose num is 6.
		takings.setMethodOfPayment(DtoServiceAccess.getService(CashPaymentMethodDto.class).getFirst(new Query(new LCompare.Equal("num", "6"))));
		takings.setCurency(store.getCurrency());
		takings.setDrawer(period);
		takings.setAmount(50.0);
		slip.addToPayments(takings);
		save(slip);
	}

	@Test
	public void theCountedBillsAndCoinsAreStoredAsTheDrawersClose() {
		CloseDrawer machine = open(new CloseDrawer());
		set(machine, "cashdrawertbl", drawer);
		CashDrawerCurrencyDto counted = (CashDrawerCurrencyDto) machine.get("cashdrawercurrency");
		for (CashDrawerBillDto bill : counted.getBills()) {
			// The exact double comparison picks the bill with factor 20.
			if (bill.getFactor() == 20.0) {
				set(machine, "cashdrawerbill", bill);
			}
		}
		type(machine, "3");
		// Typing 3 and pressing ENTER counts three of the chosen bill.
		key(machine, "ENTER");
		set(machine, "cashdrawercoin", counted.getCoins().get(0));
		type(machine, "4");
		key(machine, "ENTER");
		// The sum 68 is 3 × 20 plus 4 coins, which holds only if the first coin's factor is 2.
		assertEquals(68.0, ((Number) machine.get("cashsum")).doubleValue(), 1e-9);
		// F9 finishes the count.
		key(machine, "F9");
		// the counted 68 deviate from the drawer's expected 50: the close waits for the confirmation
		assertEquals("CLEARASK", machine.getCurrentState());
		// onOk confirms the deviation, and only then is the close stored.
		trigger(machine, "onOk");

		// The close's drawer is a day-like row, so the query reaches the cash drawer through
		// drawer.drawer.id.
		CashDrawerCloseDto close = DtoServiceAccess.getService(CashDrawerCloseDto.class)
				.getFirst(new Query(new LCompare.Equal("drawer.drawer.id", drawer.getId())));
		assertTrue(close.getFinished());
		CashDrawerCurrencyDto stored = close.getCurrencies().get(0);
		int bills = 0;
		for (CashDrawerBillDto bill : stored.getBills()) {
			// Only the bills of factor 20 are added, since the other bills were not counted.
			bills += bill.getFactor() == 20.0 ? bill.getAmount() : 0;
		}
		int coins = 0;
		for (CashDrawerCoinDto coin : stored.getCoins()) {
			coins += coin.getAmount();
		}
		CashDrawerSumDto cash = Close.getCurrencyCashSum(machine, stored);
		assertEquals(68.0, cash.getAmount(), 1e-9);
		assertEquals(3, bills);
		assertEquals(4, coins);
		// the close holds the takings and the 18 over them, booked as a closing difference at the close
		assertEquals(2, cash.getPayments().size());
		double paid = 0;
		for (CashPaymentDto pay : cash.getPayments()) {
			paid += pay.getAmount();
			// The takings are skipped; every other payment must be the closing difference.
			if (pay.getId().equals(takings.getId())) {
				continue;
			}
			assertEquals(18.0, pay.getAmount(), 1e-9);
			assertSame(CashSlipState.CLOSING_DIFFERENCE, pay.getSlip().getStatus());
			// The difference's period has the close's closing time as its own time.
			assertEquals(close.getClosingtime(), pay.getDrawer().getNow());
			assertEquals("31", pay.getDrawer().getRegister().getNum());
			// as a position of the close product, which the Z report and the accounting read
			CashPositionDto position = pay.getSlip().getPositions().get(0);
			assertEquals(closeProduct.getId(), position.getProduct().getId());
			assertEquals(18.0, position.getAmount(), 1e-9);
		}
		// Total paid is 50 of takings plus 18 of difference, making 68, the counted cash.
		assertEquals(68.0, paid, 1e-9);
	}

	@Test
	public void theDoubleZeroKeyAddsTwoZerosToTheCount() {
		CloseDrawer machine = open(new CloseDrawer());
		set(machine, "cashdrawertbl", drawer);
		set(machine, "cashdrawerbill", ((CashDrawerCurrencyDto) machine.get("cashdrawercurrency")).getBills().get(0));
		// One is typed, and the double-zero input then appends 00, turning it into 100.
		type(machine, "1");
		set(machine, "dzero", 1);
		assertEquals("100", machine.get("closinp"));
		// nofbill follows the input text as a number, 100.
		assertEquals(100.0, ((Number) machine.get("nofbill")).doubleValue(), 1e-9);
	}
}
