package net.pelnono.app.pos.common.day.statemachines.closeday;

import static net.pelnono.app.pos.common.Machines.open;
import static net.pelnono.app.pos.common.Machines.reload;
import static net.pelnono.app.pos.common.Machines.save;
import static net.pelnono.app.pos.common.Machines.set;
import static net.pelnono.app.pos.common.Machines.trigger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Date;
import java.util.Iterator;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.bof.functionlibraries.Day;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.standin.StateMachineForm;
import org.eclipse.osbp.user.User;
import org.junit.BeforeClass;
import org.junit.Test;

import com.vaadin.server.VaadinRequest;
import com.vaadin.ui.AbstractComponent;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.Table;
import com.vaadin.ui.TextField;
import com.vaadin.ui.UI;

/**
 * Closing a drawer's business day once its drawer is closed: the day gets its final close and the drawer moves on; a day
 * worked on at a register without a close of its drawer stays open.
 */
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
		worked(drawer);
		close = new CashDrawerCloseDto();
		close.setDrawer(day);
		close.setClosingtime(new Date(Machines.DAY.getTime() + 20 * 3600000L));
		close.setFinished(true);
		close = save(close);
	}

	/** The drawer sat at a register on the business day. */
	private static void worked(CashDrawerDto drawer) {
		CashRegisterDrawersDto period = new CashRegisterDrawersDto();
		period.setDrawer(drawer);
		period.setBusinessDay(Machines.DAY);
		period.setNow(new Date(Machines.DAY.getTime() + 8 * 3600000L));
		save(period);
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

	@Test
	public void aDayWorkedOnWithoutACloseOfItsDrawerStaysOpen() {
		CashDrawerDto unclosed = new CashDrawerDto();
		unclosed.setDrawerNumber("13");
		unclosed.setStore(Machines.store());
		unclosed.setCurrentBusinessDay(Machines.DAY);
		unclosed = save(unclosed);
		CashDrawerDayDto open = new CashDrawerDayDto();
		open.setDrawer(unclosed);
		open.setBusinessDay(Machines.DAY);
		open = save(open);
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
	public void aDrawerPickedInTheFormsTableChangesToTheTypedBusinessDay() {
		CashDrawerDto other = new CashDrawerDto();
		other.setDrawerNumber("12");
		other.setStore(Machines.store());
		other.setCurrentBusinessDay(Machines.DAY);
		other = save(other);
		UI.setCurrent(new UI() {
			@Override
			protected void init(VaadinRequest request) {
			}
		});
		StateMachineForm form;
		try {
			form = StateMachineForm.open(CloseDay.class, new User("test"), "localhost", 0);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		AbstractStateMachine machine = form.getMachine();
		long end = System.currentTimeMillis() + 10000;
		while (!"DRAWERS".equals(machine.getCurrentState()) && System.currentTimeMillis() < end) {
			Machines.settle(machine);
		}
		Table drawers = component(form, Table.class, "cashdrawertbl");
		for (Object row : drawers.getItemIds()) {
			if ("12".equals(((CashDrawerDto) row).getDrawerNumber())) {
				drawers.setValue(row);
			}
		}
		Machines.settle(machine);
		assertEquals("DRAWER", machine.getCurrentState());
		component(form, Button.class, "daychange").click();
		Machines.settle(machine);
		assertEquals("DAYCHANGE", machine.getCurrentState());
		component(form, TextField.class, "newbday").setValue("2026-03-20");
		component(form, Button.class, "daychange").click();
		Machines.settle(machine);
		assertEquals("DRAWER", machine.getCurrentState());
		assertEquals("2026-03-20", String.format("%tF", reload(other).getCurrentBusinessDay()));
	}

	/** The form's component of the type with the caption. */
	private static <C extends Component> C component(HasComponents parent, Class<C> type, String caption) {
		for (Iterator<Component> it = parent.iterator(); it.hasNext();) {
			Component child = it.next();
			if (type.isInstance(child) && caption.equals(child instanceof Button ? ((Button) child).getCaption() : ((AbstractComponent) child).getCaption())) {
				return type.cast(child);
			}
			if (child instanceof HasComponents) {
				C found = component((HasComponents) child, type, caption);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
