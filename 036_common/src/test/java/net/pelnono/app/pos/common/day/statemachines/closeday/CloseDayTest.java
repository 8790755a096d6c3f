package net.pelnono.app.pos.common.day.statemachines.closeday;

import static net.pelnono.app.pos.common.Machines.open;
import static net.pelnono.app.pos.common.Machines.reload;
import static net.pelnono.app.pos.common.Machines.save;
import static net.pelnono.app.pos.common.Machines.set;
import static net.pelnono.app.pos.common.Machines.trigger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Date;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;

import org.junit.BeforeClass;
import org.junit.Test;

/** Closing a drawer's business day once its drawer is closed: the day gets its final close and the drawer moves on. */
public class CloseDayTest {
	private static CashDrawerDto drawer;
	private static CashDrawerDayDto day;
	private static CashDrawerCloseDto close;

	@BeforeClass
	public static void start() {
		Machines.start();
		drawer = new CashDrawerDto();
		drawer.setDrawerNumber("11");
		drawer.setStore(Machines.store());
		drawer.setCurrentBusinessDay(Machines.DAY);
		drawer = save(drawer);
		day = new CashDrawerDayDto();
		day.setDrawer(drawer);
		day.setBusinessDay(Machines.DAY);
		day = save(day);
		close = new CashDrawerCloseDto();
		close.setDrawer(day);
		close.setClosingtime(new Date(Machines.DAY.getTime() + 20 * 3600000L));
		close.setFinished(true);
		close = save(close);
	}

	@Test
	public void theClosedDrawersDayGetsItsFinalCloseAndTheDrawerTheNextDay() {
		CloseDay machine = open(new CloseDay());
		set(machine, "cashdrawertbl", drawer);
		// the drawer has an open day to close
		assertEquals(Boolean.TRUE, machine.get("daycloseEnabled"));
		trigger(machine, "onDayClose");
		set(machine, "cashdrawerdaytbl", day);
		assertEquals(Boolean.FALSE, machine.get("daycloseEnabled"));

		CashDrawerDayDto closed = reload(day);
		assertNotNull(closed.getFinalClose());
		assertEquals(close.getId(), closed.getFinalClose().getId());
		assertEquals(1L, closed.getFinalId());
		assertEquals(new Date(Machines.DAY.getTime() + 24 * 3600000L), reload(drawer).getCurrentBusinessDay());
	}
}
