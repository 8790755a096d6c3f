/*
 * Drives GermanyTopology end to end without a browser. The context supplies the application model,
 * perspective, part, parent layout, a user, a recording event dispatcher and a metadata proxy, and
 * context injection creates the view. The test checks that the map appears only after the data
 * area reports its size, and that it takes that width and carries data naming Bayern. It also
 * checks that only a click with two string arguments sends a selection.
 */
package net.pelnono.app.pos.backoffice.topologies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.e4.ui.model.application.ui.advanced.MAdvancedFactory;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.standin.EventDispatcher;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.user.User;
import org.junit.Test;

import com.vaadin.server.ClientConnector;
import com.vaadin.server.ServerRpcManager;
import com.vaadin.server.ServerRpcMethodInvocation;
import com.vaadin.ui.JavaScript.JavaScriptCallbackRpc;
import com.vaadin.ui.VerticalLayout;

import elemental.json.Json;
import elemental.json.JsonArray;

public class GermanyTopologyTest {

	@Test
	public void theMapIsDrawnOnceSizedAndAClickOnAStateSendsItsSelection() throws Exception {
		IEclipseContext context = EclipseContextFactory.create();
		MApplication application = MApplicationFactory.INSTANCE.createApplication();
		MPerspective perspective = MAdvancedFactory.INSTANCE.createPerspective();
		VerticalLayout parent = new VerticalLayout();
		EventDispatcher dispatcher = new EventDispatcher();
		List<EventDispatcherEvent> events = new ArrayList<>();
		// Every dispatched event is appended here for the assertions at the end.
		dispatcher.addEventReceiver(events::add);
		context.set(MApplication.class, application);
		context.set(MPerspective.class, perspective);
		context.set(MPart.class, MBasicFactory.INSTANCE.createPart());
		context.set(VerticalLayout.class, parent);
		context.set(IUser.class, new User("admin"));
		context.set(IEventDispatcher.class, dispatcher);
		// The proxy answers every metadata call with that call's second argument; a method with
		// fewer than two parameters would make it throw.
		context.set(IDSLMetadataService.class, (IDSLMetadataService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDSLMetadataService.class }, (proxy, method, args) -> args[1]));

		ContextInjectionFactory.make(GermanyTopology.class, context);
		// The data area is the parent's second child and stays empty until a size is reported.
		VerticalLayout dataArea = (VerticalLayout) parent.getComponent(1);
		assertEquals(0, dataArea.getComponentCount());

		// The size arrives through the data area's first extension as a "sizeChanged" call with
		// 800 and 600.
		call(dataArea.getExtensions().iterator().next(), "sizeChanged", "[800,600]");
		GermanyTopologyJsTopology map = (GermanyTopologyJsTopology) dataArea.getComponent(0);
		assertEquals("800", map.getState().panelWidth);
		assertTrue(map.getState().jsonData.contains("\"Bayern\""));

		call(map, "ongermanyClick", "[\"germany\",\"Bayern\"]");
		// The number 7 is not a JSON string, so this click sends nothing and only one event
		// remains.
		call(map, "ongermanyClick", "[\"germany\",7]");
		assertEquals(1, events.size());
		assertEquals("Topology", events.get(0).getTopic());
		assertEquals("Germany", events.get(0).getSender());
		assertEquals(perspective, events.get(0).getPerspective());
		assertEquals("germany.Bayern", events.get(0).getData().get(EventDispatcherDataTag.LIST));
	}

	/** Calls the connector's JavaScript function as the browser does. */
	private static void call(ClientConnector connector, String function, String arguments) throws Exception {
		// Wraps the function name and the parsed argument array as the two parameters of
		// JavaScriptCallbackRpc.call, the RPC that a browser-side function call arrives as. It
		// then applies that call to the connector.
		ServerRpcMethodInvocation invocation = new ServerRpcMethodInvocation("0", JavaScriptCallbackRpc.class, "call", 2);
		invocation.setParameters(new Object[] { function, Json.instance().<JsonArray> parse(arguments) });
		ServerRpcManager.applyInvocation(connector, invocation);
	}
}
