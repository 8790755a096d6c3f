/*
 * Tests the ShopInShop state machine against slips stored with status SHOP_IN_SHOP_BEFORE_TAKEOVER
 * on one register saved for the class. One test stores slips dated a day before and an hour after
 * the current time, triggers onDiscard and reloads both to see which status changed. The other
 * selects a slip, checks that the register group is disabled, then triggers onBack and expects the
 * SHOPS state with the group enabled again.
 */
package net.pelnono.app.pos.common.sis.statemachines.shopinshop;

import static net.pelnono.app.pos.common.Machines.open;
import static net.pelnono.app.pos.common.Machines.reload;
import static net.pelnono.app.pos.common.Machines.save;
import static net.pelnono.app.pos.common.Machines.set;
import static net.pelnono.app.pos.common.Machines.trigger;
import static org.junit.Assert.assertEquals;

import java.util.Date;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;

import org.junit.BeforeClass;
import org.junit.Test;

/** The shop-in-shop slips waiting for takeover: those of past days are discarded. */
public class ShopInShopTest {
	/**
	 * Saved once in start(); every slip built by slip() points at this register.
	 */
	private static CashRegisterDto register;

	@BeforeClass
	public static void start() {
		Machines.start();
		register = new CashRegisterDto();
		register.setNum("41");
		register.setStore(Machines.store());
		register = save(register);
	}

	/**
	 * Builds and saves a pending slip whose now and tax date are both taxDate, so both dates place
	 * it on the same day; the serial only tells the slips apart.
	 */
	private static CashSlipDto slip(long serial, Date taxDate) {
		CashSlipDto slip = new CashSlipDto();
		slip.setSerial(serial);
		slip.setNow(taxDate);
		slip.setTaxDate(taxDate);
		slip.setRegister(register);
		slip.setStatus(CashSlipState.SHOP_IN_SHOP_BEFORE_TAKEOVER);
		return save(slip);
	}

	@Test
	public void discardingDropsTheSlipsOfPastDaysOnly() {
		long now = System.currentTimeMillis();
		// 86400000 ms is one day and 3600000 ms one hour, so one slip falls on the previous day
		// and the other later today or, near midnight, on the next day; either way it is not on a
		// past day.
		CashSlipDto yesterday = slip(4101, new Date(now - 86400000L));
		CashSlipDto later = slip(4102, new Date(now + 3600000L));

		ShopInShop machine = open(new ShopInShop());
		trigger(machine, "onDiscard");

		assertEquals(CashSlipState.SHOP_IN_SHOP_DISCARDED, reload(yesterday).getStatus());
		assertEquals(CashSlipState.SHOP_IN_SHOP_BEFORE_TAKEOVER, reload(later).getStatus());
	}

	@Test
	public void backFromASlipLetsTheUserPickARegisterAgain() {
		ShopInShop machine = open(new ShopInShop());
		set(machine, "cashsliptbl", slip(4103, new Date()));
		assertEquals(Boolean.FALSE, machine.get("registersgrpEnabled"));
		trigger(machine, "onBack");
		assertEquals("SHOPS", machine.getCurrentState());
		assertEquals(Boolean.TRUE, machine.get("registersgrpEnabled"));
	}
}
