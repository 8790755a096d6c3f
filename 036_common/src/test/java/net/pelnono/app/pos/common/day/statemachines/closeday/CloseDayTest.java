/*
 * Closes a drawer's business day through CloseDay and checks the days, closes and drawers that are
 * stored or listed. The class shares drawer 11, which has an open day on Machines.DAY, a register
 * period 8 hours in, and a finished close at hour 20. Every other test creates its own drawer,
 * numbered 12 to 16, with its own days and closes, so no test sees another's rows by number. Tests
 * drive the machine directly with set and trigger, or through a StateMachineForm by clicking
 * Vaadin components and calling settle after each step. Stored rows are then reloaded for the
 * checks.
 */
package net.pelnono.app.pos.common.day.statemachines.closeday;

import static net.pelnono.app.pos.common.Machines.component;
import static net.pelnono.app.pos.common.Machines.open;
import static net.pelnono.app.pos.common.Machines.reload;
import static net.pelnono.app.pos.common.Machines.save;
import static net.pelnono.app.pos.common.Machines.set;
import static net.pelnono.app.pos.common.Machines.trigger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.bof.functionlibraries.Day;
import net.pelnono.app.pos.common.close.functionlibraries.Close;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.standin.StateMachineForm;
import org.junit.BeforeClass;
import org.junit.Test;

import com.vaadin.ui.Button;
import com.vaadin.ui.Table;
import com.vaadin.ui.TextField;

/**
 * Closing a drawer's business day once its drawer is closed: the day gets its final close and the drawer moves on; a day
 * worked on at a register without a close of its drawer stays open.
 */
public class CloseDayTest {
	/**
	 * Drawer 11, shared by the first test and saved at class start.
	 */
	private static CashDrawerDto drawer;
	/**
	 * Drawer 11's day on Machines.DAY, which has no final close at start.
	 */
	private static CashDrawerDayDto day;
	/**
	 * The finished close of that day, which the first test expects to become the day's final
	 * close.
	 */
	private static CashDrawerCloseDto close;

	@BeforeClass
	public static void start() {
		Machines.start();
		drawer = drawer("11");
		day = day(drawer, Machines.DAY);
		worked(drawer);
		close = new CashDrawerCloseDto();
		close.setDrawer(day);
		// The closing time is Machines.DAY plus 20 × 3600000 ms, that is, 20 hours into the day.
		close.setClosingtime(new Date(Machines.DAY.getTime() + 20 * 3600000L));
		close.setFinished(true);
		close = save(close);
	}

	/** The drawer sat at a register on the business day. */
	private static void worked(CashDrawerDto drawer) {
		// A period at Machines.DAY plus 8 hours; with it the day counts as worked at a register.
		CashRegisterDrawersDto period = new CashRegisterDrawersDto();
		period.setDrawer(drawer);
		period.setBusinessDay(Machines.DAY);
		period.setNow(new Date(Machines.DAY.getTime() + 8 * 3600000L));
		save(period);
	}

	/** A drawer of the store, at the business day of the tests. */
	private static CashDrawerDto drawer(String number) {
		CashDrawerDto drawer = new CashDrawerDto();
		drawer.setDrawerNumber(number);
		drawer.setStore(Machines.store());
		// The drawer starts on Machines.DAY, the day the day rows below use.
		drawer.setCurrentBusinessDay(Machines.DAY);
		return save(drawer);
	}

	/**
	 * Saves a day of the drawer with no final close set, which is how every day in these tests
	 * starts.
	 */
	private static CashDrawerDayDto day(CashDrawerDto drawer, Date businessDay) {
		CashDrawerDayDto day = new CashDrawerDayDto();
		day.setDrawer(drawer);
		day.setBusinessDay(businessDay);
		return save(day);
	}

	@Test
	public void theClosedDrawersDayGetsItsFinalCloseAndTheDrawerTheNextDay() {
		CloseDay machine = open(new CloseDay());
		set(machine, "cashdrawertbl", drawer);
		// the drawer has an open day to close
		assertEquals(Boolean.TRUE, machine.get("daycloseEnabled"));
		// onDayClose begins the close, and the day is chosen afterwards in the days table.
		trigger(machine, "onDayClose");
		set(machine, "cashdrawerdaytbl", day);
		// Once the day is closed, the drawer has no open day left, so daycloseEnabled turns false.
		assertEquals(Boolean.FALSE, machine.get("daycloseEnabled"));

		CashDrawerDayDto closed = reload(day);
		assertNotNull(closed.getFinalClose());
		// The final close is the one finished close saved at start.
		assertEquals(close.getId(), closed.getFinalClose().getId());
		// The day's final id is expected to be 1 here.
		assertEquals(1L, closed.getFinalId());
		// The drawer moves on by 24 × 3600000 ms to the next day.
		assertEquals(new Date(Machines.DAY.getTime() + 24 * 3600000L), reload(drawer).getCurrentBusinessDay());
	}

	@Test
	public void aDayWorkedOnWithoutACloseOfItsDrawerStaysOpen() {
		// Drawer 13 gets a day and a period but no close.
		CashDrawerDto unclosed = drawer("13");
		CashDrawerDayDto open = day(unclosed, Machines.DAY);
		worked(unclosed);
		CloseDay machine = open(new CloseDay());
		set(machine, "cashdrawertbl", unclosed);
		trigger(machine, "onDayClose");
		set(machine, "cashdrawerdaytbl", open);
		// the guard refuses the day, so no close is run
		assertFalse(Day.isClosable(machine));
		assertNull(reload(open).getFinalClose());
	}

	@Test
	public void anotherCloseChosenBeforeACurrencyStillWaitsForTheCurrency() {
		CashDrawerDto chosen = drawer("15");
		// This day lies one day before Machines.DAY.
		CashDrawerDayDto closed = day(chosen, new Date(Machines.DAY.getTime() - 24 * 3600000L));
		CloseDay machine = open(new CloseDay());
		set(machine, "cashdrawertbl", chosen);
		// onClosedDays is fired twice: once to list the closed days and, after the day is chosen,
		// once more to reach CLOSES.
		trigger(machine, "onClosedDays");
		set(machine, "cashdrawerdaytbl", closed);
		trigger(machine, "onClosedDays");
		assertEquals("CLOSES", machine.getCurrentState());
		// Two closes at hours 18 and 19 of the day are each saved and chosen; both must land in
		// CURCIES.
		for (int hour = 18; hour <= 19; hour++) {
			CashDrawerCloseDto shift = new CashDrawerCloseDto();
			shift.setDrawer(closed);
			shift.setClosingtime(new Date(closed.getBusinessDay().getTime() + hour * 3600000L));
			set(machine, "drawerclosetbl", save(shift));
			// no currency is chosen yet, so the machine waits for one, where choosing it leads to the sums
			assertEquals("CURCIES", machine.getCurrentState());
		}
	}

	@Test
	public void aDrawerPickedInTheFormsTableChangesToTheTypedBusinessDay() {
		// Drawer 12 is saved before the form opens, so the form's drawer table lists it.
		CashDrawerDto other = drawer("12");
		// The form is opened with the machine at DRAWERS.
		StateMachineForm form = Machines.form(CloseDay.class, "DRAWERS");
		AbstractStateMachine machine = form.getMachine();
		Table drawers = component(form, Table.class, "cashdrawertbl");
		for (Object row : drawers.getItemIds()) {
			if ("12".equals(((CashDrawerDto) row).getDrawerNumber())) {
				// Selecting the row is what tells the machine the drawer, just as a user's click
				// does.
				drawers.setValue(row);
			}
		}
		// settle lets the machine process the event before its state is read.
		Machines.settle(machine);
		assertEquals("DRAWER", machine.getCurrentState());
		// The first click on daychange opens the DAYCHANGE state.
		component(form, Button.class, "daychange").click();
		Machines.settle(machine);
		assertEquals("DAYCHANGE", machine.getCurrentState());
		component(form, TextField.class, "newbday").setValue("2026-03-20");
		// The second click, after the typed day, stores it and returns to DRAWER.
		component(form, Button.class, "daychange").click();
		Machines.settle(machine);
		assertEquals("DRAWER", machine.getCurrentState());
		// %tF formats the stored day in the same year-month-day form as the typed text.
		assertEquals("2026-03-20", String.format("%tF", reload(other).getCurrentBusinessDay()));
	}

	@Test
	public void theDaysTableListsTheChosenDrawersOpenOrClosedDaysOnlyAndTheClosesTableItsCloses() {
		CashDrawerDto chosen = drawer("14");
		CashDrawerDayDto open = day(chosen, Machines.DAY);
		// The closed day lies one day before Machines.DAY and gets a finished close as its final
		// close.
		CashDrawerDayDto closed = day(chosen, new Date(Machines.DAY.getTime() - 24 * 3600000L));
		CashDrawerCloseDto last = new CashDrawerCloseDto();
		last.setDrawer(closed);
		last.setFinished(true);
		closed.setFinalClose(save(last));
		// The day is saved again, so its final close is stored.
		save(closed);
		StateMachineForm form = Machines.form(CloseDay.class, "DRAWERS");
		Table drawers = component(form, Table.class, "cashdrawertbl");
		for (Object row : drawers.getItemIds()) {
			if (chosen.getId().equals(((CashDrawerDto) row).getId())) {
				drawers.setValue(row);
			}
		}
		// The form now knows drawer 14 before closeddays is clicked.
		Machines.settle(form.getMachine());
		// the closed-days flow lists the drawer's closed day only
		component(form, Button.class, "closeddays").click();
		Machines.settle(form.getMachine());
		assertEquals("CLOSEDDAYS", form.getMachine().getCurrentState());
		// Typing into newbday is a user action, so the tables read their rows again before size is
		// checked.
		component(form, TextField.class, "newbday").setValue("2026-03-19");
		Table days = component(form, Table.class, "cashdrawerdaytbl");
		// Only the closed day is listed, not the open one of the same drawer.
		assertEquals(1, days.size());
		assertEquals(closed.getId(), ((CashDrawerDayDto) days.getItemIds().iterator().next()).getId());
		// cback leaves the closed-days flow, so dayclose can be clicked.
		component(form, Button.class, "cback").click();
		Machines.settle(form.getMachine());
		component(form, Button.class, "dayclose").click();
		Machines.settle(form.getMachine());
		assertEquals("DAYCLOSE", form.getMachine().getCurrentState());
		// the form reads the rows anew on what the user does next
		component(form, TextField.class, "newbday").setValue("2026-03-20");
		// In the day-close flow only the open day is listed.
		assertEquals(1, days.size());
		assertEquals(open.getId(), ((CashDrawerDayDto) days.getItemIds().iterator().next()).getId());
		// the days' filter (drawer.id, finalClose) is not the closes', whose drawer is a day
		boolean listed = false;
		for (Object row : component(form, Table.class, "drawerclosetbl").getItemIds()) {
			listed |= last.getId().equals(((CashDrawerCloseDto) row).getId());
		}
		// The closes table lists the last close, so its filter reaches the closes of the drawer's
		// days.
		assertTrue(listed);
	}

	/** A finished close of the day at the hour, holding the cash counted. */
	private static CashDrawerCloseDto close(CashDrawerDayDto day, int hour, CashPaymentMethodDto cash, double counted) {
		// The close lies on Machines.DAY at the given hour and holds one currency in the store's
		// currency with a single sum.
		CashDrawerCloseDto close = new CashDrawerCloseDto();
		close.setDrawer(day);
		close.setClosingtime(new Date(Machines.DAY.getTime() + hour * 3600000L));
		close.setFinished(true);
		CashDrawerCurrencyDto currency = new CashDrawerCurrencyDto();
		currency.setCurrency(Machines.store().getCurrency());
		// makeDrawerSum turns the counted amount of the method into the currency's sum.
		currency.addToSums(Close.makeDrawerSum(cash, counted));
		close.addToCurrencies(currency);
		return save(close);
	}

	@Test
	public void aDrawerCloseShowsWhatWasTakenSinceTheCloseBeforeIt() {
		CashDrawerDto counted = drawer("16");
		CashDrawerDayDto closed = day(counted, Machines.DAY);
		CashPaymentMethodDto cash = DtoServiceAccess.getService(CashPaymentMethodDto.class).getFirst(new Query(new LCompare.Equal("num", "6")));
		// Two closes of the same day: 100 counted at hour 12 and 150 at hour 20.
		CashDrawerCloseDto first = close(closed, 12, cash, 100.0);
		CashDrawerCloseDto last = close(closed, 20, cash, 150.0);
		// The hour-20 close is the day's final close.
		closed.setFinalClose(last);
		closed = save(closed);
		CloseDay machine = open(new CloseDay());
		set(machine, "cashdrawertbl", counted);
		trigger(machine, "onClosedDays");
		set(machine, "cashdrawerdaytbl", closed);
		// As in the test above, onClosedDays fires before and after the day is chosen, to reach
		// the closes.
		trigger(machine, "onClosedDays");
		// the day's first close, without a day before it, shows all it counted
		set(machine, "drawerclosetbl", reload(first));
		set(machine, "drawercurrencytbl", reload(first).getCurrencies().get(0));
		// The machine keeps the close it shows under dayclose/act, which holds the taken amounts
		// instead of the counted ones.
		CashDrawerCloseDto shown = (CashDrawerCloseDto) machine.getStorage("dayclose", "act");
		assertEquals(100.0, Close.getCurrencyMethodSum(shown.getCurrencies().get(0), cash).getAmount(), 1e-9);
		set(machine, "drawerclosetbl", reload(last));
		set(machine, "drawercurrencytbl", reload(last).getCurrencies().get(0));
		shown = (CashDrawerCloseDto) machine.getStorage("dayclose", "act");
		// The last close shows 150 minus the 100 of the close before it, which is 50.
		assertEquals(50.0, Close.getCurrencyMethodSum(shown.getCurrencies().get(0), cash).getAmount(), 1e-9);
	}
}
