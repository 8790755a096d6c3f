/*
 * Test helper shared by the state machine tests. start brings the platform up once per JVM, and
 * store and closeProduct create shared master data once and cache it in static fields. save and
 * reload go through the DTO service looked up by the object's runtime class. open and form run a
 * machine as the host's screen does, each first making a fresh Vaadin UI current on the calling
 * thread. type, key, trigger and set each send one kind of input and then wait in settle until the
 * machine is no longer busy. Tests call start before anything that saves.
 */
package net.pelnono.app.pos.common;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;
import java.util.Iterator;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.CurrencyUnitDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;
import net.pelnono.app.pos.common.dtos.TypeCurrencyUnit;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.standin.FunctionLibraryServices;
import org.eclipse.osbp.standin.ModelServices;
import org.eclipse.osbp.standin.PersistenceUnits;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.standin.StateMachineForm;
import org.eclipse.osbp.standin.WorkbenchServices;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.eclipse.osbp.user.User;

import com.vaadin.server.VaadinRequest;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.UI;

/** Starts the platform as the host does and runs a state machine as the host's screen does. */
public final class Machines {
	/**
	 * These statics live for the whole JVM, so every test class in the run shares the one
	 * platform, store and close product.
	 */
	private static boolean started;
	private static MstoreDto store;
	private static SystemproductDto close;

	private Machines() {
	}

	/** Opens the persistence units in a new folder, registers the services and binds the application. */
	public static synchronized void start() {
		// started is set only after the platform has started, so a start that throws is tried
		// again on the next call.
		if (started) {
			return;
		}
		try {
			System.setProperty(PersistenceUnits.DATA_DIR_PROPERTY, Files.createTempDirectory("sm").toString());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		ModelServices.register(Platform.get());
		FunctionLibraryServices.register(Platform.get());
		WorkbenchServices.register(Platform.get());
		// The root Eclipse context, named host, is registered before the platform starts.
		Platform.get().register(IEclipseContext.class, EclipseContextFactory.create("host"));
		Platform.get().start("net.pelnono.app");
		started = true;
	}

	/** The business day of the tests. */
	public static final Date DAY = new Date(1773446400000L);

	/** The store of the tests, paying cash in euro (20 and 10 euro bills, 2 euro coins), with its safe. */
	public static synchronized MstoreDto store() {
		// Created on the first call only. Its currency units are ordered 1 to 3, from the 20 euro
		// note down to the 2 euro coin.
		if (store == null) {
			CurrencyDto euro = new CurrencyDto();
			euro.setName("EUR");
			euro.addToUnits(unit("20 EUR", 20.0, 1, TypeCurrencyUnit.BANKNOTE));
			euro.addToUnits(unit("10 EUR", 10.0, 2, TypeCurrencyUnit.BANKNOTE));
			euro.addToUnits(unit("2 EUR", 2.0, 3, TypeCurrencyUnit.COIN));
			MstoreDto main = new MstoreDto();
			main.setStore_name("Main street");
			// save returns the reloaded copy, so the store refers to the stored currency. The safe
			// is linked to the stored store returned here, not to main.
			main.setCurrency(save(euro));
			store = save(main);
			CashDrawerDto safe = new CashDrawerDto();
			safe.setDrawerNumber("900");
			safe.setSafe(true);
			safe.setStore(store);
			safe.setCurrentBusinessDay(DAY);
			save(safe);
			// The one payment method, named cash and first in ordering, is created along with the
			// store.
			CashPaymentMethodDto cash = new CashPaymentMethodDto();
			cash.setNum("6");
			cash.setName("cash");
			cash.setOrdering(1);
			save(cash);
		}
		return store;
	}

	/** The close system product of the tests (of the product CLOSE), as which a closing difference is booked. */
	public static synchronized SystemproductDto closeProduct() {
		// The product is saved first so the system product refers to the stored one. After the
		// type is saved, get(0) takes the single system product from the reloaded type.
		if (close == null) {
			MproductDto product = new MproductDto();
			product.setSku("CLOSE");
			SystemproductDto difference = new SystemproductDto();
			difference.setProduct(save(product));
			SystemproductTypeDto type = new SystemproductTypeDto();
			type.setName("close");
			type.addToSystemproduct(difference);
			close = save(type).getSystemproduct().get(0);
		}
		return close;
	}

	/** A new paid slip of the register, which is stored, on the business day of the tests. */
	public static CashSlipDto paidSlip(CashRegisterDto register) {
		// Saves the register on every call, but returns the slip unsaved. Callers set what they
		// need and save it themselves, as AccountTest and AccountFormTest do.
		CashSlipDto slip = new CashSlipDto();
		slip.setRegister(save(register));
		// now is the wall-clock time, while the tax date is the fixed DAY. AccountFormTest
		// overrides the tax date afterwards.
		slip.setNow(new Date());
		slip.setTaxDate(DAY);
		slip.setStatus(CashSlipState.NORMAL);
		slip.setPayed(true);
		return slip;
	}

	private static CurrencyUnitDto unit(String name, double factor, int ordering, TypeCurrencyUnit type) {
		CurrencyUnitDto unit = new CurrencyUnitDto();
		unit.setName(name);
		unit.setFactor(factor);
		unit.setOrdering(ordering);
		unit.setType(type);
		return unit;
	}

	public static <M extends AbstractStateMachine> M open(M machine) {
		return open(machine, "localhost");
	}

	/** Creates the machine for the host in a screen of its own, starts it and waits until it has started up. */
	public static <M extends AbstractStateMachine> M open(M machine, String hostName) {
		// A UI with an empty init is enough here. It is made current on this thread and also put
		// into the machine's own context.
		UI ui = new UI() {
			@Override
			protected void init(VaadinRequest request) {
			}
		};
		UI.setCurrent(ui);
		machine.setUser(new User("test"));
		machine.setHostName(hostName);
		IEclipseContext context = EclipseContextFactory.create();
		context.set(UI.class, ui);
		machine.setEclipseContext(context);
		// initStatemachine must run before start.
		machine.initStatemachine();
		machine.start();
		// the start sends the first trigger a moment later
		long end = System.currentTimeMillis() + 10000;
		while ((machine.getLastTrigger() == null || machine.isBusy()) && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return machine;
			}
		}
		return machine;
	}

	/** Opens the machine's form as the host's page does, in a screen of its own, and waits until the machine is in the state. */
	public static StateMachineForm form(Class<? extends AbstractStateMachine> type, String state) {
		// The form gets a new current UI of its own, separate from any machine opened earlier on
		// this thread.
		UI.setCurrent(new UI() {
			@Override
			protected void init(VaadinRequest request) {
			}
		});
		StateMachineForm form;
		try {
			form = StateMachineForm.open(type, new User("test"), "localhost", 0);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		long end = System.currentTimeMillis() + 10000;
		// Repeats until the machine's current state equals the wanted one or 10 seconds pass.
		// settle returns at once when the machine is idle, so this loop keeps polling until the
		// state changes. On timeout the form is returned anyway.
		while (!state.equals(form.getMachine().getCurrentState()) && System.currentTimeMillis() < end) {
			settle(form.getMachine());
		}
		return form;
	}

	/** The form's component of the type with the caption. */
	public static <C extends Component> C component(HasComponents parent, Class<C> type, String caption) {
		// Searches depth first and returns the first match in iteration order, or null. caption
		// must be non-null, and a child without a caption never matches because equals(null) is
		// false.
		for (Iterator<Component> it = parent.iterator(); it.hasNext();) {
			Component child = it.next();
			if (type.isInstance(child) && caption.equals(child.getCaption())) {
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

	/** Waits until the machine has processed the events sent to it. */
	public static void settle(AbstractStateMachine machine) {
		// Polls isBusy every 5 ms for up to 10 seconds. After a timeout it returns silently, so
		// the next assertion may see the machine mid-processing.
		long end = System.currentTimeMillis() + 10000;
		while (machine.isBusy() && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	public static void type(AbstractStateMachine machine, String text) {
		// Each character is its own keyboard event, so "12" sends "1" and then "2". The helper
		// settles once, after all of them are sent.
		for (char c : text.toCharArray()) {
			machine.processEvent(machine, new MessageEvent(EventType.KEYBOARD, String.valueOf(c)));
		}
		settle(machine);
	}

	public static void key(AbstractStateMachine machine, String key) {
		// key is a function key name, such as "ENTER" or "F9" in AccountTest.
		machine.processEvent(machine, new MessageEvent(EventType.FUNCTIONALKEYBOARD, key));
		settle(machine);
	}

	public static void trigger(AbstractStateMachine machine, String trigger) {
		machine.processEvent(machine, new MessageEvent(EventType.TRIGGER, trigger));
		settle(machine);
	}

	/** Sets the property as the machine's screen does, and waits for what it sets off. */
	public static void set(AbstractStateMachine machine, String id, Object value) {
		// Sets the value directly on the machine and then waits for whatever that sets off.
		machine.set(id, value);
		settle(machine);
	}

	@SuppressWarnings("unchecked")
	public static <D extends IDto> D save(D dto) {
		IDTOService<D> service = (IDTOService<D>) DtoServiceAccess.getService(dto.getClass());
		service.update(dto);
		return service.reload(dto);
	}

	@SuppressWarnings("unchecked")
	public static <D extends IDto> D reload(D dto) {
		return ((IDTOService<D>) DtoServiceAccess.getService(dto.getClass())).reload(dto);
	}
}
