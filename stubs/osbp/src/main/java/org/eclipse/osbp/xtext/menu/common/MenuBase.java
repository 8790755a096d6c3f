// Stand-in for the menu DSL's base menu: translates the tabs and nodes and opens the perspective of a picked node.
package org.eclipse.osbp.xtext.menu.common;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.perspective.IPerspectiveProvider;
import org.eclipse.osbp.utils.vaadin.bpmn.BpmnWindow;
import org.eclipse.xtext.xbase.lib.Pair;

import com.vaadin.data.Property;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.Tree;

public class MenuBase {
	/** Each tab with its caption and description keys. */
	protected HashMap<TabSheet.Tab, Pair<String, String>> tabs;
	/** Each node with its caption key. */
	protected HashMap<UserMenuItem, String> items;
	protected Locale locale;

	@Inject
	private IDSLMetadataService metadataService;
	@Inject
	private IPerspectiveProvider perspectives;

	public void localeChanged(Locale locale) {
		this.locale = locale;
		for (Map.Entry<TabSheet.Tab, Pair<String, String>> tab : tabs.entrySet()) {
			tab.getKey().setCaption(metadataService.translate(locale.toLanguageTag(), tab.getValue().getKey()));
			if (!tab.getValue().getValue().isEmpty()) {
				tab.getKey().setDescription(metadataService.translate(locale.toLanguageTag(), tab.getValue().getValue()));
			}
		}
		for (UserMenuItem item : items.keySet()) {
			item.setLocale(locale);
		}
	}

	/** Opens the perspective of the picked node. */
	protected Property.ValueChangeListener standardValueChangeListener(Locale locale, BpmnWindow bpmnWindow, MPerspective perspective) {
		return event -> {
			Object value = event.getProperty().getValue();
			if (value instanceof UserMenuItem && ((UserMenuItem) value).getType() == UserMenuItem.UserMenuItemType.PERSPECTIVE) {
				perspectives.openPerspective(((UserMenuItem) value).getId());
			}
		};
	}

	/** Collapses the siblings of an expanded node. */
	protected Tree.ExpandListener defaultExpandListener() {
		return event -> {
			Tree tree = (Tree) event.getComponent();
			Object parent = tree.getParent(event.getItemId());
			Collection<?> siblings = parent == null ? tree.rootItemIds() : tree.getChildren(parent);
			for (Object sibling : siblings) {
				if (!sibling.equals(event.getItemId())) {
					tree.collapseItem(sibling);
				}
			}
		};
	}

	/** The menu's width. */
	protected String menuWithInPix(String width) {
		return width;
	}
}
