/*
 * Runs the actions bundle inside a Platform with an event dispatcher and an admin user, then
 * drives commands as the host would. Before each test an application and a child view context are
 * built and given the dispatcher and user, and every event the dispatcher sends is collected in
 * received. One test runs disjoinCashRegister twice on a drawer bean; the other builds a
 * ReportToolbar, clicks both buttons and checks the two events that arrive.
 */
package net.pelnono.app.pos.common.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.standin.ActionServices;
import org.eclipse.osbp.standin.EcviewServices;
import org.eclipse.osbp.standin.EventDispatcher;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.user.User;
import org.eclipse.osbp.xtext.action.ReportActionEnum;
import org.junit.Before;
import org.junit.Test;

import com.vaadin.ui.VerticalLayout;

public class PosCommonActionsTest {
	/**
	 * Command ids are this prefix followed by the action name.
	 */
	private static final String PREFIX = "net.pelnono.app.pos.common.actions.";

	/**
	 * Filled by the receiver added in startAsTheHost; JUnit makes a new instance per test, so each
	 * test starts with an empty list.
	 */
	private final List<EventDispatcherEvent> received = new ArrayList<>();
	private MApplication application;
	private IEclipseContext view;

	@Before
	public void startAsTheHost() {
		Platform platform = Platform.get();
		// The platform is shared by all tests, so services are registered and the bundle started
		// only on the first run; later runs reuse them.
		if (platform.service(IEventDispatcher.class) == null) {
			platform.register(IEventDispatcher.class, new EventDispatcher());
			platform.register(IUser.class, new User("admin"));
			platform.start("net.pelnono.app.pos.common.actions");
		}
		// Each test adds a receiver bound to its own list, so events from this test land in this
		// test's received.
		platform.service(IEventDispatcher.class).addEventReceiver(received::add);
		application = MApplicationFactory.INSTANCE.createApplication();
		application.setContext(EclipseContextFactory.create("application"));
		application.getContext().set(MApplication.class, application);
		ActionServices.init(application);
		view = application.getContext().createChild("view");
		// Handlers such as PrintAction get IEventDispatcher by injection from the context they run
		// in, so the view context carries it, and the user as well.
		view.set(IEventDispatcher.class, platform.service(IEventDispatcher.class));
		view.set(IUser.class, platform.service(IUser.class));
	}

	@Test
	public void aDrawerIsDisjoinedFromItsRegisterOnlyOnce() {
		CashDrawerDto drawer = new CashDrawerDto();
		drawer.setCurrentRegister("K7");
		EcviewServices.ViewContext viewContext = new EcviewServices.ViewContext();
		viewContext.setBean("main", drawer);
		view.set(IViewContext.class, viewContext);

		// The first run returns true, clears the drawer's current register and leaves the same
		// bean in the view context.
		assertTrue(ActionServices.execute(application, PREFIX + "disjoinCashRegister", view));
		assertNull(drawer.getCurrentRegister());
		assertSame(drawer, viewContext.getBean("main"));
		// A second run on the same drawer is expected to return false.
		assertFalse(ActionServices.execute(application, PREFIX + "disjoinCashRegister", view));
	}

	@Test
	public void theReportToolbarsButtonsDownloadAndPrintOnItsTopic() {
		VerticalLayout parent = new VerticalLayout();
		view.set(VerticalLayout.class, parent);
		ReportToolbar toolbar = new ReportToolbar();
		// The toolbar is expected to become the first component of the VerticalLayout placed in
		// the context; report-1 is the uuid that becomes the topic of the events.
		toolbar.createToolbar(view, null, null, "report-1");
		assertSame(toolbar.getToolBar(), parent.getComponent(0));

		toolbar.getButton(ReportActionEnum.REPORT_ACTION_DOWNLOAD_PDF).click();
		toolbar.getButton(ReportActionEnum.REPORT_ACTION_PRINT_ON_SERVER_PDF).click();

		// One event per click, in click order: download first, then print.
		assertEquals(2, received.size());
		for (EventDispatcherEvent event : received) {
			assertEquals(EventDispatcherCommand.ACTION, event.getCommand());
			assertEquals("report-1", event.getTopic());
		}
		assertEquals(ReportActionEnum.REPORT_ACTION_DOWNLOAD_PDF, received.get(0).getData().get(EventDispatcherDataTag.BUTTON_ID));
		assertEquals(ReportActionEnum.REPORT_ACTION_PRINT_ON_SERVER_PDF, received.get(1).getData().get(EventDispatcherDataTag.BUTTON_ID));
	}
}
