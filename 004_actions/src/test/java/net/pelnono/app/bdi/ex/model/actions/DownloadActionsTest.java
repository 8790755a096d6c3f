package net.pelnono.app.bdi.ex.model.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import net.pelnono.app.bdi.ex.webservice.IBusinessDataInterchange;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.e4.ui.model.application.commands.MHandler;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.standin.ActionServices;
import org.eclipse.osbp.standin.EventDispatcher;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.xtext.action.TableActionEnum;
import org.junit.Test;

import com.vaadin.ui.VerticalLayout;

public class DownloadActionsTest {

	@Test
	public void theBrandDownloadActionAsksThePartnersServiceForTheBrands() {
		List<String> calls = new ArrayList<>();
		Platform platform = Platform.get();
		platform.register(IBusinessDataInterchange.class, (IBusinessDataInterchange) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IBusinessDataInterchange.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					return null;
				}));
		platform.start("net.pelnono.app.bdi.ex.webservice");
		platform.start("net.pelnono.app.bdi.ex.model.actions");
		MApplication application = MApplicationFactory.INSTANCE.createApplication();
		application.setContext(EclipseContextFactory.create("application"));
		ActionServices.init(application);

		// every handler the commands provider registers can be created
		for (MHandler handler : application.getHandlers()) {
			ActionServices.canExecute(application, handler.getCommand().getElementId(), application.getContext());
			assertTrue(handler.getElementId(), handler.getObject() != null);
		}
		assertTrue(ActionServices.execute(application, "net.pelnono.app.bdi.ex.model.actions.doBrandDownload", application.getContext()));
		assertEquals("[getBrands]", calls.toString());
	}

	@Test
	public void aTableToolbarsExportButtonsReachTheTableOnTheToolbarsTopic() {
		List<EventDispatcherEvent> received = new ArrayList<>();
		EventDispatcher dispatcher = new EventDispatcher();
		dispatcher.addEventReceiver(received::add);
		IEclipseContext view = EclipseContextFactory.create("journal");
		view.set(IEventDispatcher.class, dispatcher);
		VerticalLayout parent = new VerticalLayout();
		view.set(VerticalLayout.class, parent);
		JournalTableToolbarToolbar toolbar = new JournalTableToolbarToolbar();
		toolbar.createToolbar(view, null, null, "journal-1");

		assertEquals(toolbar.getToolBar(), parent.getComponent(0));
		toolbar.getButton(TableActionEnum.EXPORT_CSV).click();
		assertEquals(1, received.size());
		assertEquals("journal-1", received.get(0).getTopic());
		assertEquals(TableActionEnum.EXPORT_CSV, received.get(0).getData().get(EventDispatcherDataTag.BUTTON_ID));
	}
}
