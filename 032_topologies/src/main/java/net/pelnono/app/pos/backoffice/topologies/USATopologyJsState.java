/*
 * Shared state sent to the USA map script: map data, target element id, panel width and height,
 * and an input value.
 */
package net.pelnono.app.pos.backoffice.topologies;

import com.vaadin.shared.ui.JavaScriptComponentState;

@SuppressWarnings("serial")
public class USATopologyJsState extends JavaScriptComponentState {

	/**
	 * Public fields form the shared state. Sizes are sent as decimal strings.
	 */
	public String jsonData = "";
	public String htmlTagId = "";
	public String panelWidth = "";
	public String panelHeight = "";
	public String inputValue = "";

}
