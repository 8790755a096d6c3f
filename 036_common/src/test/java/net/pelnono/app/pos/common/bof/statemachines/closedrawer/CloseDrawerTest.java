package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import static net.pelnono.app.pos.common.Machines.key;
import static net.pelnono.app.pos.common.Machines.open;
import static net.pelnono.app.pos.common.Machines.save;
import static net.pelnono.app.pos.common.Machines.set;
import static net.pelnono.app.pos.common.Machines.trigger;
import static net.pelnono.app.pos.common.Machines.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.close.functionlibraries.Close;
import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.junit.BeforeClass;
import org.junit.Test;

/** Closing a drawer: its bills and coins are counted, a deviation is confirmed and the close is stored as finished with its cash. */
public class CloseDrawerTest {
	private static CashDrawerDto drawer;

	@BeforeClass
	public static void start() {
		Machines.start();
		MstoreDto store = Machines.store();
		drawer = new CashDrawerDto();
		drawer.setDrawerNumber("3");
		drawer.setStore(store);
		drawer.setCurrentBusinessDay(new Date(1773446400000L));
		CashierDto cashier = new CashierDto();
		cashier.setFirstName("Carl");
		cashier.setLastName("Count");
		cashier.setPassword("5555");
		drawer.setCasheer(save(cashier));
		drawer = save(drawer);
	}

	@Test
	public void theCountedBillsAndCoinsAreStoredAsTheDrawersClose() {
		CloseDrawer machine = open(new CloseDrawer());
		set(machine, "cashdrawertbl", drawer);
		CashDrawerCurrencyDto counted = (CashDrawerCurrencyDto) machine.get("cashdrawercurrency");
		for (CashDrawerBillDto bill : counted.getBills()) {
			if (bill.getFactor() == 20.0) {
				set(machine, "cashdrawerbill", bill);
			}
		}
		type(machine, "3");
		key(machine, "ENTER");
		set(machine, "cashdrawercoin", counted.getCoins().get(0));
		type(machine, "4");
		key(machine, "ENTER");
		assertEquals(68.0, ((Number) machine.get("cashsum")).doubleValue(), 1e-9);
		key(machine, "F9");
		// the counted 68 deviate from the drawer's expected 0: the close waits for the confirmation
		assertEquals("CLEARASK", machine.getCurrentState());
		trigger(machine, "onOk");

		CashDrawerCloseDto close = DtoServiceAccess.getService(CashDrawerCloseDto.class)
				.getFirst(new Query(new LCompare.Equal("drawer.drawer.id", drawer.getId())));
		assertTrue(close.getFinished());
		CashDrawerCurrencyDto stored = close.getCurrencies().get(0);
		int bills = 0;
		for (CashDrawerBillDto bill : stored.getBills()) {
			bills += bill.getFactor() == 20.0 ? bill.getAmount() : 0;
		}
		int coins = 0;
		for (CashDrawerCoinDto coin : stored.getCoins()) {
			coins += coin.getAmount();
		}
		assertEquals(68.0, Close.getCurrencyCashSum(machine, stored).getAmount(), 1e-9);
		assertEquals(3, bills);
		assertEquals(4, coins);
	}
}
