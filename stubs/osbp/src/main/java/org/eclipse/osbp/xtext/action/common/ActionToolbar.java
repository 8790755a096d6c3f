/*
 * Stand-in for the platform's rendering of a generated action toolbar in its part: one button per
 * item, captioned, drawn above the part's layout. An event item sends the ACTION event with its button id on
 * the toolbar's topic (its uuid) through the event dispatcher; a command item runs the command's
 * handler in the part's context, where the toolbar's uuid is found under "TOOLBAR_UUID".
 */
package org.eclipse.osbp.xtext.action.common;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.standin.ActionServices;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;

import com.vaadin.ui.Button;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.VerticalLayout;

public abstract class ActionToolbar {
	public static final String TOOLBAR_UUID = "TOOLBAR_UUID";

	private final Map<Object, Button> buttons = new LinkedHashMap<>();
	private final HorizontalLayout toolBar = new HorizontalLayout();
	private IEclipseContext eclipseContext;
	private String uuid;

	/** Adds the toolbar's items, through addEventItem and addCommandItem. */
	protected abstract void addItems();

	public void createToolbar(IEclipseContext eclipseContext, IPresentationEngine renderingEngine,
			IThemeResourceService themeResourceService, String uuid) {
		this.eclipseContext = eclipseContext;
		this.uuid = uuid;
		eclipseContext.set(TOOLBAR_UUID, uuid);
		toolBar.setId(uuid);
		toolBar.addStyleName("toolbar");
		addItems();
		VerticalLayout parent = eclipseContext.get(VerticalLayout.class);
		if (parent != null) {
			parent.addComponentAsFirst(toolBar);
		}
	}

	protected void addEventItem(Enum<?> buttonId, String caption) {
		addButton(buttonId, caption).addClickListener(e -> sendAction(buttonId));
	}

	protected void addCommandItem(Enum<?> buttonId, String caption, String commandId) {
		addButton(buttonId, buttonId.name(), ActionServices.commandButton(eclipseContext.get(MApplication.class), commandId, caption, eclipseContext));
	}

	/** A command item captioned with the command's name, the last segment of its id, which also ends its button's id. */
	protected void addCommandItem(String commandId) {
		String name = commandId.substring(commandId.lastIndexOf('.') + 1);
		addButton(commandId, name, ActionServices.commandButton(eclipseContext.get(MApplication.class), commandId, name, eclipseContext));
	}

	private Button addButton(Enum<?> buttonId, String caption) {
		return addButton(buttonId, buttonId.name(), new Button(caption));
	}

	private Button addButton(Object key, String name, Button button) {
		button.setId(uuid + "." + name);
		buttons.put(key, button);
		toolBar.addComponent(button);
		return button;
	}

	/** Sends the ACTION event of the button on the toolbar's topic. */
	private void sendAction(Enum<?> buttonId) {
		EventDispatcherEvent event = new EventDispatcherEvent(eclipseContext.get(MPerspective.class), EventDispatcherCommand.ACTION,
				uuid, getClass().getName());
		event.addItem(EventDispatcherDataTag.BUTTON_ID, buttonId);
		eclipseContext.get(IEventDispatcher.class).sendEvent(event);
	}

	/** The button of the item, e.g. for a download to extend it; null where the toolbar has none. */
	public Button getButton(Enum<?> buttonId) {
		return buttons.get(buttonId);
	}

	public HorizontalLayout getToolBar() {
		return toolBar;
	}
}
