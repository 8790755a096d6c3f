/*
 * Server side of a JavaScript map of the USA. The constructor puts the map data, element id and
 * panel size into the shared state, then registers onusaClick, which the browser calls when the
 * map is clicked. A call with two string arguments sends a SELECT event on topic "Topology" from
 * sender "USA" through the event dispatcher, bound to the given perspective.
 */
package net.pelnono.app.pos.backoffice.topologies;

import com.vaadin.annotations.JavaScript;
import com.vaadin.ui.AbstractJavaScriptComponent;
import com.vaadin.ui.JavaScriptFunction;

import elemental.json.JsonArray;
import elemental.json.JsonException;
import elemental.json.impl.JreJsonString;

import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Scripts are listed in load order, with the two libraries ahead of the component's own script.
 */
@JavaScript(value = { "theme://plugin/org.eclipse.osbp.utils.js/org/eclipse/osbp/utils/js/d3.min.js",
		"theme://plugin/org.eclipse.osbp.utils.js/org/eclipse/osbp/utils/js/topojson.v1.min.js",
		"js/USATopology.js" })
public class USATopologyJsTopology extends AbstractJavaScriptComponent {
	// Static, shared by all instances, and named "topology" rather than after this class.
	private static Logger log = LoggerFactory.getLogger("topology");

	public USATopologyJsTopology(String _htmlTagId, final IEventDispatcher eventDispatcher,
			final MPerspective perspective, String _jsonData, int width, int height) {
		getState().jsonData = _jsonData;
		getState().htmlTagId = _htmlTagId;

		// A width of 800 is sent as "800".
		getState().panelWidth = (new Integer(width).toString());
		// The height is converted the same way, so 600 becomes "600".
		getState().panelHeight = (new Integer(height).toString());

		// The client script calls this function by name. A SELECT event is sent only when the
		// first two arguments are JSON strings, joined as "first.second".
		addFunction("onusaClick", new JavaScriptFunction() {

			@Override
			public void call(JsonArray arguments) {
				try {
					// The event is built on every call but sent only when both checks pass; a
					// number as either argument drops it without any log entry.
					final EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
							EventDispatcherCommand.SELECT, "Topology", "USA");
					// For the arguments "usa" and "Ohio", the LIST item becomes "usa.Ohio".
					if (arguments.get(0) instanceof JreJsonString && arguments.get(1) instanceof JreJsonString) {
						evnt.addItem(EventDispatcherDataTag.LIST, arguments.getString(0) + "." + arguments.getString(1));
						eventDispatcher.sendEvent(evnt);
					}
				} catch (JsonException jsonExp) {
					// A JsonException is only logged, and no event is sent.
					log.error("usaClick - JsonException: no property available");
				}
			}
		});
	}

	// The narrowed return type makes Vaadin use USATopologyJsState as this component's state.
	@Override
	public USATopologyJsState getState() {
		return (USATopologyJsState) super.getState();
	}

	@Override
	public void focus() {
		super.focus();
	}
}
